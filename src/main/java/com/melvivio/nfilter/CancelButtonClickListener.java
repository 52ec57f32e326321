package com.melvivio.nfilter;

import android.view.View;

/**
 * The number keypad's cancel button: tells the keypad's listeners to close it.
 */
public class CancelButtonClickListener implements View.OnClickListener {
    public final SecureKeypad keypad;

    public CancelButtonClickListener(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void onClick(View v) {
        SecureKeypad.applyFocus(this.keypad, NFilter.CLOSEFOCUS);
    }
}
