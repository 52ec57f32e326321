/*
 * Shows a notice page in a WebView from a BCNoticeModel passed in the launching intent, and on
 * confirm acts according to an integer mode extra. onCreate inflates the layout, hands this
 * activity to the confirm-button and checkbox listeners, and calls setupViews. setupViews reads
 * the extras, then configures the WebView and its WebSettings through reflective calls whose class
 * and method names are assembled at run time, loads the notice URL, sets the button label and
 * shows or hides the checkbox row. hideNotice branches on the mode: a blocking dialog, a RESULT_OK
 * finish, or ending the process. onCheckStateChanged records the checkbox choice, a timestamp and
 * a URL in PrefsStore.
 */
package com.ixdedor.ohpoint.common.notice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.notice.model.BCNoticeModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.support.SerialExecutor;
import app.support.DecodeStep;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.DeviceInfo;
import app.support.ViewTouchListener;
import app.support.JsDialogResponder;
import app.support.TouchListenerAdapter;
import app.support.CertCallbackHandler;
import app.support.KeyTable;
import app.support.RandomSource;
import app.support.MixedRandomSource;
import app.support.NoticeClickHandler;
import app.support.DateSelectListener;
import app.support.DrawableIds;
import app.support.RandomSource2;
import app.support.StringCursor;
import app.support.DialogClickListener2;
import app.support.IntroRequest;
import app.support.NoticeClickListener;
import app.support.NoticeDialogClickListener;
import app.support.NoticeVersionChecker;
import app.support.NoticeWebViewClient;
import app.support.CentralDirectory;
import app.support.StringDecoder3;
import app.support.GeolocationPermissionHandler;
import app.support.RandomSource4;
import app.support.PrefsStore;
import app.support.StringDecoder4;
import app.support.SlotStore;
import app.support.SeedTable;
import app.support.ObfuscatedStrings;
import app.support.MersenneTwister;
import app.support.PcgRandom;

public class BCNoticeActivity extends AppCompatActivity {

