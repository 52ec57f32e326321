/*
 * Hosts a WebView inside a Fragment and connects it to server addresses, a keypad helper and
 * network requests. onCreate fills the shared config, settings store and window. It also builds
 * currentUrl when nothing has set it yet, then creates the NFilter through initialize.
 * onCreateView inflates the layout, installs both clients, applies a fixed run of reflective
 * settings calls and hands currentUrl plus one header to the web view, so currentUrl must be
 * settled before the view is built. The listener, client and touch objects receive this fragment
 * and reach its fields through the public fields, dispatch, dispatchStatic and the accessors,
 * while activity and permission results are fed back into the page or the pending geolocation
 * prompt.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.common.AppConfig;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.util.NFilterLOG;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The fields are public, and every listener, client and touch listener made here gets this
 * instance, so they read and change its state directly. Lifecycle order matters: onCreate fills
 * appConfig and serverInfo, onCreateView builds the web view from them, onDestroyView clears
 * viewAttached and onDestroy nulls webView. Accessors that hand out fields do no checks of their
 * own, so what they return depends on which of these steps has run.
 */
public class WebViewFragment2 extends Fragment {

    /**
     * A public constant for callers; the request codes this class checks itself are 9002 in
     * onActivityResult and 30 in onRequestPermissionsResult, not this value.
     */
    public static final int REQUEST_CODE = 1000;

    /**
     * Static, so one pending prompt is shared by every instance of the fragment.
     * onRequestPermissionsResult answers it for code 30 and calls invoke on it with no null check,
     * so it has to be stored before such a result arrives.
     */
    public static GeolocationPermissions.Callback geolocationCallback;
    /**
     * Origin handed back together with geolocationCallback when the prompt is answered; the two
     * are used as a pair.
     */
    public static String geolocationOrigin;

    /**
     * Assigned in onCreateView from the inflated layout and set to null in onDestroy. Between
     * onDestroyView and onDestroy it still refers to the old view, which is why getAttachedWebView
     * also checks viewAttached.
     */
    public WebView webView;
    /**
     * Last piece of the server URL after it is split, recorded and logged in onCreateView.
     */
    public String lastPathSegment;
    /**
     * URL handed to the web view in onCreateView. onCreate builds it only while it is still null,
     * so a value stored earlier through setCurrentUrl or the static setter takes precedence over
     * the built one.
     */
    public String currentUrl;
    /**
     * Host part of the home URL, filled in onCreateView; Uri.getHost yields null for a URL with no
     * host part.
     */
    public String currentHost;
    /**
     * Shared settings store taken in onCreate; the server, home, request and check URLs all come
     * from it, so any method that uses it needs onCreate to have run first.
     */
    public SettingsStore serverInfo;
    public AppConfig appConfig;
    /**
     * True only from the end of a successful onCreateView until onDestroyView.
     */
    public boolean viewAttached;
    /**
     * Stays null when onCreate finds no activity attached.
     */
    public Window window;
    /**
     * Taken from the host activity in onCreateView and handed out through the accessors.
     */
    public FragmentManager fragmentManager;
    /**
     * Cleared each time onCreateView finishes; otherwise changed through setPageErrored,
     * markPageErrored and dispatchStatic.
     */
    public boolean pageErrored;
    /**
     * Remembered from one activity result and compared with a later one in onActivityResult; null
     * until the first result that stores it.
     */
    public String pendingValue;
    /**
     * Replaced by initialize on each call, so any holder of an older reference keeps the previous
     * instance rather than the current one.
     */
    public NFilter nFilter;
    /**
     * Built once in the constructor from a fixed text and never reassigned.
     */
    private final String TAG;
    /**
     * Starts false in the constructor and changes only through setInitialized, the static setter
     * or dispatchStatic.
     */
    public boolean initialized;
    /**
     * Starts false; setPageLoading, setLoading and the static setter all write this one field.
     */
    public boolean loading;
    /**
     * Read and written only through isLoginRequired and setLoginRequired within this class.
     */
    public boolean loginRequired;
    public boolean pendingLoad;
    /**
     * Set through setClearHistory; the class itself does not read it.
     */
    public boolean clearHistory;

    /**
     * Receives replies to postRequest. It is built once in the constructor with this fragment, so
     * it can reach the fragment's fields whenever a reply arrives.
     */
    public final Response.Listener<String> successListener;
    /**
     * Receives failures of postRequest, paired with successListener.
     */
    public final Response.ErrorListener errorListener;
    /**
     * Receives replies to sendCheckRequest.
     */
    public final Response.Listener<String> secondarySuccessListener;
    /**
     * Receives failures of sendCheckRequest.
     */
    public final Response.ErrorListener secondaryErrorListener;
    /**
     * Installed on the web view by onCreateView; the same object is reused for every rebuilt view.
     */
    private final WebChromeClient chromeClient;
    /**
     * Installed on the web view by onCreateView and handed out by the accessors; one instance
     * serves every view the fragment creates.
     */
    public final WebViewClient webViewClient;

