/*
 * On long click, clears queued message 0 from the panel's handler and posts a new one, so at most
 * one is pending; true consumes the long press.
 */
package com.melvivio.nfilter;

import android.view.View;

public class LongClickResetListener implements View.OnLongClickListener {
    public final InputPanel panel;

    public LongClickResetListener(InputPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean onLongClick(View v) {
        this.panel.handler.removeMessages(0);
        this.panel.handler.sendEmptyMessage(0);
        return true;
    }
}
