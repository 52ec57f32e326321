package com.melvivio.nfilter;

import android.view.View;

/**
 * Shows the number keypad's keypad once the keypad is laid out.
 */
public class ContainerShowTask implements Runnable {
    public final SecureKeypad keypad;

    public ContainerShowTask(SecureKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        View view = SecureKeypad.getContainer(this.keypad);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