    /**
     * Built once per instance, when the activity object is constructed, from keys that XOR a seed
     * value with fixed constants.
     */
    private final String TAG = DrawableIds.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffca71),
            (short) (SeedTable.getIntSeed() ^ 0xffffd043));
    /**
     * Read from the intent in setupViews, defaulting to 0. hideNotice acts on 1, 2, 3 and 4 and
     * does nothing for any other value, 0 included.
     */
    public int noticeMode;
    /**
     * Created in onCreate with the application context and written to only by onCheckStateChanged.
     */
    public PrefsStore prefs;
    public WebView noticeWebView;
    /**
     * Filled by setupViews from a serializable intent extra; its notice.url and
     * notice.android_execute_yn are read later, so a missing extra surfaces as a
     * NullPointerException thrown out of setupViews.
     */
    public BCNoticeModel noticeModel;
    public Button confirmButton;

    public CheckBox checkBox;
    public LinearLayout checkBoxLayout;
    /**
     * Assigned this in setupViews and used as the dialog and version-check context, so hideNotice
     * and onDialogClicked depend on setupViews having run first.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsStore(getApplicationContext());
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_bc_notice);

        checkBoxLayout = findViewById(R.id.ll_checkBox);
        checkBox = findViewById(R.id.checkBox);
        noticeWebView = findViewById(R.id.wv_notice_area);
        confirmButton = findViewById(R.id.btn_notice_ok);
        confirmButton.setOnClickListener(new NoticeClickHandler(this));
        checkBox.setOnClickListener(new NoticeClickListener(this));
        // Runs last because it uses noticeWebView, confirmButton and checkBoxLayout, which must
        // already be bound.
        setupViews();
    }

    // BCNoticeActivity_ hands on the selectors it has no case for; this screen routes none.
    public Object dispatch(int code, Object... args) {
        return null;
    }

    /**
     * Reruns the full setup, rereading the current intent extras and reloading the page into the
     * same WebView.
     */
    void populateNotice() {
        setupViews();
    }

    /**
     * The clicked view is not used; every confirm click goes through the mode switch in
     * hideNotice.
     */
    public void onConfirmClicked(View v) {
        hideNotice();
    }

    /**
     * Picks the confirm action from noticeMode, for example 2 closes with RESULT_OK while 3
     * terminates the process.
     */
    public void hideNotice() {
        switch (noticeMode) {
            case 1: // 긴급 업데이트
                // Uses the context field set in setupViews rather than this, so the builder
                // receives null if setupViews has not run.
                Context wrapper = context;
                AlertDialog.Builder alert = new AlertDialog.Builder(wrapper);
                alert.setTitle(R.string.app_name);
                alert.setMessage(getResources().getString(R.string.emregency_update_msg));
                // With cancel disabled, and back presses ignored by this activity, the dialog
                // closes only through its positive button.
                alert.setCancelable(false);
                NoticeDialogClickListener onClickListener = new NoticeDialogClickListener(this);
                // Builds the positive-button label code point by code point. Each value read
                // through DecodeStep has subtracted from it a KeyTable entry (index modulo table
                // length) XORed with key plus index. Since + binds tighter than ^, that is keys[i]
                // ^ (key + i).
                short key = (short) (RandomSource2.nextInt() ^ 0x17ad);
                // Sized by the source's char count, which is never less than its code-point count,
                // so the loop cannot write past the end.
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int len = 0;
                while (cursor.hasNext()) {
                    int cp = cursor.next();
                    DecodeStep step = DecodeStep.of(cp);
                    chars[len] = step.write(step.read(cp) - (KeyTable.keys[len % KeyTable.keys.length] ^ key + len));
                    len++;
                }
                // Only the first len entries are filled, so the string is cut to that count.
                alert.setPositiveButton(new String(chars, 0, len), onClickListener);
                AlertDialog alertDialog = alert.create();
                alertDialog.show();
                break;
            case 2:
                // Mode 2 closes the screen and reports success to the caller.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
            case 4:
                // Modes 3 and 4 share the process-ending path.
                handleNoticeMode();
                break;
            default:
                break;
        }
    }

    /**
     * Overriding without calling super keeps the back key from closing the screen, so leaving it
     * goes through the confirm flow or the mode-2 early finish.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen.
    }

    /**
     * Calls drainQueue on the SerialExecutor instance and DeviceInfo.stopService2, finishes, then
     * System.exit(0) ends the whole process; nothing after the exit call runs.
     */
    public void handleNoticeMode() {
        SerialExecutor.getInstance().drainQueue();
        DeviceInfo.stopService2();
        finish();
        System.exit(0);
    }

    /**
     * The whole body runs in one try that catches Throwable and rethrows it through sneakyThrow.
     * Checked reflection errors (class or method not found, illegal access) therefore reach the
     * caller unchanged without a throws clause. Each invoke also unwraps
     * InvocationTargetException, so the caller sees the invoked method's own exception.
     */
    public void setupViews() {
        try {
            // 노출될 리소스와 데이터를 설정합니다.
            context = this;
            Intent intent = getIntent();
            // Builds the extra key for the notice model with the same per-code-point loop shape
            // used throughout: read, shift by a key plus the index, write.
            short key1 = (short) (RandomSource2.nextInt() ^ 0x69fe);
            int[] chars1 = new int["".length()];
            StringCursor cursor1 = new StringCursor("");
            int len1 = 0;
            while (cursor1.hasNext()) {
                int cp = cursor1.next();
                DecodeStep step = DecodeStep.of(cp);
                chars1[len1] = step.write(step.read(cp) - (key1 + len1));
                len1++;
            }
            // The cast throws ClassCastException if the extra holds some other type; if the extra
            // is absent, noticeModel stays null.
            noticeModel = (BCNoticeModel) intent.getSerializableExtra(new String(chars1, 0, len1));
            // Missing extra yields mode 0, which hideNotice treats as no action.
            noticeMode = getIntent().getIntExtra(ObfuscatedStrings.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x2de5),
                    (short) (MersenneTwister.nextInt() ^ 0x10da)), 0);

            // The runtime-built name is resolved with Class.forName; a wrong name fails with
            // ClassNotFoundException, rethrown by the outer catch.
            short key2 = (short) (SlotStore.nextValue() ^ 0x2ef6);
            int[] chars2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int len2 = 0;
            while (cursor2.hasNext()) {
                int cp = cursor2.next();
                DecodeStep step = DecodeStep.of(cp);
                chars2[len2] = step.write(key2 + len2 + step.read(cp));
                len2++;
            }
            Class<?> targetClass1 = Class.forName(new String(chars2, 0, len2));
            // Looks up a public method that takes one boolean and calls it on noticeWebView with
            // true.
            Method method1 = targetClass1.getMethod(StringDecoder4.decode("", (short) (RandomSource.nextInt2() ^ 0xffff96f7)),
                    new Class[]{boolean.class});
            try {
                // getMethod only returns public methods, so setAccessible does not widen what can
                // be called here.
                method1.setAccessible(true);
                method1.invoke(noticeWebView, new Object[]{true});
            } catch (InvocationTargetException e) {
                // Rethrows the underlying exception instead of the reflection wrapper.
                throw e.getCause();
            }
            // Raises the WebView above its sibling views in the layout.
            noticeWebView.bringToFront();

            Class<?> targetClass2 = Class.forName(ViewTouchListener.decodeString("", (short) (RandomSource4.nextInt() ^ 0x565d)));
            short key3 = (short) (MersenneTwister.nextInt() ^ 0xc2);
            short key4 = (short) (MersenneTwister.nextInt() ^ 0x7d49);
            int[] chars3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int len3 = 0;
            while (cursor3.hasNext()) {
                int cp = cursor3.next();
                DecodeStep step = DecodeStep.of(cp);
                chars3[len3] = step.write(key3 + len3 + step.read(cp) + key4);
                len3++;
            }
            // A method taking one int is called on noticeWebView with 100.
            Method method2 = targetClass2.getMethod(new String(chars3, 0, len3), new Class[]{int.class});
            try {
                method2.setAccessible(true);
                method2.invoke(noticeWebView, new Object[]{100});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // set Webview
            Class<?> targetClass3 = Class.forName(StringDecoder.decode("", (short) (RandomSource4.nextInt() ^ 0x1975)));
            // A zero-argument method is called on noticeWebView and its result is cast to
            // WebSettings, so a different return type fails at the cast.
            Method method3 = targetClass3.getMethod(CentralDirectory.decode("", (short) (RandomSource2.nextInt() ^ 0x1aee),
                    (short) (RandomSource2.nextInt() ^ 0x7760)), new Class[0]);
            Object result1;
            try {
                method3.setAccessible(true);
                result1 = method3.invoke(noticeWebView, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            WebSettings settings = (WebSettings) result1;
            short key5 = (short) (SeedTable.getIntSeed() ^ 0xfffff8c7);
            int[] chars4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int len4 = 0;
            while (cursor4.hasNext()) {
                int cp = cursor4.next();
                DecodeStep step = DecodeStep.of(cp);
                // Here the shift is the key added twice plus the index, subtracted from each code
                // point.
                chars4[len4] = step.write(step.read(cp) - (key5 + key5 + len4));
                len4++;
            }
            Class<?> targetClass4 = Class.forName(new String(chars4, 0, len4));
            short key6 = (short) (RandomSource.nextInt2() ^ 0xffff900b);
            short key7 = (short) (RandomSource.nextInt2() ^ 0xffffa668);
            int[] chars5 = new int["".length()];
            StringCursor cursor5 = new StringCursor("");
            int len5 = 0;
            while (cursor5.hasNext()) {
                int cp = cursor5.next();
                DecodeStep step = DecodeStep.of(cp);
                // Subtracts keys[i] XOR (i * key7 + key6); multiplication and addition both bind
                // before the XOR.
                chars5[len5] = step.write(step.read(cp) - (KeyTable.keys[len5 % KeyTable.keys.length] ^ len5 * key7 + key6));
                len5++;
            }
            Method method4 = targetClass4.getMethod(new String(chars5, 0, len5), new Class[]{int.class});
            try {
                method4.setAccessible(true);
                // A settings method taking one int receives 2.
                method4.invoke(settings, new Object[]{2});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The next blocks fetch WebSettings from the WebView again through another reflective
            // getter, replacing the settings variable each time rather than reusing the first
            // result.
            short key8 = (short) (RandomSource4.nextInt() ^ 0x158b);
            int[] chars6 = new int["".length()];
            StringCursor cursor6 = new StringCursor("");
            int len6 = 0;
            while (cursor6.hasNext()) {
                int cp = cursor6.next();
                DecodeStep step = DecodeStep.of(cp);
                int value = step.read(cp);
                // Here the shift is added: keys[i] XOR (2 * key8 + i) plus the read value.
                chars6[len6] = step.write((KeyTable.keys[len6 % KeyTable.keys.length] ^ key8 + key8 + len6) + value);
                len6++;
            }
            Class<?> targetClass5 = Class.forName(new String(chars6, 0, len6));
            Method method5 = targetClass5.getMethod(TouchListenerAdapter.decodeString("",
                    (short) (SeedTable.getIntSeed() ^ 0xffffe42e), (short) (SeedTable.getIntSeed() ^ 0xffffd2ca)), new Class[0]);
            Object result2;
            try {
                method5.setAccessible(true);
                result2 = method5.invoke(noticeWebView, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            settings = (WebSettings) result2;
            Class<?> targetClass6 = Class.forName(CertCallbackHandler.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffff87a1)));
            short key9 = (short) (MixedRandomSource.nextInt3() ^ 0xffff8120);
            int[] chars7 = new int["".length()];
            StringCursor cursor7 = new StringCursor("");
            int len7 = 0;
            while (cursor7.hasNext()) {
                int cp = cursor7.next();
                DecodeStep step = DecodeStep.of(cp);
                chars7[len7] = step.write((key9 ^ len7) + step.read(cp));
                len7++;
            }
            Method method6 = targetClass6.getMethod(new String(chars7, 0, len7), new Class[]{boolean.class});
            try {
                method6.setAccessible(true);
                // A settings method taking one boolean receives true.
                method6.invoke(settings, new Object[]{true});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            short key10 = (short) (SlotStore.nextValue() ^ 0x6f0d);
            int[] chars8 = new int["".length()];
            StringCursor cursor8 = new StringCursor("");
            int len8 = 0;
            while (cursor8.hasNext()) {
                int cp = cursor8.next();
                DecodeStep step = DecodeStep.of(cp);
                chars8[len8] = step.write(step.read(cp) - (key10 ^ len8));
                len8++;
            }
            Class<?> targetClass7 = Class.forName(new String(chars8, 0, len8));
            Method method7 = targetClass7.getMethod(JsDialogResponder.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x3466),
                    (short) (MersenneTwister.nextInt() ^ 0x3823)), new Class[0]);
            Object result3;
            try {
                method7.setAccessible(true);
                result3 = method7.invoke(noticeWebView, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Replaced again with the result of another reflective getter on the WebView.
            settings = (WebSettings) result3;
            Class<?> targetClass8 = Class.forName(StringDecoder2.decode("",
                    (short) (SlotStore.nextValue() ^ 0x18ec), (short) (SlotStore.nextValue() ^ 0x44ad)));
            short key11 = (short) (MersenneTwister.nextInt() ^ 0x1c2e);
            short key12 = (short) (MersenneTwister.nextInt() ^ 0x6048);
            int[] chars9 = new int["".length()];
            StringCursor cursor9 = new StringCursor("");
            int len9 = 0;
            while (cursor9.hasNext()) {
                int cp = cursor9.next();
                DecodeStep step = DecodeStep.of(cp);
                // Parenthesised as (i * key12) XOR key11, then added to the code point.
                chars9[len9] = step.write((len9 * key12 ^ key11) + step.read(cp));
                len9++;
            }
            Method method8 = targetClass8.getMethod(new String(chars9, 0, len9), new Class[]{boolean.class});
            try {
                method8.setAccessible(true);
                // Another boolean setter on the settings receives true.
                method8.invoke(settings, new Object[]{true});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // Read before the call, so a null notice throws here, ahead of any page loading.
            String url = noticeModel.notice.url;
            Class<?> targetClass9 = Class.forName(StringDecoder3.decode("", (short) (RandomSource4.nextInt() ^ 0x59d6)));
            // The parameter type of the method is itself resolved by name, and getMethod needs it
            // to match exactly.
            Class[] urlParamTypes = {Class.forName(ObfuscatedStrings.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x723f),
                    (short) (MersenneTwister.nextInt() ^ 0x4da4)))};
            Method method9 = targetClass9.getMethod(GeolocationPermissionHandler.decode("",
                    (short) (MixedRandomSource.nextInt3() ^ 0xffff8356)), urlParamTypes);
            try {
                method9.setAccessible(true);
                // The notice URL is passed as the single argument of a method invoked on
                // noticeWebView.
                method9.invoke(noticeWebView, new Object[]{url});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // A NoticeWebViewClient built with this activity and a null second argument, installed
            // on the WebView below.
            NoticeWebViewClient webViewClient = new NoticeWebViewClient(this, null);
            Class<?> targetClass10 = Class.forName(StringDecoder4.decode("", (short) (SlotStore.nextValue() ^ 0x293e)));
            Class[] clientParamTypes = new Class[1];
            short key13 = (short) (SeedTable.getIntSeed() ^ 0xffffa032);
            int[] chars10 = new int["".length()];
            StringCursor cursor10 = new StringCursor("");
            int len10 = 0;
            while (cursor10.hasNext()) {
                int cp = cursor10.next();
                DecodeStep step = DecodeStep.of(cp);
                // The shift adds the key three times, then the index, then the read value.
                chars10[len10] = step.write(key13 + key13 + key13 + len10 + step.read(cp));
                len10++;
            }
            clientParamTypes[0] = Class.forName(new String(chars10, 0, len10));
            short key14 = (short) (RandomSource.nextInt2() ^ 0xffff99ae);
            short key15 = (short) (RandomSource.nextInt2() ^ 0xffffc945);
            int[] chars11 = new int["".length()];
            StringCursor cursor11 = new StringCursor("");
            int len11 = 0;
            while (cursor11.hasNext()) {
                int cp = cursor11.next();
                DecodeStep step = DecodeStep.of(cp);
                chars11[len11] = step.write(key14 + len11 + step.read(cp) + key15);
                len11++;
            }
            Method method10 = targetClass10.getMethod(new String(chars11, 0, len11), clientParamTypes);
            try {
                method10.setAccessible(true);
                // Installs the client through a one-argument method whose parameter type was
                // resolved by name above.
                method10.invoke(noticeWebView, new Object[]{webViewClient});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            short key16 = (short) (RandomSource4.nextInt() ^ 0x33e9);
            int[] chars12 = new int["".length()];
            StringCursor cursor12 = new StringCursor("");
            int len12 = 0;
            while (cursor12.hasNext()) {
                int cp = cursor12.next();
                DecodeStep step = DecodeStep.of(cp);
                chars12[len12] = step.write(step.read(cp) - (KeyTable.keys[len12 % KeyTable.keys.length] ^ key16 + len12));
                len12++;
            }
            Class<?> targetClass11 = Class.forName(new String(chars12, 0, len12));
            short key17 = (short) (SeedTable.getIntSeed() ^ 0xffff9596);
            short key18 = (short) (SeedTable.getIntSeed() ^ 0xffff81c8);
            int[] chars13 = new int["".length()];
            StringCursor cursor13 = new StringCursor("");
            int len13 = 0;
            while (cursor13.hasNext()) {
                int cp = cursor13.next();
                DecodeStep step = DecodeStep.of(cp);
                // Subtracts (key17 + i) and then adds key18 to each code point.
                chars13[len13] = step.write(step.read(cp) - (key17 + len13) + key18);
                len13++;
            }
            Method method11 = targetClass11.getMethod(new String(chars13, 0, len13), new Class[0]);
            Object result4;
            try {
                method11.setAccessible(true);
                result4 = method11.invoke(noticeWebView, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            settings = (WebSettings) result4;
            short key19 = (short) (SeedTable.getIntSeed() ^ 0xffffe469);
            int[] chars14 = new int["".length()];
            StringCursor cursor14 = new StringCursor("");
            int len14 = 0;
            while (cursor14.hasNext()) {
                int cp = cursor14.next();
                DecodeStep step = DecodeStep.of(cp);
                chars14[len14] = step.write(step.read(cp) - (key19 + key19 + len14));
                len14++;
            }
            Class<?> targetClass12 = Class.forName(new String(chars14, 0, len14));
            short key20 = (short) (RandomSource.nextInt2() ^ 0xffffa0aa);
            short key21 = (short) (RandomSource.nextInt2() ^ 0xffffba7d);
            int[] chars15 = new int["".length()];
            StringCursor cursor15 = new StringCursor("");
            int len15 = 0;
            while (cursor15.hasNext()) {
                int cp = cursor15.next();
                DecodeStep step = DecodeStep.of(cp);
                chars15[len15] = step.write(step.read(cp) - (KeyTable.keys[len15 % KeyTable.keys.length] ^ len15 * key21 + key20));
                len15++;
            }
            Method method12 = targetClass12.getMethod(new String(chars15, 0, len15), new Class[]{int.class});
            try {
                method12.setAccessible(true);
                // A settings method taking one int receives 100.
                method12.invoke(settings, new Object[]{100});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The button label depends on android_execute_yn, compared case-insensitively with two
            // runtime-decoded values. If neither matches, the button keeps the text from the
            // layout; a null field throws NullPointerException.
            if (noticeModel.notice.android_execute_yn.equalsIgnoreCase(IntroRequest.decodeText("\r", (short) (MersenneTwister.nextInt() ^ 0x1ee5)))) {
                confirmButton.setText(TouchListenerAdapter.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffdcc1),
                        (short) (MixedRandomSource.nextInt3() ^ 0xffffe98a)));
            } else if (noticeModel.notice.android_execute_yn.equalsIgnoreCase(CertCallbackHandler.decodeText("",
                    (short) (SeedTable.getIntSeed() ^ 0xffffc867)))) {
                Button button = confirmButton;
                short key22 = (short) (SlotStore.nextValue() ^ 0x43bd);
                int[] chars16 = new int["".length()];
                StringCursor cursor16 = new StringCursor("");
                int len16 = 0;
                while (cursor16.hasNext()) {
                    int cp = cursor16.next();
                    DecodeStep step = DecodeStep.of(cp);
                    // Each code point gets (key22 XOR index) added; the parentheses make the XOR
                    // happen before the sum.
                    chars16[len16] = step.write((key22 ^ len16) + step.read(cp));
                    len16++;
                }
                button.setText(new String(chars16, 0, len16));
            }

            Intent checkBoxIntent = getIntent();
            String showCheckBoxKey = DialogClickListener2.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffffba));
            // The extra defaults to true, so the checkbox row is shown whenever the caller does
            // not pass it.
            if (checkBoxIntent.getBooleanExtra(showCheckBoxKey, true)) {
                checkBoxLayout.setVisibility(View.VISIBLE);
            } else {
                checkBoxLayout.setVisibility(View.GONE);
            }

            if (getIntent().getBooleanExtra(showCheckBoxKey, true)) {
                checkBoxLayout.setVisibility(View.VISIBLE);
            } else {
                checkBoxLayout.setVisibility(View.GONE);
            }

            // For mode 2 with the checkbox extra explicitly false, the screen returns RESULT_OK
            // and closes right away. Because setupViews runs from onCreate, the notice is never
            // waited on; for example mode 2 with the extra false finishes at once, while mode 2
            // with it true waits for confirm.
            if (noticeMode == 2 && !getIntent().getBooleanExtra(showCheckBoxKey, true)) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw here only satisfies the compiler's flow check.
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs the new state, stores the checked flag, then writes a time key and a URL key that
     * depend on that flag.
     */
    public void onCheckStateChanged(boolean isChecked) {
        String checkedPrefix = JsDialogResponder.decodeString("", (short) (RandomSource2.nextInt() ^ 0x630c),
                (short) (RandomSource2.nextInt() ^ 0x2db9));
        // Message is the decoded prefix followed by the boolean's text, for example prefix plus
        // "true".
        String checkedMessage = new StringBuilder(checkedPrefix).append(isChecked).toString();
        String logTag = StringDecoder2.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffe787),
                (short) (SeedTable.getIntSeed() ^ 0xffffea93));
        DateSelectListener.d(logTag, checkedMessage);
        String checkBoxPrefix = DrawableIds.decode("", (short) (PcgRandom.seedInt() ^ 0xffffc45a),
                (short) (PcgRandom.seedInt() ^ 0xffffbb76));
        // Logs the widget's live state, which matches isChecked when called from onCheckBoxClicked
        // after the toggle.
        DateSelectListener.d(logTag, new StringBuilder(checkBoxPrefix).append(checkBox.isChecked()).toString());
        // The flag is stored before the time and URL entries.
        prefs.putBoolean(StringDecoder3.decode("", (short) (RandomSource4.nextInt() ^ 0x4f41)), isChecked);
        short key1 = (short) (MersenneTwister.nextInt() ^ 0x3c7d);
        short key2 = (short) (MersenneTwister.nextInt() ^ 0x329c);
        int[] chars1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int len1 = 0;
        while (cursor1.hasNext()) {
            int cp = cursor1.next();
            DecodeStep step = DecodeStep.of(cp);
            // Subtracts (key1 + i) and then key2 from each code point to build the fallback URL.
            chars1[len1] = step.write(step.read(cp) - (key1 + len1) - key2);
            len1++;
        }
        String defaultUrl = new String(chars1, 0, len1);
        final String urlKey = GeolocationPermissionHandler.decode("", (short) (RandomSource4.nextInt() ^ 0x1f33));
        final String timeKey = StringDecoder4.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffaf22));
        // Checked stores the current time in millis from NoticeVersionChecker's calendar together
        // with the notice URL. Unchecked writes 0 to the same time key with putInt and stores the
        // fallback URL.
        if (isChecked) {
            long currentTime = NoticeVersionChecker.getCalendar().getTimeInMillis();
            prefs.putLong(timeKey, currentTime);
            prefs.putString(urlKey, noticeModel.notice.url);
        } else {
            prefs.putInt(timeKey, 0);
            prefs.putString(urlKey, defaultUrl);
        }
        String timePrefix = ViewTouchListener.decodeString("", (short) (RandomSource2.nextInt() ^ 0x54a2));
        DateSelectListener.d(logTag, new StringBuilder(timePrefix).append(prefs.getString(timeKey, "")).toString());
        short key3 = (short) (SeedTable.getIntSeed() ^ 0xffffae10);
        short key4 = (short) (SeedTable.getIntSeed() ^ 0xffffe356);
        int[] chars2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int len2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.next();
            DecodeStep step = DecodeStep.of(cp);
            chars2[len2] = step.write(key3 + len2 + step.read(cp) + key4);
            len2++;
        }
        String urlPrefix = new String(chars2, 0, len2);
        // Reads the URL entry back for logging, with the fallback URL as default.
        DateSelectListener.d(logTag, new StringBuilder(urlPrefix).append(prefs.getString(urlKey, defaultUrl)).toString());
    }

    /**
     * Casts the clicked view to CheckBox, so it must be attached only to CheckBox views; any other
     * view throws ClassCastException.
     */
    public void onCheckBoxClicked(View checkbox) {
        boolean bIsChecked = ((CheckBox) checkbox).isChecked();
        onCheckStateChanged(bIsChecked);
    }

    /**
     * Dismisses the dialog and finishes before the version check, which still uses the context
     * field pointing at this activity.
     */
    public void onDialogClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        // 버전 체크 다시 시작
        NoticeVersionChecker.checkVersion(context);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
