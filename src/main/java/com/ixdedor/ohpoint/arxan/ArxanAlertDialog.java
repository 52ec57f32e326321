/*
 * Shows a full-screen alert Activity with a title, a message and one button, and can tear down the
 * whole app process. Every lifecycle callback and handler passes an action number and its
 * arguments to one private dispatcher, which reduces the number by a seed-derived modulus and
 * switches on the remainder. Setup inflates the layout, binds the three views, attaches the click
 * listener and then fills the content. Filling reads a string extra from the launching Intent and
 * then finishes, shows a resource message, or reports and finishes. The static dialogShown flag,
 * shared by every instance, makes only the first fill per process show content until the teardown
 * branch clears it.
 */
package com.ixdedor.ohpoint.arxan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixdedor.ohpoint.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.support.AlertDialogClickListener;
import app.support.TouchListenerAdapter;
import app.support.BuildInfo;
import app.support.DateSelectListener;
import app.support.DecodeStep;
import app.support.IntroRequest;
import app.support.KeyTable;
import app.support.LineEnumeration;
import app.support.MersenneTwister;
import app.support.MixedRandomSource;
import app.support.NameDecoder;
import app.support.PcgRandom;
import app.support.RandomSource;
import app.support.SeedTable;
import app.support.SerialExecutor;
import app.support.ServiceChecker;
import app.support.SlotStore;
import app.support.StringCursor;
import app.support.TextDecoder;

public class ArxanAlertDialog extends Activity {

    /**
     * Built once per instance by passing a seed-derived key to BuildInfo.decode.
     */
    private final String tag = BuildInfo.decode("", (short) (SlotStore.getSeed() ^ 0x567A));
    /**
     * Assigned to this Activity during setup; the content branches invoke a reflected getter on
     * it, so it must be set before content is filled.
     */
    public Context context;
    public TextView titleView;
    public TextView messageView;
    public Button actionButton;

    /**
     * Decoded once at class load from two keys, each taken from a PcgRandom seed.
     */
    public static final String appName = LineEnumeration.decodeText("", (short) (PcgRandom.seedInt() ^ 0xFFFFEBF4), (short) (PcgRandom.seedInt() ^ 0xFFFFFFD3));
    public static final String buttonLabel;
    public static final String pendingMessage;

    /**
     * Static, so it survives across instances within one process; the content branches read and
     * set it, and only the teardown branch clears it.
     */
    public static boolean dialogShown = false;

    static {
        // Runs once at class initialisation, decoding the button label and pending message with
        // the same per-character scheme the dispatcher uses.
        short labelKey = (short) (RandomSource.seed() ^ 0xFFFF9AE8);
        int[] labelCodes = new int["".length()];
        StringCursor labelCursor = new StringCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int ch = labelCursor.next();
            DecodeStep step = DecodeStep.forChar(ch);
            // Addition binds tighter than XOR, so position i subtracts keys[i % keys.length] ^
            // (labelKey + i); with a four-entry table, position 5 uses keys[1] XOR (labelKey + 5).
            labelCodes[labelLength] = step.fromCode(step.toCode(ch) - (KeyTable.keys[labelLength % KeyTable.keys.length] ^ labelKey + labelLength));
            labelLength++;
        }
        // Only the first labelLength slots are used, one for each character the cursor returned.
        buttonLabel = new String(labelCodes, 0, labelLength);

