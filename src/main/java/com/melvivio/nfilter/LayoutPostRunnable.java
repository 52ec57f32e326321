package com.melvivio.nfilter;

import android.view.View;

/**
 * Once the number keypad screen's input row is laid out, moves it to sit just above the keypad (whose top is
 * at the given height) and shows the screen.
 */
public class LayoutPostRunnable implements Runnable {
    public final SecureInputLayout layout;
    public final int keypadTop;

    public LayoutPostRunnable(SecureInputLayout layout, int keypadTop) {
        this.layout = layout;
        this.keypadTop = keypadTop;
    }

    @Override
    public void run() {
        View row = SecureInputLayout.getRowLayout(this.layout);
        row.setY(this.keypadTop - row.getHeight());
        SecureInputLayout.getRootLayout(this.layout).setVisibility(View.VISIBLE);
    }
}
