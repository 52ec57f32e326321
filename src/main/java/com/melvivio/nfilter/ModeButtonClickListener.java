package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's mode key: switches to the symbol keys and back to the letters.
 */
public class ModeButtonClickListener implements View.OnClickListener {
    private static final long SYMBOLS = -7938207085153043026L;
    private static final long LETTERS = -8357371130264045198L;
    public final NFilterKeypadView keypad;

    public ModeButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        boolean symbols = NFilterKeypadView.getCurrentState(this.keypad) == SYMBOLS;
        NFilterKeypadView.setKeypadStateOf(this.keypad, symbols ? LETTERS : SYMBOLS);
    }
}
