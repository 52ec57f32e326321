package com.melvivio.nfilter;

import android.view.View;

/**
 * Shows the number keypad's top bar (the PIN indicators) once the keypad is laid out.
 */
public class TopBarShowTask implements Runnable {
    public final SecureKeypad keypad;

    public TopBarShowTask(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        View view = SecureKeypad.getTopBar(this.keypad);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
