package com.melvivio.nfilter;

import android.view.View;

/**
 * A character key (and the tag key, the space): a tap enters the key's character.
 */
public class EntryRunner implements View.OnClickListener {
    public final NFilterKeypadView keypad;

    public EntryRunner(NFilterKeypadView keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        NFilterKeypadView.handleKeyPressOf(this.keypad, v);
    }
}
