/*
 * Touch listener that cancels the what-0 messages still queued on the owner's repeatHandler as
 * soon as a finger lifts.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class HandlerCancelTouchListener implements View.OnTouchListener {
    public final TouchHandlerHost owner;

    public HandlerCancelTouchListener(TouchHandlerHost owner){
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.repeatHandler.removeMessages(0);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
