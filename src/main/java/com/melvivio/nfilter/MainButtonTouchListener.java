package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the repeated delete of the character keypad when the delete key is let go.
 */
public class MainButtonTouchListener implements View.OnTouchListener {
    public final NFilterKeypadView keypad;

    public MainButtonTouchListener(NFilterKeypadView keypad) {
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
