/*
 * On long click, replaces any pending message 0 on the keypad view's handler with one fresh
 * message; returning true stops a click from following the long press.
 */
package com.melvivio.nfilter;

import android.view.View;

public class KeypadViewLongClickListener implements View.OnLongClickListener {
    public final KeypadView keypadView;

    public KeypadViewLongClickListener(KeypadView keypadView) {
        this.keypadView = keypadView;
    }

    @Override
    public boolean onLongClick(View view) {
        this.keypadView.handler.removeMessages(0);
        this.keypadView.handler.sendEmptyMessage(0);
        return true;
    }
}
