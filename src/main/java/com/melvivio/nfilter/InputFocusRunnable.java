package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keeps the system keyboard away from a keypad screen's input field once the field has the focus: only the
 * secure keypad types into it.
 */
public class InputFocusRunnable implements Runnable {
    public final Activity activity;
    public final EditText field;

    public InputFocusRunnable(SecureInputLayout layout) {
        this.activity = SecureInputLayout.getActivity(layout);
        this.field = layout.inputField;
    }

    public InputFocusRunnable(InputOverlay overlay) {
        this.activity = InputOverlay.getActivity(overlay);
        this.field = overlay.input;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.field.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
