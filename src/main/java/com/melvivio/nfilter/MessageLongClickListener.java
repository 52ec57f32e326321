/*
 * On long click, swaps any queued message 0 on the secure keypad's handler for a fresh one;
 * returning true consumes the long press.
 */
package com.melvivio.nfilter;

import android.view.View;

public class MessageLongClickListener implements View.OnLongClickListener {
    public final SecureKeypad keypad;

    public MessageLongClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onLongClick(View view) {
        this.keypad.handler.removeMessages(0);
        this.keypad.handler.sendEmptyMessage(0);
        return true;
    }
}