    public WebViewFragment2() {
        // Builds TAG: each code point of a fixed text is read, mapped through CharCodec, shifted
        // by a position-dependent amount and mapped back. The int array is sized by the text's
        // UTF-16 length, and a text never has more code points than chars, so index stays in
        // bounds and new String(codes, 0, index) covers only the filled slots.
        short key = (short) (KeySalt.get() ^ 0xffff9a24);
        short step = (short) (KeySalt.get() ^ 0xfffffcde);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            // Precedence: + and * bind tighter than ^, so the table entry is XORed with (key + key
            // + index * step) and value is added afterwards. With a table entry of 5, key 1, step
            // 2 and index 1: 1 + 1 + 2 = 4, 5 ^ 4 = 1, so the code point moves up by 1.
            codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index * step) + value);
            index++;
        }
        TAG = new String(codes, 0, index);
        // Both flags start false; fields not assigned here keep Java defaults of false or null
        // until the lifecycle methods fill them.
        initialized = false;
        loading = false;
        // Each listener and client receives this fragment and is created exactly once, so the same
        // objects serve every request and every recreated view.
        successListener = new SubmitResponseListener(this);
        errorListener = new WebErrorListener(this);
        secondarySuccessListener = new WebLoadListener(this);
        secondaryErrorListener = new ErrorResponseListener(this);
        chromeClient = new WebChromeDelegate(this);
        webViewClient = new AppWebViewClient(this);
    }

    // Routes an encoded call code to the matching instance member.
    public Object dispatch(int code, Object... args) {
        // The divisor comes from KeyMask at run time, so a code reaches a case only when its
        // remainder equals that label. Java's % keeps the sign of the dividend, so a negative code
        // gives a remainder of zero or below and falls to default, returning null. Argument casts
        // expect boxed values of the listed types in the listed order; a wrong type throws
        // ClassCastException.
        switch (code % (0xf5e88ddb ^ KeyMask.get())) {
            case 1:
                // Null while the view is detached; see getAttachedWebView.
                return getAttachedWebView();
            case 2:
                return getClient();
            case 3:
                return isPageErrored();
            case 4:
                // Void members return null, so a caller cannot tell them apart from a code that
                // matched no case.
                refresh();
                return null;
            case 5:
                // Unboxing a null args[0] throws NullPointerException before the setter runs.
                setInitialized((Boolean) args[0]);
                return null;
            case 6:
                setPageErrored((Boolean) args[0]);
                return null;
            case 7:
                setPageLoading((Boolean) args[0]);
                return null;
            case 85:
                // args[0] and args[1] are unboxed to int; either being null throws
                // NullPointerException.
                onActivityResult((Integer) args[0], (Integer) args[1], (Intent) args[2]);
                return null;
            case 90:
                onCreate((Bundle) args[0]);
                return null;
            case 95:
                onDestroy();
                return null;
            case 97:
                onDestroyView();
                return null;
            case 106:
                onPause();
                return null;
            case 110:
                onRequestPermissionsResult((Integer) args[0], (String[]) args[1], (int[]) args[2]);
                return null;
            case 111:
                onResume();
                return null;
            case 190:
                // Reaches the private postRequest on this instance.
                postRequest((String) args[0]);
                return null;
            case 191:
                initialize();
                return null;
            case 192:
                sendCheckRequest();
                return null;
            default:
                return null;
        }
    }

    // Routes an encoded call code to the matching static accessor.
    public static Object dispatchStatic(int code, Object... args) {
        Object result = null;
        // Same divisor as dispatch, but each case works on the fragment passed as args[0] rather
        // than on this, which lets static callers reach fields and private methods such as
        // postRequest and sendCheckRequest.
        switch (code % (0xf5e88ddb ^ KeyMask.get())) {
            // Void cases leave result null, the same value an unmatched code yields.
            case 9:
                ((WebViewFragment2) args[0]).postRequest((String) args[1]);
                break;
            case 10:
                result = ((WebViewFragment2) args[0]).serverInfo;
                break;
            case 11:
                result = ((WebViewFragment2) args[0]).initialized;
                break;
            case 12:
                // Returns the assigned value, as an assignment expression does; args[1] of TRUE
                // sets initialized and returns TRUE.
                result = ((WebViewFragment2) args[0]).initialized = (Boolean) args[1];
                break;
            case 13:
                result = ((WebViewFragment2) args[0]).window;
                break;
            case 14:
                ((WebViewFragment2) args[0]).sendCheckRequest();
                break;
            case 15:
                result = ((WebViewFragment2) args[0]).loading;
                break;
            case 16:
                result = ((WebViewFragment2) args[0]).loading = (Boolean) args[1];
                break;
            case 17:
                result = ((WebViewFragment2) args[0]).currentHost;
                break;
            case 18:
                result = ((WebViewFragment2) args[0]).appConfig;
                break;
            case 19:
                result = ((WebViewFragment2) args[0]).webView;
                break;
            case 184:
                result = ((WebViewFragment2) args[0]).webViewClient;
                break;
            case 185:
                result = ((WebViewFragment2) args[0]).nFilter;
                break;
            case 186:
                result = ((WebViewFragment2) args[0]).pageErrored = (Boolean) args[1];
                break;
            case 187:
                {
                    // Stores the URL and returns it, matching the static setCurrentUrl.
                    WebViewFragment2 fragment = (WebViewFragment2) args[0];
                    String url = (String) args[1];
                    result = url;
                    fragment.currentUrl = url;
                    break;
                }
            case 188:
                result = ((WebViewFragment2) args[0]).lastPathSegment;
                break;
            case 189:
                result = ((WebViewFragment2) args[0]).fragmentManager;
                break;
            // Returns null directly; result is still null at this point in any case.
            default:
                return null;
        }
        return result;
    }

    /**
     * The static accessors from here to postRequestFor give other classes direct access to a given
     * fragment's fields and private methods. None checks the lifecycle, so values may be null
     * before onCreate or after onDestroy.
     */
    public static WebView getWebView(WebViewFragment2 fragment) {
        return fragment.webView;
    }

    /**
     * Returns currentHost, which is null until onCreateView has run.
     */
    static String access$7200(WebViewFragment2 fragment) {
        return fragment.currentHost;
    }

    public static NFilter getNFilter(WebViewFragment2 fragment) {
        return fragment.nFilter;
    }

    public static boolean isInitialized(WebViewFragment2 fragment) {
        return fragment.initialized;
    }

    public static String getLastPathSegment(WebViewFragment2 fragment) {
        return fragment.lastPathSegment;
    }

    /**
     * Assigns initialized and returns the value just stored.
     */
    static boolean access$7800(WebViewFragment2 fragment, boolean value) {
        return fragment.initialized = value;
    }

    public static SettingsStore getServerInfo(WebViewFragment2 fragment) {
        return fragment.serverInfo;
    }

    /**
     * Assigns pageErrored without the logging that setPageErrored does.
     */
    public static boolean markPageErrored(WebViewFragment2 fragment, boolean value) {
        return fragment.pageErrored = value;
    }

    public static FragmentManager getHostFragmentManager(WebViewFragment2 fragment) {
        return fragment.fragmentManager;
    }

    /**
     * Lets other classes call the private sendCheckRequest.
     */
    static void access$13300(WebViewFragment2 fragment) {
        fragment.sendCheckRequest();
    }

    static boolean access$14700(WebViewFragment2 fragment) {
        return fragment.loading;
    }

    public static Window getWindow(WebViewFragment2 fragment) {
        return fragment.window;
    }

    public static WebViewClient getWebViewClient(WebViewFragment2 fragment) {
        return fragment.webViewClient;
    }

    /**
     * Stores url and returns it; it only affects loading when called before onCreate or
     * onCreateView, since those are the steps that read currentUrl.
     */
    public static String setCurrentUrl(WebViewFragment2 fragment, String url) {
        fragment.currentUrl = url;
        return url;
    }

    /**
     * Assigns loading and returns the stored value.
     */
    static boolean access$16600(WebViewFragment2 fragment, boolean value) {
        return fragment.loading = value;
    }

    public static AppConfig getAppConfig(WebViewFragment2 fragment) {
        return fragment.appConfig;
    }

    /**
     * Route for other classes to the private postRequest.
     */
    public static void postRequestFor(WebViewFragment2 fragment, String body) {
        fragment.postRequest(body);
    }

    public WebView getAttachedWebView() {
        // Between onDestroyView and onDestroy the field is still set but viewAttached is false, so
        // callers get null rather than a view that has left the screen.
        return viewAttached ? webView : null;
    }

    public void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * Reports a message made of a fixed text followed by the new value, such as true, through
     * DateSelectListener before storing the value, so the report always comes first.
     */
    public void setPageErrored(boolean value) {
        short key = (short) (KeyNonce.get() ^ 0x3823);
        short step = (short) (KeyNonce.get() ^ 0x7d3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int decoded = codec.decode(codePoint);
            // Same shape as the constructor's loop: the table entry is XORed with key + key +
            // index * step before decoded is added.
            codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index * step) + decoded);
            index++;
        }
        String message = new String(codes, 0, index) + value;
        // The report's tag comes from LetterDecoder with two shorts derived from KeySeed.
        DateSelectListener.report(LetterDecoder.decode("", (short) (KeySeed.get() ^ 0xffffed97),
                (short) (KeySeed.get() ^ 0xffffa5e5)), message);
        // Stored only after the report call returns; if reporting throws, the flag is left
        // unchanged.
        pageErrored = value;
    }

    public void setPageLoading(boolean value) {
        loading = value;
    }

    public WebViewClient getClient() {
        return webViewClient;
    }

    public boolean isPageErrored() {
        // Unlike the setter, no table is used here: the shift is step minus (key + index). With
        // key 3, step 10 and index 2, the code point moves by 10 - 5 = +5.
        short key = (short) (KeySeed.get() ^ 0xffffbb99);
        short step = (short) (KeySeed.get() ^ 0xffffca52);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.encode(codec.decode(codePoint) - (key + index) + step);
            index++;
        }
        // Reports the flag on every read, so calling this getter always has that reporting side
        // effect.
        String message = new String(codes, 0, index) + pageErrored;
        DateSelectListener.report(StringDecoder.decode("", (short) (KeyPad.get() ^ 0x2569)), message);
        // Returns the value as it was when the message was built.
        return pageErrored;
    }

    /**
     * Resolves a static, no-argument method of a class named at run time, calls it and casts the
     * result to Looper. That Looper and this fragment go to ReflectiveInvokeHandler, which
     * BackgroundTask receives with the context before running on a new thread. getContext is read
     * first and can be null once the fragment is detached.
     */
    public void refresh() {
        try {
            Context context = getContext();
            Class<?> type = Class.forName(SymbolDecoder.decode("", (short) (KeyBias.get() ^ 0xfffff4f5)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            // getDeclaredMethod looks only at the named class itself, not its superclasses, and
            // setAccessible below allows calling it even when it is not public.
            Method method = type.getDeclaredMethod(BlockDecoder.decode("",
                    (short) (KeyPad.get() ^ 0x4f96), (short) (KeyPad.get() ^ 0x74e6)), parameterTypes);
            Object result;
            try {
                method.setAccessible(true);
                // invoke receives null as the target because the method is static.
                result = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the invoked method's own exception
                // rather than InvocationTargetException.
                throw e.getCause();
            }
            Looper looper = (Looper) result;
            ReflectiveInvokeHandler handler = new ReflectiveInvokeHandler(this, looper);
            BackgroundTask task = new BackgroundTask(context, handler);
            // Each call starts a fresh thread, so repeated refresh calls run their tasks
            // concurrently.
            new Thread(task).start();
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Fragment requires.
        super.onCreate(savedInstanceState);
        // Both come from shared singletons, so every instance of this fragment sees the same
        // config and settings store.
        appConfig = AppConfig.getApp();
        serverInfo = SettingsStore.getInstance();
        Activity container = getActivity();
        // getActivity can return null; window then keeps its previous value, which may be null.
        if (container != null) {
            window = container.getWindow();
        }

        // Only a URL that is still unset is built here; one stored beforehand through a setter is
        // kept as it is.
        if (currentUrl == null) {
            // The branch depends on whether the server URL contains a fixed marker text. Each
            // branch appends its own fixed suffix to the same server URL, so the result is
            // serverUrl + suffixA or serverUrl + suffixB.
            if (serverInfo.getServerUrl().contains(LetterDecoder.decode("", (short) (KeySalt.get() ^ 0xffffb78c), (short) (KeySalt.get() ^ 0xffffaf2f)))) {
                StringBuilder builder = new StringBuilder().append(serverInfo.getServerUrl());
                short key = (short) (KeyTweak.get() ^ 0xc3b);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The shift key + index grows by one per character; key 7 gives 7, 8 and 9 for
                    // the first three.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index));
                    index++;
                }
                currentUrl = builder.append(new String(codes, 0, index)).toString();
            } else {
                StringBuilder builder = new StringBuilder().append(serverInfo.getServerUrl());
                short key = (short) (KeyPad.get() ^ 0x70f9);
                short step = (short) (KeyPad.get() ^ 0x43a4);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // The step is subtracted as well: key 7 and step 2 give shifts of 9, 10 and
                    // 11.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index) - step);
                    index++;
                }
                currentUrl = builder.append(new String(codes, 0, index)).toString();
            }
            // Logs the chosen URL; this happens only when a URL was built in this call.
            String message = CodeDecoder.decode("", (short) (KeyTweak.get() ^ 0x5928)) + currentUrl;
            short key = (short) (KeyShift.get() ^ 0xa7);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The shift is 2 * key + index; key 4 gives 8, 9 and 10.
                codes[index] = codec.encode(key + key + index + codec.decode(codePoint));
                index++;
            }
            DateSelectListener.report(new String(codes, 0, index), message);
        }

        // Runs on every onCreate, even when currentUrl was preset, so each creation gets a new
        // NFilter.
        initialize();
    }

    @Override
    public void onPause() {
        try {
            // The superclass call runs first, then one no-argument method named at run time is
            // called on webView. If webView is null, Method.invoke on an instance method throws
            // NullPointerException, which rethrow passes on.
            super.onPause();
            Class<?> type = Class.forName(PhraseDecoder.decode("", (short) (KeyTweak.get() ^ 0xde9)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short nameKey = (short) (KeyBias.get() ^ 0xffff8aa9);
            short nameStep = (short) (KeyBias.get() ^ 0xffffee49);
            int[] nameCodes = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameIndex = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Shift (nameKey + nameIndex) + nameStep; key 2 and step 3 give 5, 6 and 7.
                nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) - nameStep);
                nameIndex++;
            }
            Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(webView, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the web view's own exception reaches the
                // caller.
                throw e.getCause();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onResume() {
        try {
            // The reverse order of onPause: the web view call runs first and super.onResume last.
            Class<?> type = Class.forName(TokenDecoder.decode("", (short) (KeyBias.get() ^ 0xffffa0d1)));
            Class[] parameterTypes = new Class[0];
            Object[] arguments = new Object[0];
            short nameKey = (short) (KeyBias.get() ^ 0xffffa350);
            int[] nameCodes = new int["".length()];
            CodePointReader nameReader = new CodePointReader("");
            int nameIndex = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Adds (nameKey ^ nameIndex); nameKey 6 gives 6, 7, 4 and 5 for indexes 0 to 3.
                nameCodes[nameIndex] = codec.encode((nameKey ^ nameIndex) + codec.decode(codePoint));
                nameIndex++;
            }
            Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
            try {
                method.setAccessible(true);
                method.invoke(webView, arguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Reached only if the reflective call returned normally; a throw skips super.onResume
            // and leaves through rethrow.
            super.onResume();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated with attachToRoot false, so the fragment framework adds the returned view
            // to container itself.
            final View rootView = inflater.inflate(R.layout.fragment_webview, container, false);

            // getActivity must be non-null here; the manager is kept for classes that reach it
            // through the accessors.
            fragmentManager = getActivity().getSupportFragmentManager();

            // Web view and settings calls below go through reflection with names decoded at runtime.
            WebView previousView = webView;
            // A web view left over from an earlier onCreateView, as when the view was rebuilt
            // without onDestroy, gets one no-argument call before the field is pointed at the new
            // layout's view.
            if (previousView != null) {
                short key = (short) (KeyTweak.get() ^ 0x3c4a);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Shift 3 * key + index; key 2 gives 6, 7 and 8.
                    codes[index] = codec.encode(key + key + key + index + codec.decode(codePoint));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                short nameKey = (short) (KeyBias.get() ^ 0xffffea49);
                short nameStep = (short) (KeyBias.get() ^ 0xffffff2e);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(codePoint) + nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    // The call goes to previousView, the old instance, not to the new one.
                    method.invoke(previousView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // From here on every call goes to the view from the fresh layout.
            webView = (WebView) rootView.findViewById(R.id.frgament_webview);
            rootView.setFitsSystemWindows(true);

            {
                // Installs the shared webViewClient: the parameter type and method name are
                // resolved at run time and the argument is the field created in the constructor,
                // so each rebuilt view gets the same client object.
                WebViewClient client = webViewClient;
                short key = (short) (KeyMask.get() ^ 0xfffff89e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Precedence again makes this table ^ (key + index), subtracted from each code
                    // point; a table entry of 9, key 4 and index 1 give 9 ^ 5 = 12.
                    codes[index] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {Class.forName(SliceDecoder.decode("",
                        (short) (KeyNonce.get() ^ 0x670b), (short) (KeyNonce.get() ^ 0xcd)))};
                Object[] arguments = {client};
                Method method = type.getMethod(StringDecoder.decode("",
                        (short) (KeyShift.get() ^ 0x6512)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Installs chromeClient the same way on the same view, with the parameter type and
                // method name resolved at run time.
                WebChromeClient client = this.chromeClient;
                Class<?> type = Class.forName(TextDecoder.decode("",
                        (short) (KeyNonce.get() ^ 0x763f), (short) (KeyNonce.get() ^ 0x6632)));
                Class[] parameterTypes = {Class.forName(CharDecoder.decode("",
                        (short) (KeyNonce.get() ^ 0x5a96)))};
                Object[] arguments = {client};
                short nameKey = (short) (KeyShift.get() ^ 0x4ab7);
                short nameStep = (short) (KeyShift.get() ^ 0x1ab1);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // nameIndex * nameStep is computed before ^; step 3, key 5 and index 2 give 6
                    // ^ 5 = 3.
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameIndex * nameStep ^ nameKey));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Resolves a class by name and calls an int-taking method on the web view with 0.
                short key = (short) (KeyShift.get() ^ 0xf7c);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Shift 3 * key + index, subtracted; key 2 gives 6, 7 and 8.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {0};
                short nameKey = (short) (KeyShift.get() ^ 0x445a);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode((nameKey ^ nameIndex) + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // These two go straight to WebView without reflection and hide both scroll bars.
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            {
                // Another int-taking method on the web view, this time called with 2.
                short key = (short) (KeySeed.get() ^ 0xffffae38);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts key ^ index; key 8 gives 8, 9, 10 and 11.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {2};
                short nameKey = (short) (KeySalt.get() ^ 0xfffff27b);
                short nameStep = (short) (KeySalt.get() ^ 0xffffe25e);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(codePoint) - nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // Each block below that calls a method on webView and casts the result refreshes this
            // variable, and the block after it applies exactly one setter to that object. Fetch
            // and set alternate fourteen times, with one direct web view call in between, ending
            // with the final int setter.
            WebSettings webSettings;

            {
                // Fetch: a no-argument method on the web view whose result is cast to WebSettings;
                // any other return type throws ClassCastException.
                short key = (short) (KeyTweak.get() ^ 0x5068);
                short step = (short) (KeyTweak.get() ^ 0x5499);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    // Same form as the constructor's loop: the table entry is XORed with key + key
                    // + index * step before value is added.
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index * step) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(LetterDecoder.decode("", (short) (KeyBias.get() ^ 0xffffcabd),
                        (short) (KeyBias.get() ^ 0xfffff586)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter: a boolean method on the settings object, called with true.
                short key = (short) (KeyNonce.get() ^ 0x632e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts key + index; key 1 gives 1, 2 and 3.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeySalt.get() ^ 0xffffc939);
                short nameStep = (short) (KeySalt.get() ^ 0xffffb240);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) - nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again; the setter that follows uses only this result.
                Class<?> type = Class.forName(CodeDecoder.decode("",
                        (short) (KeySalt.get() ^ 0xffff85c0)));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(LineDecoder.decode("", (short) (KeyMask.get() ^ 0xfffff58d)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true, its name built from KeyShift-derived shifts.
                Class<?> type = Class.forName(ViewTouchListener.decodeString("",
                        (short) (KeyMask.get() ^ 0xffffa304)));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeyShift.get() ^ 0x467d);
                short nameStep = (short) (KeyShift.get() ^ 0x48dc);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds nameKey + nameIndex + nameStep; key 1 and step 2 give 3, 4 and 5.
                    nameCodes[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(codePoint) + nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyPad.get() ^ 0x3f26);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                short nameKey = (short) (KeyTweak.get() ^ 0xf6b);
                short nameStep = (short) (KeyTweak.get() ^ 0x75f5);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) + nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with the int 2; both class and method names come from decoder helpers.
                Class<?> type = Class.forName(StringDecoder.decode("", (short) (KeyPad.get() ^ 0x19a5)));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {2};
                Method method = type.getMethod(TextDecoder.decode("", (short) (KeyPad.get() ^ 0x15cf),
                        (short) (KeyPad.get() ^ 0x13ae)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyPad.get() ^ 0x2b0);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(WordDecoder.decode("", (short) (KeySeed.get() ^ 0xffffa0e4),
                        (short) (KeySeed.get() ^ 0xffff8307)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true.
                short key = (short) (KeySalt.get() ^ 0xfffff820);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeySalt.get() ^ 0xffff9942);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode((nameKey ^ nameIndex) + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyTweak.get() ^ 0xc38);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                short nameKey = (short) (KeyMask.get() ^ 0xffffed0b);
                short nameStep = (short) (KeyMask.get() ^ 0xffff8007);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(codePoint) - nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with false.
                short key = (short) (KeyMask.get() ^ 0xffff94b4);
                short step = (short) (KeyMask.get() ^ 0xffffeb30);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index * step) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {false};
                short nameKey = (short) (KeyShift.get() ^ 0x16d);
                short nameStep = (short) (KeyShift.get() ^ 0x1440);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds (nameIndex * nameStep ^ nameKey); step 2 and key 1 give 1, 3 and 5 for
                    // indexes 0 to 2.
                    nameCodes[nameIndex] = codec.encode((nameIndex * nameStep ^ nameKey) + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                Class<?> type = Class.forName(PhraseDecoder.decode("", (short) (KeyMask.get() ^ 0xffff8c3c)));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(SpanDecoder.decode("", (short) (KeyNonce.get() ^ 0x3d83), (short) (KeyNonce.get() ^ 0x92f)),
                        parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true.
                Class<?> type = Class.forName(CodeDecoder.decode("",
                        (short) (KeyBias.get() ^ 0xfffffd95)));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeySeed.get() ^ 0xffffefac);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds 2 * nameKey + nameIndex; key 3 gives 6, 7 and 8.
                    nameCodes[nameIndex] = codec.encode(nameKey + nameKey + nameIndex + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyBias.get() ^ 0xffffe337);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(key + key + key + index + codec.decode(codePoint));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(SequenceDecoder.decode("", (short) (KeyTweak.get() ^ 0x1b02), (short) (KeyTweak.get() ^ 0x1653)),
                        parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true.
                short key = (short) (KeyBias.get() ^ 0xffffa871);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeyBias.get() ^ 0xfffff265);
                short nameStep = (short) (KeyBias.get() ^ 0xffff9e93);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) + nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyTweak.get() ^ 0x520c);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts 2 * key + index; key 2 gives 4, 5 and 6.
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(TextDecoder.decode("", (short) (KeyTweak.get() ^ 0x2c02),
                        (short) (KeyTweak.get() ^ 0x3a4)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true.
                short key = (short) (KeyNonce.get() ^ 0x394f);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                short nameKey = (short) (KeyMask.get() ^ 0xffffa4ab);
                short nameStep = (short) (KeyMask.get() ^ 0xffff9e6c);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameIndex * nameStep ^ nameKey));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                Class<?> type = Class.forName(TokenDecoder.decode("", (short) (KeyTweak.get() ^ 0x48af)));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(PieceDecoder.decode("", (short) (KeyMask.get() ^ 0xfffffaa4)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with true; its method name comes from BlockDecoder.
                short key = (short) (KeyNonce.get() ^ 0x39dc);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {true};
                Method method = type.getMethod(BlockDecoder.decode("",
                        (short) (KeyMask.get() ^ 0xffff877c), (short) (KeyMask.get() ^ 0xfffffe11)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyNonce.get() ^ 0x1bf8);
                short step = (short) (KeyNonce.get() ^ 0x71c2);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index * step) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(LetterDecoder.decode("", (short) (KeyTweak.get() ^ 0x2430), (short) (KeyTweak.get() ^ 0x76bb)),
                        parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with false.
                short key = (short) (KeyMask.get() ^ 0xffffa5b7);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {false};
                short nameKey = (short) (KeyShift.get() ^ 0x52dc);
                short nameStep = (short) (KeyShift.get() ^ 0x544b);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) - nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyMask.get() ^ 0xffff99f6);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds key + index; key 5 gives 5, 6 and 7.
                    codes[index] = codec.encode(key + index + codec.decode(codePoint));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                short nameKey = (short) (KeySeed.get() ^ 0xffffe981);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(nameKey + nameKey + nameIndex + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // The only String-valued setter: text comes from ViewTouchListener.decodeString,
                // and the single parameter type is itself resolved by name.
                String text = ViewTouchListener.decodeString("", (short) (KeySalt.get() ^ 0xffffa81c));
                short key = (short) (KeySalt.get() ^ 0xffffad2e);
                short step = (short) (KeySalt.get() ^ 0xffffb9f4);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds key + index + step; key 1 and step 4 give 5, 6 and 7.
                    codes[index] = codec.encode(key + index + codec.decode(codePoint) + step);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[1];
                short typeKey = (short) (KeySalt.get() ^ 0xffffdcd5);
                int[] typeCodes = new int["".length()];
                CodePointReader typeReader = new CodePointReader("");
                int typeIndex = 0;
                while (typeReader.hasNext()) {
                    int codePoint = typeReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    typeCodes[typeIndex] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[typeIndex % CipherTable.VALUES.length] ^ typeKey + typeIndex));
                    typeIndex++;
                }
                parameterTypes[0] = Class.forName(new String(typeCodes, 0, typeIndex));
                Object[] arguments = {text};
                short nameKey = (short) (KeyShift.get() ^ 0x31a5);
                short nameStep = (short) (KeyShift.get() ^ 0x62e5);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey + nameIndex) + nameStep);
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeyTweak.get() ^ 0x2542);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + index));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(TextDecoder.decode("", (short) (KeyMask.get() ^ 0xffffa211),
                        (short) (KeyMask.get() ^ 0xfffffcc0)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with false.
                short key = (short) (KeySeed.get() ^ 0xffffed45);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index) + value);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {boolean.class};
                Object[] arguments = {false};
                short nameKey = (short) (KeyMask.get() ^ 0xffff9513);
                short nameStep = (short) (KeyMask.get() ^ 0xffffed6b);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameIndex * nameStep ^ nameKey));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Breaks the fetch-and-set pattern: a two-argument method on the web view itself,
                // called with the int 1 and null. The second parameter type is resolved by name,
                // and null fits any reference type.
                Class<?> type = Class.forName(TokenDecoder.decode("", (short) (KeyPad.get() ^ 0x19a9)));
                Class[] parameterTypes = new Class[2];
                parameterTypes[0] = int.class;
                short typeKey = (short) (KeyShift.get() ^ 0x70a1);
                int[] typeCodes = new int["".length()];
                CodePointReader typeReader = new CodePointReader("");
                int typeIndex = 0;
                while (typeReader.hasNext()) {
                    int codePoint = typeReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    typeCodes[typeIndex] = codec.encode((typeKey ^ typeIndex) + codec.decode(codePoint));
                    typeIndex++;
                }
                parameterTypes[1] = Class.forName(new String(typeCodes, 0, typeIndex));
                Object[] arguments = {1, null};
                short nameKey = (short) (KeyMask.get() ^ 0xffffb8c4);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts nameKey ^ nameIndex; key 4 gives 4, 5, 6 and 7.
                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (nameKey ^ nameIndex));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Fetch again.
                short key = (short) (KeySalt.get() ^ 0xffffd613);
                short step = (short) (KeySalt.get() ^ 0xfffffee6);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds key + index - step; key 9 and step 2 give 7, 8 and 9.
                    codes[index] = codec.encode(key + index + codec.decode(codePoint) - step);
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                Method method = type.getMethod(GlyphDecoder.decode("", (short) (KeyPad.get() ^ 0x260f),
                        (short) (KeyPad.get() ^ 0x7436)), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Setter with the int 2.
                short key = (short) (KeySalt.get() ^ 0xffffd2c2);
                short step = (short) (KeySalt.get() ^ 0xffff931e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // index * step is computed before ^; step 4, key 1 and index 2 give 8 ^ 1 = 9.
                    codes[index] = codec.encode((index * step ^ key) + codec.decode(codePoint));
                    index++;
                }
                Class<?> type = Class.forName(new String(codes, 0, index));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {2};
                Method method = type.getMethod(PhraseDecoder.decode("", (short) (KeyTweak.get() ^ 0x58e1)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            {
                // Last fetch.
                Class<?> type = Class.forName(SpanDecoder.decode("", (short) (KeySalt.get() ^ 0xffff9cff),
                        (short) (KeySalt.get() ^ 0xffffd9b6)));
                Class[] parameterTypes = new Class[0];
                Object[] arguments = new Object[0];
                short nameKey = (short) (KeySalt.get() ^ 0xffffaaae);
                int[] nameCodes = new int["".length()];
                CodePointReader nameReader = new CodePointReader("");
                int nameIndex = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds nameKey + nameIndex; key 3 gives 3, 4 and 5.
                    nameCodes[nameIndex] = codec.encode(nameKey + nameIndex + codec.decode(codePoint));
                    nameIndex++;
                }
                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                Object result;
                try {
                    method.setAccessible(true);
                    result = method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                webSettings = (WebSettings) result;
            }

            {
                // Last setter, called with 0.
                Class<?> type = Class.forName(LineDecoder.decode("",
                        (short) (KeyMask.get() ^ 0xffff8692)));
                Class[] parameterTypes = {int.class};
                Object[] arguments = {0};
                Method method = type.getMethod(ViewTouchListener.decodeString("", (short) (KeyBias.get() ^ 0xffffdfea)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webSettings, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            // Set only after every step above succeeded; a throw earlier leaves viewAttached and
            // pageErrored as they were.
            viewAttached = true;
            pageErrored = false;

            // One header, keyed by a fixed name, whose value is the home URL from the settings
            // store.
            Map<String, String> extraHeader = new HashMap<String, String>();
            String homeUrl = serverInfo.getHomeUrl();
            extraHeader.put(SequenceDecoder.decode("", (short) (KeyTweak.get() ^ 0x6c76), (short) (KeyTweak.get() ^ 0x63ba)), homeUrl);

            {
                // Hands currentUrl and the header map to a two-parameter method on the web view.
                // currentUrl was filled by onCreate or a setter, so onCreate must have run before
                // the view is created.
                String url = currentUrl;
                Class<?> type = Class.forName(ChunkDecoder.decode("",
                        (short) (KeyTweak.get() ^ 0x400e)));
                Class[] parameterTypes = {Class.forName(SliceDecoder.decode("",
                        (short) (KeyShift.get() ^ 0x769e), (short) (KeyShift.get() ^ 0x362f))),
                        Class.forName(StringDecoder.decode("", (short) (KeyNonce.get() ^ 0xb00)))};
                Object[] arguments = {url, extraHeader};
                Method method = type.getMethod(TextDecoder.decode("", (short) (KeyMask.get() ^ 0xffff91c8),
                        (short) (KeyMask.get() ^ 0xffffd42c)), parameterTypes);
                try {
                    method.setAccessible(true);
                    method.invoke(webView, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }

            currentHost = Uri.parse(serverInfo.getHomeUrl()).getHost();
            String hostMessage = CharDecoder.decode("", (short) (KeySalt.get() ^ 0xffffd82a)) + currentHost;
            String logTag = WordDecoder.decode("", (short) (KeySalt.get() ^ 0xffffa806),
                    (short) (KeySalt.get() ^ 0xffffb928));
            // Reports the host under a tag built here, which the next report reuses.
            DateSelectListener.report(logTag, hostMessage);

            // String.split takes a regular expression and drops trailing empty pieces. A server
            // URL that splits into four pieces keeps the fourth, and a trailing separator does not
            // leave an empty result.
            String[] segments = serverInfo.getServerUrl().split(TokenDecoder.decode("", (short) (KeyBias.get() ^ 0xffff8815)));
            lastPathSegment = segments[segments.length - 1];
            DateSelectListener.report(logTag, PieceDecoder.decode("", (short) (KeyShift.get() ^ 0x2399)) + lastPathSegment);

            // The touch listener gets this fragment, as the request listeners do.
            rootView.setOnTouchListener(new ViewTouchListener(this));
            return rootView;
        } catch (Throwable t) {
            // Resource, reflection and web view failures all leave unchanged through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Reports every result's request and result codes before any filtering.
            String logTag = WordDecoder.decode("", (short) (KeyPad.get() ^ 0x50ed),
                    (short) (KeyPad.get() ^ 0x70c7));
            DateSelectListener.report(logTag, TextDecoder.decode("", (short) (KeyShift.get() ^ 0x7b0f), (short) (KeyShift.get() ^ 0x35bf))
                    + requestCode + CharDecoder.decode("", (short) (KeyShift.get() ^ 0x4889)) + resultCode);
            // Code 9002 is consumed here whether or not the result is OK: both paths return
            // without calling super, so only other codes reach Fragment's handler.
            if (requestCode == 9002) {
                if (resultCode == Activity.RESULT_OK) {
                    // data must be non-null for an OK result; string extras that are absent come
                    // back null.
                    String stringExtra = data.getStringExtra(TokenDecoder.decode("", (short) (KeyBias.get() ^ 0xffffc9fc)));

                    short intKey = (short) (KeyTweak.get() ^ 0x7717);
                    int[] intCodes = new int["".length()];
                    CodePointReader intReader = new CodePointReader("");
                    int intIndex = 0;
                    while (intReader.hasNext()) {
                        int codePoint = intReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        intCodes[intIndex] = codec.encode((intKey ^ intIndex) + codec.decode(codePoint));
                        intIndex++;
                    }
                    // A missing int extra yields the default 0.
                    int intExtra = data.getIntExtra(new String(intCodes, 0, intIndex), 0);

                    String resultMessage = data.getStringExtra(SymbolDecoder.decode("", (short) (KeyTweak.get() ^ 0x12a9)));

                    short typeKey = (short) (KeyPad.get() ^ 0x5f18);
                    short typeStep = (short) (KeyPad.get() ^ 0x7569);
                    int[] typeCodes = new int["".length()];
                    CodePointReader typeReader = new CodePointReader("");
                    int typeIndex = 0;
                    while (typeReader.hasNext()) {
                        int codePoint = typeReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        typeCodes[typeIndex] = codec.encode(typeKey + typeIndex + codec.decode(codePoint) - typeStep);
                        typeIndex++;
                    }
                    // sub1 and sub2 are read under names built at run time and decide the branch
                    // below; sub1 must be non-null for the equals checks.
                    String sub1 = data.getStringExtra(new String(typeCodes, 0, typeIndex));
                    String sub2 = data.getStringExtra(GlyphDecoder.decode("", (short) (KeySalt.get() ^ 0xffffdebc), (short) (KeySalt.get() ^ 0xfffff87d)));

                    // Reports each extra under the same tag before anything acts on them.
                    DateSelectListener.report(logTag, LetterDecoder.decode("", (short) (KeyBias.get() ^ 0xffffb7e5), (short) (KeyBias.get() ^ 0xffffa119)) + stringExtra);
                    DateSelectListener.report(logTag, PhraseDecoder.decode("", (short) (KeyTweak.get() ^ 0x2592)) + intExtra);

                    short labelKey = (short) (KeyPad.get() ^ 0x7160);
                    short labelStep = (short) (KeyPad.get() ^ 0x2248);
                    int[] labelCodes = new int["".length()];
                    CodePointReader labelReader = new CodePointReader("");
                    int labelIndex = 0;
                    while (labelReader.hasNext()) {
                        int codePoint = labelReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        labelCodes[labelIndex] = codec.encode(codec.decode(codePoint) - (labelKey + labelIndex) - labelStep);
                        labelIndex++;
                    }
                    DateSelectListener.report(logTag, new String(labelCodes, 0, labelIndex) + resultMessage);
                    DateSelectListener.report(logTag, CodeDecoder.decode("", (short) (KeySalt.get() ^ 0xffffbef8)) + sub1);
                    DateSelectListener.report(logTag, LineDecoder.decode("", (short) (KeySalt.get() ^ 0xffffe0d5)) + sub2);

                    // Three-way choice on sub1. On the first fixed text, sub2 is remembered as
                    // pendingValue and the script below is built. On the second fixed text with a
                    // stored pendingValue, a mismatch sends a fixed text to the web view and
                    // returns early, while a match falls through. Anything else falls through.
                    if (sub1.equals(ViewTouchListener.decodeString("", (short) (KeyNonce.get() ^ 0x7e24)))) {
                        pendingValue = sub2;
                    } else {
                        String pending;
                        if (sub1.equals(SequenceDecoder.decode("", (short) (KeyNonce.get() ^ 0x1fab),
                                (short) (KeyNonce.get() ^ 0x31c1))) && (pending = pendingValue) != null) {
                            // With pendingValue 1111 and sub2 2222 the mismatch path runs; with
                            // 1111 in both the script below is built instead.
                            if (!pending.equals(sub2)) {
                                String text = ChunkDecoder.decode("", (short) (KeySalt.get() ^ 0xffffb8aa));
                                short key = (short) (KeyTweak.get() ^ 0x67d5);
                                short step = (short) (KeyTweak.get() ^ 0x151d);
                                int[] codes = new int["".length()];
                                CodePointReader reader = new CodePointReader("");
                                int index = 0;
                                while (reader.hasNext()) {
                                    int codePoint = reader.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    codes[index] = codec.encode(codec.decode(codePoint) - (key + index) + step);
                                    index++;
                                }
                                Class<?> type = Class.forName(new String(codes, 0, index));
                                Class[] parameterTypes = {Class.forName(StringDecoder.decode("",
                                        (short) (KeyTweak.get() ^ 0x49a0)))};
                                Object[] arguments = {text};
                                short nameKey = (short) (KeySeed.get() ^ 0xfffff604);
                                short nameStep = (short) (KeySeed.get() ^ 0xffffee09);
                                int[] nameCodes = new int["".length()];
                                CodePointReader nameReader = new CodePointReader("");
                                int nameIndex = 0;
                                while (nameReader.hasNext()) {
                                    int codePoint = nameReader.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    // The table entry is XORed with nameIndex * nameStep +
                                    // nameKey, then subtracted; table 6, step 2, key 1 and index 1
                                    // give 6 ^ 3 = 5.
                                    nameCodes[nameIndex] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[nameIndex % CipherTable.VALUES.length] ^ nameIndex * nameStep + nameKey));
                                    nameIndex++;
                                }
                                Method method = type.getMethod(new String(nameCodes, 0, nameIndex), parameterTypes);
                                try {
                                    method.setAccessible(true);
                                    method.invoke(webView, arguments);
                                    // This return skips the script step below, so the mismatch
                                    // path sends only the fixed text.
                                    return;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            }
                        } else {
                            short key = (short) (KeyBias.get() ^ 0xffffb26a);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int index = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                int value = codec.decode(codePoint);
                                codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index) + value);
                                index++;
                            }
                            sub1.equals(new String(codes, 0, index));
                        }
                    }

                    // Builds the script as prefix + stringExtra + separator + sub1 + separator +
                    // resultMessage + suffix. With a, b and c as the three values the middle reads
                    // a, separator, b, separator, c. StringBuilder appends a null extra as the
                    // text null.
                    short prefixKey = (short) (KeySeed.get() ^ 0xffffb0d1);
                    short prefixStep = (short) (KeySeed.get() ^ 0xffffd375);
                    int[] prefixCodes = new int["".length()];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixIndex = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        prefixCodes[prefixIndex] = codec.encode(codec.decode(codePoint) - (prefixIndex * prefixStep ^ prefixKey));
                        prefixIndex++;
                    }
                    StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixIndex)).append(stringExtra);
                    short separatorKey = (short) (KeySeed.get() ^ 0xffffcb3d);
                    int[] separatorCodes = new int["".length()];
                    CodePointReader separatorReader = new CodePointReader("");
                    int separatorIndex = 0;
                    while (separatorReader.hasNext()) {
                        int codePoint = separatorReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        // Subtracts 3 * key + index; key 2 gives 6, 7 and 8.
                        separatorCodes[separatorIndex] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorKey + separatorKey + separatorIndex));
                        separatorIndex++;
                    }
                    // The same separator string goes between both pairs of values.
                    String separator = new String(separatorCodes, 0, separatorIndex);
                    String script = builder.append(separator).append(sub1).append(separator).append(resultMessage)
                            .append(PieceDecoder.decode("", (short) (KeySalt.get() ^ 0xffffe179))).toString();
                    // The finished string goes to a one-parameter method on the web view, whose
                    // type and name are resolved at run time.
                    Class<?> type = Class.forName(SymbolDecoder.decode("",
                            (short) (KeyShift.get() ^ 0x33bd)));
                    Class[] parameterTypes = {Class.forName(BlockDecoder.decode("", (short) (KeyTweak.get() ^ 0x7a89),
                            (short) (KeyTweak.get() ^ 0x8c)))};
                    Object[] arguments = {script};
                    Method method = type.getMethod(GlyphDecoder.decode("", (short) (KeyTweak.get() ^ 0xb79),
                            (short) (KeyTweak.get() ^ 0x1796)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webView, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Returns for every 9002 result, including non-OK ones, without calling super.
                return;
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 30 is handled; other codes return at once and leave the geolocation
        // prompt unanswered.
        if (requestCode != 30) {
            return;
        }
        int position = 0;
        String logTag;
        while (true) {
            int length = permissions.length;
            // logTag is computed on each pass before the exit test, so it holds a value after the
            // loop even when permissions is empty.
            logTag = CodeDecoder.decode("", (short) (KeySeed.get() ^ 0xffffa1af));
            if (position >= length) {
                break;
            }
            // Logs one line per permission with the grant result at the same position, which
            // expects grantResults to be at least as long as permissions.
            StringBuilder builder = new StringBuilder(LineDecoder.decode("", (short) (KeyMask.get() ^ 0xffffd361))).append(position);
            short key = (short) (KeyNonce.get() ^ 0x5ec7);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(key + key + key + index + codec.decode(codePoint));
                index++;
            }
            DateSelectListener.report(logTag, builder.append(new String(codes, 0, index)).append(permissions[position])
                    .append(SequenceDecoder.decode("", (short) (KeyBias.get() ^ 0xfffff1d2),
                            (short) (KeyBias.get() ^ 0xffffbf93))).append(grantResults[position]).toString());
            position++;
        }
        // Only the last result decides.
        boolean denied = false;
        // Each pass overwrites denied: {0, -1} ends denied and {-1, 0} ends granted, with 0 being
        // PERMISSION_GRANTED. An empty array leaves denied false and takes the granted path.
        for (int result : grantResults) {
            denied = result != 0;
        }
        if (denied) {
            short key = (short) (KeyNonce.get() ^ 0x6904);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + index));
                index++;
            }
            // Reports the denial under the tag left from the loop.
            DateSelectListener.report(logTag, new String(codes, 0, index));
            // Answers the prompt with allow false and retain false, and nothing else runs.
            geolocationCallback.invoke(geolocationOrigin, false, false);
            return;
        }
        // Granted path: reports, then reads a secure setting whose name is built at run time.
        DateSelectListener.report(logTag, SliceDecoder.decode("",
                (short) (KeySeed.get() ^ 0xffff98b3), (short) (KeySeed.get() ^ 0xffff8e35)));
        String setting = Settings.Secure.getString(getActivity().getContentResolver(),
                StringDecoder.decode("", (short) (KeyMask.get() ^ 0xfffff7f3)));
        // The setting is checked for two fixed texts in turn; finding either one skips the screen
        // launch.
        if (!setting.contains(TextDecoder.decode("", (short) (KeySalt.get() ^ 0xffff9161),
                (short) (KeySalt.get() ^ 0xffff8ece)))) {
            short key = (short) (KeyNonce.get() ^ 0x54ec);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                codes[index] = codec.encode((CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + key + index) + value);
                index++;
            }
            // Only when neither text is present does it open another screen with an Intent built
            // from a fixed action; LaunchHelper.prepare runs just before startActivity.
            if (!setting.contains(new String(codes, 0, index))) {
                String action = WordDecoder.decode("",
                        (short) (KeyShift.get() ^ 0x19dd), (short) (KeyShift.get() ^ 0x7453));
                Intent intent = new Intent(action);
                FragmentActivity activity = getActivity();
                LaunchHelper.prepare();
                activity.startActivity(intent);
            }
        }
        // Reached on every granted path, whether or not a screen was opened: allow true and retain
        // false, so the grant is not kept for that origin.
        geolocationCallback.invoke(geolocationOrigin, true, false);
    }

    private void postRequest(String body) {
        // Posts body to the settings store's request URL, reporting the URL first.
        String url = serverInfo.getRequestUrl();
        short key = (short) (KeyMask.get() ^ 0xffffe52c);
        short step = (short) (KeyMask.get() ^ 0xffff935f);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Adds (index * step ^ key); step 3 and key 2 give 2, 1 and 4 for indexes 0 to 2.
            codes[index] = codec.encode((index * step ^ key) + codec.decode(codePoint));
            index++;
        }
        String message = new String(codes, 0, index) + url;
        DateSelectListener.report(PhraseDecoder.decode("", (short) (KeyTweak.get() ^ 0x1b7f)), message);
        Response.Listener<String> listener = successListener;
        Response.ErrorListener failureListener = errorListener;
        short textKey = (short) (KeyNonce.get() ^ 0x444f);
        short textStep = (short) (KeyNonce.get() ^ 0x30f1);
        int[] textCodes = new int["".length()];
        CodePointReader textReader = new CodePointReader("");
        int textIndex = 0;
        while (textReader.hasNext()) {
            int codePoint = textReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            textCodes[textIndex] = codec.encode(codec.decode(codePoint) - (textKey + textIndex) - textStep);
            textIndex++;
        }
        String text = new String(textCodes, 0, textIndex);
        // SubmitRequest gets this fragment, method code 1, the URL, a fixed text, the two primary
        // listeners and body, so its replies reach successListener or errorListener.
        BaseRequest request = new SubmitRequest(this, 1, url, text, listener, failureListener, body);
        // Volley's DefaultRetryPolicy(20000, 0, 1.0F) means a 20000 ms timeout, zero retries and a
        // backoff of 1.0, so the request is tried once and fails after 20 seconds without a reply.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        AppConfig config = this.appConfig;
        short tagKey = (short) (KeyMask.get() ^ 0xffffd71a);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagIndex = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            tagCodes[tagIndex] = codec.encode(tagKey + tagIndex + codec.decode(codePoint));
            tagIndex++;
        }
        // Queued through AppConfig with a tag built from a fixed text.
        config.enqueueRequest(request, new String(tagCodes, 0, tagIndex));
    }

    private void initialize() {
        // Bound to the current activity; every call replaces the previous instance.
        nFilter = new NFilter(getActivity());
        // The flag is static on NFilterLOG, so switching it off affects every NFilter in the
        // process.
        NFilterLOG.debug = false;
        // Hands the new instance a fixed text before anyone can use it.
        nFilter.setEnc(LineDecoder.decode("", (short) (KeySalt.get() ^ 0xffffa7dd)));
    }

    private void sendCheckRequest() {
        // Reports the check URL, then casts the host activity to BaseActivity and calls
        // requestServer before queuing the request; a host of any other type throws
        // ClassCastException.
        String url = serverInfo.getCheckUrl();
        String message = ViewTouchListener.decodeString("", (short) (KeyNonce.get() ^ 0x4653)) + url;
        DateSelectListener.report(SequenceDecoder.decode("", (short) (KeyTweak.get() ^ 0x2f86),
                (short) (KeyTweak.get() ^ 0x7bc4)), message);
        ((BaseActivity) getActivity()).requestServer();
        // The check request uses the secondary listeners, keeping its replies apart from those of
        // postRequest.
        Response.Listener<String> listener = this.secondarySuccessListener;
        Response.ErrorListener failureListener = this.secondaryErrorListener;
        short key = (short) (KeyPad.get() ^ 0x299a);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.encode(codec.decode(codePoint) - (CipherTable.VALUES[index % CipherTable.VALUES.length] ^ key + index));
            index++;
        }
        String text = new String(codes, 0, index);
        // Unlike postRequest, no retry policy is set and no tag is given, and the request goes
        // through addRequest rather than enqueueRequest.
        ParamRequest request = new ParamRequest(this, 1, url, text, listener, failureListener);
        this.appConfig.addRequest(request);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so getAttachedWebView returns null from here on, even though the
        // webView field stays set until onDestroy.
        viewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            WebView view = webView;
            // Teardown runs only when a view exists.
            if (view != null) {
                view.setFocusable(true);
                // Child views are removed before the two reflective calls below.
                webView.removeAllViews();
                {
                    short key = (short) (KeyTweak.get() ^ 0x7dad);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
                        index++;
                    }
                    Class<?> type = Class.forName(new String(codes, 0, index));
                    Class[] parameterTypes = {boolean.class};
                    // A boolean method on the web view, called with false.
                    Object[] arguments = {false};
                    Method method = type.getMethod(BlockDecoder.decode("",
                            (short) (KeyPad.get() ^ 0x2052), (short) (KeyPad.get() ^ 0x3ae)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webView, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                {
                    // A no-argument call on the same view, its class and method names both built
                    // at run time.
                    Class<?> type = Class.forName(GlyphDecoder.decode("",
                            (short) (KeySalt.get() ^ 0xffffafa2), (short) (KeySalt.get() ^ 0xffffdb7a)));
                    Class[] parameterTypes = new Class[0];
                    Object[] arguments = new Object[0];
                    Method method = type.getMethod(LetterDecoder.decode("", (short) (KeyPad.get() ^ 0x6741),
                            (short) (KeyPad.get() ^ 0x652d)), parameterTypes);
                    try {
                        method.setAccessible(true);
                        method.invoke(webView, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
                // Dropping the reference makes the accessors return null from now on.
                webView = null;
            }

            // super.onDestroy runs last, after the view teardown, and is skipped if any step above
            // throws.
            super.onDestroy();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception such as ClassNotFoundException leave a
        // method that does not declare it. The declared return type lets callers write throw
        // rethrow(t), which satisfies the compiler's flow checks even though this method never
        // returns normally.
        throw (T) thrown;
    }

    // The members above in the forms the web client and the screens call them.

    public NFilter getNFilter() {
        // The instance accessors below read the fields with no lifecycle checks, like their static
        // counterparts above.
        return nFilter;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public FragmentManager getHostFragmentManager() {
        return fragmentManager;
    }

    public SettingsStore getServerInfo() {
        return serverInfo;
    }

    public Window getWindow() {
        return window;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setCurrentUrl(String url) {
        // Only has an effect on loading when called before onCreate or onCreateView.
        currentUrl = url;
    }

    public String getCurrentHost() {
        return currentHost;
    }

    public String getServerHost() {
        // Returns the static host kept on AppConfig, not currentHost parsed from the home URL; the
        // two are filled separately.
        return AppConfig.serverHost;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        // Writes the same field as setPageLoading and the static setter.
        setPageLoading(value);
    }

    public boolean isAttached() {
        // True only between a successful onCreateView and onDestroyView.
        return viewAttached;
    }

    /** The page gave no key: the keypad starts over without one. */
    public void clearPublicKey() {
        // Builds a new NFilter the same way onCreate does, replacing the current one.
        initialize();
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean value) {
        loginRequired = value;
    }

    public void setPendingLoad(boolean value) {
        // Stores the flag only; this class never reads it.
        pendingLoad = value;
    }

    /** The next page loaded clears the web view's history. */
    public void setClearHistory(boolean value) {
        clearHistory = value;
    }

    public static AppConfig configOf(WebViewFragment2 fragment) {
        // Static counterparts of the instance accessors for callers holding only a fragment
        // reference.
        return fragment.appConfig;
    }

    public static WebViewClient webViewClientOf(WebViewFragment2 fragment) {
        return fragment.webViewClient;
    }

    public static WebView webViewOf(WebViewFragment2 fragment) {
        return fragment.webView;
    }

    public static void loadUrlFor(WebViewFragment2 fragment, String url) {
        // Calls WebView.loadUrl directly, without the header that onCreateView adds. webView must
        // be non-null, which holds only between onCreateView and onDestroy.
        fragment.webView.loadUrl(url);
    }
}
