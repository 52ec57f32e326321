/*
 * Hides the soft keyboard from the web view's window, looking up the input method service through
 * the filter's context.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

public class HideWebViewKeyboardRunnable implements Runnable {
    public final NFilter filter;
    public final WebView webView;

    public HideWebViewKeyboardRunnable(NFilter filter, WebView webView) {
        this.filter = filter;
        this.webView = webView;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) NFilter.getContext(this.filter).getSystemService(StringTable.decode(""));
        // The window token ties the request to the web view's window; flag 2 is HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(this.webView.getWindowToken(), 2);
    }
}
