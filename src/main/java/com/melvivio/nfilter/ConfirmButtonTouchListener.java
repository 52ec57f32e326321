package com.melvivio.nfilter;

/**
 * {@link MainButtonTouchListener} under the name the number keypad gives it.
 */
public class ConfirmButtonTouchListener extends MainButtonTouchListener {
    public ConfirmButtonTouchListener(SecureKeypad keypad) {
        super(keypad);
    }
}
