/*
 * Hides the soft keyboard from the given view's window, reaching the input method service through
 * the callback layout's context.
 */
package com.melvivio.nfilter;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideSoftInputRunnable implements Runnable {
    public final SecureInputCallback callback;
    public final View view;

    public HideSoftInputRunnable(SecureInputCallback callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) SecureInputLayout2.getContext(this.callback.layout).getSystemService(NFilterDialog.xorDecode(""));
        // Flag 2 is HIDE_NOT_ALWAYS: the keyboard stays up only if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(this.view.getWindowToken(), 2);
    }
}
