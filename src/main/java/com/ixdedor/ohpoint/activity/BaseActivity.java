/*
 * Hosts the behaviour shared by the app's activities: lifecycle setup, dialogs, fragment
 * navigation, push bundle parsing, a server session request and app shutdown. Almost every public
 * or lifecycle method hands its arguments to one of two switch dispatchers as an integer operation
 * code, one for instance work and one for static work, and returns whatever the matched case
 * leaves in its result. The switch key is the code's remainder by a divisor computed from
 * PcgRandom, so the case a method reaches depends on that value. Creation must run first because
 * it fills appConfig, storage and session, which later cases read, and registers the activity in
 * the shared list that shutdown finishes.
 */
package com.ixdedor.ohpoint.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.adobe.mobile.Config;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.arxan.GuardService;
import com.ixdedor.ohpoint.common.AppConfig;
import com.tms.sdk.TMS;
import com.tms.sdk.api.request.Logout;
import com.tms.sdk.bean.PushMsg;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.ActivityRequestFilter;
import app.support.AnalyticsListener;
import app.support.AppDatabaseHelper;
import app.support.BaseRequest;
import app.support.BuildInfo;
import app.support.CentralDirectory;
import app.support.CertCallbackHandler;
import app.support.ConfirmDialogFragment;
import app.support.DateSelectListener;
import app.support.DecodeStep;
import app.support.DeviceInfo;
import app.support.DialogCallback;
import app.support.DialogDismisser;
import app.support.DialogDismisser2;
import app.support.DialogDismissHandler;
import app.support.DialogDismissHandler2;
import app.support.DrawableIds;
import app.support.ErrorReporter2;
import app.support.FragmentDismisser;
import app.support.GeolocationPermissionHandler;
import support.GuardState;
import app.support.HeaderRequest;
import app.support.JsDialogResponder;
import app.support.JsonFieldBinder;
import app.support.KeyTable;
import app.support.LineEnumeration;
import app.support.LogoBarFragment;
import app.support.MersenneTwister;
import app.support.MessageDecoder;
import app.support.MixedRandomSource;
import app.support.NFilterClickListener;
import app.support.ObfuscatedStrings;
import app.support.PcgRandom;
import app.support.PrefsStore;
import app.support.ProgressDialogFragment;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.RandomSource4;
import support.ResourceDecoder;
import app.support.ResponseListener;
import app.support.SeedTable;
import app.support.SettingsStore;
import app.support.SlotStore;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.StringDecoder2;
import app.support.StringDecoder4;
import app.support.TaskRegistry;
import app.support.TextDecoder;
import app.support.TmsResponseHandler2;
import app.support.ViewTouchListener;

