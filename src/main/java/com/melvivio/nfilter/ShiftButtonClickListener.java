package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's shift key: switches between the lower- and upper-case keys.
 */
public class ShiftButtonClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public ShiftButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.setKeypadStateOf(this.keypad, 854218771530054135L);
    }
}
