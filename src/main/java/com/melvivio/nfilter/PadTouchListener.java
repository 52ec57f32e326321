/*
 * Routes touches on a keypad key to the PadHost. A press calls onKeyPressed. A release calls
 * onKeyReleased with the two position arrays, then restoreKeyView. Both events are consumed, and
 * other actions return false.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class PadTouchListener implements View.OnTouchListener {
    public final PadHost owner;
    /**
     * The constructor stores the caller's arrays by reference, so the caller and the host share
     * them.
     */
    public final int[] downPosition;
    public final int[] upPosition;

    public PadTouchListener(PadHost owner, int[] downPosition, int[] upPosition){
        this.owner = owner;
        this.downPosition = downPosition;
        this.upPosition = upPosition;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            PadHost.onKeyPressed(this.owner, v);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            PadHost.onKeyReleased(this.owner, v, this.downPosition, this.upPosition);
            PadHost.restoreKeyView(this.owner, v);
            return true;
        }
        return false;
    }
}
