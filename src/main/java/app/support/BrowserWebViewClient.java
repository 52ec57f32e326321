package app.support;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The bottom menu's web popup: the pages it links to open in the popup itself. */
public class BrowserWebViewClient extends WebViewClient {

    public final BottomMenuFragment fragment;

    public BrowserWebViewClient(BottomMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
