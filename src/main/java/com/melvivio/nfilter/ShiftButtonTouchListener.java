package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

/**
 * The shift key when shift takes a double tap: its touches go to the keypad's gesture detector.
 */
public class ShiftButtonTouchListener implements View.OnTouchListener {
    public final NFilterKeypadView keypad;

    public ShiftButtonTouchListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return NFilterKeypadView.getGestureDetector(this.keypad).onTouchEvent(event);
    }
}