        short messageKey = (short) (RandomSource.seed() ^ 0xFFFFF844);
        short messageOffset = (short) (RandomSource.seed() ^ 0xFFFF9365);
        int[] messageCodes = new int["".length()];
        StringCursor messageCursor = new StringCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int ch = messageCursor.next();
            DecodeStep step = DecodeStep.forChar(ch);
            // The shift grows by one per position: position i subtracts messageKey + i and then
            // adds messageOffset.
            messageCodes[messageLength] = step.fromCode(step.toCode(ch) - (messageKey + messageLength) + messageOffset);
            messageLength++;
        }
        pendingMessage = new String(messageCodes, 0, messageLength);
    }

    // Every entry point forwards here; the remainder of the code selects the action.
    private Object dispatchAction(int action, Object... args) {
        try {
            // The modulus comes from XOR with a seed, so which case an entry point reaches depends
            // on that seed and not on the raw action number alone.
            int cmd = action % (0xF5E88DDB ^ PcgRandom.seedInt());

            switch (cmd) {

                case 1: {

                    Intent intent = getIntent();
                    String extraValue = intent.getStringExtra(ServiceChecker.deviceId);

                    // Both comparisons ignore case; a match on either value closes the Activity
                    // without showing anything.
                    if (extraValue.equalsIgnoreCase(ServiceChecker.primaryHost) ||
                            extraValue.equalsIgnoreCase(ServiceChecker.tokenKey)) {
                        finish();
                    } else {

                        // The remaining extras split into two message variants: this one, or the
                        // forgery-and-tampering text.
                        boolean isVirtualControl = extraValue.equalsIgnoreCase(ServiceChecker.secondaryHost);

                        short buttonKey = (short) (RandomSource.seed() ^ 0xFFFF95B1);
                        short buttonStep = (short) (RandomSource.seed() ^ 0xFFFF9908);
                        int[] buttonCodes = new int["".length()];
                        StringCursor buttonCursor = new StringCursor("");
                        int buttonLength = 0;
                        while (buttonCursor.hasNext()) {
                            int ch = buttonCursor.next();
                            DecodeStep step = DecodeStep.forChar(ch);
                            // Each position i subtracts keys[i % keys.length] ^ (i * buttonStep +
                            // buttonKey), because + and * bind tighter than ^.
                            buttonCodes[buttonLength] = step.fromCode(step.toCode(ch) - (KeyTable.keys[buttonLength % KeyTable.keys.length] ^ buttonLength * buttonStep + buttonKey));
                            buttonLength++;
                        }
                        String buttonText = new String(buttonCodes, 0, buttonLength);
                        String titleText = IntroRequest.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xFFFFAA66));

                        if (isVirtualControl) {

                            // Only the first fill in the process sets the views; a later fill for
                            // this variant just closes the Activity.
                            if (dialogShown == false) {
                                dialogShown = true;
                                titleView.setText(titleText);
                                Class<?> ownerClass = Class.forName(TouchListenerAdapter.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xFFFFDD76), (short) (SeedTable.getIntSeed() ^ 0xFFFFA517)));
                                short nameKey = (short) (MersenneTwister.nextInt() ^ 0x5376);
                                int[] nameCodes = new int["".length()];
                                StringCursor nameCursor = new StringCursor("");
                                int nameLength = 0;
                                while (nameCursor.hasNext()) {
                                    int ch = nameCursor.next();
                                    DecodeStep step = DecodeStep.forChar(ch);
                                    // The shift here is three times nameKey plus the position,
                                    // without using the key table.
                                    nameCodes[nameLength] = step.fromCode(step.toCode(ch) - (nameKey + nameKey + nameKey + nameLength));
                                    nameLength++;
                                }
                                // The decoded name must match a public no-argument method of the
                                // loaded class, or getMethod throws and the failure leaves through
                                // rethrow.
                                Method getter = ownerClass.getMethod(new String(nameCodes, 0, nameLength), new Class[0]);
                                Object resources;
                                try {
                                    getter.setAccessible(true);
                                    resources = getter.invoke(this.context, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    // Unwrapping replaces the reflection wrapper with the invoked
                                    // method's own exception, which then propagates unchanged.
                                    throw e.getCause();
                                }
                                // The getter's result is cast to Resources, so it must return a
                                // Resources object for the message lookup to succeed.
                                messageView.setText(((Resources) resources).getString(R.string.alert_app_virual_controll));
                                actionButton.setText(buttonText);
                            } else {
                                finish();
                            }

                        } else {

                            if (dialogShown == false) {
                                dialogShown = true;
                                titleView.setText(titleText);
                                // Same reflective lookup as the other variant, but both names come
                                // from single-key decoder helpers.
                                Class<?> ownerClass = Class.forName(NameDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xFFFFCBF4)));
                                Method getter = ownerClass.getMethod(TextDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xFFFFE947)), new Class[0]);
                                Object resources;
                                try {
                                    getter.setAccessible(true);
                                    resources = getter.invoke(this.context, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                messageView.setText(((Resources) resources).getString(R.string.alert_app_forgery_and_tampering));
                                actionButton.setText(buttonText);
                            } else {
                                // Reached when content was already shown once: a tag and a text
                                // are decoded, handed to DateSelectListener.report, and the
                                // Activity closes.
                                short tagKey = (short) (SeedTable.getIntSeed() ^ 0xFFFFFAC6);
                                short tagOffset = (short) (SeedTable.getIntSeed() ^ 0xFFFFFA41);
                                int[] tagCodes = new int["".length()];
                                StringCursor tagCursor = new StringCursor("");
                                int tagLength = 0;
                                while (tagCursor.hasNext()) {
                                    int ch = tagCursor.next();
                                    DecodeStep step = DecodeStep.forChar(ch);
                                    // Here the key is added, not subtracted: position i becomes
                                    // code + tagKey + i - tagOffset.
                                    tagCodes[tagLength] = step.fromCode(tagKey + tagLength + step.toCode(ch) - tagOffset);
                                    tagLength++;
                                }
                                String reportTag = new String(tagCodes, 0, tagLength);

                                short reportKey = (short) (PcgRandom.seedInt() ^ 0xFFFF85B9);
                                short reportStep = (short) (PcgRandom.seedInt() ^ 0xFFFFAFC4);
                                int[] reportCodes = new int["".length()];
                                StringCursor reportCursor = new StringCursor("");
                                int reportLength = 0;
                                while (reportCursor.hasNext()) {
                                    int ch = reportCursor.next();
                                    DecodeStep step = DecodeStep.forChar(ch);
                                    int code = step.toCode(ch);
                                    // The key term keys[i % keys.length] ^ (2 * reportKey + i *
                                    // reportStep) is added to the character's code.
                                    reportCodes[reportLength] = step.fromCode((KeyTable.keys[reportLength % KeyTable.keys.length] ^ reportKey + reportKey + reportLength * reportStep) + code);
                                    reportLength++;
                                }
                                DateSelectListener.report(reportTag, new String(reportCodes, 0, reportLength));
                                finish();
                            }
                        }
                    }
                    break;
                }

                case 2: {

                    // Queued work on the shared SerialExecutor is handled before any of the
                    // teardown calls.
                    SerialExecutor.getInstance().drainQueue();
                    dialogShown = false;

                    // Teardown tries several levels in turn: this Activity, its task affinity, its
                    // task, the JVM, then the process id.
                    finish();
                    finishAffinity();
                    finishAndRemoveTask();
                    System.exit(0);
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                }

                case 3: {

                    // The clicked view arrives as the first argument; only the follow-up dispatch
                    // through onDialogClick acts on it.
                    View view = (View) args[0];
                    onDialogClick();
                    break;
                }

                case 6: {

                    return null;
                }

                case 7: {

                    // The superclass call comes first, and the no-title feature is requested
                    // before setContentView, which the framework requires.
                    super.onCreate((Bundle) args[0]);
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    getWindow().getDecorView().requestLayout();
                    setContentView(R.layout.activity_activity_dialog);
                    // Views are looked up and context is set before showAlertContent runs, since
                    // the content branches write to these fields.
                    context = this;

                    titleView = (TextView) findViewById(R.id.ACTIVITY_DIALOG_TITLE);
                    messageView = (TextView) findViewById(R.id.ACTIVITY_DIALOG_MESSAGE);
                    actionButton = (Button) findViewById(R.id.ACTIVITY_DIALOG_BUTTON);
                    // On API 35 and above, the status-bar icons are switched to the dark style
                    // meant for light backgrounds.
                    if (Build.VERSION.SDK_INT >= 35) {
                        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
                        if (windowInsetsController != null) {
                            windowInsetsController.setAppearanceLightStatusBars(true);
                        }
                    }
                    actionButton.setOnClickListener(new AlertDialogClickListener(this));
                    showAlertContent();
                    break;
                }

                case 8: {

                    super.onResume();
                    break;
                }

                case 9: {

                    MotionEvent motionEvent = (MotionEvent) args[0];
                    // Touches are reported as not consumed, so the framework keeps handling them.
                    return false;
                }

                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            // Every failure, checked reflection exceptions included, leaves unchanged; rethrow
            // never returns, and the throw only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * Its parameters differ from the framework callback, so this overloads rather than overrides
     * it and simply forwards to the dispatcher.
     */
    public Object onActivityResult(int action, Object... args) {
        return dispatchAction(action, args);
    }

    public Object dispatch(int action, Object... args) {
        return dispatchAction(action, args);
    }

    void populateDialog() {
        showAlertContent();
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }

    /**
     * The view becomes args[0] for the dispatched case.
     */
    public void onButtonClick(View view) {

        dispatchAction(172868, view);
    }

    void onDialogClick() {

        dispatchAction(286464);
    }

    @Override
    public void onBackPressed() {

        dispatchAction(474150);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        dispatchAction(64214, savedInstanceState);
    }

    @Override
    protected void onResume() {

        dispatchAction(34581);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dispatcher's result is unboxed, so the case reached here has to return a Boolean.
        return (Boolean) dispatchAction(311166, event);
    }

    void showAlertContent() {

        dispatchAction(74086);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
