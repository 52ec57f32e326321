/*
 * Runnable that puts the activity into its loading state, then gives a URL to the web view client
 * of the fragment registered under WebViewFragment2's class name, as though the web view had
 * navigated to it.
 */
package app.support;

import com.ixdedor.ohpoint.activity.MainActivity;

public class LoadUrlTask implements Runnable {

    public final MainActivity activity;
    public final String url;

    public LoadUrlTask(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // The loading state is set before the client handles the URL.
        activity.setLoadingState(true);
        ((WebViewFragment2) activity.getSupportFragmentManager().findFragmentByTag(WebViewFragment2.class.getName())).getWebViewClient().shouldOverrideUrlLoading(activity.getWebView(), url);
    }
}
