/*
 * On finger release, removes pending what-0 messages from the host's handler, and never consumes
 * the event, so other touch and click handling still runs.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class TouchReleaseListener implements View.OnTouchListener {
    public final TouchHost host;

    public TouchReleaseListener(TouchHost touchHost) {
        this.host = touchHost;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, and every other action passes through untouched.
        if (motionEvent.getAction() != 1) {
            return false;
        }
        this.host.handler.removeMessages(0);
        return false;
    }
}
