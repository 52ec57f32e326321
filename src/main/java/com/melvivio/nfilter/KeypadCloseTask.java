package com.melvivio.nfilter;

import android.view.View;

/**
 * Hides an inline keypad after it has reported an error to its listeners.
 */
public class KeypadCloseTask implements Runnable {
    public final BaseKeypad keypad;

    public KeypadCloseTask(BaseKeypad keypad) {
        this.keypad = keypad;
    }

    @Override
    public void run() {
        View view = this.keypad.config == null ? null : this.keypad.config.getContainerView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
