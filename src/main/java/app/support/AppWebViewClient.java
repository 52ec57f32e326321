/*
 * Routes every navigation of a WebView owned by a WebViewFragment2. A URL that starts with a
 * decoded command prefix is split into a command type and '&'-separated arguments, and the type
 * picks an action: a fragment or activity call, an intent launch, a package check reported back as
 * a script, or a reflective call on the web view. Any other URL goes first to the fragment's
 * NFilter, then to an intent or an explicit load into the view. The page-start, page-finish and
 * error callbacks keep the fragment's loading flag, current URL, logo bar, secure-window flag and
 * the last/saved URL in AppConfig in step. Checked exceptions from reflection leave every method
 * unchecked through sneakyThrow.
 */
package app.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance serves one fragment. All of its state except the last launched intent lives in
 * that fragment, its AppConfig and its host activity, so the callbacks act on whatever those
 * objects hold at the moment they run.
 */
public class AppWebViewClient extends WebViewClient {
    /**
     * Every callback dereferences this reference without a null check. It must therefore be
     * non-null, and the fragment's getActivity() must return a BaseActivity (a MainActivity for
     * the navigation-flag and home branches) while pages load.
     */
    public final WebViewFragment2 fragment;
    /**
     * Each branch that starts an activity first stores its new intent here. The value stays after
     * the call returns and is overwritten by the next launch; some branches set it to null before
     * building a new one.
     */
    private Intent intent;

