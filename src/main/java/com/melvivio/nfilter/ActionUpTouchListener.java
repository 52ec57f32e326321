package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that clears pending messages on ACTION_UP
 */
public class ActionUpTouchListener implements View.OnTouchListener {
    public final KeypadView owner;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            // Clear pending messages
            owner.handler.removeMessages(0);
            return false;
        }

        return false;
    }

    public ActionUpTouchListener(KeypadView keypadView) {
        this.owner = keypadView;
    }
}
