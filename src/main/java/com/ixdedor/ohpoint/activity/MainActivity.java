/*
 * Runs the app's main screen: a fragment whose WebView shows the pages, with a top logo bar, a
 * bottom menu and a right-side sliding menu around it. Every lifecycle callback and public action
 * passes an integer selector and boxed arguments to one private dispatcher. The dispatcher reduces
 * the selector by a divisor computed at run time and runs the matching case; selectors with no
 * case go to the base class's dispatchInstance. Calls on the WebView and on Handler objects go
 * through reflection, with class and method names built at run time. The create case adds the four
 * fragments under their class names, and the start case later builds the sliding menu from the
 * menu fragment's view. Most other cases find fragments by those tags or use slidingMenu, so they
 * assume both steps have run.
 */
package com.ixdedor.ohpoint.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.adobe.mobile.Analytics;
import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.common.AppConfig;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import app.support.AppDatabaseHelper;
import app.support.BottomMenuFragment;
import app.support.CharCodec;
import app.support.CharDecoder;
import app.support.ConfigHeaderRequest;
import app.support.DateSelectListener;
import app.support.DialogController;
import app.support.DualKeyDecoder;
import app.support.IndexDecoder;
import app.support.KeyDecoder;
import app.support.KeyMask;
import app.support.KeyTable;
import app.support.LabelDecoder;
import app.support.LoadUrlTask;
import app.support.LoginFragment;
import app.support.LogoBarFragment;
import app.support.MainMenuFragment;
import app.support.MainResponseListener;
import app.support.MaskDecoder;
import app.support.MersenneTwister;
import app.support.MessageBoxFragment;
import app.support.MessageCallback;
import app.support.MessageDecoder;
import app.support.MixedRandomSource;
import app.support.NameDecoder;
import app.support.NavigationTask;
import app.support.ObfuscatedStrings;
import app.support.OffsetDecoder;
import app.support.PairDecoder;
import app.support.PcgRandom;
import app.support.RandomSource;
import app.support.RotationDecoder;
import app.support.SaltSource;
import app.support.SeedDecoder;
import app.support.SeedTable;
import app.support.ServiceChecker;
import app.support.ShiftDecoder;
import app.support.SlotStore;
import app.support.StartupCheck;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.StringPool;
import app.support.StringUtil;
import app.support.TableDecoder;
import app.support.TaskRegistry;
import app.support.TextDecoder;
import app.support.VolleyErrorHandler3;
import app.support.WebRedirectTask;
import app.support.WebViewFragment2;
import app.support.XorDecoder;

/**
 * 메인 액티비티
 */
public class MainActivity extends BaseActivity {

    /**
     * Created in the create case only when still null, then added under BottomMenuFragment's class
     * name. The back-press case finds the bottom menu again through that tag rather than through
     * this field.
     */
    public BottomMenuFragment bottomFragment;
    /**
     * Stays null until the start case builds and attaches the menu. Cases that call showContent,
     * showMenu or isMenuShowing dereference it without a null check, so they must run after that
     * case.
     */
    public SlidingMenu slidingMenu = null;
    /**
     * The create case resets this to false once the run-time checks pass, and setBusyFlagFor can
     * overwrite it from outside. No read of it appears in this class.
     */
    public boolean initialized;
    /**
     * Written only through setNavigationFlag; this class never reads it.
     */
    public boolean navigationFlag;
    /**
     * The fragment that owns the WebView. It is added to main_container under WebViewFragment2's
     * class name, and every WebView lookup here goes through that tag, not this field.
     */
    public WebViewFragment2 webFragment;
    /**
     * Added to the fragment manager without a container. The start case passes its view to the
     * sliding menu, so that view must exist before the start case runs.
     */
    public MainMenuFragment menuFragment;
    /**
     * Added to main_top_container under LogoBarFragment's class name. The back-press case finds it
     * by that tag to refresh the login display.
     */
    public LogoBarFragment topFragment;

    /**
     * Decoded once per instance when the field is initialised. The short cast keeps only the low
     * 16 bits of the XOR result as the key.
     */
    private final String encodedLabel = StringDecoder.decode("", (short) (RandomSource.nextInt() ^ 0x75));

    /**
     * Clears the session and redirects through the dispatcher. In the shown code it is reached
     * only through case 109 of dispatchStatic.
     */
    private void logout(boolean isLogin) {
        dispatchCase(385352, isLogin);
    }

    /**
     * Static counterpart of dispatchCase, with a single case. That case expects args[0] to be a
     * MainActivity and args[1] a non-null Boolean; a wrong type throws ClassCastException, and a
     * null Boolean throws NullPointerException when it is unboxed. Every other remainder returns
     * null and does nothing.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        // The divisor is recomputed on every call from PcgRandom.seedInt(), so the case chosen
        // depends on that value as well as on the selector. In Java the remainder takes the sign
        // of the dividend. A zero divisor throws ArithmeticException, and nothing here catches it.
        switch (selector % (0xf5e88ddb ^ PcgRandom.seedInt())) {
            case 109:
                ((MainActivity) args[0]).logout((Boolean) args[1]);
                return null;
            default:
                return null;
        }
    }

    /**
     * Lets other classes start a logout without access to the private logout method. The work
     * still runs through dispatchStatic and then dispatchCase.
     */
    public static void callLogout(MainActivity activity, boolean isLogin) {
        dispatchStatic(133462, activity, isLogin);
    }

