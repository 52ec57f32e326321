package com.melvivio.nfilter;

import android.view.View;

/**
 * Holding the character keypad's delete key keeps deleting until the finger is lifted.
 */
public class MainButtonLongClickListener implements View.OnLongClickListener {
    public final NFilterKeypadView keypad;

    public MainButtonLongClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public boolean onLongClick(View v) {
        this.keypad.handler.removeMessages(0);
        this.keypad.handler.sendEmptyMessage(0);
        return true;
    }
}
