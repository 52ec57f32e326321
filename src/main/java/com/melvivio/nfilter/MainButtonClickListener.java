package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's delete key: a tap deletes the last character.
 */
public class MainButtonClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public MainButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        this.keypad.deleteLastInput();
    }
}
