/*
 * Sends a click to the touch host's action handler with one fixed action code; which view was
 * clicked is not used.
 */
package com.melvivio.nfilter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final TouchHost host;

    public CancelClickListener(TouchHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        TouchHost.performAction(this.host, -5743565934200411539L);
    }
}
