package com.melvivio.nfilter;

import android.view.View;

/**
 * The character keypad's tag key (the space): a tap enters its character.
 */
public class TagButtonClickListener implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public TagButtonClickListener(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.handleKeyPressOf(this.keypad, v);
    }
}
