package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the repeat that a long press on a keypad's key started (the character keypad's delete key, the number
 * keypad's button), when the finger is lifted. {@link ConfirmButtonTouchListener} is its name on the number keypad.
 */
public class MainButtonTouchListener implements View.OnTouchListener {
    public final BaseKeypad keypad;

    public MainButtonTouchListener(BaseKeypad keypad) {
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
