package com.melvivio.nfilter;

import android.view.View;

/**
 * Shows the number keypad's bottom bar once the keypad is laid out.
 */
public class BottomBarShowTask implements Runnable {
    public final SecureKeypad keypad;

    public BottomBarShowTask(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        View view = SecureKeypad.getBottomBar(this.keypad);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
