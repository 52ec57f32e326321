/*
 * Runnable for MainActivity that calls initDialogs, reports the showHome flag and saves appConfig.
 * When showHome is false it also sets the loading state and passes a computed URL to the
 * WebViewClient of the fragment tagged with WebViewFragment2's class name, together with the
 * activity's WebView.
 */
package app.support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixdedor.ohpoint.activity.BaseActivity;
import com.ixdedor.ohpoint.activity.MainActivity;

public class WebRedirectTask implements Runnable {
    public final MainActivity activity;
    public final boolean showHome;

    public WebRedirectTask(MainActivity activity, boolean showHome) {
        this.activity = activity;
        this.showHome = showHome;
    }

    @Override
    public void run() {
        handleRedirect();
    }

    private void handleRedirect() {
        activity.initDialogs();

        // The report text is a computed label followed by showHome rendered as true or false.
        String label = new StringBuilder(jK.qM("", (short) (yt.qM() ^ 0x5127))).append(showHome).toString();
        Util.report(zM.Kt("", (short) (XH.qM() ^ 0x74cc), (short) (XH.qM() ^ 0x6112)), label);

        ((BaseActivity) activity).appConfig.save();

        // When showHome is true the task ends after saving the config, with no loading state or
        // URL handling.
        if (!showHome) {
            activity.setLoadingState(true);

            // The fragment is looked up by its class name used as tag; if nothing was added under
            // that tag, fragment is null and getWebViewClient throws.
            WebViewFragment2 fragment = (WebViewFragment2) activity.getSupportFragmentManager()
                    .findFragmentByTag(WebViewFragment2.class.getName());

            WebViewClient client = fragment.getWebViewClient();
            WebView webView = activity.getWebView();

            // decode the obfuscated string
            short key = (short) (wK.qM() ^ 0x3efb);
            int[] codes = new int["".length()];
            Xn source = new Xn("");
            int length = 0;
            while (source.qh()) {
                int ch = source.Kh();
                Gn glyph = Gn.qM(ch);
                codes[length] = glyph.Ov(key + length + glyph.hv(ch));
                length++;
            }
            // The computed URL goes straight to the client's shouldOverrideUrlLoading with the
            // activity's WebView, and the boolean it returns is ignored.
            client.shouldOverrideUrlLoading(webView, new String(codes, 0, length));
        }
    }
}
