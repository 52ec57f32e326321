package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's enter key: the input is done (it tells the keypad's listeners).
 */
public class EnterButtonClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public EnterButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.dispatchKeyOf(this.keypad, NFilter.DONEFOCUS);
    }
}