    /**
     * The constructor is package-private, so only code in app.support can create an instance.
     */
    AppWebViewClient(final WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    /** A page from another host than the app's server gets the web view's own navigation, not the app's commands. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This is the page currently shown in the view, not the target of the request. It can be
        // null before the first load, in which case the request goes straight to super.
        String pageUrl = view.getUrl();
        // Example: if the shown page's host is A and getServerHost() returns B, the hosts differ
        // and the method returns false. A URL with no host, such as one with a bare scheme, gives
        // a null host, which also never equals the server host.
        if (pageUrl != null && !fragment.getServerHost().equals(Uri.parse(pageUrl).getHost())) {
            // Returning false lets the WebView load the request itself, so none of the command or
            // NFilter handling below runs for pages from other hosts.
            return false;
        }
        // The framework's default implementation of this overload forwards the request's URL to
        // the String overload below, so same-host pages reach the command dispatcher there.
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The main dispatcher. Every path that completes without throwing reaches a return true, so
     * the WebView never loads the URL on its own from here. When a load is wanted, the code
     * requests it explicitly through a reflective call on the view, after setting the fragment's
     * loading flag.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The try covers the whole method so that checked exceptions from Class.forName, getMethod
        // and the rethrown causes of InvocationTargetException can leave a method that declares
        // none.
        try {
            // The debug message is the decoded text followed by the raw URL, logged before any
            // parsing.
            String message = StringDecoder4.decode("", (short) (RandomSource4.randomInt() ^ 0x6564)) + url;
            // The seed is taken from MersenneTwister.nextInt() and cut to a short, so only its low
            // 16 bits take part in the offset arithmetic below.
            short tagSeed = (short) (MersenneTwister.nextInt() ^ 0x7f50);
            // The array is sized to the source string's length in UTF-16 units. That is never less
            // than its number of code points, so the loop below cannot overrun it, and tagLength
            // counts only the slots actually filled.
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is moved to a new one within its CharCodec by three times the
                // seed, plus the position, plus the codec's own offset for that code point. For a
                // seed s, the code point at index 2 is mapped by 3s + 2 + toOffset(cp).
                tagCodes[tagLength] = codec.fromOffset(tagSeed + tagSeed + tagSeed + tagLength + codec.toOffset(codePoint));
                tagLength++;
            }
            // Only the first tagLength slots are used, so unused slots from a surrogate pair never
            // reach the string.
            String logTag = new String(tagCodes, 0, tagLength);
            // Later log calls in this method reuse the same tag.
            AppLog.d(logTag, message);

            // Both values are cut to shorts, so the sum below is computed in int from
            // sign-extended 16-bit values.
            short schemeSeed = (short) (RandomSource.nextInt2() ^ 0xffffedb2);
            short schemeOffset = (short) (RandomSource.nextInt2() ^ 0xffffde32);
            int[] schemeCodes = new int["".length()];
            CodePointReader schemeReader = new CodePointReader("");
            int schemeLength = 0;
            while (schemeReader.hasNext()) {
                int codePoint = schemeReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The shift here is the seed plus the position plus the codec offset plus a second
                // fixed offset, instead of the tripled seed used for the tag.
                schemeCodes[schemeLength] = codec.fromOffset(schemeSeed + schemeLength + codec.toOffset(codePoint) + schemeOffset);
                schemeLength++;
            }
            String blockScheme = new String(schemeCodes, 0, schemeLength);
            // This one test divides the whole method. Matching URLs are treated only as commands
            // and never loaded; all others take the navigation path in the final else.
            boolean isBlockUrl = url.startsWith(blockScheme);
            // These two values are used together. The action goes with URIs built from the prefix,
            // both in the command branch near the end and when a plain URL starts with that
            // prefix.
            String prefixedAction = StringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffff80c1));
            String actionPrefix = CentralDirectory.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x541f), (short) (MersenneTwister.nextInt() ^ 0x601b));
            // This is the fallback login target and the URL that some branches pass back into this
            // method.
            String defaultTarget = BuildInfo.decode("", (short) (RandomSource4.randomInt() ^ 0x4941));
            // This is the intent action for the joined-URI command, the package-URI command and
            // URLs whose scheme fails the check in the navigation path.
            String defaultAction = ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xffffb655), (short) (SeedTable.getIntSeed() ^ 0xffff9ac4));
            // The flag starts true and only the install-check branch clears it, in its
            // NameNotFoundException handler. It is read only there.
            boolean isPkgInstalled = true;

            if (isBlockUrl) {
                // replaceFirst reads blockScheme as a regular expression and removes its first
                // match. For a URL of the form prefix, type, separator, arguments, what is left is
                // type, separator, arguments.
                String blockWord = url.replaceFirst(blockScheme, "");
                AppLog.d(logTag, IntroRequest.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x975)) + blockWord);

                ArrayList<String> blockArgList = new ArrayList<>();
                // The split also takes a regular expression, and the limit of 2 splits only at the
                // first separator, so the argument part may contain it again. With no separator
                // there is one part and both argument collections stay empty.
                String[] blockParts = blockWord.split(TouchListenerAdapter.decodeString("", (short) (RandomSource4.randomInt() ^ 0x60ef), (short) (RandomSource4.randomInt() ^ 0x5d06)), 2);
                // A split with a positive limit always returns at least one element, so the
                // command type always exists, even as an empty string.
                String blockType = blockParts[0];
                // The map holds only the arguments that contain the decoded key/value marker.
                // Positional arguments stay in the list.
                HashMap<String, String> blockArgMap = new HashMap<>();
                AppLog.d(logTag, CertCallbackHandler.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffe47d)) + blockParts[0]);

                // Arguments exist only when the separator was found.
                if (blockParts.length == 2) {
                    AppLog.d(logTag, NFilterClickListener.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffb5c0)) + blockParts[1]);
                    // SimpleStringSplitter cuts on each '&' and keeps the order, so
                    // blockArgList.get(0) is the first positional argument that most commands
                    // below read.
                    TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter('&');
                    splitter.setString(blockParts[1]);

                    // The pieces are copied into a list because the splitter is iterated once
                    // here, while later code needs indexed access and a second pass.
                    for (String str : splitter) {
                        AppLog.d(logTag, DialogClickListener2.decodeString("", (short) (PcgRandom.seedInt() ^ 0xffffbadc)) + str);
                        blockArgList.add(str);
                    }

                    // The list still holds every argument, including key/value ones, so a command
                    // reading get(0) sees the first argument whatever its form.
                    for (String str : blockArgList) {
                        if (str.contains(JsDialogResponder.decodeString("", (short) (RandomSource4.randomInt() ^ 0x4ae8), (short) (RandomSource4.randomInt() ^ 0x463)))) {
                            // The limit of 2 keeps the value whole even if it contains the marker
                            // again. A repeated key overwrites its earlier value in the HashMap.
                            String[] keyValue = str.split(ParamNameResolver.decode("", (short) (RandomSource4.randomInt() ^ 0x7540), (short) (RandomSource4.randomInt() ^ 0x4c1)), 2);

                            // A one-element result is stored with an empty value, so the key is
                            // still present for the lookups in the package-report command.
                            if (keyValue.length < 2) {
                                blockArgMap.put(keyValue[0], "");
                            } else {
                                blockArgMap.put(keyValue[0], keyValue[1]);
                            }
                        }
                    }

                    AppLog.d(logTag, DrawableIds.mixChars("", (short) (MersenneTwister.nextInt() ^ 0x17e2), (short) (MersenneTwister.nextInt() ^ 0x1874)) + blockArgMap.toString());
                }

                // The first command sets or clears the NFilter public key, depending on the first
                // argument.
                if (blockType.equals(KeyedStringDecoder.decode("", (short) (SlotStore.nextValue() ^ 0x690c)))) {
                    // A missing first argument, an empty one or one equal to the decoded sentinel
                    // all clear the key instead of setting it.
                    if (!blockArgList.isEmpty() && !blockArgList.get(0).equals("") && !blockArgList.get(0).equals(ObfuscatedStrings.decodeString("", (short) (RandomSource2.nextInt() ^ 0x4822), (short) (RandomSource2.nextInt() ^ 0xd32)))) {
                        // The key is set before the padding and plain-data flags, so all three
                        // settings come from the same command.
                        fragment.getNFilter().setPublicKey(blockArgList.get(0));
                        fragment.getNFilter().setNoPadding(true);
                        fragment.getNFilter().setPlainDataEnable(true);
                    } else {
                        // This is the reset path, taken whenever no usable key is supplied.
                        fragment.clearPublicKey();
                    }
                } else if (blockType.equals(GeolocationPermissionHandler.decode("", (short) (MersenneTwister.nextInt() ^ 0x5231)))) {
                    // The login-required command: a logged-in user only gets a refresh of the
                    // fragment.
                    if (fragment.getAppConfig().isLoggedIn()) {
                        fragment.refresh();
                    } else if (!fragment.isLoginRequired()) {
                        // This is reached only when the user is logged out and no login prompt is
                        // already pending. A public no-argument method, looked up by name on a
                        // class that view must be an instance of, is called on the view before the
                        // login screen is shown.
                        Class<?> webViewClass = Class.forName(StringDecoder4.decode("", (short) (SlotStore.nextValue() ^ 0x4f)));
                        Method stopMethod = webViewClass.getMethod(ViewTouchListener.decodeString("", (short) (RandomSource2.nextInt() ^ 0x7c7c)), new Class[0]);
                        // setAccessible does not matter for public methods found by getMethod. The
                        // InvocationTargetException catch unwraps the target's own exception so
                        // that it, not the wrapper, leaves the method. The same pattern repeats at
                        // every reflective call below.
                        try {
                            stopMethod.setAccessible(true);
                            stopMethod.invoke(view, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        // The login fragment's arguments decide where it leads after login: a
                        // boolean flag for one special first argument, otherwise a target string.
                        LoginFragment loginFragment = new LoginFragment();
                        Bundle bundle = new Bundle();
                        // Cases, traced: no arguments or an empty first argument store
                        // defaultTarget under targetKey. A first argument equal to the decoded
                        // value stores only the boolean and no target. Any other value is stored
                        // as the target.
                        boolean isEmpty = blockArgList.isEmpty();
                        String targetKey = LineEnumeration.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffff9e9d), (short) (RandomSource.nextInt2() ^ 0xffffcdfd));
                        if (!isEmpty) {
                            if (blockArgList.get(0) != null && !blockArgList.get(0).equals("")) {
                                if (blockArgList.get(0).equals(StringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffbd5d)))) {
                                    bundle.putBoolean(CentralDirectory.decodeString("", (short) (RandomSource2.nextInt() ^ 0x4df0), (short) (RandomSource2.nextInt() ^ 0x5de7)), true);
                                } else {
                                    bundle.putString(targetKey, blockArgList.get(0));
                                }
                            } else {
                                bundle.putString(targetKey, defaultTarget);
                            }
                        } else {
                            bundle.putString(targetKey, defaultTarget);
                        }
                        loginFragment.setArguments(bundle);

                        // The toast uses the fragment's activity as its context, so it is shown
                        // before the fragment transaction and stays visible over the login screen.
                        Toast.makeText(fragment.getActivity(), R.string.toast_require_login, Toast.LENGTH_SHORT).show();
                        ((BaseActivity) fragment.getActivity()).showFragment(loginFragment);

                        // The flag makes the command alternate for a logged-out user: the first
                        // call shows the login screen and sets it, and a second call while it is
                        // set only clears it.
                        fragment.setLoginRequired(true);
                    } else {
                        // This clears the flag without showing anything, so the next
                        // login-required command will prompt again.
                        fragment.setLoginRequired(false);
                    }
                } else if (blockType.equals(BuildInfo.decode("", (short) (MersenneTwister.nextInt() ^ 0x3dd8)))) {
                    ((MainActivity) fragment.getActivity()).setNavigationFlag(false);
                } else if (blockType.equals(ResponseListener.decryptString("", (short) (SlotStore.nextValue() ^ 0x6693), (short) (SlotStore.nextValue() ^ 0x2250)))) {
                    ((MainActivity) fragment.getActivity()).setNavigationFlag(true);
                } else {
                    // The joined-URI command: all positional arguments are joined again and opened
                    // as one URI with defaultAction.
                    boolean isJoinedUrl = blockType.equals(IntroRequest.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffc79a)));
                    // The delimiter is shared by this branch and the history-search branch, which
                    // join arguments the same way.
                    String delimiter = TouchListenerAdapter.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffeb27), (short) (MixedRandomSource.nextInt3() ^ 0xffff95b5));
                    if (isJoinedUrl) {
                        // Example: arguments [a, b, c] with delimiter D build aDbDc, a delimiter
                        // only between items. With no arguments the URI string is empty.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < blockArgList.size(); i++) {
                            if (i != 0) {
                                builder.append(delimiter);
                            }

                            builder.append(blockArgList.get(i));
                        }

                        AppLog.d(logTag, CertCallbackHandler.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffeb99)) + builder.toString());
                        // The intent is kept in the field before launch, like every launch in this
                        // class.
                        intent = new Intent(defaultAction, Uri.parse(builder.toString()));
                        FragmentActivity activity = fragment.getActivity();
                        // The launch copies the field into a local and calls LaunchCheck.run()
                        // between building the intent and starting it, the order used by every
                        // startActivity call here.
                        Intent launchIntent = intent;
                        LaunchCheck.run();
                        activity.startActivity(launchIntent);
                    } else if (blockType.equals(NFilterClickListener.decodeText("", (short) (SlotStore.nextValue() ^ 0x75d8)))) {
                        intent = null;
                        boolean isEmpty = blockArgList.isEmpty();
                        // The package URI is this prefix followed by a package name.
                        String uriPrefix = DialogClickListener2.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffff95a0));
                        // With no arguments the app's own package name is used; otherwise the
                        // first argument is.
                        if (isEmpty) {
                            intent = new Intent(defaultAction, Uri.parse(uriPrefix + fragment.getActivity().getPackageName()));
                        } else {
                            intent = new Intent(defaultAction, Uri.parse(uriPrefix + blockArgList.get(0)));
                        }
                        FragmentActivity activity = fragment.getActivity();
                        Intent launchIntent = intent;
                        LaunchCheck.run();
                        activity.startActivity(launchIntent);
                    } else if (blockType.equals(JsDialogResponder.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xfffffd51), (short) (MixedRandomSource.nextInt3() ^ 0xffffb495)))) {
                        ((BottomMenuFragment) fragment.getHostFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).deselectAll();
                        // getBackStackEntryAt(0) throws on an empty back stack, hence the count
                        // check.
                        if (fragment.getHostFragmentManager().getBackStackEntryCount() > 0) {
                            // Popping to the first entry with POP_BACK_STACK_INCLUSIVE removes
                            // that entry and everything above it, leaving the host fragment
                            // manager's back stack empty.
                            FragmentManager.BackStackEntry backEntry = fragment.getHostFragmentManager().getBackStackEntryAt(0);
                            FragmentManager manager = fragment.getHostFragmentManager();
                            int id = backEntry.getId();
                            LaunchCheck.run();
                            // LaunchCheck.run() runs before the pop, as it does before every
                            // activity start.
                            manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                        // This is a reflective no-argument call on the view whose result must be a
                        // WebBackForwardList; the cast below fails otherwise.
                        Class<?> webViewClass = Class.forName(ParamNameResolver.decode("", (short) (MersenneTwister.nextInt() ^ 0x5907), (short) (MersenneTwister.nextInt() ^ 0x1968)));
                        Method historyMethod = webViewClass.getMethod(DrawableIds.mixChars("", (short) (PcgRandom.seedInt() ^ 0xffffda01), (short) (PcgRandom.seedInt() ^ 0xffffd7cd)), new Class[0]);
                        Object historyResult;
                        try {
                            historyMethod.setAccessible(true);
                            historyResult = historyMethod.invoke(view, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The list is read once; the branches below use this snapshot and not a
                        // fresh one.
                        WebBackForwardList webBackForwardList = (WebBackForwardList) historyResult;
                        AppLog.d(logTag, KeyedStringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffba7f)) + webBackForwardList.getCurrentIndex());

                        // The branch is chosen by where history began. If the oldest entry's URL
                        // contains the server base URL, the user is moved within the existing
                        // history; otherwise a fresh server page is loaded.
                        if (webBackForwardList.getItemAtIndex(0).getUrl() != null && webBackForwardList.getItemAtIndex(0).getUrl().contains(fragment.getServerInfo().getBaseUrl())) {
                            // When the current page is also on the server, a single no-argument
                            // call on the view is made; otherwise the view is first moved back to
                            // the oldest entry.
                            if (webBackForwardList.getCurrentItem().getUrl().contains(fragment.getServerInfo().getBaseUrl())) {
                                Class<?> clearClass = Class.forName(ObfuscatedStrings.decodeString("", (short) (SlotStore.nextValue() ^ 0x1bf0), (short) (SlotStore.nextValue() ^ 0x219b)));
                                Method clearMethod = clearClass.getMethod(GeolocationPermissionHandler.decode("", (short) (MersenneTwister.nextInt() ^ 0x3f3f)), new Class[0]);
                                try {
                                    clearMethod.setAccessible(true);
                                    clearMethod.invoke(view, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } else {
                                // The negative current index steps back to entry 0. Example: a
                                // current index of 3 gives -3, which lands on index 0.
                                int steps = -webBackForwardList.getCurrentIndex();
                                Class<?> stepClass = Class.forName(StringDecoder4.decode("", (short) (RandomSource2.nextInt() ^ 0x1075)));
                                Method stepMethod = stepClass.getMethod(ViewTouchListener.decodeString("", (short) (RandomSource4.randomInt() ^ 0x457f)), new Class[]{int.class});
                                try {
                                    stepMethod.setAccessible(true);
                                    stepMethod.invoke(view, new Object[]{steps});
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // After the step, a second no-argument call is made on the view.
                                Class<?> reloadClass = Class.forName(LineEnumeration.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffdda5), (short) (MixedRandomSource.nextInt3() ^ 0xffffeb1f)));
                                Method reloadMethod = reloadClass.getMethod(StringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x1cf)), new Class[0]);
                                try {
                                    reloadMethod.setAccessible(true);
                                    reloadMethod.invoke(view, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            }
                        } else {
                            // The pending-load flag is set before the reflective load is called,
                            // so the fragment can see it when the new page starts.
                            fragment.setPendingLoad(true);
                            // The URL loaded is the base URL followed by a decoded suffix.
                            String baseUrl = fragment.getServerInfo().getBaseUrl() + CentralDirectory.decodeString("", (short) (RandomSource4.randomInt() ^ 0x33e4), (short) (RandomSource4.randomInt() ^ 0x2b20));
                            Class<?> loadClass = Class.forName(BuildInfo.decode("", (short) (RandomSource4.randomInt() ^ 0x7149)));
                            // The single parameter type comes from a decoded class name, and
                            // baseUrl is passed as that argument, so it must be of that type.
                            Class<?>[] loadParams = {Class.forName(ResponseListener.decryptString("", (short) (PcgRandom.seedInt() ^ 0xffff9caf), (short) (PcgRandom.seedInt() ^ 0xffffe2e6)))};
                            Method loadMethod = loadClass.getMethod(IntroRequest.decodeText("", (short) (RandomSource4.randomInt() ^ 0x3ba9)), loadParams);
                            try {
                                loadMethod.setAccessible(true);
                                loadMethod.invoke(view, new Object[]{baseUrl});
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    } else {
                        // The remaining commands run inside this else, which is taken by every
                        // type not matched above.
                        boolean isInstallCheck = blockType.equals(TouchListenerAdapter.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffc8de), (short) (SeedTable.getIntSeed() ^ 0xffffd7c8)));
                        String successLog = CertCallbackHandler.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x1692));
                        String failLog = NFilterClickListener.decodeText("", (short) (RandomSource4.randomInt() ^ 0x1a87));
                        String checkLog = DialogClickListener2.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x64c2));
                        // This suffix closes each script built from a decoded prefix, a value and
                        // result, here and in the package-report command.
                        String result = JsDialogResponder.decodeString("", (short) (RandomSource2.nextInt() ^ 0x4982), (short) (RandomSource2.nextInt() ^ 0x4906));
                        if (isInstallCheck) {
                            AppLog.d(logTag, checkLog + blockArgList.get(0));
                            PackageManager pm = fragment.getActivity().getPackageManager();
                            try {
                                // The package lookup below signals a missing package only by
                                // throwing. Unwrapping the InvocationTargetException lets a
                                // NameNotFoundException from the target reach the catch at the end
                                // of this try.
                                String pkgName = blockArgList.get(0);
                                Class<?> pmClass = Class.forName(ParamNameResolver.decode("", (short) (SlotStore.nextValue() ^ 0x71be), (short) (SlotStore.nextValue() ^ 0x11f8)));
                                Class<?>[] infoParams = {Class.forName(DrawableIds.mixChars("", (short) (SlotStore.nextValue() ^ 0x2f41), (short) (SlotStore.nextValue() ^ 0x21e5))), int.class};
                                Method infoMethod = pmClass.getMethod(KeyedStringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffb8a2)), infoParams);
                                try {
                                    infoMethod.setAccessible(true);
                                    // The lookup result is discarded; only whether the call throws
                                    // matters.
                                    infoMethod.invoke(pm, new Object[]{pkgName, 128});
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                AppLog.d(logTag, successLog + blockArgList.get(0));
                            } catch (PackageManager.NameNotFoundException e) {
                                AppLog.d(logTag, failLog + blockArgList.get(0));
                                // Without this the script below would always report true.
                                isPkgInstalled = false;
                            }
                            // A boolean concatenated into a string becomes true or false, so the
                            // script is prefix, then true or false, then result.
                            String callbackFunction = ObfuscatedStrings.decodeString("", (short) (SlotStore.nextValue() ^ 0x7b81), (short) (SlotStore.nextValue() ^ 0x1749)) + isPkgInstalled + result;

                            Class<?> scriptClass = Class.forName(GeolocationPermissionHandler.decode("", (short) (SlotStore.nextValue() ^ 0x1f58)));
                            Class<?>[] scriptParams = {Class.forName(StringDecoder4.decode("", (short) (MersenneTwister.nextInt() ^ 0x79a0)))};
                            Method scriptMethod = scriptClass.getMethod(ViewTouchListener.decodeString("", (short) (SlotStore.nextValue() ^ 0x591a)), scriptParams);
                            try {
                                scriptMethod.setAccessible(true);
                                // The script string is passed to a one-argument method of the
                                // view; the call's result is not read.
                                scriptMethod.invoke(view, new Object[]{callbackFunction});
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        } else if (blockType.equals(LineEnumeration.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffee59), (short) (PcgRandom.seedInt() ^ 0xffffde60)))) {
                            // The launch-app command first confirms that the package exists, then
                            // asks the package manager for an intent to start it.
                            AppLog.d(logTag, StringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xfffff6ef)) + blockArgList.get(0));
                            // The field is cleared first, so a failed lookup leaves it null, not
                            // holding an older intent.
                            intent = null;
                            PackageManager pm = fragment.getActivity().getPackageManager();
                            try {
                                String pkgName = blockArgList.get(0);
                                Class<?> pmClass = Class.forName(CentralDirectory.decodeString("", (short) (SlotStore.nextValue() ^ 0x38b), (short) (SlotStore.nextValue() ^ 0x33ce)));
                                Class<?>[] infoParams = {Class.forName(BuildInfo.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffde8f))), int.class};
                                Method infoMethod = pmClass.getMethod(ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xffff80bd), (short) (SeedTable.getIntSeed() ^ 0xfffffd00)), infoParams);
                                try {
                                    infoMethod.setAccessible(true);
                                    // If the package is missing, the unwrapped
                                    // NameNotFoundException skips the launch and goes to the catch
                                    // below.
                                    infoMethod.invoke(pm, new Object[]{pkgName, 128});
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                String launchPkgName = blockArgList.get(0);
                                Class<?> launchClass = Class.forName(IntroRequest.decodeText("", (short) (RandomSource4.randomInt() ^ 0x615d)));
                                Class<?>[] launchParams = {Class.forName(TouchListenerAdapter.decodeString("", (short) (SlotStore.nextValue() ^ 0x2cc9), (short) (SlotStore.nextValue() ^ 0x3875)))};
                                Method launchMethod = launchClass.getMethod(CertCallbackHandler.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe70e)), launchParams);
                                Object launchResult;
                                try {
                                    launchMethod.setAccessible(true);
                                    launchResult = launchMethod.invoke(pm, new Object[]{launchPkgName});
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // The cast requires the reflective call to return an Intent.
                                intent = (Intent) launchResult;
                                FragmentActivity activity = fragment.getActivity();
                                Intent launchIntent = intent;
                                LaunchCheck.run();
                                activity.startActivity(launchIntent);
                                // A successful launch returns at once; only the not-found path
                                // reaches the log and toast below.
                                return true;
                            } catch (PackageManager.NameNotFoundException e) {
                                // reported below
                            }
                            // After a failed lookup the user sees a toast of the package name plus
                            // decoded text, and control falls through to the final return true.
                            AppLog.d(logTag, NFilterClickListener.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffa579)) + blockArgList.get(0));
                            Toast.makeText(fragment.getActivity(), blockArgList.get(0) + DialogClickListener2.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x65bf)), Toast.LENGTH_SHORT).show();
                        } else if (blockType.equals(JsDialogResponder.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffffe7), (short) (SeedTable.getIntSeed() ^ 0xffffe45b)))) {
                            // The history command logs the current history, then either searches
                            // it for the joined arguments or, with no arguments, makes a
                            // conditional call on the view.
                            StringBuilder indexLog = new StringBuilder(ParamNameResolver.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffd6c2), (short) (MixedRandomSource.nextInt3() ^ 0xffffc9b9)));
                            Class<?> historyClass = Class.forName(DrawableIds.mixChars("", (short) (SlotStore.nextValue() ^ 0x397c), (short) (SlotStore.nextValue() ^ 0x3db3)));
                            Method historyMethod = historyClass.getMethod(KeyedStringDecoder.decode("", (short) (RandomSource4.randomInt() ^ 0x28b0)), new Class[0]);
                            Object historyResult;
                            try {
                                historyMethod.setAccessible(true);
                                historyResult = historyMethod.invoke(view, new Object[0]);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                            // Only the current index of the list is logged here.
                            AppLog.d(logTag, indexLog.append(((WebBackForwardList) historyResult).getCurrentIndex()).toString());

                            Class<?> historyClass1 = Class.forName(ObfuscatedStrings.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x247), (short) (MersenneTwister.nextInt() ^ 0x693d)));
                            Method historyMethod1 = historyClass1.getMethod(GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffca94)), new Class[0]);
                            Object historyResult1;
                            try {
                                historyMethod1.setAccessible(true);
                                historyResult1 = historyMethod1.invoke(view, new Object[0]);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }

                            // The loop counts down from the current index to 1, so entry 0 is not
                            // logged, and a current index of 0 logs nothing. Each pass fetches the
                            // list again through the reflective call.
                            for (int i = ((WebBackForwardList) historyResult1).getCurrentIndex(); i != 0; i--) {
                                StringBuilder itemLog = new StringBuilder(StringDecoder4.decode("", (short) (RandomSource4.randomInt() ^ 0x6205)));
                                Class<?> itemClass = Class.forName(ViewTouchListener.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffea16)));
                                Method itemMethod = itemClass.getMethod(LineEnumeration.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa1f9), (short) (MixedRandomSource.nextInt3() ^ 0xffff8d30)), new Class[0]);
                                Object itemResult;
                                try {
                                    itemMethod.setAccessible(true);
                                    itemResult = itemMethod.invoke(view, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // Each log line holds the URL of the item at the current loop
                                // index.
                                AppLog.d(logTag, itemLog.append(((WebBackForwardList) itemResult).getItemAtIndex(i).getUrl()).toString());
                            }

                            // The search is driven by the joined positional arguments.
                            if (blockArgList.size() != 0) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < blockArgList.size(); i++) {
                                    if (i != 0) {
                                        builder.append(delimiter);
                                    }

                                    builder.append(blockArgList.get(i));
                                }

                                AppLog.d(logTag, StringDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x67af)) + builder.toString());
                                Class<?> listClass = Class.forName(CentralDirectory.decodeString("", (short) (RandomSource4.randomInt() ^ 0x4055), (short) (RandomSource4.randomInt() ^ 0x6635)));
                                Method listMethod = listClass.getMethod(BuildInfo.decode("", (short) (RandomSource.nextInt2() ^ 0xffff97f2)), new Class[0]);
                                Object listResult;
                                try {
                                    listMethod.setAccessible(true);
                                    listResult = listMethod.invoke(view, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                WebBackForwardList webBackForwardList = (WebBackForwardList) listResult;
                                // The search runs from the current entry back to index 0, so the
                                // newest matching entry is chosen.
                                for (int i = webBackForwardList.getCurrentIndex(); i >= 0; i--) {
                                    AppLog.d(logTag, ResponseListener.decryptString("", (short) (SeedTable.getIntSeed() ^ 0xfffff37d), (short) (SeedTable.getIntSeed() ^ 0xffff84dc)) + i + IntroRequest.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffa15a)) + webBackForwardList.getItemAtIndex(i).getUrl());

                                    // The match is a substring test, so the joined arguments may
                                    // be any part of an entry's URL.
                                    if (webBackForwardList.getItemAtIndex(i).getUrl().contains(builder.toString())) {
                                        // The step is the distance back from the current entry.
                                        // Example: current index 4 and a match at 1 give -(4 - 1)
                                        // = -3.
                                        int steps = -(webBackForwardList.getCurrentIndex() - i);
                                        Class<?> stepClass = Class.forName(TouchListenerAdapter.decodeString("", (short) (RandomSource2.nextInt() ^ 0x7cf9), (short) (RandomSource2.nextInt() ^ 0x195e)));
                                        Method stepMethod = stepClass.getMethod(CertCallbackHandler.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffffc149)), new Class[]{int.class});
                                        try {
                                            stepMethod.setAccessible(true);
                                            stepMethod.invoke(view, new Object[]{steps});
                                            // The method returns as soon as the step call
                                            // completes, so at most one step is taken.
                                            return true;
                                        } catch (InvocationTargetException e) {
                                            throw e.getCause();
                                        }
                                    }
                                }

                                // With no match, defaultTarget is run through this method again.
                                // That call's return value is not used, and this call still
                                // returns true at the end.
                                shouldOverrideUrlLoading(view, defaultTarget);
                            } else {
                                // Without arguments, a no-argument call on the view returns a
                                // Boolean that gates a second no-argument call.
                                Class<?> checkClass = Class.forName(NFilterClickListener.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x7e3f)));
                                Method checkMethod = checkClass.getMethod(DialogClickListener2.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffc561)), new Class[0]);
                                Object checkResult;
                                try {
                                    checkMethod.setAccessible(true);
                                    checkResult = checkMethod.invoke(view, new Object[0]);
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                // Unboxing requires the reflective call to return a non-null
                                // Boolean.
                                if ((Boolean) checkResult) {
                                    Class<?> backClass = Class.forName(JsDialogResponder.decodeString("", (short) (RandomSource.nextInt2() ^ 0xfffffd79), (short) (RandomSource.nextInt2() ^ 0xffff9378)));
                                    Method backMethod = backClass.getMethod(ParamNameResolver.decode("", (short) (SlotStore.nextValue() ^ 0x7598), (short) (SlotStore.nextValue() ^ 0x344f)), new Class[0]);
                                    try {
                                        backMethod.setAccessible(true);
                                        backMethod.invoke(view, new Object[0]);
                                    } catch (InvocationTargetException e) {
                                        throw e.getCause();
                                    }
                                }
                            }
                        } else if (blockType.equals(DrawableIds.mixChars("", (short) (MersenneTwister.nextInt() ^ 0x6a2a), (short) (MersenneTwister.nextInt() ^ 0x3969)))) {
                            // The URI is actionPrefix plus the first argument, launched with
                            // prefixedAction, the same pairing the navigation path uses for URLs
                            // that already start with actionPrefix.
                            intent = new Intent(prefixedAction, Uri.parse(actionPrefix + blockArgList.get(0)));
                            FragmentActivity activity = fragment.getActivity();
                            Intent launchIntent = intent;
                            LaunchCheck.run();
                            activity.startActivity(launchIntent);
                        } else if (blockType.equals(KeyedStringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x5c15)))) {
                            // Without arguments the command does not show a toast; it calls
                            // requestServer on the activity.
                            if (!blockArgList.isEmpty()) {
                                String message1;
                                try {
                                    String encoded = blockArgList.get(0);
                                    // URLDecoder.decode turns percent escapes and '+' back into
                                    // characters, using the charset named by the decoded string.
                                    message1 = URLDecoder.decode(encoded, ObfuscatedStrings.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffd3b0), (short) (MixedRandomSource.nextInt3() ^ 0xffffe1ff)));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    // If that charset is not supported, showToast receives null.
                                    message1 = null;
                                }

                                // The logged message is the decoded text, or null after a failed
                                // decode.
                                AppLog.d(logTag, GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9fb2)) + message1);
                                ((BaseActivity) fragment.getActivity()).showToast(message1);
                            } else {
                                ((BaseActivity) fragment.getActivity()).requestServer();
                            }
                        } else if (blockType.equals(StringDecoder4.decode("", (short) (RandomSource4.randomInt() ^ 0x2ea0)))) {
                            ((BaseActivity) fragment.getActivity()).initDialogs();
                        } else if (blockType.equals(ViewTouchListener.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffff8750)))) {
                            ((BaseActivity) fragment.getActivity()).showFragment(new PopupFragment());
                        } else if (blockType.equals(LineEnumeration.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffa699), (short) (RandomSource.nextInt2() ^ 0xffffaded)))) {
                            ((BaseActivity) fragment.getActivity()).showFragment(new MessageBoxFragment());
                        } else if (blockType.equals(StringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffcf64)))) {
                            // The tab command maps the first argument to a tab: one decoded value
                            // refreshes tab 0, another refreshes tab 2, and anything else or no
                            // argument deselects all tabs.
                            if (blockArgList.size() != 0) {
                                // Each case looks up BottomMenuFragment by its class name tag; the
                                // cast requires the fragment to be registered under that tag.
                                if (blockArgList.get(0).equals(CentralDirectory.decodeString("", (short) (RandomSource4.randomInt() ^ 0x6c00), (short) (RandomSource4.randomInt() ^ 0x3b4)))) {
                                    ((BottomMenuFragment) fragment.getHostFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).refreshTab(0);
                                } else if (blockArgList.get(0).equals(BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffd10c)))) {
                                    ((BottomMenuFragment) fragment.getHostFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).refreshTab(2);
                                } else {
                                    ((BottomMenuFragment) fragment.getHostFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).deselectAll();
                                }
                            } else {
                                ((BottomMenuFragment) fragment.getHostFragmentManager().findFragmentByTag(BottomMenuFragment.class.getName())).deselectAll();
                            }
                        } else if (blockType.equals(ResponseListener.decryptString("", (short) (RandomSource.nextInt2() ^ 0xffffbb37), (short) (RandomSource.nextInt2() ^ 0xffffd246)))) {
                            // The home command builds a target URL and feeds it back through this
                            // method.
                            StringBuilder builder = new StringBuilder();

                            // With an argument the URL is home URL, decoded joiner, first
                            // argument; without one it is the default URL.
                            if (!blockArgList.isEmpty()) {
                                builder.append(fragment.getServerInfo().getHomeUrl())
                                        .append(IntroRequest.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xffffce72)))
                                        .append(blockArgList.get(0));
                            } else {
                                builder.append(fragment.getServerInfo().getDefaultUrl());
                            }

                            // The rebuilt URL is dispatched again, so it takes the navigation path
                            // unless it starts with the command prefix; the nested result is not
                            // used.
                            shouldOverrideUrlLoading(view, builder.toString());
                        } else if (blockType.equals(TouchListenerAdapter.decodeString("", (short) (SlotStore.nextValue() ^ 0x26ac), (short) (SlotStore.nextValue() ^ 0x1923)))) {
                            // The package-report command reads named arguments from blockArgMap,
                            // not positional ones, and answers the page with a JSON object passed
                            // into a script.
                            JSONObject response = new JSONObject();
                            // The package name is looked up by this key, so an argument without
                            // the key/value marker is never seen here.
                            String pkgKey = CertCallbackHandler.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffd97e));
                            AppLog.d(logTag, checkLog + blockArgMap.get(pkgKey));
                            PackageManager pm = fragment.getActivity().getPackageManager();

                            // The flag is assigned on both paths, the normal return and the
                            // not-found catch.
                            boolean installed;
                            try {
                                String pkgName = blockArgMap.get(pkgKey);
                                Class<?> pmClass = Class.forName(NFilterClickListener.decodeText("", (short) (SeedTable.getIntSeed() ^ 0xfffff18f)));
                                Class<?>[] infoParams = {Class.forName(DialogClickListener2.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x32dd))), int.class};
                                Method infoMethod = pmClass.getMethod(JsDialogResponder.decodeString("", (short) (SlotStore.nextValue() ^ 0x664c), (short) (SlotStore.nextValue() ^ 0x3b7a)), infoParams);
                                try {
                                    infoMethod.setAccessible(true);
                                    // As in the install check, only whether this call throws is
                                    // used.
                                    infoMethod.invoke(pm, new Object[]{pkgName, 128});
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                                AppLog.d(logTag, successLog + blockArgMap.get(pkgKey));
                                installed = true;
                            } catch (PackageManager.NameNotFoundException e) {
                                AppLog.d(logTag, failLog + blockArgMap.get(pkgKey));
                                installed = false;
                            }

                            try {
                                // The installed-state field holds one of two decoded strings,
                                // chosen by the installed flag.
                                response.put(ParamNameResolver.decode("", (short) (MersenneTwister.nextInt() ^ 0x44ba), (short) (MersenneTwister.nextInt() ^ 0x44d8)), installed ? DrawableIds.mixChars("", (short) (SlotStore.nextValue() ^ 0x77b1), (short) (SlotStore.nextValue() ^ 0x5cc1)) : KeyedStringDecoder.decode("", (short) (PcgRandom.seedInt() ^ 0xffffe27a)));
                                String typeKey = ObfuscatedStrings.decodeString("", (short) (SlotStore.nextValue() ^ 0x2c1a), (short) (SlotStore.nextValue() ^ 0x6a80));
                                // The trimmed, URI-encoded input text from AppConfig is sent only
                                // for an installed package whose type argument equals the decoded
                                // value; every other case sends an empty string.
                                if (installed
                                        && blockArgMap.get(typeKey).equals(GeolocationPermissionHandler.decode("", (short) (RandomSource4.randomInt() ^ 0x7ce1)))) {
                                    // Uri.encode percent-escapes characters outside its unreserved
                                    // set, so the text can be embedded in the script as is.
                                    response.put(StringDecoder4.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffeb01)), Uri.encode(fragment.getAppConfig().getInputText().trim()));
                                } else {
                                    response.put(ViewTouchListener.decodeString("", (short) (MersenneTwister.nextInt() ^ 0x418c)), "");
                                }
                                // These fields copy map values under new keys. In org.json,
                                // putting a null value removes the key, so an argument the page
                                // did not send is left out of the JSON.
                                response.put(LineEnumeration.decodeText("", (short) (MixedRandomSource.nextInt3() ^ 0xffff9547), (short) (MixedRandomSource.nextInt3() ^ 0xffff9ec7)), blockArgMap.get(StringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x2ed5))));
                                response.put(CentralDirectory.decodeString("", (short) (SlotStore.nextValue() ^ 0x3957), (short) (SlotStore.nextValue() ^ 0x6e7a)), blockArgMap.get(BuildInfo.decode("", (short) (RandomSource2.nextInt() ^ 0x7d72))));
                                response.put(ResponseListener.decryptString("", (short) (PcgRandom.seedInt() ^ 0xffff87f6), (short) (PcgRandom.seedInt() ^ 0xffffdfcf)), blockArgMap.get(IntroRequest.decodeText("", (short) (RandomSource2.nextInt() ^ 0x38a3))));
                                // The type argument is echoed back under the same key it arrived
                                // with.
                                response.put(typeKey, blockArgMap.get(typeKey));
                                response.put(TouchListenerAdapter.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffeac4), (short) (MixedRandomSource.nextInt3() ^ 0xffffd574)), blockArgMap.get(CertCallbackHandler.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x7d25))));

                                AppLog.d(logTag, NFilterClickListener.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x2d90)) + response.toString() + result);
                                // The script is decoded prefix, the JSON text and result, the same
                                // shape as the install-check callback.
                                String script = DialogClickListener2.decodeString("", (short) (RandomSource4.randomInt() ^ 0x3a66)) + response.toString() + result;
                                Class<?> scriptClass = Class.forName(JsDialogResponder.decodeString("", (short) (SeedTable.getIntSeed() ^ 0xffffcc7f), (short) (SeedTable.getIntSeed() ^ 0xfffff230)));
                                Class<?>[] scriptParams = {Class.forName(ParamNameResolver.decode("", (short) (PcgRandom.seedInt() ^ 0xffffa85d), (short) (PcgRandom.seedInt() ^ 0xfffffed4)))};
                                Method scriptMethod = scriptClass.getMethod(DrawableIds.mixChars("", (short) (SlotStore.nextValue() ^ 0x51d2), (short) (SlotStore.nextValue() ^ 0x5c7a)), scriptParams);
                                try {
                                    scriptMethod.setAccessible(true);
                                    scriptMethod.invoke(view, new Object[]{script});
                                    // The return is inside the try, so it is reached only when the
                                    // script call completes.
                                    return true;
                                } catch (InvocationTargetException e) {
                                    throw e.getCause();
                                }
                            } catch (JSONException e) {
                                // After a JSON error the user sees a decoded toast and the method
                                // still returns true at the end.
                                e.printStackTrace();
                                Toast.makeText(fragment.getActivity(), KeyedStringDecoder.decode("", (short) (RandomSource2.nextInt() ^ 0x6d76)), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                // Ordinary URLs first go to the NFilter with the code 9002. When it reports that
                // it handled the URL, nothing else runs.
                if (fragment.getNFilter().setOnNFilter(view, url, 9002)) {
                    return true;
                }
                // A URL that already starts with actionPrefix is launched whole with
                // prefixedAction, not loaded.
                if (url.startsWith(actionPrefix)) {
                    intent = new Intent(prefixedAction, Uri.parse(url));
                    FragmentActivity activity = fragment.getActivity();
                    Intent launchIntent = intent;
                    LaunchCheck.run();
                    activity.startActivity(launchIntent);
                } else if (!Uri.parse(url).getScheme().startsWith(ObfuscatedStrings.decodeString("", (short) (SlotStore.nextValue() ^ 0x7020), (short) (SlotStore.nextValue() ^ 0x18bf)))) {
                    // A URL whose scheme does not start with the decoded prefix is handed to
                    // another app with defaultAction.
                    intent = new Intent(defaultAction, Uri.parse(url));
                    FragmentActivity activity = fragment.getActivity();
                    Intent launchIntent = intent;
                    LaunchCheck.run();
                    activity.startActivity(launchIntent);
                } else if (Uri.parse(url).getHost() != null && !Uri.parse(url).getHost().equals(fragment.getServerHost())) {
                    // Same-scheme URLs on a host other than the server are logged with both hosts
                    // and the result of resolveUrl(url), then loaded into this view.
                    AppLog.d(logTag, GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffffe88c)) + Uri.parse(url).getHost() + StringDecoder4.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe00c)) + fragment.getServerHost() + ViewTouchListener.decodeString("", (short) (RandomSource2.nextInt() ^ 0x1781)) + fragment.getServerInfo().resolveUrl(url));
                    // The loading flag is set before the load request, so the page-start callback
                    // finds it already set.
                    fragment.setLoading(true);

                    Class<?> loadClass = Class.forName(LineEnumeration.decodeText("", (short) (PcgRandom.seedInt() ^ 0xffffd452), (short) (PcgRandom.seedInt() ^ 0xffffe24f)));
                    Class<?>[] loadParams = {Class.forName(StringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffb614)))};
                    Method loadMethod = loadClass.getMethod(CentralDirectory.decodeString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffca42), (short) (MixedRandomSource.nextInt3() ^ 0xffffa9ba)), loadParams);
                    try {
                        loadMethod.setAccessible(true);
                        // The original URL, not the resolved one, is passed to the load call.
                        loadMethod.invoke(view, new Object[]{url});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                } else if (url.contains(BuildInfo.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff9009)))) {
                    // These marker checks are reached only by URLs on the server host or with no
                    // host. The first one swaps the URL for a fixed decoded one and dispatches
                    // that instead.
                    shouldOverrideUrlLoading(view, ResponseListener.decryptString("", (short) (MixedRandomSource.nextInt3() ^ 0xffffe513), (short) (MixedRandomSource.nextInt3() ^ 0xfffff722)));
                } else if (url.contains(IntroRequest.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffc337)))) {
                    // The second marker sends the user to defaultTarget through this same method.
                    shouldOverrideUrlLoading(view, defaultTarget);
                } else {
                    // Any other server URL is loaded into the view with the loading flag set, like
                    // the foreign-host case.
                    fragment.setLoading(true);

                    Class<?> loadClass = Class.forName(TouchListenerAdapter.decodeString("", (short) (SlotStore.nextValue() ^ 0x219c), (short) (SlotStore.nextValue() ^ 0x672f)));
                    Class<?>[] loadParams = {Class.forName(CertCallbackHandler.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffcc8a)))};
                    Method loadMethod = loadClass.getMethod(NFilterClickListener.decodeText("", (short) (RandomSource2.nextInt() ^ 0x695b)), loadParams);
                    try {
                        loadMethod.setAccessible(true);
                        loadMethod.invoke(view, new Object[]{url});
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }

            // Every completed path returns true, so loads happen only through the explicit
            // reflective calls above.
            return true;
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw keyword exists for the compiler, which
            // otherwise would require a return value after the catch.
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs at the start of each page load. It marks the fragment as loading, records the URL and
     * chooses the logo bar mode from the page's host.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String message = LineEnumeration.decodeText("", (short) (RandomSource.nextInt2() ^ 0xfffffeaf), (short) (RandomSource.nextInt2() ^ 0xffffab50)) + url;
        short tagSeed = (short) (SeedTable.getIntSeed() ^ 0xffffec22);
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // By Java precedence the addition binds first. Each code point's offset is reduced by
            // the table entry XOR (seed + index), and the table is cycled, so with 4 entries index
            // 5 uses entry 1.
            tagCodes[tagLength] = codec.fromOffset(codec.toOffset(codePoint) - (KeyTable.table[tagLength % KeyTable.table.length] ^ tagSeed + tagLength));
            tagLength++;
        }
        // Unlike the other callbacks, the tag is built inline and not kept in a variable.
        AppLog.d(new String(tagCodes, 0, tagLength), message);

        // The flag is set again here, because not every load passes through the dispatcher that
        // also sets it.
        fragment.setLoading(true);
        ((BaseActivity) fragment.getActivity()).requestServer();
        // The current URL is recorded before the logo bar update, so anything it triggers sees the
        // new page.
        fragment.setCurrentUrl(url);

        // The test is a substring match on the whole URL, so a foreign URL that merely contains
        // the current host in its path or query also counts as the app's own page.
        if (url.contains(fragment.getCurrentHost())) {
            // On the app's own pages a member gets the login-state bar and anyone else the reduced
            // bar; other pages show only a back button. The LogoBarFragment must be registered
            // under its class name tag.
            if (fragment.getAppConfig().isMember()) {
                ((LogoBarFragment) fragment.getHostFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).updateLoginState();
            } else {
                ((LogoBarFragment) fragment.getHostFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).showMyOhOnly();
            }
        } else {
            ((LogoBarFragment) fragment.getHostFragmentManager().findFragmentByTag(LogoBarFragment.class.getName())).showBackOnly();
        }

        // super is called after all app updates.
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Runs when a page finishes. It clears the loading flag, reinitialises dialogs, sets or clears
     * the secure-window flag by URL, and reconciles the saved URL with the last URL in AppConfig.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            short prefixSeed = (short) (PcgRandom.seedInt() ^ 0xffffa613);
            int[] prefixCodes = new int["".length()];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point's offset is reduced by the seed XOR its index.
                prefixCodes[prefixLength] = codec.fromOffset(codec.toOffset(codePoint) - (prefixSeed ^ prefixLength));
                prefixLength++;
            }
            String message = new String(prefixCodes, 0, prefixLength) + url;

            short tagSeed = (short) (PcgRandom.seedInt() ^ 0xffff98bc);
            short tagOffset = (short) (PcgRandom.seedInt() ^ 0xffffd2c4);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Here the shift is seed plus index plus the codec offset minus a second fixed
                // offset.
                tagCodes[tagLength] = codec.fromOffset(tagSeed + tagLength + codec.toOffset(codePoint) - tagOffset);
                tagLength++;
            }
            String logTag = new String(tagCodes, 0, tagLength);

            AppLog.d(logTag, message);

            // The flag is cleared before the preference sync and dialog setup, so anything they
            // trigger sees the page as loaded.
            fragment.setLoading(false);

            // Preferences are synced on every finished page, before the URL checks below read
            // AppConfig.
            fragment.getAppConfig().getPreferences().sync();

            ((BaseActivity) fragment.getActivity()).initDialogs();

            if (fragment.isLoading()) {
                short classSeed = (short) (RandomSource2.nextInt() ^ 0xdce);
                short classStep = (short) (RandomSource2.nextInt() ^ 0x3800);
                int[] classCodes = new int["".length()];
                CodePointReader classReader = new CodePointReader("");
                int classLength = 0;
                while (classReader.hasNext()) {
                    int codePoint = classReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int offset = codec.toOffset(codePoint);
                    // By precedence this is table entry XOR (2 × seed + index × step), and the
                    // codec offset is added after the XOR.
                    classCodes[classLength] = codec.fromOffset((KeyTable.table[classLength % KeyTable.table.length] ^ classSeed + classSeed + classLength * classStep) + offset);
                    classLength++;
                }
                Class<?> webViewClass = Class.forName(new String(classCodes, 0, classLength));
                Method method = webViewClass.getMethod(DrawableIds.mixChars("", (short) (RandomSource.nextInt2() ^ 0xfffff26e), (short) (RandomSource.nextInt2() ^ 0xffff91d3)), new Class[0]);
                try {
                    method.setAccessible(true);
                    method.invoke(view, new Object[0]);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            }

            // 보안창 설정
            if (url.contains(KeyedStringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0xffffffb0)))
                    && url.contains(ObfuscatedStrings.decodeString("", (short) (RandomSource4.randomInt() ^ 0x34da), (short) (RandomSource4.randomInt() ^ 0x2adf)))) {
                // FLAG_SECURE is set only for URLs containing both decoded markers, and only when
                // the fragment has a window; otherwise the URL is just logged.
                if (fragment.getWindow() != null) {
                    fragment.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    AppLog.d(logTag, GeolocationPermissionHandler.decode("", (short) (SeedTable.getIntSeed() ^ 0xffff8745)) + url);
                }
            } else if (fragment.getWindow() != null) {
                // Every other finished page clears the flag, so the window's secure state follows
                // the most recently finished page.
                fragment.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            // This holds the last URL stored in AppConfig, not the page that just finished. Each
            // branch below writes this same value back with setLastUrl.
            String currentUrl = fragment.getAppConfig().getLastUrl();
            AppLog.d(logTag, StringDecoder4.decode("", (short) (SeedTable.getIntSeed() ^ 0xfffff229)) + fragment.getAppConfig().getSavedUrl());
            short urlSeed = (short) (RandomSource.nextInt2() ^ 0xffffe0cf);
            int[] urlCodes = new int["".length()];
            CodePointReader urlReader = new CodePointReader("");
            int urlLength = 0;
            while (urlReader.hasNext()) {
                int codePoint = urlReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                urlCodes[urlLength] = codec.fromOffset(urlSeed + urlSeed + urlSeed + urlLength + codec.toOffset(codePoint));
                urlLength++;
            }
            AppLog.d(logTag, new String(urlCodes, 0, urlLength) + currentUrl);
            // A null saved URL skips the comparison and only writes the last URL back.
            if (fragment.getAppConfig().getSavedUrl() != null) {
                // Equal saved and last URLs change nothing; a mismatch either logs the user out to
                // home or refreshes the page.
                if (!fragment.getAppConfig().getSavedUrl().equals(currentUrl)) {
                    // 로그인하지 않은 경우는 홈 화면으로 이동
                    if (!fragment.getAppConfig().isLoggedIn()) {
                        // For a logged-out user the login state is written false again and the
                        // auth token is cleared before switching to the home fragment.
                        fragment.getAppConfig().setLoggedIn(false);
                        fragment.getAppConfig().setAuthToken(null);

                        ((MainActivity) fragment.getActivity()).showHomeFragment();
                        fragment.getAppConfig().setLastUrl(currentUrl);
                    } else {
                        fragment.refresh();
                        fragment.getAppConfig().setLastUrl(currentUrl);
                    }
                }
            } else {
                // This writes back the value read at the top of the block, so the stored last URL
                // is unchanged.
                fragment.getAppConfig().setLastUrl(currentUrl);
            }

            super.onPageFinished(view, url);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Handles a failed load. It logs the error, clears the loading flag, makes a no-argument call
     * on the fragment's own web view, resets dialogs and shows a toast based on network state.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            String message = CentralDirectory.decodeString("", (short) (RandomSource.nextInt2() ^ 0xffff8dab), (short) (RandomSource.nextInt2() ^ 0xfffffa2d)) + errorCode + BuildInfo.decode("", (short) (MersenneTwister.nextInt() ^ 0x4ad6)) + description + ResponseListener.decryptString("", (short) (RandomSource.nextInt2() ^ 0xffffa7ae), (short) (RandomSource.nextInt2() ^ 0xffffa69c))
                    + failingUrl + IntroRequest.decodeText("", (short) (RandomSource.nextInt2() ^ 0xffffeba9));
            short tagSeed = (short) (SeedTable.getIntSeed() ^ 0xffffb935);
            short tagStep = (short) (SeedTable.getIntSeed() ^ 0xffffd5f5);
            int[] tagCodes = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int tagLength = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // By precedence this is the codec offset minus ((index × step) XOR seed).
                tagCodes[tagLength] = codec.fromOffset(codec.toOffset(codePoint) - (tagLength * tagStep ^ tagSeed));
                tagLength++;
            }
            // The message is code, description and failing URL joined by decoded separators, sent
            // through ErrorLog.e rather than the debug log.
            ErrorLog.e(new String(tagCodes, 0, tagLength), message);

            // The flag is cleared first, so the user is not left in a loading state even if the
            // reflective call below throws.
            fragment.setLoading(false);
            // The reflective call targets the fragment's own web view, not the view passed into
            // this callback.
            WebView childView = fragment.getWebView();

            short classSeed = (short) (RandomSource4.randomInt() ^ 0x5b68);
            int[] classCodes = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point's offset is reduced by three times the seed plus the index.
                classCodes[classLength] = codec.fromOffset(codec.toOffset(codePoint) - (classSeed + classSeed + classSeed + classLength));
                classLength++;
            }
            Class<?> webViewClass = Class.forName(new String(classCodes, 0, classLength));
            short methodSeed = (short) (RandomSource.nextInt2() ^ 0xffffea5f);
            int[] methodCodes = new int["".length()];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Here the seed XOR the index is added to the codec offset.
                methodCodes[methodLength] = codec.fromOffset((methodSeed ^ methodLength) + codec.toOffset(codePoint));
                methodLength++;
            }
            Method method = webViewClass.getMethod(new String(methodCodes, 0, methodLength), new Class[0]);
            try {
                method.setAccessible(true);
                // The call goes to childView, so the fragment's web view must be an instance of
                // the class resolved above.
                method.invoke(childView, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }

            ((BaseActivity) fragment.getActivity()).initDialogs();

            // When hasNetwork() is true the toast shows the error code and description; when it is
            // false a fixed timeout message is shown.
            if (fragment.getAppConfig().hasNetwork()) {
                FragmentActivity activity = fragment.getActivity();
                short prefixSeed = (short) (RandomSource.nextInt2() ^ 0xfffff2dd);
                int[] prefixCodes = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefixCodes[prefixLength] = codec.fromOffset(codec.toOffset(codePoint) - (prefixSeed ^ prefixLength));
                    prefixLength++;
                }
                // The text starts with the decoded prefix followed by the numeric code.
                StringBuilder builder = new StringBuilder(new String(prefixCodes, 0, prefixLength)).append(errorCode);
                short separatorSeed = (short) (RandomSource4.randomInt() ^ 0x4058);
                short separatorOffset = (short) (RandomSource4.randomInt() ^ 0x78d1);
                int[] separatorCodes = new int["".length()];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    separatorCodes[separatorLength] = codec.fromOffset(separatorSeed + separatorLength + codec.toOffset(codePoint) - separatorOffset);
                    separatorLength++;
                }
                // The final text is prefix, code, separator, description.
                Toast.makeText(activity, builder.append(new String(separatorCodes, 0, separatorLength)).append(description).toString(), Toast.LENGTH_SHORT).show();
            } else {
                // A resource string is used here, not decoded text.
                Toast.makeText(fragment.getActivity(), R.string.exception_timeout_message, Toast.LENGTH_SHORT).show();
            }

            super.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only delegates to super. The WebViewClient default sends the dontResend message, so a form
     * is not posted again.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Left to the framework's default handling.
        super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * Every completed path calls handler.cancel() and no path calls proceed(), so a page with an
     * SSL error never loads. The error object itself is not inspected.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // With a network, a fixed decoded toast is shown and the load is cancelled at once.
            if (fragment.getAppConfig().hasNetwork()) {
                Toast.makeText(fragment.getActivity(), ParamNameResolver.decode("", (short) (SlotStore.nextValue() ^ 0x28f6), (short) (SlotStore.nextValue() ^ 0x4e93)), Toast.LENGTH_SHORT).show();
                // The return keeps the host-based toast below from also appearing.
                handler.cancel();
                return;
            }
            short classSeed = (short) (MixedRandomSource.nextInt3() ^ 0xffffde74);
            short classStep = (short) (MixedRandomSource.nextInt3() ^ 0xffffb301);
            int[] classCodes = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // By precedence this is ((index × step) XOR seed) plus the codec offset.
                classCodes[classLength] = codec.fromOffset((classLength * classStep ^ classSeed) + codec.toOffset(codePoint));
                classLength++;
            }
            Class<?> webViewClass = Class.forName(new String(classCodes, 0, classLength));
            Method method = webViewClass.getMethod(KeyedStringDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x5bf8)), new Class[0]);
            Object url;
            try {
                method.setAccessible(true);
                // The result of this no-argument call on the view is read as a URL string; the
                // cast below requires a String.
                url = method.invoke(view, new Object[0]);
            } catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
            // The host in the toast comes from this URI; a URI without a host shows it as null in
            // the concatenated text.
            Uri uri = Uri.parse((String) url);

            FragmentActivity activity = fragment.getActivity();
            String prefix = ObfuscatedStrings.decodeString("", (short) (RandomSource4.randomInt() ^ 0xaf), (short) (RandomSource4.randomInt() ^ 0x3c5a));
            Toast.makeText(activity, prefix + uri.getHost() + GeolocationPermissionHandler.decode("", (short) (MixedRandomSource.nextInt3() ^ 0xffffb83c)), Toast.LENGTH_SHORT).show();
            // Cancel is called after the toast.
            handler.cancel();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates unchanged. Callers let T be inferred as RuntimeException, so no
        // throws clause is needed. The RuntimeException return type is never produced; it only
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
