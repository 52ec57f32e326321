/*
 * Runs as a Runnable that routes one URL into the main activity's web view. run enters handleCall
 * with a fixed code, reduced modulo a divisor derived from DispatchSeed, and only case 4048 acts.
 * That case compares the URL with two decoded targets, which map to the session's primary and
 * secondary URLs. Otherwise it checks a decoded prefix: a matching URL loads directly when its
 * host equals the host of the session's base URL, and otherwise loads behind a decoded redirect
 * prefix. Each load first sets the loading state and then hands the URL to the WebViewFragment2
 * client's shouldOverrideUrlLoading.
 */
package app.support;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

public class NavigationTask implements Runnable {
    public final MainActivity activity;
    public final String url;

    public NavigationTask(final MainActivity activity, final String url) {
        this.activity = activity;
        this.url = url;
    }

    // Runs the branch selected by the call code.
    private Object handleCall(int code, Object... args) {
        // Every throwable from the branches, including failed casts and null lookups, is caught
        // and rethrown unchanged through rethrow, so callers see the original exception type.
        try {
            switch (code % (0xf5e88ddb ^ DispatchSeed.value())) {
                case 4048:
                    {
                        short firstKey = (short) (MaskSeed.value() ^ 0x462a);
                        short secondKey = (short) (MaskSeed.value() ^ 0x2514);
                        int[] codePoints = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharCodec codec = CharCodec.forChar(codePoint);
                            // Each code point becomes value - (firstKey + position) + secondKey.
                            // With firstKey 10, secondKey 4 and position 2, the value drops by 8.
                            codePoints[index] = codec.write(codec.read(codePoint) - (firstKey + index) + secondKey);
                            index++;
                        }
                        if (url.equals(new String(codePoints, 0, index))) {
                            // Popping at entry 0 with POP_BACK_STACK_INCLUSIVE removes that entry
                            // and all entries above it, which empties the back stack. The count
                            // guard keeps getBackStackEntryAt from being called on an empty stack.
                            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry backStackEntry = activity.getSupportFragmentManager().getBackStackEntryAt(0);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                int entryId = backStackEntry.getId();
                                // RuntimeCheck runs right before each pop in this class, so it
                                // always comes ahead of the back-stack change in that branch.
                                RuntimeCheck.run();
                                fragmentManager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }

                            activity.setLoadingState(true);
                            // The fragment is looked up with its class name as the tag, so it must
                            // have been added under that tag. Otherwise wf is null and the next
                            // call throws.
                            WebViewFragment2 wf = (WebViewFragment2) activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                            // This calls the client's hook directly instead of loadUrl, so what
                            // actually loads depends on how that client handles the URL.
                            wf.getWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), ((BaseActivity) activity).session.primaryUrl());

                        } else if (url.equals(UrlTextDecoder.decode("", (short) (DispatchSeed.value() ^ 0xffff98e1)))) {
                            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry backStackEntry = activity.getSupportFragmentManager().getBackStackEntryAt(0);
                                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                int entryId = backStackEntry.getId();
                                RuntimeCheck.run();
                                fragmentManager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }

                            activity.setLoadingState(true);
                            WebViewFragment2 wf = (WebViewFragment2) activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                            // These are the same steps as for the first target, but the session's
                            // secondary URL is handed over instead.
                            wf.getWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), ((BaseActivity) activity).session.secondaryUrl());

                        } else {
                            short baseKey = (short) (ShiftSeed.value() ^ 0xffffa328);
                            short stepKey = (short) (ShiftSeed.value() ^ 0xffffc661);
                            int[] prefixCodePoints = new int["".length()];
                            CodePointReader prefixReader = new CodePointReader("");
                            int prefixIndex = 0;
                            while (prefixReader.hasNext()) {
                                int codePoint = prefixReader.next();
                                CharCodec codec = CharCodec.forChar(codePoint);
                                prefixCodePoints[prefixIndex] = codec.write(codec.read(codePoint)
                                        - (KeyTable.values[prefixIndex % KeyTable.values.length] ^ prefixIndex * stepKey + baseKey));
                                prefixIndex++;
                            }
                            // A URL that matches neither target nor this prefix falls through, and
                            // nothing is loaded.
                            if (url.startsWith(new String(prefixCodePoints, 0, prefixIndex))) {
                                Uri uri = Uri.parse(url);
                                // getHost returns null for a URL without an authority, which sends
                                // it to the other-host branch below.
                                String host = uri.getHost();
                                String session = ((BaseActivity) activity).session.baseUrl();
                                Uri sessionUri = Uri.parse(session);
                                String sessionHost = sessionUri.getHost();

                                // Same host as the session: load the URL as it is
                                if (host != null && host.equals(sessionHost)) {

                                    if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                        FragmentManager.BackStackEntry backStackEntry = activity.getSupportFragmentManager().getBackStackEntryAt(0);
                                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                        int entryId = backStackEntry.getId();
                                        RuntimeCheck.run();
                                        fragmentManager.popBackStack(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }

                                    activity.setLoadingState(true);
                                    WebViewFragment2 wf = (WebViewFragment2) activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName());
                                    wf.getWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), url);

                                // Other host: load the URL behind a prefix
                                } else {
                                    // The other-host branch leaves the back stack in place and
                                    // does not run RuntimeCheck.
                                    activity.setLoadingState(true);
                                    WebViewClient client = ((WebViewFragment2) activity.getSupportFragmentManager()
                                            .findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient();
                                    WebView view = activity.getWebView();
                                    short key = (short) (DispatchSeed.value() ^ 0xffffcd09);
                                    int[] redirectCodePoints = new int["".length()];
                                    CodePointReader redirectReader = new CodePointReader("");
                                    int redirectIndex = 0;
                                    while (redirectReader.hasNext()) {
                                        int codePoint = redirectReader.next();
                                        CharCodec codec = CharCodec.forChar(codePoint);
                                        int value = codec.read(codePoint);
                                        redirectCodePoints[redirectIndex] = codec.write(
                                                (KeyTable.values[redirectIndex % KeyTable.values.length] ^ key + key + redirectIndex) + value);
                                        redirectIndex++;
                                    }
                                    String redirectPrefix = new String(redirectCodePoints, 0, redirectIndex);
                                    // The original URL is appended whole after the decoded prefix,
                                    // without any encoding.
                                    client.shouldOverrideUrlLoading(view, new StringBuilder(redirectPrefix).append(url).toString());
                                }
                            }
                        }
                        return null;
                    }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object dispatch(int code, Object... args) {
        return handleCall(code, args);
    }

    @Override
    public void run() {
        handleCall(359656);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
