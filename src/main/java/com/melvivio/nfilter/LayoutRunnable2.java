package com.melvivio.nfilter;

import android.view.View;

/**
 * Once the character keypad screen's input panel is laid out, moves it to sit just above the keypad (whose top
 * is at the given height) and shows the screen.
 */
public class LayoutRunnable2 implements Runnable {
    public final InputOverlay overlay;
    public final int keypadTop;

    public LayoutRunnable2(InputOverlay overlay, int keypadTop) {
        this.overlay = overlay;
        this.keypadTop = keypadTop;
    }

    @Override
    public void run() {
        View content = InputOverlay.getContentLayout(this.overlay);
        content.setY(this.keypadTop - content.getHeight());
        InputOverlay.getRootLayout(this.overlay).setVisibility(View.VISIBLE);
    }
}
