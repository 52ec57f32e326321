package com.melvivio.nfilter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * With shift on double tap, a double tap on the shift key switches the case; a single tap does nothing.
 */
public class KeypadDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final NFilterKeypadView keypad;

    public KeypadDoubleTapListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        NFilterKeypadView.setKeypadStateOf(this.keypad, 854218771530054135L);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
