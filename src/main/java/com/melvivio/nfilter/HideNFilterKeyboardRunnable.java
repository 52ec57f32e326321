/*
 * Hides the soft keyboard from the web view's window, using the filter's context to reach the
 * input method service.
 */
package com.melvivio.nfilter;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

public class HideNFilterKeyboardRunnable implements Runnable {
    public final NFilter filter;
    public final WebView webView;

    public HideNFilterKeyboardRunnable(NFilter filter, WebView webView) {
        this.filter = filter;
        this.webView = webView;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) NFilter.getContext(this.filter).getSystemService(ViewCleaner.decode(""));
        // Flag 2 is HIDE_NOT_ALWAYS, so the keyboard is hidden unless it was shown with
        // SHOW_FORCED.
        imm.hideSoftInputFromWindow(this.webView.getWindowToken(), 2);
    }
}
