package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A touch on a keypad screen's input field places the cursor, and the system keyboard stays hidden.
 */
public class InputTouchListener implements View.OnTouchListener {
    public final Activity activity;

    public InputTouchListener(SecureInputLayout layout) {
        this.activity = SecureInputLayout.getActivity(layout);
    }

    public InputTouchListener(InputOverlay overlay) {
        this.activity = InputOverlay.getActivity(overlay);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.onTouchEvent(event);
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
    }
}
