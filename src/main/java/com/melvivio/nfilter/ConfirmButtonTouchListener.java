package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the repeat that a long press on the number keypad's button started, when the finger is lifted.
 */
public class ConfirmButtonTouchListener implements View.OnTouchListener {
    public final SecureKeypad keypad;

    public ConfirmButtonTouchListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.keypad.handler.removeMessages(0);
        }
        return false;
    }
}