/**
 * Base class for the app's screens; subclasses inherit creation, resume, pause and back-key
 * handling through the dispatchers below, plus the dialog and fragment helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Built once when the class loads, by passing a source string and a 16-bit seed to
     * NFilterClickListener.decodeText; the seed is MersenneTwister.nextInt() xored with a constant
     * expression, and the short cast keeps only its low 16 bits.
     */
    private static final String tag = NFilterClickListener.decodeText("", (short) (MersenneTwister.nextInt() ^ (~1404382551 & 0x53b51387 | ~1404375943 & 0x53b52d57)));
    /**
     * Public flag that the shutdown and restart paths set to true; nothing in this class sets it
     * back to false, so once set it stays set for the life of this activity instance.
     */
    public boolean finishing = false;
    /**
     * Final per-instance string, assigned exactly once by the constructor's character loop.
     */
    private final String key;
    /**
     * The Application object cast to AppConfig during creation; cases that read it assume creation
     * has already run, otherwise it is still null.
     */
    public AppConfig appConfig;
    /**
     * Preference store built from the application context during creation; the stored-value case
     * reads one entry from it and blanks it.
     */
    public PrefsStore storage;
    /**
     * Holds the last ProgressDialogFragment shown from a bundle; one case replaces it and another
     * dismisses it, swallowing any exception from the dismissal.
     */
    public ProgressDialogFragment alertDialog;
    /**
     * Holds the last ConfirmDialogFragment shown from a bundle; the case that shows a new one
     * first calls dismissProgress, so at most one is meant to be up at a time.
     */
    public ConfirmDialogFragment progressDialog;
    /**
     * Shared settings singleton taken during creation; the server request case reads its token and
     * sends it in the request.
     */
    public SettingsStore session;
    /**
     * Created once per activity during field initialization and handed to the header request built
     * in the server case, so Volley success responses are delivered to this listener.
     */
    public final Response.Listener<String> successListener = new AnalyticsListener(this);
    /**
     * Error counterpart of successListener; it goes into the same header request, so failures of
     * that request arrive here.
     */
    public final Response.ErrorListener errorListener = new ErrorReporter2(this);

    /**
     * Builds key by running the shared character loop over its source text; the same loop shape
     * appears throughout the dispatchers, varying only the seed and the offset formula.
     */
    public BaseActivity() {
        // Seed for the loop below; the short cast keeps the low 16 bits of SeedTable.getIntSeed()
        // xored with the constant.
        short seed = (short) (SeedTable.getIntSeed() ^ 0xffffaa35);
        // The output array is sized from the source length, and each source character yields
        // exactly one output character, so the array can never overflow.
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        // StringCursor walks the source one character at a time; the loop stops when hasNext() is
        // false.
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            DecodeStep step = DecodeStep.select(code);
            // DecodeStep.select picks a step object for this character; decodeChar maps it to a
            // working value, the position offset (seed xor index) is subtracted, and encodeChar
            // maps the result back. With a seed of 5, position 2 subtracts 5 ^ 2 = 7.
            codes[length] = step.encodeChar(step.decodeChar(code) - (seed ^ length));
            length++;
        }
        // Only the first length entries are used, which equals the number of characters the cursor
        // produced.
        key = new String(codes, 0, length);
    }

    /**
     * Android requires super.onCreate; in this class that call sits inside the dispatched case
     * that also fills appConfig, storage and session, so this code must reach that case.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // The bundle is passed through as the case's first argument; a null bundle means a fresh
        // start rather than a restore.
        dispatch(326123, bundle);
    }

    /**
     * super.onResume is called inside the dispatched resume case, which also checks the GuardState
     * flags before resuming lifecycle data collection.
     */
    @Override
    protected void onResume() {
        dispatch(306370);
    }

    /**
     * Static entry point; both the tag and the JSON object are passed through unchanged to the
     * static dispatcher as its arguments.
     */
    public static void sendPushData(String tag, JSONObject json) {
        dispatchStatic(118681, tag, json);
    }

    /**
     * Static, no arguments; whichever static case matches reports an event, updates
     * GuardState.loggingEnabled and forwards a GuardState event to setServerMode.
     */
    public static void clearCachesAndExit() {
        dispatchStatic(286602);
    }

    /**
     * The event string reaches the static case that puts it into an Intent as an extra and starts
     * GuardService with it.
     */
    private static void setServerMode(String event) {
        dispatchStatic(103865, event);
    }

    /**
     * A null dir stands for the activity's cache directory; the cleanup case calls back into this
     * method for each subdirectory, so the recursion passes through the dispatcher at every level.
     */
    private void deleteRecursive(File dir) {
        dispatch(34716, dir);
    }

    /**
     * Static, no arguments; forwards straight to the static dispatcher.
     */
    public static void clearSession() {
        dispatchStatic(355750);
    }

    /**
     * Static, no arguments; forwards straight to the static dispatcher.
     */
    public static void resetPushState() {
        dispatchStatic(34720);
    }

    /**
     * Forwards the restored state bundle to the dispatcher as its only argument.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        dispatch(79175, savedState);
    }

    /**
     * Forwards both strings in order as args[0] and args[1].
     */
    public void saveValue(String title, String message) {
        dispatch(424801, title, message);
    }

    /**
     * The creation case calls this when it receives a non-null saved bundle, instead of checking
     * the login state and registering the activity.
     */
    public void restoreState() {
        dispatch(103748);
    }

    /**
     * The matched case parses the string as a URI; depending on its scheme and host it returns the
     * host, the text with a prefix removed, the text unchanged or an empty string.
     */
    public void openUrl(String message) {
        dispatch(163023, message);
    }

    /**
     * The dispatcher's result is cast and unboxed, so the case this code reaches must store a
     * Boolean result rather than return null.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The long-press case returns true after exitApp for a long-pressed back key, and
        // otherwise the superclass's answer.
        return ((Boolean) dispatch(437932, keyCode, event)).booleanValue();
    }

    /**
     * Static, no arguments; forwards straight to the static dispatcher.
     */
    public static void showServerError() {
        dispatchStatic(419954);
    }

    /**
     * Forwards the message and callback in that order.
     */
    public void showConfirm(String message, DialogCallback callback) {
        dispatch(158094, message, callback);
    }

    /**
     * Also reached from the long-press back handling and from a case that does nothing except call
     * it.
     */
    protected void exitApp() {
        dispatch(227222);
    }

    /**
     * Arguments keep this order, so a case that takes args[1] as the message and args[2] as the
     * title matches this signature.
     */
    public void showPopup(int code, String message, String title, DialogCallback callback) {
        dispatch(133394, code, message, title, callback);
    }

    public static void showNetworkError() {
        dispatchStatic(301417);
    }

    public static void showUpdateNotice() {
        dispatchStatic(355749);
    }

    /**
     * The int and boolean are boxed by varargs; the receiving case unboxes them back with
     * intValue() and booleanValue().
     */
    public void showCodeDialog(int code, String message, boolean cancelable, DialogCallback callback) {
        dispatch(93884, code, message, cancelable, callback);
    }

    /**
     * Called from the restart path when no user is logged in.
     */
    public void finishActivity() {
        dispatch(419845);
    }

    public void showOptionDialog(String message, boolean cancelable, DialogCallback callback) {
        dispatch(306266, message, cancelable, callback);
    }

    /**
     * The five-argument error dialog; most dialog helpers in the dispatcher call this with code
     * 101 and a fixed callback.
     */
    public void showErrorDialog(int code, String title, String message, boolean cancelable, DialogCallback callback) {
        dispatch(301321, code, title, message, cancelable, callback);
    }

    public void showAlert(int code, String message, DialogCallback callback) {
        dispatch(128454, code, message, callback);
    }

    /**
     * Explicit boxing of cancelable matches the Boolean that the receiving case unboxes from
     * args[1].
     */
    public void showDialog(String message, boolean cancelable) {
        dispatch(459379, message, Boolean.valueOf(cancelable));
    }

    /**
     * Private; called only from the restart path when the user is logged in.
     */
    private void restartApp() {
        dispatch(400203);
    }

    public void showToast(String message) {
        dispatch(9929, message);
    }

    /**
     * The case this reaches first dismisses any current confirm dialog, then shows a new
     * ConfirmDialogFragment built from the bundle.
     */
    public void showPushDialog(Bundle bundle, DialogCallback callback) {
        dispatch(301323, bundle, callback);
    }

    protected void hideKeyboard() {
        dispatch(449488);
    }

    /**
     * The bundle-building dialog case calls this after placing a code, a message and a cancelable
     * flag in a new Bundle.
     */
    protected void handlePushBundle(Bundle bundle) {
        dispatch(54379, bundle);
    }

    public void showMessage(String message) {
        dispatch(69191, message);
    }

    /**
     * Cast to String; the push-bundle case yields the reflected method's result, getDefaultValue()
     * when no link value was found, or null when the push message has no data.
     */
    public String readBundleValue(Bundle bundle) {
        return (String) dispatch(350706, bundle);
    }

    public void showFragment(Fragment fragment) {
        dispatch(291455, fragment);
    }

    /**
     * addToBackStack is boxed so the receiving case can unbox it from args[1].
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        dispatch(9935, fragment, Boolean.valueOf(addToBackStack));
    }

    /**
     * Both fragments and the flag reach the transaction case in this order: current, next,
     * addToBackStack.
     */
    public void pushFragment(Fragment current, Fragment next, boolean addToBackStack) {
        dispatch(217372, current, next, Boolean.valueOf(addToBackStack));
    }

    /**
     * Two-fragment form; a forwarding case calls pushFragment with addToBackStack set to true.
     */
    public void swapFragment(Fragment current, Fragment next) {
        dispatch(444565, current, next);
    }

    /**
     * Also called by hideLoading and before a new progress dialog is created, so an older one is
     * dismissed first.
     */
    public void initDialogs() {
        dispatch(39546);
    }

    /**
     * Forwards the value and casts the dispatcher's result back to String.
     */
    protected String getMappedValue(String value) {
        return (String) dispatch(266737, value);
    }

    /**
     * The push-bundle case falls back to this when the link value it extracted is empty.
     */
    protected String getDefaultValue() {
        return (String) dispatch(474176);
    }

    /**
     * onRequestFailed reaches this, and the matched case builds an error message with the code
     * appended.
     */
    public void showStatus(int code) {
        dispatch(177839, code);
    }

    protected void dismissProgress() {
        dispatch(222288);
    }

    /**
     * The primitive is autoboxed by varargs into a Boolean for the receiving case.
     */
    public void setLoading(boolean cancelable) {
        dispatch(4992, cancelable);
    }

    /**
     * The server case calls this first, before it reads the session token and queues the header
     * request.
     */
    public void requestServer() {
        dispatch(237121);
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the dispatcher, so whichever case matches decides whether the
        // activity closes.
        dispatch(182891);
    }

    /**
     * The shutdown case calls this only while the app is not terminating and the push client
     * reports a login.
     */
    public void logout() {
        dispatch(355646);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The matched case passes the bundle to super.onSaveInstanceState, which Android needs for
        // saving fragment state.
        dispatch(177957, outState);
    }

    @Override
    protected void onPause() {
        // The pause case clears the cache, calls super.onPause, and may end the process when a
        // GuardState flag is set.
        dispatch(44601);
    }

    /**
     * The three public forms below forward the code and arguments unchanged, so any class holding
     * a BaseActivity can reach any instance case; a code matching no case returns null.
     */
    public Object dispatchInstance(int operation, Object... args) {
        return dispatch(operation, args);
    }

    public Object dispatchOverride(int operation, Object... args) {
        return dispatch(operation, args);
    }

    public Object handleCommand(int operation, Object... args) {
        return dispatch(operation, args);
    }

    // Forms in which other classes call the members above.

    public void onRequestFailed(int code) {
        // Reuses the status path so request failures show the same error dialog.
        showStatus(code);
    }

    public void showProgress() {
        requestServer();
    }

    public void hideLoading() {
        initDialogs();
    }

    // Routes an operation code to the instance behaviour it stands for.
    private Object dispatch(int operation, Object... args) {
        // The whole switch sits in one try so that any Throwable, including checked ones from
        // reflection or Class.forName, leaves through rethrow unwrapped.
        try {
            Object resultObject = null;
            String text;
            // The switch key is the operation's remainder by a divisor computed from
            // PcgRandom.seedInt(). All codes passed in this class are positive, so Java's % yields
            // a value between zero and the divisor's magnitude minus one; a divisor of zero would
            // throw ArithmeticException, which is rethrown.
            switch (operation % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                // Asks the user to confirm finishing: alert code 201 with the alert_finish_message
                // string, and a FragmentDismisser as the callback.
                case 28: {
                    FragmentDismisser dismisser = new FragmentDismisser(this);
                    showAlert(201, getString(R.string.alert_finish_message), dismisser);
                    break;
                }
                // Restart path: marks the activity finishing and clears AppConfig.sessionChecked
                // so the next session check runs again, then restarts when logged in and otherwise
                // just finishes.
                case 29:
                    finishing = true;
                    AppConfig.sessionChecked = false;
                    if (this.appConfig.isLoggedIn()) {
                        restartApp();
                    } else {
                        finishActivity();
                    }
                    break;
                // Full shutdown: stop running, cancel this activity's queued requests, log out of
                // the push client if needed, clear SDK state, drop the session, then finish every
                // registered activity and this one.
                case 30:
                    finishing = true;
                    this.appConfig.setRunning(false);
                    // ActivityRequestFilter selects which queued Volley requests to cancel;
                    // cancelling first keeps responses from arriving at activities that are about
                    // to close.
                    this.appConfig.getRequestQueue().cancelAll(new ActivityRequestFilter(this));
                    AppDatabaseHelper.getInstance(this.getApplicationContext());
                    // Logout is requested before TMS.clear(), so it runs while the client still
                    // holds its login state.
                    if (!this.appConfig.isTerminating() && this.appConfig.isTmsLoggedIn()) {
                        logout();
                    }
                    JsonFieldBinder.logCallerTrace(CertCallbackHandler.decodeText("", (short) (RandomSource4.randomInt() ^ 31714)));
                    TMS.clear();
                    DeviceInfo.stopService2();
                    // The session cookie and user session are cleared only when the app is not
                    // already terminating; otherwise they are left as they are.
                    if (!this.appConfig.isTerminating()) {
                        this.appConfig.getCookieManager().removeSessionCookie();
                        this.appConfig.setSessionActive(false);
                        this.appConfig.setUserSession(null);
                    }
                    // Each registered activity is finished first and this one last; the list is
                    // not emptied here.
                    for (BaseActivity activity : this.appConfig.getActivities()) {
                        activity.finish();
                    }
                    finish();
                    break;
                // Takes a URL string and returns what to load. If the URI is null or has no scheme
                // the result is empty; if the scheme differs from the expected one the text comes
                // back unchanged; with a matching scheme, one of three known hosts returns the
                // host itself and any other host returns the text with a prefix stripped.
                case 31: {
                    text = (String) args[0];
                    // Seeding the result with the input is what makes the scheme-mismatch branch
                    // return the text unchanged, since that branch only logs.
                    resultObject = text;
                    JsonFieldBinder.logCallerTrace(NFilterClickListener.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffe76f)));
                    Uri uri = Uri.parse(text);
                    // Any branch that decides the URI is unusable replaces the result with an
                    // empty string instead of returning null.
                    if (uri == null) {
                        short nullSeed = (short) (RandomSource2.nextInt() ^ 28071);
                        int[] nullCodes = new int["".length()];
                        StringCursor nullCursor = new StringCursor("");
                        int nullLength = 0;
                        while (nullCursor.hasNext()) {
                            int code = nullCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            nullCodes[nullLength] = step.encodeChar(step.decodeChar(code) - (nullSeed ^ nullLength));
                            nullLength++;
                        }
                        JsonFieldBinder.logCallerTrace(new String(nullCodes, 0, nullLength));
                        resultObject = "";
                    } else if (uri.getScheme() == null) {
                        JsonFieldBinder.logCallerTrace(JsDialogResponder.decodeString("", (short) (RandomSource4.randomInt() ^ 15192), (short) (RandomSource4.randomInt() ^ 9194)));
                        resultObject = "";
                    } else if (!uri.getScheme().equals(StringDecoder2.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffc249), (short) (SeedTable.getIntSeed() ^ 0xffffe3a8)))) {
                        String schemeLabel = LineEnumeration.decodeText("", (short) (SlotStore.getSeed() ^ 0x6f6a), (short) (SlotStore.getSeed() ^ 0x68d0));
                        JsonFieldBinder.logCallerTrace(new StringBuilder(schemeLabel).append(uri.getScheme()).toString());
                    } else if (uri.getHost() != null) {
                        String host = uri.getHost();
                        short hostSeed = (short) (SlotStore.getSeed() ^ 0x3cf9);
                        int[] hostCodes = new int["".length()];
                        StringCursor hostCursor = new StringCursor("");
                        int hostLength = 0;
                        while (hostCursor.hasNext()) {
                            int code = hostCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            hostCodes[hostLength] = step.encodeChar(step.decodeChar(code) - (hostSeed + hostLength));
                            hostLength++;
                        }
                        // Each of the three matches returns the bare host, not the full text.
                        if (host.equals(new String(hostCodes, 0, hostLength))) {
                            resultObject = uri.getHost();
                        } else if (uri.getHost().equals(ObfuscatedStrings.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffb928), (short) (PcgRandom.seedInt() ^ 0xffffedd7)))) {
                            resultObject = uri.getHost();
                        } else {
                            String currentHost = uri.getHost();
                            short altSeed = (short) (RandomSource4.randomInt() ^ 0x4612);
                            int[] altCodes = new int["".length()];
                            StringCursor altCursor = new StringCursor("");
                            int altLength = 0;
                            while (altCursor.hasNext()) {
                                int code = altCursor.nextChar();
                                DecodeStep step = DecodeStep.select(code);
                                altCodes[altLength] = step.encodeChar(altSeed + altLength + step.decodeChar(code));
                                altLength++;
                            }
                            // Third and last host comparison, using a loop with a different offset
                            // formula; if it fails, the text is logged and stripped.
                            if (currentHost.equals(new String(altCodes, 0, altLength))) {
                                resultObject = uri.getHost();
                            } else {
                                String hostLabel = StringDecoder4.decode("", (short) (RandomSource.nextInt2() ^ 0xffff994b));
                                JsonFieldBinder.logCallerTrace(new StringBuilder(hostLabel).append(uri.getHost()).toString());
                                short prefixSeed = (short) (MersenneTwister.nextInt() ^ 0x140a);
                                int[] prefixCodes = new int["".length()];
                                StringCursor prefixCursor = new StringCursor("");
                                int prefixLength = 0;
                                while (prefixCursor.hasNext()) {
                                    int code = prefixCursor.nextChar();
                                    DecodeStep step = DecodeStep.select(code);
                                    prefixCodes[prefixLength] = step.encodeChar(prefixSeed + prefixSeed + prefixSeed + prefixLength + step.decodeChar(code));
                                    prefixLength++;
                                }
                                // replaceFirst treats its first argument as a regular expression
                                // and removes only the first match; if nothing matches, the text
                                // comes back unchanged.
                                resultObject = text.replaceFirst(new String(prefixCodes, 0, prefixLength), "");
                            }
                        }
                    } else {
                        // Scheme matched but getHost() returned null: the result becomes an empty
                        // string after a log line.
                        JsonFieldBinder.logCallerTrace(DrawableIds.mixChars("", (short) (SlotStore.getSeed() ^ 0x4e0), (short) (SlotStore.getSeed() ^ 0x64db)));
                        resultObject = "";
                    }
                    // Closing log line, written on every path through this case, whatever the
                    // result.
                    short doneSeed = (short) (RandomSource2.nextInt() ^ 0x301f);
                    int[] doneCodes = new int["".length()];
                    StringCursor doneCursor = new StringCursor("");
                    int doneLength = 0;
                    while (doneCursor.hasNext()) {
                        int code = doneCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        doneCodes[doneLength] = step.encodeChar(step.decodeChar(code) - (KeyTable.table[doneLength % KeyTable.table.length] ^ doneSeed + doneLength));
                        doneLength++;
                    }
                    JsonFieldBinder.logCallerTrace(new String(doneCodes, 0, doneLength));
                    break;
                }
                // Returns a stored value at most once. It reads the preference under a decoded
                // key, compares it with a decoded constant, and when they match it returns the
                // value and blanks the stored entry; otherwise it returns an empty string. The
                // stored value is logged before and after, and the outcome last.
                case 32: {
                    JsonFieldBinder.logCallerTrace(CentralDirectory.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffff98be), (short) (SeedTable.getIntSeed() ^ 0xffff98e7)));
                    short prefixSeed = (short) (RandomSource.nextInt2() ^ 0xffff8388);
                    int[] prefixCodes = new int["".length()];
                    StringCursor prefixCursor = new StringCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int code = prefixCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        prefixCodes[prefixLength] = step.encodeChar(step.decodeChar(code) - (prefixSeed + prefixSeed + prefixLength));
                        prefixLength++;
                    }
                    String prefix = new String(prefixCodes, 0, prefixLength);
                    StringBuilder builder = new StringBuilder(prefix);
                    PrefsStore prefs = this.storage;
                    short keySeed = (short) (MersenneTwister.nextInt() ^ 0x8d1);
                    short keyStep = (short) (MersenneTwister.nextInt() ^ 0x68e4);
                    int[] keyCodes = new int["".length()];
                    StringCursor keyCursor = new StringCursor("");
                    int keyLength = 0;
                    while (keyCursor.hasNext()) {
                        int code = keyCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        keyCodes[keyLength] = step.encodeChar(step.decodeChar(code) - (KeyTable.table[keyLength % KeyTable.table.length] ^ keyLength * keyStep + keySeed));
                        keyLength++;
                    }
                    String prefKey = new String(keyCodes, 0, keyLength);
                    // The stored value is read once for the log line and read again just below for
                    // the comparison.
                    JsonFieldBinder.logCallerTrace(builder.append(prefs.getString(prefKey, "")).toString());
                    String stored = this.storage.getString(prefKey, "");
                    short valueSeed = (short) (RandomSource.nextInt2() ^ 0xffffecde);
                    int[] valueCodes = new int["".length()];
                    StringCursor valueCursor = new StringCursor("");
                    int valueLength = 0;
                    while (valueCursor.hasNext()) {
                        int code = valueCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        int decoded = step.decodeChar(code);
                        valueCodes[valueLength] = step.encodeChar((KeyTable.table[valueLength % KeyTable.table.length] ^ valueSeed + valueSeed + valueLength) + decoded);
                        valueLength++;
                    }
                    text = new String(valueCodes, 0, valueLength);
                    resultObject = text;
                    // On a match the entry is overwritten with an empty string, so a second call
                    // in a row finds no match and returns an empty string.
                    if (stored.equals(resultObject)) {
                        JsonFieldBinder.logCallerTrace(TextDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x3b1e), (short) (RandomSource4.randomInt() ^ 0x7203)));
                        this.storage.putString(prefKey, "");
                    } else {
                        text = "";
                        resultObject = text;
                    }
                    String storedLabel = CertCallbackHandler.decodeText("", (short) (RandomSource4.randomInt() ^ 0x3be0));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(storedLabel).append(this.storage.getString(prefKey, "")).toString());
                    JsonFieldBinder.logCallerTrace(NFilterClickListener.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xfffffd9a)).concat(text));
                    JsonFieldBinder.logCallerTrace(MessageDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffea5b)));
                    break;
                }
                // Dismisses the current confirm dialog if there is one; dismissAllowingStateLoss
                // also works after state has been saved.
                case 33:
                    if (progressDialog != null) {
                        progressDialog.dismissAllowingStateLoss();
                    }
                    break;
                // Same for the progress fragment, but here any exception from the dismissal is
                // caught and only printed.
                case 34:
                    if (alertDialog != null) {
                        try {
                            alertDialog.dismissAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Error dialog for a numeric code: title alert_base_title, then
                // exception_base_message, a decoded label, the code and a decoded suffix. With
                // code 500 the digits 500 sit between the label and the suffix. It uses dialog
                // code 101, cannot be cancelled, and calls DialogDismisser.
                case 35: {
                    int code = (Integer) args[0];
                    DialogDismisser dismisser = new DialogDismisser(this);
                    String title = getString(R.string.alert_base_title);
                    StringBuilder builder = new StringBuilder().append(getString(R.string.exception_base_message));
                    short codeSeed = (short) (RandomSource2.nextInt() ^ 0x7a69);
                    short codeOffset = (short) (RandomSource2.nextInt() ^ 0x2fb1);
                    int[] codeChars = new int["".length()];
                    StringCursor codeCursor = new StringCursor("");
                    int codeLength = 0;
                    while (codeCursor.hasNext()) {
                        int next = codeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        codeChars[codeLength] = step.encodeChar(codeSeed + codeLength + step.decodeChar(next) - codeOffset);
                        codeLength++;
                    }
                    showErrorDialog(101, title, builder.append(new String(codeChars, 0, codeLength)).append(code).append(StringDecoder2.decode("", (short) (RandomSource.nextInt2() ^ 0xffff9434), (short) (RandomSource.nextInt2() ^ 0xffffc157))).toString(), false, dismisser);
                    break;
                }
                // Error dialog with the given message, no title, code 101, not cancelable, with
                // DialogDismissHandler2 as the callback.
                case 36:
                    showErrorDialog(101, null, (String) args[0], false, new DialogDismissHandler2(this));
                    break;
                // Reads a push bundle and finds its link value. It builds a PushMsg, logs each
                // field after a label, parses the data field as JSON and reads one key. An empty
                // value falls back to getDefaultValue(); a non-empty value is passed to a method
                // found by reflection, whose String result is returned.
                case 37: {
                    Bundle bundle = (Bundle) args[0];
                    short errorSeed = (short) (SlotStore.getSeed() ^ 0x7065);
                    int[] errorCodes = new int["".length()];
                    StringCursor errorCursor = new StringCursor("");
                    int errorLength = 0;
                    while (errorCursor.hasNext()) {
                        int code = errorCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        errorCodes[errorLength] = step.encodeChar(errorSeed + errorSeed + errorLength + step.decodeChar(code));
                        errorLength++;
                    }
                    String errorLabel = new String(errorCodes, 0, errorLength);
                    short dataSeed = (short) (PcgRandom.seedInt() ^ 0xffff95bb);
                    int[] dataCodes = new int["".length()];
                    StringCursor dataCursor = new StringCursor("");
                    int dataLength = 0;
                    while (dataCursor.hasNext()) {
                        int code = dataCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        dataCodes[dataLength] = step.encodeChar(dataSeed + dataSeed + dataSeed + dataLength + step.decodeChar(code));
                        dataLength++;
                    }
                    String dataLabel = new String(dataCodes, 0, dataLength);
                    short typeSeed = (short) (MersenneTwister.nextInt() ^ 0x4df6);
                    short typeOffset = (short) (MersenneTwister.nextInt() ^ 0x778f);
                    int[] typeCodes = new int["".length()];
                    StringCursor typeCursor = new StringCursor("");
                    int typeLength = 0;
                    while (typeCursor.hasNext()) {
                        int code = typeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        typeCodes[typeLength] = step.encodeChar(typeSeed + typeLength + step.decodeChar(code) + typeOffset);
                        typeLength++;
                    }
                    String typeLabel = new String(typeCodes, 0, typeLength);
                    short soundSeed = (short) (PcgRandom.seedInt() ^ 0xffffad8d);
                    int[] soundCodes = new int["".length()];
                    StringCursor soundCursor = new StringCursor("");
                    int soundLength = 0;
                    while (soundCursor.hasNext()) {
                        int code = soundCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        soundCodes[soundLength] = step.encodeChar(step.decodeChar(code) - (KeyTable.table[soundLength % KeyTable.table.length] ^ soundSeed + soundLength));
                        soundLength++;
                    }
                    String soundLabel = new String(soundCodes, 0, soundLength);
                    String messageLabel = CentralDirectory.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffffc578), (short) (RandomSource.nextInt2() ^ 0xffffb56e));
                    String imageLabel = BuildInfo.decode("", (short) (MersenneTwister.nextInt() ^ 0x6fc8));
                    String bodyLabel = ResponseListener.decryptString("", (short) (RandomSource2.nextInt() ^ 0x4399), (short) (RandomSource2.nextInt() ^ 0x2384));
                    short titleSeed = (short) (RandomSource4.randomInt() ^ 0xc83);
                    int[] titleCodes = new int["".length()];
                    StringCursor titleCursor = new StringCursor("");
                    int titleLength = 0;
                    while (titleCursor.hasNext()) {
                        int code = titleCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        int decoded = step.decodeChar(code);
                        titleCodes[titleLength] = step.encodeChar((KeyTable.table[titleLength % KeyTable.table.length] ^ titleSeed + titleSeed + titleLength) + decoded);
                        titleLength++;
                    }
                    String titleLabel = new String(titleCodes, 0, titleLength);
                    short idSeed = (short) (SlotStore.getSeed() ^ 0x35e8);
                    short idStep = (short) (SlotStore.getSeed() ^ 0x43ae);
                    int[] idCodes = new int["".length()];
                    StringCursor idCursor = new StringCursor("");
                    int idLength = 0;
                    while (idCursor.hasNext()) {
                        int code = idCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        idCodes[idLength] = step.encodeChar(step.decodeChar(code) - (idLength * idStep ^ idSeed));
                        idLength++;
                    }
                    String idLabel = new String(idCodes, 0, idLength);
                    short pushSeed = (short) (SeedTable.getIntSeed() ^ 0xffffbee1);
                    int[] pushCodes = new int["".length()];
                    StringCursor pushCursor = new StringCursor("");
                    int pushLength = 0;
                    while (pushCursor.hasNext()) {
                        int code = pushCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        pushCodes[pushLength] = step.encodeChar(step.decodeChar(code) - (pushSeed + pushSeed + pushSeed + pushLength));
                        pushLength++;
                    }
                    String pushLabel = new String(pushCodes, 0, pushLength);
                    // Both start as null so the checks below can tell whether a link value was
                    // found.
                    text = null;
                    resultObject = null;
                    try {
                        PushMsg message = new PushMsg(bundle);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(pushLabel).append(message).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(idLabel).append(message.msgId).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(titleLabel).append(message.notiTitle).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(bodyLabel).append(message.notiMsg).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(imageLabel).append(message.notiImg).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(messageLabel).append(message.message).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(soundLabel).append(message.sound).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(typeLabel).append(message.msgType).toString());
                        JsonFieldBinder.logCallerTrace(new StringBuilder(dataLabel).append(message.data).toString());
                        // No data on the message: break leaves the switch at once, so neither the
                        // empty-value fallback nor the reflected call runs, and the caller gets
                        // null.
                        if (message.data == null) {
                            break;
                        }
                        // A JSON error or a missing key is printed and logged, and text stays
                        // null, so the fallback below applies.
                        try {
                            JSONObject json = new JSONObject(message.data);
                            String linkKey = NFilterClickListener.decodeText("", (short) (RandomSource2.nextInt() ^ 0x673c));
                            text = json.getString(linkKey);
                            resultObject = text;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            JsonFieldBinder.logCallerTrace(new StringBuilder(errorLabel).append(e.toString()).toString());
                        }
                    } catch (Exception e) {
                        short failSeed = (short) (RandomSource2.nextInt() ^ 0x7f54);
                        int[] failCodes = new int["".length()];
                        StringCursor failCursor = new StringCursor("");
                        int failLength = 0;
                        while (failCursor.hasNext()) {
                            int code = failCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            failCodes[failLength] = step.encodeChar(step.decodeChar(code) - (failSeed ^ failLength));
                            failLength++;
                        }
                        String failLabel = new String(failCodes, 0, failLength);
                        JsonFieldBinder.logCallerTrace(new StringBuilder(failLabel).append(e.toString()).toString());
                    }
                    String linkLabel = JsDialogResponder.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffe8c2), (short) (SeedTable.getIntSeed() ^ 0xffffc71b));
                    JsonFieldBinder.logCallerTrace(new StringBuilder(linkLabel).append(text).toString());
                    // Turns a missing value into an empty string, so text is non-null for the
                    // equals check below.
                    if (resultObject == null) {
                        short missingSeed = (short) (PcgRandom.seedInt() ^ 0xffffbcc3);
                        short missingStep = (short) (PcgRandom.seedInt() ^ 0xffff9e28);
                        int[] missingCodes = new int["".length()];
                        StringCursor missingCursor = new StringCursor("");
                        int missingLength = 0;
                        while (missingCursor.hasNext()) {
                            int code = missingCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            int decoded = step.decodeChar(code);
                            missingCodes[missingLength] = step.encodeChar((KeyTable.table[missingLength % KeyTable.table.length] ^ missingSeed + missingSeed + missingLength * missingStep) + decoded);
                            missingLength++;
                        }
                        JsonFieldBinder.logCallerTrace(new String(missingCodes, 0, missingLength));
                        text = "";
                        resultObject = text;
                    }
                    // An empty link value gives getDefaultValue() instead of the reflected call.
                    if (text.equals("")) {
                        resultObject = getDefaultValue();
                        break;
                    }
                    // The link value is handed to a method found by reflection.
                    Class<?> targetClass = Class.forName(DrawableIds.mixChars("", (short) (RandomSource.nextInt2() ^ 0xffffe6d0), (short) (RandomSource.nextInt2() ^ 0xfffff025)));
                    // One parameter, whose type is loaded by name just below; Class.forName throws
                    // ClassNotFoundException if the name does not resolve, and rethrow passes it
                    // on.
                    Class<?>[] parameterTypes = new Class[1];
                    short typeNameSeed = (short) (RandomSource.nextInt2() ^ 0xffff9719);
                    int[] typeNameCodes = new int["".length()];
                    StringCursor typeNameCursor = new StringCursor("");
                    int typeNameLength = 0;
                    while (typeNameCursor.hasNext()) {
                        int code = typeNameCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        typeNameCodes[typeNameLength] = step.encodeChar(step.decodeChar(code) - (typeNameSeed + typeNameLength));
                        typeNameLength++;
                    }
                    parameterTypes[0] = Class.forName(new String(typeNameCodes, 0, typeNameLength));
                    // The reflected method receives the link value as its only argument.
                    Object[] invokeArgs = {resultObject};
                    short nameSeed = (short) (RandomSource.nextInt2() ^ 0xffffdb3a);
                    short nameOffset = (short) (RandomSource.nextInt2() ^ 0xffffccbf);
                    int[] nameCodes = new int["".length()];
                    StringCursor nameCursor = new StringCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int code = nameCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        nameCodes[nameLength] = step.encodeChar(step.decodeChar(code) - (nameSeed + nameLength) - nameOffset);
                        nameLength++;
                    }
                    // getDeclaredMethod finds only methods declared directly on targetClass, not
                    // inherited ones; the method is then invoked on this activity, so this must be
                    // an instance of targetClass.
                    Method declaredMethod = targetClass.getDeclaredMethod(new String(nameCodes, 0, nameLength), parameterTypes);
                    Object invoked;
                    // setAccessible allows a non-public method to be called; an
                    // InvocationTargetException is unwrapped so the caller sees the method's own
                    // exception.
                    try {
                        declaredMethod.setAccessible(true);
                        invoked = declaredMethod.invoke(this, invokeArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // The reflected method's return value is cast to String; any other type throws
                    // ClassCastException.
                    resultObject = (String) invoked;
                    break;
                }
                // Sends a push-client logout from the application context; the response is handled
                // by TmsResponseHandler2, and the request is logged before and after.
                case 38: {
                    JsonFieldBinder.logCallerTrace(GeolocationPermissionHandler.decode("", (short) (RandomSource.nextInt2() ^ 0xffffe22a)));
                    Context applicationContext = getApplicationContext();
                    new Logout(applicationContext).request(new TmsResponseHandler2());
                    short doneSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffee14);
                    int[] doneCodes = new int["".length()];
                    StringCursor doneCursor = new StringCursor("");
                    int doneLength = 0;
                    while (doneCursor.hasNext()) {
                        int code = doneCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        doneCodes[doneLength] = step.encodeChar(doneSeed + doneSeed + doneLength + step.decodeChar(code));
                        doneLength++;
                    }
                    JsonFieldBinder.logCallerTrace(new String(doneCodes, 0, doneLength));
                    break;
                }
                // Empty case: returns null without doing anything.
                case 39:
                    break;
                // Error dialog with code args[0], message args[1] and callback args[2]; no title,
                // and it can be cancelled.
                case 40:
                    showErrorDialog(((Integer) args[0]).intValue(), null, (String) args[1], true, (DialogCallback) args[2]);
                    break;
                // Reads the message from args[1] and the title from args[2], matching the
                // showPopup signature; code args[0], callback args[3], cancelable.
                case 41:
                    showErrorDialog(((Integer) args[0]).intValue(), (String) args[2], (String) args[1], true, (DialogCallback) args[3]);
                    break;
                // Packs code, title, message and the cancelable flag into a new Bundle under
                // decoded keys and shows it through showPushDialog. The title entry holds the
                // alert_base_title string.
                case 42: {
                    int code = ((Integer) args[0]).intValue();
                    String title = (String) args[1];
                    String message = (String) args[2];
                    boolean cancelable = ((Boolean) args[3]).booleanValue();
                    DialogCallback dialogCallback = (DialogCallback) args[4];
                    Bundle bundle = new Bundle();
                    short codeSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffff9ed4);
                    int[] codeKeyChars = new int["".length()];
                    StringCursor codeCursor = new StringCursor("");
                    int codeLength = 0;
                    while (codeCursor.hasNext()) {
                        int next = codeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        codeKeyChars[codeLength] = step.encodeChar(codeSeed + codeSeed + codeSeed + codeLength + step.decodeChar(next));
                        codeLength++;
                    }
                    bundle.putInt(new String(codeKeyChars, 0, codeLength), code);
                    String baseTitle = getString(R.string.alert_base_title);
                    short titleSeed = (short) (SeedTable.getIntSeed() ^ 0xffffea7b);
                    short titleOffset = (short) (SeedTable.getIntSeed() ^ 0xffff9150);
                    int[] titleKeyChars = new int["".length()];
                    StringCursor titleCursor = new StringCursor("");
                    int titleLength = 0;
                    while (titleCursor.hasNext()) {
                        int next = titleCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        titleKeyChars[titleLength] = step.encodeChar(titleSeed + titleLength + step.decodeChar(next) + titleOffset);
                        titleLength++;
                    }
                    bundle.putString(new String(titleKeyChars, 0, titleLength), baseTitle);
                    bundle.putString(StringDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffc76b)), message);
                    bundle.putBoolean(CentralDirectory.decodeString("", (short) (SlotStore.getSeed() ^ 0x4295), (short) (SlotStore.getSeed() ^ 0x34ab)), cancelable);
                    showPushDialog(bundle, dialogCallback);
                    break;
                }
                // Like the case above, but cancelable comes from args[2] and is unboxed on the way
                // into showErrorDialog.
                case 43:
                    showErrorDialog(((Integer) args[0]).intValue(), null, (String) args[1], (Boolean) args[2], (DialogCallback) args[3]);
                    break;
                // Dismisses any existing confirm dialog first, then creates a new one from the
                // bundle, attaches the callback and shows it. show() is wrapped because the
                // FragmentManager can throw once state has been saved.
                case 44: {
                    Bundle bundle = (Bundle) args[0];
                    DialogCallback dialogCallback = (DialogCallback) args[1];
                    dismissProgress();
                    this.progressDialog = ConfirmDialogFragment.newInstance(bundle);
                    this.progressDialog.setListener(dialogCallback);
                    try {
                        this.progressDialog.show(getSupportFragmentManager(), BuildInfo.decode("", (short) (RandomSource2.nextInt() ^ 0xe47)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Message-only error dialog: code 101, no title, cancelable, with
                // DialogDismissHandler as the callback.
                case 45:
                    showErrorDialog(101, null, (String) args[0], true, new DialogDismissHandler(this));
                    break;
                // Same as above, but with the callback passed in from the caller.
                case 46:
                    showErrorDialog(101, null, (String) args[0], true, (DialogCallback) args[1]);
                    break;
                // Title and message from the caller, code 101, cancelable, with DialogDismisser2
                // as the callback.
                case 47:
                    showErrorDialog(101, (String) args[0], (String) args[1], true, new DialogDismisser2(this));
                    break;
                // Message, cancelable flag and callback from the caller, code 101, no title.
                case 48:
                    showErrorDialog(101, null, (String) args[0], ((Boolean) args[1]).booleanValue(), (DialogCallback) args[2]);
                    break;
                // Calls showDialog with no message and not cancelable.
                case 49:
                    showDialog(null, false);
                    break;
                // Dismisses the previous progress dialog through initDialogs, builds a new
                // ProgressDialogFragment from the bundle and shows it under a decoded tag; any
                // exception from show() is printed instead of thrown.
                case 50: {
                    Bundle bundle = (Bundle) args[0];
                    initDialogs();
                    this.alertDialog = ProgressDialogFragment.newInstance(bundle);
                    try {
                        ProgressDialogFragment dialog = this.alertDialog;
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        short tagSeed = (short) (PcgRandom.seedInt() ^ 0xffffa5ea);
                        short tagStep = (short) (PcgRandom.seedInt() ^ 0xfffffdb5);
                        int[] tagCodes = new int["".length()];
                        StringCursor tagCursor = new StringCursor("");
                        int tagLength = 0;
                        while (tagCursor.hasNext()) {
                            int code = tagCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            tagCodes[tagLength] = step.encodeChar(step.decodeChar(code) - (KeyTable.table[tagLength % KeyTable.table.length] ^ tagLength * tagStep + tagSeed));
                            tagLength++;
                        }
                        dialog.show(supportFragmentManager, new String(tagCodes, 0, tagLength));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Calls showDialog with the given message and not cancelable.
                case 51:
                    showDialog((String) args[0], false);
                    break;
                // Builds a bundle with code 100, the message and the cancelable flag under decoded
                // keys, then hands it to handlePushBundle.
                case 52: {
                    String message = (String) args[0];
                    boolean cancelable = ((Boolean) args[1]).booleanValue();
                    Bundle bundle = new Bundle();
                    short codeSeed = (short) (MersenneTwister.nextInt() ^ 0x7603);
                    int[] codeKeyChars = new int["".length()];
                    StringCursor codeCursor = new StringCursor("");
                    int codeLength = 0;
                    while (codeCursor.hasNext()) {
                        int next = codeCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        int decoded = step.decodeChar(next);
                        codeKeyChars[codeLength] = step.encodeChar((KeyTable.table[codeLength % KeyTable.table.length] ^ codeSeed + codeSeed + codeLength) + decoded);
                        codeLength++;
                    }
                    bundle.putInt(new String(codeKeyChars, 0, codeLength), 100);
                    short messageSeed = (short) (RandomSource2.nextInt() ^ 0x5f93);
                    short messageStep = (short) (RandomSource2.nextInt() ^ 0x7afa);
                    int[] messageKeyChars = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int next = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        messageKeyChars[messageLength] = step.encodeChar(step.decodeChar(next) - (messageLength * messageStep ^ messageSeed));
                        messageLength++;
                    }
                    bundle.putString(new String(messageKeyChars, 0, messageLength), message);
                    short flagSeed = (short) (RandomSource4.randomInt() ^ 0x5d14);
                    int[] flagKeyChars = new int["".length()];
                    StringCursor flagCursor = new StringCursor("");
                    int flagLength = 0;
                    while (flagCursor.hasNext()) {
                        int next = flagCursor.nextChar();
                        DecodeStep step = DecodeStep.select(next);
                        flagKeyChars[flagLength] = step.encodeChar(step.decodeChar(next) - (flagSeed + flagSeed + flagSeed + flagLength));
                        flagLength++;
                    }
                    bundle.putBoolean(new String(flagKeyChars, 0, flagLength), cancelable);
                    handlePushBundle(bundle);
                    break;
                }
                // Calls showDialog with no message and the caller's cancelable flag.
                case 53:
                    showDialog((String) null, ((Boolean) args[0]).booleanValue());
                    break;
                // Single-fragment form: calls replaceFragment with addToBackStack set to true.
                case 54:
                    replaceFragment((Fragment) args[0], true);
                    break;
                // Two-fragment form: calls pushFragment with addToBackStack set to true.
                case 55:
                    pushFragment((Fragment) args[0], (Fragment) args[1], true);
                    break;
                // Replaces current with next inside main_container. If the top back-stack entry's
                // name already contains next's class name, the case returns without doing
                // anything, so repeated taps do not stack the same screen twice.
                case 56: {
                    Fragment current = (Fragment) args[0];
                    Fragment next = (Fragment) args[1];
                    boolean addToBackStack = ((Boolean) args[2]).booleanValue();
                    // Skip when the target fragment is already on top of the back stack.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0 && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().contains(next.getClass().getName())) {
                        break;
                    }
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    // Pending tasks are run before the transaction is built, each time this case
                    // proceeds.
                    TaskRegistry.runPendingTasks();
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    // setCustomAnimations applies only to operations added after it, so it must
                    // come before remove and add.
                    beginTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);
                    // Entries are named by class name, which is what the top-of-stack check above
                    // compares against.
                    if (addToBackStack) {
                        beginTransaction.addToBackStack(next.getClass().getName());
                    }
                    // Removing current and adding next in the same transaction swaps them in one
                    // step; popping the back stack reverses both.
                    beginTransaction.remove(current);
                    beginTransaction.add(R.id.main_container, next, next.getClass().getName());
                    // commit() is asynchronous, and the logo bar is then found by its class-name
                    // tag and switched to show only a back control; if no fragment has that tag,
                    // the cast result is null and the call throws.
                    beginTransaction.commit();
                    ((LogoBarFragment) getSupportFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).showBackOnly();
                    break;
                }
                // Adds the fragment on top of whatever is in main_container without removing
                // anything, using the same duplicate check, animations and back-stack naming as
                // the case above.
                case 57: {
                    Fragment fragment = (Fragment) args[0];
                    boolean addToBackStack = ((Boolean) args[1]).booleanValue();
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0 && getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName().contains(fragment.getClass().getName())) {
                        break;
                    }
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    TaskRegistry.runPendingTasks();
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);
                    if (addToBackStack) {
                        beginTransaction.addToBackStack(fragment.getClass().getName());
                    }
                    beginTransaction.add(R.id.main_container, fragment, fragment.getClass().getName());
                    beginTransaction.commit();
                    ((LogoBarFragment) getSupportFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).showBackOnly();
                    break;
                }
                // Empties a directory tree, defaulting to the cache directory when given null.
                // Files are deleted and subdirectories are passed back through deleteRecursive;
                // the directories themselves are kept.
                case 143: {
                    File dir = (File) args[0];
                    if (dir == null) {
                        dir = getCacheDir();
                    }
                    // getCacheDir() should not return null, but the check still ends the case
                    // quietly if it does.
                    if (dir == null) {
                        break;
                    }
                    // listFiles() returns null when the path is not a readable directory; the loop
                    // would then throw, and the catch below ends the walk, as it does for any
                    // other failure.
                    File[] files = dir.listFiles();
                    int index = 0;
                    try {
                        for (; index < files.length; index++) {
                            if (files[index].isDirectory()) {
                                deleteRecursive(files[index]);
                            } else {
                                files[index].delete();
                            }
                        }
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                // Sends the session token to the server. It calls requestServer first, reports the
                // token after a prefix, then queues a HeaderRequest with method 1, which is POST
                // in Volley's Request.Method, carrying the token and using this activity's success
                // and error listeners.
                case 144: {
                    requestServer();
                    String sessionToken = session.getToken();
                    short prefixSeed = (short) (SlotStore.getSeed() ^ 0x6f79);
                    short prefixOffset = (short) (SlotStore.getSeed() ^ 0x3e15);
                    int[] prefixCodes = new int["".length()];
                    StringCursor prefixCursor = new StringCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int code = prefixCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        prefixCodes[prefixLength] = step.encodeChar(step.decodeChar(code) - (prefixSeed + prefixLength) + prefixOffset);
                        prefixLength++;
                    }
                    String prefix = new String(prefixCodes, 0, prefixLength);
                    String message = new StringBuilder(prefix).append(sessionToken).toString();
                    short reportSeed = (short) (SeedTable.getIntSeed() ^ 0xffff8a77);
                    int[] reportCodes = new int["".length()];
                    StringCursor reportCursor = new StringCursor("");
                    int reportLength = 0;
                    while (reportCursor.hasNext()) {
                        int code = reportCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        reportCodes[reportLength] = step.encodeChar(step.decodeChar(code) - (reportSeed + reportSeed + reportLength));
                        reportLength++;
                    }
                    DateSelectListener.report(new String(reportCodes, 0, reportLength), message);
                    Response.Listener listener = successListener;
                    Response.ErrorListener failureListener = errorListener;
                    String url = ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xffff8e7a), (short) (SeedTable.getIntSeed() ^ 0xffffe605));
                    BaseRequest headerRequest = new HeaderRequest(this, 1, sessionToken, url, listener, failureListener);
                    // 20000 ms timeout, zero retries, backoff multiplier 1.0: one attempt, with no
                    // resend on timeout.
                    headerRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                    // The request goes through appConfig's queue, so the shutdown case's cancelAll
                    // with this activity's filter can cancel it.
                    this.appConfig.addRequest(headerRequest);
                    break;
                }
                // Calls exitApp and nothing else.
                case 148:
                    exitApp();
                    break;
                // Creation. super.onCreate runs first, then the analytics Config gets the
                // application context, and the shared objects are set up. getApplicationContext()
                // must be an AppConfig for the cast to succeed.
                case 149: {
                    Bundle bundle = (Bundle) args[0];
                    super.onCreate(bundle);
                    Config.setContext(getApplicationContext());
                    this.appConfig = (AppConfig) getApplicationContext();
                    this.storage = new PrefsStore(getApplicationContext());
                    this.session = SettingsStore.getInstance();
                    // The action bar is hidden when one exists; screens supply their own header.
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    // With saved state, restoreState() runs and the case ends before the login
                    // check and before the activity is added to the shared list.
                    if (bundle != null) {
                        restoreState();
                        break;
                    }
                    // When no user is logged in, screens whose class name contains neither of two
                    // decoded names are sent away; screens whose names contain either one open
                    // normally.
                    if (!this.appConfig.isLoggedIn() && !getClass().getName().contains(DrawableIds.mixChars("", (short) (SlotStore.getSeed() ^ 0x1400), (short) (SlotStore.getSeed() ^ 0x5c5c)))) {
                        String name = getClass().getName();
                        short nameSeed = (short) (SeedTable.getIntSeed() ^ 0xffff8744);
                        int[] nameCodes = new int["".length()];
                        StringCursor nameCursor = new StringCursor("");
                        int nameLength = 0;
                        while (nameCursor.hasNext()) {
                            int code = nameCursor.nextChar();
                            DecodeStep step = DecodeStep.select(code);
                            nameCodes[nameLength] = step.encodeChar(step.decodeChar(code) - (nameSeed + nameLength));
                            nameLength++;
                        }
                        // Activities opened without a session go back to the intro screen.
                        if (!name.contains(new String(nameCodes, 0, nameLength))) {
                            // The redirect is reported with the current login state appended to a
                            // prefix.
                            short prefixSeed = (short) (RandomSource4.randomInt() ^ 0x122c);
                            short prefixOffset = (short) (RandomSource4.randomInt() ^ 0x2622);
                            int[] prefixCodes = new int["".length()];
                            StringCursor prefixCursor = new StringCursor("");
                            int prefixLength = 0;
                            while (prefixCursor.hasNext()) {
                                int code = prefixCursor.nextChar();
                                DecodeStep step = DecodeStep.select(code);
                                prefixCodes[prefixLength] = step.encodeChar(step.decodeChar(code) - (prefixSeed + prefixLength) - prefixOffset);
                                prefixLength++;
                            }
                            String prefix = new String(prefixCodes, 0, prefixLength);
                            String message = new StringBuilder(prefix).append(this.appConfig.isLoggedIn()).toString();
                            short reportSeed = (short) (RandomSource.nextInt2() ^ 0xffff83d4);
                            int[] reportCodes = new int["".length()];
                            StringCursor reportCursor = new StringCursor("");
                            int reportLength = 0;
                            while (reportCursor.hasNext()) {
                                int code = reportCursor.nextChar();
                                DecodeStep step = DecodeStep.select(code);
                                reportCodes[reportLength] = step.encodeChar(reportSeed + reportLength + step.decodeChar(code));
                                reportLength++;
                            }
                            DateSelectListener.report(new String(reportCodes, 0, reportLength), message);
                            // Opens IntroActivity and copies this activity's intent extras, if
                            // any, so whatever launched this screen is not lost.
                            Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
                            if (getIntent().getExtras() != null) {
                                intent.putExtras(getIntent().getExtras());
                            }
                            // Pending tasks run before the intro screen is started.
                            TaskRegistry.runPendingTasks();
                            startActivity(intent);
                            // This screen finishes and breaks before registration, so it is never
                            // added to the shared activity list.
                            finish();
                            break;
                        }
                    }
                    // Registration: the shared list is fetched, this activity is added to it and
                    // the list is stored back, so the shutdown case can finish it later.
                    ArrayList<BaseActivity> activities = this.appConfig.getActivities();
                    activities.add(this);
                    this.appConfig.setActivities(activities);
                    break;
                }
                // Pause: stops lifecycle data collection, empties the cache directory, then calls
                // super.onPause.
                case 150:
                    Config.pauseCollectingLifecycleData();
                    deleteRecursive(null);
                    super.onPause();
                    // With both GuardState flags clear the case ends here; with either one set, it
                    // continues into the teardown below.
                    if (!GuardState.loggingEnabled && !GuardState.debugMode) {
                        break;
                    }
                    // Teardown order: finish this activity, finish every activity in its task
                    // affinity, remove the task, then exit the VM; killProcess runs only if
                    // System.exit returns.
                    finish();
                    ActivityCompat.finishAffinity(this);
                    this.finishAndRemoveTask();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                // Empty case: returns null without doing anything.
                case 151:
                    break;
                // Resume: super.onResume first, then the same GuardState check as pause; when
                // neither flag is set, lifecycle data collection resumes.
                case 152:
                    super.onResume();
                    if (GuardState.loggingEnabled || GuardState.debugMode) {
                        finish();
                        ActivityCompat.finishAffinity(this);
                        this.finishAndRemoveTask();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                    Config.collectLifecycleData();
                    break;
                // Passes the bundle to super.onSaveInstanceState so that Android saves fragment
                // and view state.
                case 153:
                    super.onSaveInstanceState((Bundle) args[0]);
                    break;
                // Long-press handler. Key code 4 is KeyEvent.KEYCODE_BACK: a long-pressed back key
                // exits the app and returns true, and every other key goes to the superclass. The
                // result is stored as a Boolean for onKeyLongPress to unbox.
                case 3300: {
                    int keyCode = (Integer) args[0];
                    KeyEvent event = (KeyEvent) args[1];
                    boolean handled;
                    if (keyCode == 4 && event.isLongPress()) {
                        exitApp();
                        handled = true;
                    } else {
                        handled = super.onKeyLongPress(keyCode, event);
                    }
                    resultObject = handled;
                    break;
                }
                // An unmatched remainder returns null at once; any caller that casts or unboxes
                // that result must reach a real case.
                default:
                    return null;
            }
            return resultObject;
        } catch (Throwable thrown) {
            // rethrow always throws; the throw here only satisfies the compiler's rule that the
            // catch block ends.
            throw rethrow(thrown);
        }
    }

    // Routes an operation code to the static behaviour it stands for.
    public static Object dispatchStatic(int operation, Object... args) {
        // Same structure as the instance dispatcher but without access to this; every matched case
        // returns null.
        try {
            // Same divisor as the instance switch, so static and instance codes share one
            // remainder space and are told apart only by which dispatcher receives them.
            switch (operation % (0xf5e88ddb ^ PcgRandom.seedInt())) {
                // Reports an event, sets GuardState.loggingEnabled to true and forwards
                // GuardState.networkErrorEvent to setServerMode. Once the flag is set, the next
                // pause or resume of any BaseActivity tears down the task and process.
                case 138: {
                    String reportTag = JsDialogResponder.decodeString("", (short) (RandomSource4.randomInt() ^ 0x56f9), (short) (RandomSource4.randomInt() ^ 0x18a0));
                    short messageSeed = (short) (RandomSource4.randomInt() ^ 0x4c1a);
                    short messageStep = (short) (RandomSource4.randomInt() ^ 0x4c69);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        int decoded = step.decodeChar(code);
                        messageCodes[messageLength] = step.encodeChar((KeyTable.table[messageLength % KeyTable.table.length] ^ messageSeed + messageSeed + messageLength * messageStep) + decoded);
                        messageLength++;
                    }
                    DateSelectListener.report(reportTag, new String(messageCodes, 0, messageLength));
                    GuardState.loggingEnabled = true;
                    setServerMode(GuardState.networkErrorEvent);
                    break;
                }
                // Reports an event, sets loggingEnabled to true and forwards
                // GuardState.serverErrorEvent.
                case 139: {
                    String reportTag = DrawableIds.mixChars("", (short) (SlotStore.getSeed() ^ 0x7144), (short) (SlotStore.getSeed() ^ 0x602a));
                    short messageSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffd1d5);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        messageCodes[messageLength] = step.encodeChar(step.decodeChar(code) - (messageSeed + messageLength));
                        messageLength++;
                    }
                    DateSelectListener.report(reportTag, new String(messageCodes, 0, messageLength));
                    GuardState.loggingEnabled = true;
                    setServerMode(GuardState.serverErrorEvent);
                    break;
                }
                // Reports an event, sets loggingEnabled to false and forwards
                // GuardState.clearCacheEvent; with debugMode also clear, pause and resume stop
                // tearing down the process.
                case 140: {
                    short tagSeed = (short) (SlotStore.getSeed() ^ 0x6a35);
                    short tagOffset = (short) (SlotStore.getSeed() ^ 0x5a19);
                    int[] tagCodes = new int["".length()];
                    StringCursor tagCursor = new StringCursor("");
                    int tagLength = 0;
                    while (tagCursor.hasNext()) {
                        int code = tagCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        tagCodes[tagLength] = step.encodeChar(step.decodeChar(code) - (tagSeed + tagLength) - tagOffset);
                        tagLength++;
                    }
                    String reportTag = new String(tagCodes, 0, tagLength);
                    short messageSeed = (short) (MixedRandomSource.nextInt3() ^ 0xfffff76a);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        messageCodes[messageLength] = step.encodeChar(messageSeed + messageLength + step.decodeChar(code));
                        messageLength++;
                    }
                    DateSelectListener.report(reportTag, new String(messageCodes, 0, messageLength));
                    GuardState.loggingEnabled = false;
                    setServerMode(GuardState.clearCacheEvent);
                    break;
                }
                // Reports an event, sets loggingEnabled to true and forwards
                // GuardState.updateNoticeEvent.
                case 141: {
                    short tagSeed = (short) (RandomSource.nextInt2() ^ 0xfffffb9f);
                    int[] tagCodes = new int["".length()];
                    StringCursor tagCursor = new StringCursor("");
                    int tagLength = 0;
                    while (tagCursor.hasNext()) {
                        int code = tagCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        tagCodes[tagLength] = step.encodeChar(tagSeed + tagSeed + tagLength + step.decodeChar(code));
                        tagLength++;
                    }
                    DateSelectListener.report(new String(tagCodes, 0, tagLength), ViewTouchListener.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffff8b89)));
                    GuardState.loggingEnabled = true;
                    setServerMode(GuardState.updateNoticeEvent);
                    break;
                }
                // Reports an event, sets loggingEnabled to false and forwards
                // GuardState.clearSessionEvent.
                case 142:
                    DateSelectListener.report(LineEnumeration.decodeText("", (short) (SlotStore.getSeed() ^ 0x4ef0), (short) (SlotStore.getSeed() ^ 0x4e0c)), StringDecoder.decode("", (short) (SlotStore.getSeed() ^ 0x5523)));
                    GuardState.loggingEnabled = false;
                    setServerMode(GuardState.clearSessionEvent);
                    break;
                // Empty case: returns null without doing anything.
                case 145:
                    break;
                // Starts GuardService from the application context, with the event string stored
                // under GuardState.eventExtraKey. Pending tasks run just before startService.
                case 146: {
                    String event = (String) args[0];
                    Intent intent = new Intent(AppConfig.getApp().appContext, GuardService.class);
                    intent.putExtra(GuardState.eventExtraKey, event);
                    AppConfig config = AppConfig.getApp();
                    TaskRegistry.runPendingTasks();
                    config.startService(intent);
                    break;
                }
                // Reports an event, sets loggingEnabled to true and forwards
                // GuardState.resetPushEvent.
                case 147: {
                    String reportTag = ResourceDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0xac3));
                    short messageSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffdd1f);
                    short messageStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffece7);
                    int[] messageCodes = new int["".length()];
                    StringCursor messageCursor = new StringCursor("");
                    int messageLength = 0;
                    while (messageCursor.hasNext()) {
                        int code = messageCursor.nextChar();
                        DecodeStep step = DecodeStep.select(code);
                        messageCodes[messageLength] = step.encodeChar(step.decodeChar(code) - (messageLength * messageStep ^ messageSeed));
                        messageLength++;
                    }
                    DateSelectListener.report(reportTag, new String(messageCodes, 0, messageLength));
                    GuardState.loggingEnabled = true;
                    setServerMode(GuardState.resetPushEvent);
                    break;
                }
                default:
                    return null;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original Throwable is thrown as it is,
     * checked or not, and dispatchers without a throws clause pass it to their callers unwrapped.
     * The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Another name for readBundleValue: it returns the same String, or null.
     */
    public String removeTag(Bundle bundle) {
        return readBundleValue(bundle);
    }
}
