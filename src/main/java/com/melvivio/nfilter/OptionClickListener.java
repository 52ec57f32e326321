package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's option-bar button that moves to the previous field (it tells the keypad's listeners).
 */
public class OptionClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public OptionClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.dispatchKeyOf(this.keypad, NFilter.PREFOCUS);
    }
}