    // 선택자 값에 따라 해당 기능을 실행한다.
    private Object dispatchCase(int selector, Object... args) {
        // Runs every instance action. The result stays null unless a case sets it, so void-style
        // cases return null. The outer catch passes any Throwable, including checked ones, to
        // rethrow unchanged. Because of that, reflective failures such as ClassNotFoundException
        // or NoSuchMethodException reach the caller with their original types. Argument positions
        // are fixed per case: for example, the activity-result case reads three entries and the
        // deep-link case reads one String.
        try {
            Object result = null;
            // Reduced the same way as in dispatchStatic, and recomputed on each call, so nested
            // calls made from inside a case (such as collapseMenu) are reduced again. The default
            // branch passes this reduced caseId to the superclass, not the original selector.
            int caseId = selector % (0xf5e88ddb ^ PcgRandom.seedInt());
            switch (caseId) {
                // Returns the fragment's WebView, or null when no fragment is registered under
                // WebViewFragment2's class name. Several later cases call the WebView obtained
                // through the dispatcher without checking for null.
                case 23:
                    {
                        WebViewFragment2 webViewFragment = (WebViewFragment2) getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                        if (webViewFragment == null) {
                            result = null;
                            break;
                        }
                        result = webViewFragment.getWebView();
                        break;
                    }
                // Always yields a Boolean, never null: false when the fragment is missing,
                // otherwise the fragment's isAttached() value. A caller that unboxes the result
                // therefore cannot hit a null here.
                case 24:
                    {
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                        result = fragment != null ? ((WebViewFragment2) fragment).isAttached() : false;
                        break;
                    }
                // Opens a URL in one of three ways. An exact match with a decoded string shows a
                // MessageBoxFragment. A URL starting with a decoded prefix goes to the fragment's
                // WebViewClient. Any other URL first triggers a reflective no-argument call on the
                // WebView, then a NavigationTask is handed to a new Handler. args[0] must be a
                // non-null String, or equals throws NullPointerException.
                case 25:
                    {
                        String url = (String) args[0];
                        if (url.equals(TextDecoder.decode("", (short) (SaltSource.value() ^ 0x428b)))) {
                            showFragment(new MessageBoxFragment());
                            break;
                        }
                        if (url.startsWith(PairDecoder.decode("", (short) (KeyMask.value() ^ 0x26bf),
                                (short) (KeyMask.value() ^ 0x184f)))) {
                            // The loading state is switched on before the URL reaches
                            // shouldOverrideUrlLoading. This branch assumes the WebViewFragment2
                            // is registered; a missing fragment makes the cast chain throw
                            // NullPointerException.
                            setLoadingState(true);
                            ((WebViewFragment2) getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient()
                                    .shouldOverrideUrlLoading(getWebView(), url);
                            break;
                        }
                        // The receiver of the reflective call below. A null WebView would make
                        // Method.invoke throw NullPointerException, which the outer catch passes
                        // on.
                        WebView target = getWebView();
                        // The cast to short keeps only the low 16 bits of the XOR. The key then
                        // takes part in int arithmetic below, sign-extended.
                        short classKey = (short) (MersenneTwister.nextInt() ^ 0x6f52);
                        int[] classChars = new int["".length()];
                        StringCursor classCursor = new StringCursor("");
                        int classLen = 0;
                        while (classCursor.hasNext()) {
                            int ch = classCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Operator precedence matters here: + binds tighter than ^. Each code
                            // point therefore loses keys[i % n] ^ (classKey + i). The index wraps
                            // through KeyTable.keys: with a four-entry table, position 5 uses
                            // keys[1]. CharCodec.of picks a codec per code point, and read and
                            // write convert the value on either side of the subtraction.
                            classChars[classLen] = codec.write(codec.read(ch) - (KeyTable.keys[classLen % KeyTable.keys.length] ^ classKey + classLen));
                            classLen++;
                        }
                        // The int array holds code points, so new String(int[], int, int) builds
                        // the name from code points, not UTF-16 units. If no class has that name,
                        // Class.forName throws ClassNotFoundException, and the outer catch passes
                        // it to the caller.
                        Class<?> clazz = Class.forName(new String(classChars, 0, classLen));
                        Class[] paramTypes = new Class[0];
                        Object[] callArgs = new Object[0];
                        Method method = clazz.getMethod(DualKeyDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffff9b52),
                                (short) (MixedRandomSource.nextInt3() ^ 0xffff845e)), paramTypes);
                        try {
                            method.setAccessible(true);
                            // setAccessible(true) allows the call even if the method is not
                            // public. Any exception thrown inside the invoked method arrives
                            // wrapped in InvocationTargetException.
                            method.invoke(target, callArgs);
                        } catch (InvocationTargetException e) {
                            // Unwrapping passes the invoked method's own exception to the caller
                            // instead of the reflection wrapper.
                            throw e.getCause();
                        }
                        // The no-argument Handler constructor binds to the current thread's
                        // Looper. This case must therefore run on a thread that has one, as
                        // lifecycle and UI callbacks do.
                        Handler handler = new Handler();
                        NavigationTask task = new NavigationTask(this, url);
                        short handlerKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffbb89);
                        int[] handlerChars = new int["".length()];
                        StringCursor handlerCursor = new StringCursor("");
                        int handlerLen = 0;
                        while (handlerCursor.hasNext()) {
                            int ch = handlerCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses 2 × handlerKey + i. For example, at position 3
                            // it loses 2 × handlerKey + 3.
                            handlerChars[handlerLen] = codec.write(codec.read(ch) - (handlerKey + handlerKey + handlerLen));
                            handlerLen++;
                        }
                        Class<?> handlerClass = Class.forName(new String(handlerChars, 0, handlerLen));
                        // The method is looked up with two parameter types: a class whose name is
                        // decoded at run time, then the primitive long.
                        Class[] postTypes = {Class.forName(ObfuscatedStrings.decode("",
                                (short) (RandomSource.nextInt() ^ 0x2e75), (short) (RandomSource.nextInt() ^ 0x6cb7))), long.class};
                        // The values must match the two parameter types in order: the
                        // NavigationTask for the decoded type, then 500L for the long.
                        Object[] postArgs = {task, 500L};
                        Method postMethod = handlerClass.getMethod(ShiftDecoder.decode("",
                                (short) (SaltSource.value() ^ 0x2f0)), postTypes);
                        try {
                            postMethod.setAccessible(true);
                            postMethod.invoke(handler, postArgs);
                            // This break exits the switch only after a successful invoke. A
                            // failure skips it, because the catch rethrows.
                            break;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                // Clears the local database, reports diagnostics, then queues a configuration
                // request. args[0] must be a non-null Boolean. The case returns as soon as the
                // request is queued; the response arrives later through MainResponseListener or
                // VolleyErrorHandler3.
                case 26:
                    {
                        boolean isLogin = (Boolean) args[0];
                        // The stored data is cleared before the request is built, so the request
                        // never sees data cached from before this call.
                        AppDatabaseHelper.getInstance(getApplicationContext()).clearData();
                        short prefixKey = (short) (RandomSource.nextInt() ^ 0x1854);
                        short prefixStep = (short) (RandomSource.nextInt() ^ 0x5180);
                        int[] prefixChars = new int["".length()];
                        StringCursor prefixCursor = new StringCursor("");
                        int prefixLen = 0;
                        while (prefixCursor.hasNext()) {
                            int ch = prefixCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // * binds tighter than ^, so the offset is (i × prefixStep) ^
                            // prefixKey. At i = 0 it is just prefixKey, and each later position
                            // mixes in a further multiple of the step.
                            prefixChars[prefixLen] = codec.write(codec.read(ch) - (prefixLen * prefixStep ^ prefixKey));
                            prefixLen++;
                        }
                        String prefix = new String(prefixChars, 0, prefixLen);
                        // The boolean is appended as the literal text true or false after the
                        // decoded prefix.
                        String message = new StringBuilder(prefix).append(isLogin).toString();
                        short tagKey = (short) (KeyMask.value() ^ 0x7039);
                        int[] tagChars = new int["".length()];
                        StringCursor tagCursor = new StringCursor("");
                        int tagLen = 0;
                        while (tagCursor.hasNext()) {
                            int ch = tagCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses 3 × tagKey + i.
                            tagChars[tagLen] = codec.write(codec.read(ch) - (tagKey + tagKey + tagKey + tagLen));
                            tagLen++;
                        }
                        String tag = new String(tagChars, 0, tagLen);
                        DateSelectListener.report(tag, message);
                        // requestServer() runs before session.getRequestUrl() is read. The URL
                        // that is reported and requested is therefore the one read after that
                        // call.
                        requestServer();
                        String url = session.getRequestUrl();
                        String urlLabel = XorDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x6700));
                        DateSelectListener.report(tag, new StringBuilder(urlLabel).append(url).toString());
                        // Both listeners receive the same isLogin value, so the success path and
                        // the failure path see the same flag.
                        MainResponseListener listener = new MainResponseListener(this, isLogin);
                        VolleyErrorHandler3 errorListener = new VolleyErrorHandler3(this, isLogin);
                        short descriptionKey = (short) (KeyMask.value() ^ 0x1079);
                        int[] descriptionChars = new int["".length()];
                        StringCursor descriptionCursor = new StringCursor("");
                        int descriptionLen = 0;
                        while (descriptionCursor.hasNext()) {
                            int ch = descriptionCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses descriptionKey ^ i, so the offset's low bits
                            // flip as the index grows.
                            descriptionChars[descriptionLen] = codec.write(codec.read(ch) - (descriptionKey ^ descriptionLen));
                            descriptionLen++;
                        }
                        String description = new String(descriptionChars, 0, descriptionLen);
                        // The request receives the activity, the integer 1, the URL, the decoded
                        // description and both listeners, in that order.
                        ConfigHeaderRequest request = new ConfigHeaderRequest(this, 1, url, description, listener, errorListener);
                        // Only queues the request on appConfig. This case finishes without waiting
                        // for any response.
                        appConfig.addRequest(request);
                        break;
                    }
                // Finds the URL carried by a Bundle. The tagged value from removeTag wins;
                // otherwise the value under a decoded key is used. args[0] must be a non-null
                // Bundle.
                case 27:
                    {
                        Bundle bundle = (Bundle) args[0];
                        String url = removeTag(bundle);
                        if (url != null) {
                            // Both sides go through StringPool.internString, and != compares
                            // references. The tagged URL is returned only when its interned form
                            // is a different object from the interned empty literal.
                            result = StringPool.internString(url);
                            if (result != StringPool.internString("")) {
                                break;
                            }
                        }
                        // Used when removeTag gives null or a value that interns to the empty
                        // literal's reference. bundle.getString returns null for a missing key,
                        // and the result passes through StringUtil.emptyIfNull.
                        result = StringUtil.emptyIfNull(bundle.getString(KeyDecoder.decode("", (short) (SlotStore.value() ^ 0xffffde3b))));
                        break;
                    }
                // Runs only when the activity is not finishing, isOffline() reports false and a
                // WebView exists. When any of these fails, nothing is sent and nothing is called.
                // isOffline re-enters the dispatcher.
                case 82:
                    if (!finishing && !isOffline() && getWebView() != null) {
                        short eventKey = (short) (SeedTable.value() ^ 0xffffbfa4);
                        short eventStep = (short) (SeedTable.value() ^ 0xffff8cd7);
                        int[] eventChars = new int["".length()];
                        StringCursor eventCursor = new StringCursor("");
                        int eventLen = 0;
                        while (eventCursor.hasNext()) {
                            int ch = eventCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Parenthesised first, the offset is (eventKey + i) plus eventStep.
                            // For example, at position 2 the code point loses eventKey + 2 +
                            // eventStep.
                            eventChars[eventLen] = codec.write(codec.read(ch) - (eventKey + eventLen) - eventStep);
                            eventLen++;
                        }
                        // The event is sent before the reflective call on the WebView, so it goes
                        // out even if that call later throws.
                        MessageCallback.sendEvent(new String(eventChars, 0, eventLen),
                                CharDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x2f0c)));
                        WebView target = getWebView();
                        Class<?> clazz = Class.forName(NameDecoder.decode("", (short) (SaltSource.value() ^ 0x5ca2)));
                        Class[] paramTypes = new Class[0];
                        Object[] callArgs = new Object[0];
                        Method method = clazz.getMethod(TextDecoder.decode("", (short) (SlotStore.value() ^ 0xffffc09a)),
                                paramTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(target, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                    break;
                // Calls a no-argument static method found reflectively, then asks the menu
                // fragment to update its information. menuFragment must be non-null, so the create
                // case must have run.
                case 83:
                    {
                        short classKey = (short) (RandomSource.nextInt() ^ 0xb8c);
                        short classStep = (short) (RandomSource.nextInt() ^ 0x62ee);
                        int[] classChars = new int["".length()];
                        StringCursor classCursor = new StringCursor("");
                        int classLen = 0;
                        while (classCursor.hasNext()) {
                            int ch = classCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Here the offset is added, not subtracted: each code point gains
                            // classKey + classStep + i.
                            classChars[classLen] = codec.write(classKey + classLen + codec.read(ch) + classStep);
                            classLen++;
                        }
                        Class<?> clazz = Class.forName(new String(classChars, 0, classLen));
                        Class[] paramTypes = new Class[0];
                        Object[] callArgs = new Object[0];
                        // getDeclaredMethod searches only methods declared on that class itself,
                        // including non-public ones; it does not search inherited ones.
                        // setAccessible below is what allows a private one to be invoked.
                        Method declaredMethod = clazz.getDeclaredMethod(LabelDecoder.decode("", (short) (SeedTable.value() ^ 0xffff9a28)), paramTypes);
                        try {
                            declaredMethod.setAccessible(true);
                            // The null receiver makes this a static call. An instance method here
                            // would make invoke throw NullPointerException.
                            declaredMethod.invoke(null, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // Runs only after the static call returns normally. If that call throws,
                        // the menu is not updated.
                        menuFragment.updateMenuInfo();
                        break;
                    }
                // menuFragment must already exist, or this throws NullPointerException.
                case 84:
                    menuFragment.collapseAllMenus();
                    break;
                // args[0] must be a non-null Boolean. When the WebViewFragment2 is not registered,
                // the value is dropped silently.
                case 85:
                    {
                        boolean isLoading = (Boolean) args[0];
                        Fragment webViewFragment = getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                        if (webViewFragment != null) {
                            ((WebViewFragment2) webViewFragment).setPageLoading(isLoading);
                        }
                        break;
                    }
                // Both this case and the next dereference slidingMenu, which is null before the
                // start case runs.
                case 86:
                    slidingMenu.showContent();
                    break;
                case 87:
                    slidingMenu.showMenu();
                    break;
                // Logs the user out. It resets the login and auth flags, drops the user session,
                // clears the database and removes the session cookie. It then sends an analytics
                // action, collapses the menu and hands a WebRedirectTask carrying isLogin to a new
                // Handler.
                case 110:
                    {
                        boolean isLogin = (Boolean) args[0];
                        // The flags go first, so code reading appConfig during the later steps
                        // already sees a logged-out state.
                        appConfig.setLoginFlag(false);
                        appConfig.setAuthFlag(false);
                        appConfig.setUserSession(null);
                        AppDatabaseHelper.getInstance(getApplicationContext()).clearData();
                        appConfig.getCookieManager().removeSessionCookie();
                        // The map holds up to four entries: three with empty values and one with a
                        // decoded value. All keys are decoded at run time, and if two of them come
                        // out equal, the later put replaces the earlier value.
                        HashMap<String, Object> data = new HashMap<>();
                        data.put(XorDecoder.decode("", (short) (KeyMask.value() ^ 0x2e7f)), "");
                        short keyKey = (short) (SaltSource.value() ^ 0x26cb);
                        int[] keyChars = new int["".length()];
                        StringCursor keyCursor = new StringCursor("");
                        int keyLen = 0;
                        while (keyCursor.hasNext()) {
                            int ch = keyCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses keyKey ^ i.
                            keyChars[keyLen] = codec.write(codec.read(ch) - (keyKey ^ keyLen));
                            keyLen++;
                        }
                        data.put(new String(keyChars, 0, keyLen), "");
                        data.put(TableDecoder.decode("", (short) (SaltSource.value() ^ 0x1c1), (short) (SaltSource.value() ^ 0x30b2)), "");
                        data.put(RotationDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x7e33), (short) (MersenneTwister.nextInt() ^ 0xfad)),
                                SeedDecoder.decode("", (short) (SaltSource.value() ^ 0x2b7), (short) (SaltSource.value() ^ 0x703d)));
                        short actionKey = (short) (SaltSource.value() ^ 0x6875);
                        int[] actionChars = new int["".length()];
                        StringCursor actionCursor = new StringCursor("");
                        int actionLen = 0;
                        while (actionCursor.hasNext()) {
                            int ch = actionCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses actionKey + i, so the offset grows by one per
                            // position.
                            actionChars[actionLen] = codec.write(codec.read(ch) - (actionKey + actionLen));
                            actionLen++;
                        }
                        // Analytics.trackAction receives the decoded action name together with the
                        // map built above.
                        Analytics.trackAction(new String(actionChars, 0, actionLen), data);
                        // collapseMenu re-enters the dispatcher with its own selector. That nested
                        // call finishes before the Handler work below starts.
                        collapseMenu();
                        Handler handler = new Handler();
                        // The task carries the same isLogin flag that this case received.
                        WebRedirectTask task = new WebRedirectTask(this, isLogin);
                        short classKey = (short) (PcgRandom.seedInt() ^ 0xffffabc2);
                        short classStep = (short) (PcgRandom.seedInt() ^ 0xffffec13);
                        int[] classChars = new int["".length()];
                        StringCursor classCursor = new StringCursor("");
                        int classLen = 0;
                        while (classCursor.hasNext()) {
                            int ch = classCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // The offset is (classKey + i) plus classStep, subtracted from each
                            // code point.
                            classChars[classLen] = codec.write(codec.read(ch) - (classKey + classLen) - classStep);
                            classLen++;
                        }
                        Class<?> handlerClass = Class.forName(new String(classChars, 0, classLen));
                        // Exactly two parameter types are looked up: slot 0 gets a class decoded
                        // at run time, slot 1 gets long. They must line up with the two values in
                        // callArgs.
                        Class[] paramTypes = new Class[2];
                        short paramKey = (short) (SlotStore.value() ^ 0xffff964e);
                        int[] paramChars = new int["".length()];
                        StringCursor paramCursor = new StringCursor("");
                        int paramLen = 0;
                        while (paramCursor.hasNext()) {
                            int ch = paramCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // The offset is added: each code point gains paramKey + i.
                            paramChars[paramLen] = codec.write(paramKey + paramLen + codec.read(ch));
                            paramLen++;
                        }
                        paramTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                        paramTypes[1] = long.class;
                        Object[] callArgs = {task, 500L};
                        Method method = handlerClass.getMethod(NameDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x4925)), paramTypes);
                        try {
                            method.setAccessible(true);
                            method.invoke(handler, callArgs);
                            break;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                // Handles activity results. args must be a boxed requestCode, a boxed resultCode
                // and an Intent, in that order. A line combining both codes is reported first.
                // Requests 1001 and 1002 go through the barcode path below, 9001 and 9002 are
                // forwarded to their fragments, and every other code goes to the superclass.
                case 111:
                    {
                        int requestCode = (Integer) args[0];
                        int resultCode = (Integer) args[1];
                        Intent data = (Intent) args[2];
                        String requestLabel = TableDecoder.decode("",
                                (short) (MersenneTwister.nextInt() ^ 0x20d1), (short) (MersenneTwister.nextInt() ^ 0x76aa));
                        // The reported message is the label, requestCode, a decoded middle part
                        // and resultCode, joined with no separators.
                        StringBuilder builder = new StringBuilder(requestLabel).append(requestCode);
                        short resultKey = (short) (SeedTable.value() ^ 0xffffa81f);
                        short resultStep = (short) (SeedTable.value() ^ 0xffffa550);
                        int[] resultChars = new int["".length()];
                        StringCursor resultCursor = new StringCursor("");
                        int resultLen = 0;
                        while (resultCursor.hasNext()) {
                            int ch = resultCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            int code = codec.read(ch);
                            // The part inside the parentheses is keys[i % n] ^ (2 × resultKey + i
                            // × resultStep), because * and + bind tighter than ^. That value is
                            // added to the code point. At i = 0 it reduces to keys[0] ^ (2 ×
                            // resultKey).
                            resultChars[resultLen] = codec.write((KeyTable.keys[resultLen % KeyTable.keys.length] ^ resultKey + resultKey + resultLen * resultStep) + code);
                            resultLen++;
                        }
                        String message = builder.append(new String(resultChars, 0, resultLen)).append(resultCode).toString();
                        String tag = SeedDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffac50),
                                (short) (PcgRandom.seedInt() ^ 0xffffe3a7));
                        DateSelectListener.report(tag, message);
                        // The two barcode codes skip the forwarding below and fall to the result
                        // check after this block. Each forwarding branch breaks on its own, so a
                        // result is never forwarded twice.
                        if (requestCode != 1001 && requestCode != 1002) {
                            if (requestCode == 9001) {
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getName());
                                if (fragment != null) {
                                    // The result goes only to the fragment registered under
                                    // LoginFragment's class name. If no such fragment exists, the
                                    // result is dropped.
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                            }
                            if (requestCode == 9002) {
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                                if (fragment != null) {
                                    // Same forwarding for 9002, sent to the WebViewFragment2 found
                                    // by its tag.
                                    fragment.onActivityResult(requestCode, resultCode, data);
                                }
                                break;
                            }
                            super.onActivityResult(requestCode, resultCode, data);
                            break;
                        }
                        // Only RESULT_OK (-1) continues. A cancelled or failed scan ends after the
                        // report with nothing loaded. From here on, data must be a non-null
                        // Intent.
                        if (resultCode == RESULT_OK) {
                            String barcodeContent = data.getStringExtra(KeyDecoder.decode("",
                                    (short) (MixedRandomSource.nextInt3() ^ 0xffff991a)));
                            short contentKey = (short) (KeyMask.value() ^ 0x6f54);
                            short contentStep = (short) (KeyMask.value() ^ 0x4f27);
                            int[] contentChars = new int["".length()];
                            StringCursor contentCursor = new StringCursor("");
                            int contentLen = 0;
                            while (contentCursor.hasNext()) {
                                int ch = contentCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // The offset is (contentKey + i) plus contentStep, subtracted from
                                // each code point.
                                contentChars[contentLen] = codec.write(codec.read(ch) - (contentKey + contentLen) - contentStep);
                                contentLen++;
                            }
                            String contentLabel = new String(contentChars, 0, contentLen);
                            DateSelectListener.report(tag, new StringBuilder(contentLabel).append(barcodeContent).toString());
                            short expectedKey = (short) (KeyMask.value() ^ 0x3ca8);
                            int[] expectedChars = new int["".length()];
                            StringCursor expectedCursor = new StringCursor("");
                            int expectedLen = 0;
                            while (expectedCursor.hasNext()) {
                                int ch = expectedCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // The expected value adds expectedKey + i to each code point. The
                                // extra's value must equal it exactly, or nothing more happens.
                                expectedChars[expectedLen] = codec.write(expectedKey + expectedLen + codec.read(ch));
                                expectedLen++;
                            }
                            // equals is called on the extra's value, so that extra must be
                            // present, or NullPointerException is thrown.
                            if (barcodeContent.equals(new String(expectedChars, 0, expectedLen))) {
                                String name = data.getStringExtra(NameDecoder.decode("",
                                        (short) (SlotStore.value() ^ 0xffffcf5b)));
                                String nameLabel = TextDecoder.decode("",
                                        (short) (MersenneTwister.nextInt() ^ 0x1e02));
                                DateSelectListener.report(tag, new StringBuilder(nameLabel).append(name).toString());
                                // A null or empty extra is ignored. Only a non-empty value becomes
                                // a LoadUrlTask.
                                if (name != null && !name.equals("")) {
                                    Handler handler = new Handler();
                                    LoadUrlTask task = new LoadUrlTask(this, name);
                                    Class<?> handlerClass = Class.forName(PairDecoder.decode("",
                                            (short) (SaltSource.value() ^ 0x631b), (short) (SaltSource.value() ^ 0x25cd)));
                                    Class[] paramTypes = new Class[2];
                                    short paramKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffb072);
                                    int[] paramChars = new int["".length()];
                                    StringCursor paramCursor = new StringCursor("");
                                    int paramLen = 0;
                                    while (paramCursor.hasNext()) {
                                        int ch = paramCursor.next();
                                        CharCodec codec = CharCodec.of(ch);
                                        // As in the earlier table loop, + binds tighter than ^:
                                        // each code point loses keys[i % n] ^ (paramKey + i).
                                        paramChars[paramLen] = codec.write(codec.read(ch) - (KeyTable.keys[paramLen % KeyTable.keys.length] ^ paramKey + paramLen));
                                        paramLen++;
                                    }
                                    paramTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                                    paramTypes[1] = long.class;
                                    Object[] callArgs = {task, 500L};
                                    Method method = handlerClass.getMethod(DualKeyDecoder.decode("",
                                            (short) (SeedTable.value() ^ 0xffff9398), (short) (SeedTable.value() ^ 0xffff9bc0)), paramTypes);
                                    try {
                                        method.setAccessible(true);
                                        method.invoke(handler, callArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                }
                            }
                        }
                        break;
                    }
                // Handles the back press. It clears the bottom-menu selection, closes an open
                // sliding menu, pops one back-stack entry if there is one, and otherwise steps the
                // WebView's history or returns to the main URL. Only one of these outcomes happens
                // per press.
                case 112:
                    {
                        String countLabel = MessageDecoder.decode("", (short) (KeyMask.value() ^ 0x7b7c));
                        // The back-stack size is read before anything is popped, so the report
                        // shows the count at the moment of the press.
                        String message = new StringBuilder(countLabel).append(getSupportFragmentManager().getBackStackEntryCount())
                                .toString();
                        String tag = ObfuscatedStrings.decode("", (short) (PcgRandom.seedInt() ^ 0xffff9326),
                                (short) (PcgRandom.seedInt() ^ 0xffffe80f));
                        DateSelectListener.report(tag, message);
                        ((BottomMenuFragment) getSupportFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).deselectAll();
                        // An open menu takes priority: the press only closes it and goes no
                        // further.
                        if (slidingMenu.isMenuShowing()) {
                            DateSelectListener.report(tag,
                                    ShiftDecoder.decode("", (short) (SeedTable.value() ^ 0xffffc169)));
                            slidingMenu.showContent();
                            break;
                        }
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            // With exactly one entry, the pop below returns to the base screen.
                            // The logo bar is refreshed first whenever the reflective boolean call
                            // on the WebView gives false.
                            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                                WebView target = getWebView();
                                short checkKey = (short) (SaltSource.value() ^ 0x3b6);
                                short checkStep = (short) (SaltSource.value() ^ 0x7f64);
                                int[] checkChars = new int["".length()];
                                StringCursor checkCursor = new StringCursor("");
                                int checkLen = 0;
                                while (checkCursor.hasNext()) {
                                    int ch = checkCursor.next();
                                    CharCodec codec = CharCodec.of(ch);
                                    checkChars[checkLen] = codec.write(codec.read(ch) - (checkLen * checkStep ^ checkKey));
                                    checkLen++;
                                }
                                // The class name is decoded with (i × checkStep) ^ checkKey
                                // subtracted from each code point. Then a no-argument method
                                // returning a boolean is invoked on the WebView.
                                Class<?> clazz = Class.forName(new String(checkChars, 0, checkLen));
                                Class[] paramTypes = new Class[0];
                                Object[] callArgs = new Object[0];
                                Method method = clazz.getMethod(StringDecoder.decode("", (short) (KeyMask.value() ^ 0x50ea)), paramTypes);
                                Object returned;
                                try {
                                    method.setAccessible(true);
                                    returned = method.invoke(target, callArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // Unboxing assumes the reflected method returns a Boolean. A null
                                // return would throw NullPointerException.
                                if (!(Boolean) returned) {
                                    if (appConfig.isLoggedIn()) {
                                        ((LogoBarFragment) getSupportFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).updateLoginState();
                                    } else {
                                        ((LogoBarFragment) getSupportFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).showMyOhOnly();
                                    }
                                }
                            }
                            DateSelectListener.report(tag,
                                    XorDecoder.decode("", (short) (KeyMask.value() ^ 0x1535)));
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            // Pending tasks run before the pop is requested. popBackStack itself
                            // is asynchronous, so the fragment change happens later on the main
                            // thread.
                            TaskRegistry.runPendingTasks();
                            fragmentManager.popBackStack();
                            break;
                        }
                        // Reached only when the menu is closed and the back stack is empty. From
                        // here the decision rests on the WebView's own history.
                        WebView target = getWebView();
                        Class<?> clazz = Class.forName(OffsetDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffff80c8)));
                        Class[] paramTypes = new Class[0];
                        Object[] callArgs = new Object[0];
                        Method method = clazz.getMethod(TableDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffda54),
                                (short) (PcgRandom.seedInt() ^ 0xffffdf70)), paramTypes);
                        Object returned;
                        try {
                            method.setAccessible(true);
                            returned = method.invoke(target, callArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The reflected method's return value, unboxed. It selects between the two
                        // history branches below.
                        boolean canGoBack = (Boolean) returned;
                        short suffixKey = (short) (MixedRandomSource.nextInt3() ^ 0xfffff61b);
                        short suffixStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffefe2);
                        int[] suffixChars = new int["".length()];
                        StringCursor suffixCursor = new StringCursor("");
                        int suffixLen = 0;
                        while (suffixCursor.hasNext()) {
                            int ch = suffixCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            int code = codec.read(ch);
                            // The same table formula as in the activity-result case: keys[i % n] ^
                            // (2 × suffixKey + i × suffixStep), added to each code point.
                            suffixChars[suffixLen] = codec.write((KeyTable.keys[suffixLen % KeyTable.keys.length] ^ suffixKey + suffixKey + suffixLen * suffixStep) + code);
                            suffixLen++;
                        }
                        // Appended to the main URL whenever this press reloads the home page.
                        String urlSuffix = new String(suffixChars, 0, suffixLen);
                        if (canGoBack) {
                            WebView historyView = getWebView();
                            Class<?> historyClass = Class.forName(SeedDecoder.decode("",
                                    (short) (SeedTable.value() ^ 0xffff9b69), (short) (SeedTable.value() ^ 0xffffb962)));
                            Class[] historyTypes = new Class[0];
                            Object[] historyArgs = new Object[0];
                            short listKey = (short) (SeedTable.value() ^ 0xffffcd39);
                            int[] listChars = new int["".length()];
                            StringCursor listCursor = new StringCursor("");
                            int listLen = 0;
                            while (listCursor.hasNext()) {
                                int ch = listCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                listChars[listLen] = codec.write(codec.read(ch) - (listKey + listLen));
                                listLen++;
                            }
                            // The method name is built by subtracting listKey + i from each code
                            // point. The method takes no arguments and is invoked on the WebView.
                            Method historyMethod = historyClass.getMethod(new String(listChars, 0, listLen), historyTypes);
                            Object history;
                            try {
                                historyMethod.setAccessible(true);
                                history = historyMethod.invoke(historyView, historyArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            // The reflected method must return a WebBackForwardList, or this cast
                            // throws ClassCastException.
                            WebBackForwardList list = (WebBackForwardList) history;
                            short logKey = (short) (MersenneTwister.nextInt() ^ 0x6aec);
                            short logStep = (short) (MersenneTwister.nextInt() ^ 0x7c66);
                            int[] logChars = new int["".length()];
                            StringCursor logCursor = new StringCursor("");
                            int logLen = 0;
                            while (logCursor.hasNext()) {
                                int ch = logCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                logChars[logLen] = codec.write(codec.read(ch) - (logKey + logLen) - logStep);
                                logLen++;
                            }
                            DateSelectListener.report(tag, new String(logChars, 0, logLen));
                            // The first history entry whose URL contains the session's main URL
                            // hands the press to the superclass and loads nothing.
                            if (list.getCurrentIndex() == 0 && list.getCurrentItem().getUrl() != null
                                    && list.getCurrentItem().getUrl().contains(session.getMainUrl())) {
                                super.onBackPressed();
                                break;
                            }
                            // fallbackUrl is decoded once here and then used by both fallback
                            // loads that follow.
                            String url = list.getCurrentItem().getUrl();
                            String fallbackUrl = CharDecoder.decode("",
                                    (short) (SaltSource.value() ^ 0x4f53));
                            // Nested substring checks on the current URL pick the target.
                            // Containing both decoded parts loads the home URL with history
                            // clearing. Containing only the first loads fallbackUrl, and
                            // containing neither also loads fallbackUrl through the code after
                            // this block.
                            if (url != null && list.getCurrentItem().getUrl()
                                    .contains(NameDecoder.decode("",
                                    (short) (RandomSource.nextInt() ^ 0x3187)))) {
                                if (list.getCurrentItem().getUrl()
                                        .contains(TextDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x333)))) {
                                    ((WebViewFragment2) getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName())).setClearHistory(true);
                                    WebView loadView = getWebView();
                                    // Plain concatenation with no separator added: a main URL M
                                    // and suffix S give MS.
                                    String homeUrl = session.getMainUrl() + urlSuffix;
                                    short loadKey = (short) (SeedTable.value() ^ 0xfffff092);
                                    short loadStep = (short) (SeedTable.value() ^ 0xfffff5c7);
                                    int[] loadChars = new int["".length()];
                                    StringCursor loadCursor = new StringCursor("");
                                    int loadLen = 0;
                                    while (loadCursor.hasNext()) {
                                        int ch = loadCursor.next();
                                        CharCodec codec = CharCodec.of(ch);
                                        // Each code point gains loadKey + loadStep + i.
                                        loadChars[loadLen] = codec.write(loadKey + loadLen + codec.read(ch) + loadStep);
                                        loadLen++;
                                    }
                                    Class<?> loadClass = Class.forName(new String(loadChars, 0, loadLen));
                                    Class[] loadTypes = new Class[1];
                                    short paramKey = (short) (RandomSource.nextInt() ^ 0x4772);
                                    int[] paramChars = new int["".length()];
                                    StringCursor paramCursor = new StringCursor("");
                                    int paramLen = 0;
                                    while (paramCursor.hasNext()) {
                                        int ch = paramCursor.next();
                                        CharCodec codec = CharCodec.of(ch);
                                        // + binds tighter than ^: each code point loses keys[i %
                                        // n] ^ (paramKey + i).
                                        paramChars[paramLen] = codec.write(codec.read(ch) - (KeyTable.keys[paramLen % KeyTable.keys.length] ^ paramKey + paramLen));
                                        paramLen++;
                                    }
                                    loadTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                                    Object[] loadArgs = {homeUrl};
                                    Method loadMethod = loadClass.getMethod(DualKeyDecoder.decode("", (short) (SaltSource.value() ^ 0x448f),
                                            (short) (SaltSource.value() ^ 0x1d1e)), loadTypes);
                                    try {
                                        loadMethod.setAccessible(true);
                                        loadMethod.invoke(loadView, loadArgs);
                                        break;
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                }
                                WebView loadView = getWebView();
                                Class<?> loadClass = Class.forName(MessageDecoder.decode("",
                                        (short) (MersenneTwister.nextInt() ^ 0x3345)));
                                Class[] loadTypes = new Class[1];
                                short paramKey = (short) (MersenneTwister.nextInt() ^ 0x5b4c);
                                short paramStep = (short) (MersenneTwister.nextInt() ^ 0x1ca6);
                                int[] paramChars = new int["".length()];
                                StringCursor paramCursor = new StringCursor("");
                                int paramLen = 0;
                                while (paramCursor.hasNext()) {
                                    int ch = paramCursor.next();
                                    CharCodec codec = CharCodec.of(ch);
                                    // The table entry is XORed with i × paramStep + paramKey, and
                                    // the result is subtracted from the code point.
                                    paramChars[paramLen] = codec.write(codec.read(ch) - (KeyTable.keys[paramLen % KeyTable.keys.length] ^ paramLen * paramStep + paramKey));
                                    paramLen++;
                                }
                                loadTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                                Object[] loadArgs = {fallbackUrl};
                                Method loadMethod = loadClass.getMethod(ShiftDecoder.decode("", (short) (SlotStore.value() ^ 0xffffe5cd)),
                                        loadTypes);
                                try {
                                    loadMethod.setAccessible(true);
                                    loadMethod.invoke(loadView, loadArgs);
                                    break;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            }
                            // Reached when the current URL lacks the first decoded substring, or
                            // when it is null. The load takes the same single-argument form as
                            // above.
                            WebView loadView = getWebView();
                            short loadKey = (short) (MersenneTwister.nextInt() ^ 0xd12);
                            short loadStep = (short) (MersenneTwister.nextInt() ^ 0x549d);
                            int[] loadChars = new int["".length()];
                            StringCursor loadCursor = new StringCursor("");
                            int loadLen = 0;
                            while (loadCursor.hasNext()) {
                                int ch = loadCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // * binds tighter than ^: each code point loses (i × loadStep) ^
                                // loadKey.
                                loadChars[loadLen] = codec.write(codec.read(ch) - (loadLen * loadStep ^ loadKey));
                                loadLen++;
                            }
                            Class<?> loadClass = Class.forName(new String(loadChars, 0, loadLen));
                            Class[] loadTypes = new Class[1];
                            short paramKey = (short) (MersenneTwister.nextInt() ^ 0x59e5);
                            int[] paramChars = new int["".length()];
                            StringCursor paramCursor = new StringCursor("");
                            int paramLen = 0;
                            while (paramCursor.hasNext()) {
                                int ch = paramCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // Each code point loses 3 × paramKey + i.
                                paramChars[paramLen] = codec.write(codec.read(ch) - (paramKey + paramKey + paramKey + paramLen));
                                paramLen++;
                            }
                            loadTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                            Object[] loadArgs = {fallbackUrl};
                            short methodKey = (short) (SeedTable.value() ^ 0xffffa9d5);
                            int[] methodChars = new int["".length()];
                            StringCursor methodCursor = new StringCursor("");
                            int methodLen = 0;
                            while (methodCursor.hasNext()) {
                                int ch = methodCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // Each code point gains (methodKey ^ i), so equal characters at
                                // different positions produce different values.
                                methodChars[methodLen] = codec.write((methodKey ^ methodLen) + codec.read(ch));
                                methodLen++;
                            }
                            Method loadMethod = loadClass.getMethod(new String(methodChars, 0, methodLen), loadTypes);
                            try {
                                loadMethod.setAccessible(true);
                                loadMethod.invoke(loadView, loadArgs);
                                break;
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                        // The branch taken when the reflected boolean was false. The history list
                        // is still fetched, to tell the main page apart from any other page.
                        WebView historyView = getWebView();
                        Class<?> historyClass = Class.forName(OffsetDecoder.decode("",
                                (short) (KeyMask.value() ^ 0x5389)));
                        Class[] historyTypes = new Class[0];
                        Object[] historyArgs = new Object[0];
                        Method historyMethod = historyClass.getMethod(TableDecoder.decode("",
                                (short) (KeyMask.value() ^ 0x51a9), (short) (KeyMask.value() ^ 0x4db0)), historyTypes);
                        Object history;
                        try {
                            historyMethod.setAccessible(true);
                            history = historyMethod.invoke(historyView, historyArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        WebBackForwardList list = (WebBackForwardList) history;
                        // If the only history entry is on the main URL, the press goes to the
                        // superclass. Otherwise the WebView is sent to the home URL with its
                        // history cleared.
                        if (list.getCurrentIndex() == 0 && list.getCurrentItem().getUrl() != null
                                && list.getCurrentItem().getUrl().contains(session.getMainUrl())) {
                            DateSelectListener.report(tag,
                                    RotationDecoder.decode("",
                                    (short) (RandomSource.nextInt() ^ 0x3422), (short) (RandomSource.nextInt() ^ 0xb57)));
                            super.onBackPressed();
                            break;
                        }
                        ((WebViewFragment2) getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName())).setClearHistory(true);
                        WebView loadView = getWebView();
                        String homeUrl = session.getMainUrl() + urlSuffix;
                        short loadKey = (short) (MixedRandomSource.nextInt3() ^ 0xffffdbd0);
                        short loadStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffd417);
                        int[] loadChars = new int["".length()];
                        StringCursor loadCursor = new StringCursor("");
                        int loadLen = 0;
                        while (loadCursor.hasNext()) {
                            int ch = loadCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // The offset (i × loadStep) ^ loadKey is added to each code point.
                            loadChars[loadLen] = codec.write((loadLen * loadStep ^ loadKey) + codec.read(ch));
                            loadLen++;
                        }
                        Class<?> loadClass = Class.forName(new String(loadChars, 0, loadLen));
                        Class[] loadTypes = new Class[1];
                        short paramKey = (short) (PcgRandom.seedInt() ^ 0xffffc724);
                        int[] paramChars = new int["".length()];
                        StringCursor paramCursor = new StringCursor("");
                        int paramLen = 0;
                        while (paramCursor.hasNext()) {
                            int ch = paramCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point loses paramKey + i.
                            paramChars[paramLen] = codec.write(codec.read(ch) - (paramKey + paramLen));
                            paramLen++;
                        }
                        loadTypes[0] = Class.forName(new String(paramChars, 0, paramLen));
                        Object[] loadArgs = {homeUrl};
                        Method loadMethod = loadClass.getMethod(MaskDecoder.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffb359),
                                (short) (MixedRandomSource.nextInt3() ^ 0xffffac6d)), loadTypes);
                        try {
                            loadMethod.setAccessible(true);
                            loadMethod.invoke(loadView, loadArgs);
                            break;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                // Creates the screen. Pending tasks and StartupCheck.run() come before
                // super.onCreate. The activity finishes if AppConfig.debugMode,
                // ServiceChecker.isDebug or ServiceChecker.isRooted is set. If appConfig is not
                // ready it returns without a layout or fragments, which later cases depend on.
                // Otherwise it builds the window and adds the four fragments.
                case 113:
                    {
                        Bundle savedInstanceState = (Bundle) args[0];
                        TaskRegistry.runPendingTasks();
                        StartupCheck.run();
                        super.onCreate(savedInstanceState);
                        // Each of these three checks calls finish() and leaves before
                        // setContentView. No fragments are added in those cases.
                        if (AppConfig.debugMode) {
                            finish();
                            break;
                        }
                        if (ServiceChecker.isDebug) {
                            finish();
                            break;
                        }
                        if (ServiceChecker.isRooted) {
                            finish();
                            break;
                        }
                        // Here the activity stays open but without a layout, fragment fields or
                        // sliding-menu source view.
                        if (!appConfig.isReady()) {
                            break;
                        }
                        initialized = false;
                        // FLAG_SECURE makes the window secure content: screenshots show no
                        // content, and the window is not shown on non-secure displays.
                        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
                        // Lets the layout draw behind the system bars. The layout itself is then
                        // responsible for handling the insets.
                        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                        setContentView(R.layout.activity_main);
                        // Dark status-bar icons are requested only on API level 35 and above.
                        // getInsetsController may return null, so the result is checked.
                        if (Build.VERSION.SDK_INT >= 35) {
                            WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(),
                                    getWindow().getDecorView());
                            if (controller != null) {
                                controller.setAppearanceLightStatusBars(true);
                            }
                        }
                        // Existing fragment instances are kept, and only missing ones are created.
                        if (menuFragment == null) {
                            menuFragment = new MainMenuFragment();
                        }
                        if (topFragment == null) {
                            topFragment = new LogoBarFragment();
                        }
                        if (webFragment == null) {
                            webFragment = new WebViewFragment2();
                        }
                        if (bottomFragment == null) {
                            bottomFragment = new BottomMenuFragment();
                        }
                        // Each fragment is tagged with its class name. Other cases find fragments
                        // by exactly these tags, so changing a tag here breaks those lookups.
                        FragmentManager topManager = getSupportFragmentManager();
                        TaskRegistry.runPendingTasks();
                        // commitAllowingStateLoss schedules the transaction instead of running it
                        // at once. Unlike commit, it does not throw when state has already been
                        // saved; the change may then be lost.
                        topManager.beginTransaction().add(R.id.main_top_container, topFragment, LogoBarFragment.class.getName())
                                .commitAllowingStateLoss();
                        FragmentManager mainManager = getSupportFragmentManager();
                        TaskRegistry.runPendingTasks();
                        mainManager.beginTransaction().add(R.id.main_container, webFragment, WebViewFragment2.class.getName())
                                .commitAllowingStateLoss();
                        FragmentManager bottomManager = getSupportFragmentManager();
                        TaskRegistry.runPendingTasks();
                        bottomManager.beginTransaction()
                                .add(R.id.main_bottom_container, bottomFragment, BottomMenuFragment.class.getName()).commitAllowingStateLoss();
                        FragmentManager menuManager = getSupportFragmentManager();
                        TaskRegistry.runPendingTasks();
                        // Added with no container, so the fragment has no place in this layout.
                        // Its view is later handed to the sliding menu in the start case.
                        menuManager.beginTransaction().add(menuFragment, MainMenuFragment.class.getName()).commitAllowingStateLoss();
                        break;
                    }
                // Calls the superclass first, then stores a decoded value as the device token on
                // the AppConfig singleton.
                case 114:
                    {
                        super.onDestroy();
                        AppConfig config = AppConfig.getApp();
                        short tokenKey = (short) (MersenneTwister.nextInt() ^ 0x1b66);
                        int[] tokenChars = new int["".length()];
                        StringCursor tokenCursor = new StringCursor("");
                        int tokenLen = 0;
                        while (tokenCursor.hasNext()) {
                            int ch = tokenCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point gains tokenKey + i.
                            tokenChars[tokenLen] = codec.write(tokenKey + tokenLen + codec.read(ch));
                            tokenLen++;
                        }
                        config.setDeviceToken(new String(tokenChars, 0, tokenLen));
                        break;
                    }
                // Handles a new intent delivered to the running activity. Its contents, extras,
                // data and action are reported first, then the superclass is called. If extras
                // exist, any URL in them is opened as a deep link. args[0] must be a non-null
                // Intent.
                case 115:
                    {
                        Intent intent = (Intent) args[0];
                        String intentLabel = NameDecoder.decode("",
                                (short) (MersenneTwister.nextInt() ^ 0x6fc9));
                        String message = new StringBuilder(intentLabel).append(intent).toString();
                        short tagKey = (short) (KeyMask.value() ^ 0x41f6);
                        int[] tagChars = new int["".length()];
                        StringCursor tagCursor = new StringCursor("");
                        int tagLen = 0;
                        while (tagCursor.hasNext()) {
                            int ch = tagCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point gains 3 × tagKey + i.
                            tagChars[tagLen] = codec.write(tagKey + tagKey + tagKey + tagLen + codec.read(ch));
                            tagLen++;
                        }
                        String tag = new String(tagChars, 0, tagLen);
                        DateSelectListener.report(tag, message);
                        String extrasLabel = PairDecoder.decode("",
                                (short) (MixedRandomSource.nextInt3() ^ 0xfffffdd1), (short) (MixedRandomSource.nextInt3() ^ 0xfffffd8e));
                        DateSelectListener.report(tag, new StringBuilder(extrasLabel).append(intent.getExtras()).toString());
                        String dataLabel = LabelDecoder.decode("",
                                (short) (PcgRandom.seedInt() ^ 0xffffe41b));
                        DateSelectListener.report(tag, new StringBuilder(dataLabel).append(intent.getData()).toString());
                        String actionLabel = DualKeyDecoder.decode("",
                                (short) (MixedRandomSource.nextInt3() ^ 0xffffba35), (short) (MixedRandomSource.nextInt3() ^ 0xffff80b8));
                        DateSelectListener.report(tag, new StringBuilder(actionLabel).append(intent.getAction()).toString());
                        super.onNewIntent(intent);
                        if (intent.getExtras() != null) {
                            // extractUrl re-enters the dispatcher with this Bundle.
                            String targetUrl = extractUrl(intent.getExtras());
                            String targetLabel = MessageDecoder.decode("",
                                    (short) (RandomSource.nextInt() ^ 0x735f));
                            DateSelectListener.report(tag, new StringBuilder(targetLabel).append(targetUrl).toString());
                            // A null or empty URL opens nothing, but the extras are still cleared
                            // below.
                            if (targetUrl != null && !targetUrl.equals("")) {
                                openDeepLink(targetUrl);
                            }
                            // Clearing the extras stops the same URL from being opened again if
                            // this intent is read a second time.
                            intent.replaceExtras((Bundle) null);
                        }
                        break;
                    }
                // Runs the resume logic. The push-consent dialog appears while isPushAgreeAsked()
                // is false. The menu is refreshed or collapsed according to the login state, and a
                // decoded device token is stored.
                case 116:
                    {
                        super.onResume();
                        if (!appConfig.isPushAgreeAsked()) {
                            // The asked flag is set before the dialog is shown. Later resumes skip
                            // this block whatever the user picks, for as long as the flag reads
                            // true.
                            appConfig.setPushAgreeAsked(true);
                            Bundle bundle = new Bundle();
                            // The dialog's arguments go under decoded keys: the integer 201, a
                            // title, a message, false and two button labels taken from string
                            // resources.
                            bundle.putInt(ObfuscatedStrings.decode("", (short) (SlotStore.value() ^ 0xffffa8cd),
                                    (short) (SlotStore.value() ^ 0xffff867e)), 201);
                            String title = getResources().getString(R.string.alert_push_agree_title);
                            bundle.putString(ShiftDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x32e3)), title);
                            String message = getResources().getString(R.string.alert_push_agree_message);
                            bundle.putString(IndexDecoder.decode("",
                                    (short) (SlotStore.value() ^ 0xffffb0c7), (short) (SlotStore.value() ^ 0xffff8857)), message);
                            bundle.putBoolean(StringDecoder.decode("", (short) (SeedTable.value() ^ 0xffffd3c9)),
                                    false);
                            String positive = getResources().getString(R.string.alert_push_agree_positive);
                            short positiveKey = (short) (KeyMask.value() ^ 0x6b43);
                            int[] positiveChars = new int["".length()];
                            StringCursor positiveCursor = new StringCursor("");
                            int positiveLen = 0;
                            while (positiveCursor.hasNext()) {
                                int ch = positiveCursor.next();
                                CharCodec codec = CharCodec.of(ch);
                                // Each code point gains (positiveKey ^ i).
                                positiveChars[positiveLen] = codec.write((positiveKey ^ positiveLen) + codec.read(ch));
                                positiveLen++;
                            }
                            bundle.putString(new String(positiveChars, 0, positiveLen), positive);
                            String negative = getResources().getString(R.string.alert_push_agree_negative);
                            bundle.putString(OffsetDecoder.decode("",
                                    (short) (PcgRandom.seedInt() ^ 0xffffdf57)), negative);
                            // The Bundle and a DialogController bound to this activity go to the
                            // base class's showPushDialog.
                            showPushDialog(bundle, new DialogController(this));
                        }
                        // Checked on every resume, so a login or logout made elsewhere shows in
                        // the menu when the user returns.
                        if (appConfig.isLoggedIn()) {
                            refreshMenu();
                        } else {
                            collapseMenu();
                        }
                        AppConfig config = AppConfig.getApp();
                        short tokenKey = (short) (RandomSource.nextInt() ^ 0x439f);
                        short tokenStep = (short) (RandomSource.nextInt() ^ 0x2eff);
                        int[] tokenChars = new int["".length()];
                        StringCursor tokenCursor = new StringCursor("");
                        int tokenLen = 0;
                        while (tokenCursor.hasNext()) {
                            int ch = tokenCursor.next();
                            CharCodec codec = CharCodec.of(ch);
                            // Each code point gains tokenKey + i and loses tokenStep.
                            tokenChars[tokenLen] = codec.write(tokenKey + tokenLen + codec.read(ch) - tokenStep);
                            tokenLen++;
                        }
                        config.setDeviceToken(new String(tokenChars, 0, tokenLen));
                        break;
                    }
                // Builds the sliding menu on first start, then opens any URL in the launch
                // intent's extras. onStart runs again each time the activity returns to the
                // foreground, so the null check keeps the menu from being built twice.
                case 117:
                    super.onStart();
                    if (slidingMenu == null) {
                        slidingMenu = new com.jeremyfeinstein.slidingmenu.lib.SlidingMenu(getApplicationContext());

                        // TOUCHMODE_NONE turns off opening by swipe over the content. The menu
                        // opens only through showMenu calls.
                        slidingMenu.setTouchModeAbove(com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.TOUCHMODE_NONE);
                        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
                        slidingMenu.setShadowDrawable(R.drawable.shape_menu_shadow);
                        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
                        // RIGHT places the menu on the right edge of the screen.
                        slidingMenu.setMode(com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.RIGHT);

                        // Relies on menuFragment existing with a created view. This holds only
                        // after the create case has added the fragment and the manager has created
                        // its view.
                        slidingMenu.setMenu(menuFragment.getView());

                        slidingMenu.setFadeEnabled(true);
                        slidingMenu.setFadeDegree(0.5f);

                        slidingMenu.setContentFadeEnabled(true);
                        slidingMenu.setContentFadeDegree(0.5f);

                        // SLIDING_WINDOW attaches the menu to the whole window; the last argument
                        // is the library's action-bar overlay flag.
                        slidingMenu.attachToActivity(this, com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.SLIDING_WINDOW, true);
                    }
                    // getIntent() returns the launching intent. Intents delivered later through
                    // onNewIntent are handled in their own case.
                    if (getIntent().getExtras() != null) {
                        String url = extractUrl(getIntent().getExtras());
                        String urlLabel = RotationDecoder.decode("",
                                (short) (SeedTable.value() ^ 0xffffefc0), (short) (SeedTable.value() ^ 0xffffd013));
                        String message = new StringBuilder(urlLabel).append(url).toString();
                        DateSelectListener.report(SeedDecoder.decode("", (short) (SeedTable.value() ^ 0xffffb7c2),
                                (short) (SeedTable.value() ^ 0xffffdf5d)), message);
                        if (url != null && !url.equals("")) {
                            openDeepLink(url);
                        }
                        // Clearing the extras keeps a later onStart from opening the same deep
                        // link again.
                        getIntent().replaceExtras((Bundle) null);
                    }
                    break;
                default:
                    // Passes the already reduced caseId, so the superclass receives a remainder
                    // rather than the original selector.
                    return super.dispatchInstance(caseId, args);
            }
            return result;
        } catch (Throwable t) {
            // rethrow never returns normally. Writing throw lets the compiler treat this path as
            // ending the method.
            throw rethrow(t);
        }
    }

    /**
     * Routes base-class dispatch calls into this class's cases. Anything unmatched goes back to
     * the superclass through the default branch.
     */
    @Override
    public Object dispatchInstance(int selector, Object... args) {
        return dispatchCase(selector, args);
    }

    /**
     * Each of these public methods passes its own fixed selector, plus any arguments, to
     * dispatchCase. The case that runs depends on the remainder left by the run-time divisor.
     */
    public void showMenuContent() {
        dispatchCase(64293);
    }

    public void refreshMenu() {
        dispatchCase(434715);
    }

    public void requestConfig(boolean isLogin) {
        dispatchCase(103745, isLogin);
    }

    /**
    * 설명 : 웹뷰를 반환한다.
    * @return
    */
    public WebView getWebView() {
        // The cast expects the chosen case to yield a WebView or null. Any other object throws
        // ClassCastException.
        return (WebView) dispatchCase(88925);
    }

    /**
    * 설명 : intent bundle 에서 url을 찾아서 반환한다.
    * @param bundle
    * @return
    */
    public String extractUrl(Bundle bundle) {
        return (String) dispatchCase(108685, bundle);
    }

    public void collapseMenu() {
        dispatchCase(143315);
    }

    public void showMenu() {
        dispatchCase(301366);
    }

    public boolean isOffline() {
        // Unboxing throws NullPointerException if the chosen case yields null rather than a
        // Boolean.
        return (Boolean) dispatchCase(429717);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three values are boxed in the order requestCode, resultCode, data, which the result
        // case reads back by position.
        dispatchCase(247061, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The superclass's onBackPressed is not called directly. It runs only where the dispatched
        // case chooses to call it.
        dispatchCase(29746);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is passed as args[0]. super.onCreate then runs inside the dispatched
        // case, after the startup checks.
        dispatchCase(301392, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dispatchCase(148284);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The same Intent object goes to the case, which clears its extras after handling them.
        dispatchCase(14932, intent);
    }

    @Override
    protected void onResume() {
        dispatchCase(439687);
    }

    @Override
    protected void onStart() {
        dispatchCase(217433);
    }

    public void openDeepLink(String url) {
        // url is passed as args[0]. The receiving case calls equals on it, so it must be non-null.
        dispatchCase(4964, url);
    }

    public void setLoadingState(boolean isLoading) {
        dispatchCase(148255, isLoading);
    }

    public void reloadPage() {
        dispatchCase(395202);
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler requires no throws
        // clause. At run time the generic cast is erased, and the original Throwable is thrown
        // with its real type.
        throw (T) thrown;
    }

    // Forms in which the fragments and listeners call the members above.

    public WebView getMainWebView() {
        // Delegates to getWebView, so it carries the same null result when the fragment is not
        // registered.
        return getWebView();
    }

    public void refreshScreen() {
        // Delegates to reloadPage.
        reloadPage();
    }

    public void newSaveInst(boolean isLoading) {
        // Delegates to setLoadingState with the same flag.
        setLoadingState(isLoading);
    }

    public void clearPendingState() {
        // Delegates to showMenu.
        showMenu();
    }

    public void updateLoginState() {
        // Delegates to refreshMenu.
        refreshMenu();
    }

    /** The session is gone: the main screen logs out. */
    public void showHomeFragment() {
        // Always logs out with isLogin false, through the static dispatcher.
        callLogout(this, false);
    }

    public void setNavigationFlag(boolean navigationFlag) {
        // Only stores the flag; nothing in this class reads it back.
        this.navigationFlag = navigationFlag;
    }

    public static void setBusyFlagFor(MainActivity activity, boolean initialized) {
        // Static setter that writes the activity's initialized field directly. A null activity
        // throws NullPointerException.
        activity.initialized = initialized;
    }
}
