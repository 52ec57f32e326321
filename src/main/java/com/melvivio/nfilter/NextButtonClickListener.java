package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's next key: moves to the next field (it tells the keypad's listeners).
 */
public class NextButtonClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public NextButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.dispatchKeyOf(this.keypad, NFilter.NEXTFOCUS);
    }
}
