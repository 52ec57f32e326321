package com.melvivio.nfilter;

import android.view.View;

/**
 * A digit key of the number keypad: a tap enters the key's digit.
 */
public class KeyClickListener implements View.OnClickListener {
    public final SecureKeypad keypad;
    public final int[] digits;

    public KeyClickListener(SecureKeypad keypad, int[] digits) {
        this.keypad = keypad;
        this.digits = digits;
    }

    @Override
    public void onClick(View v) {
        SecureKeypad.handleDigitPress(this.keypad, v, this.digits);
    }
}
