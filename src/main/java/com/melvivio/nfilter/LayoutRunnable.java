package com.melvivio.nfilter;

/**
 * Once the character keypad screen's view is laid out, places the input panel over the keypad.
 */
public class LayoutRunnable implements Runnable {
    public final NFilterChar activity;

    public LayoutRunnable(NFilterChar activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int[] location = new int[2];
        NFilterChar.getCurrentView(this.activity).getLocationInWindow(location);
        NFilterChar.getKeypadView(this.activity).setupMargins(ViewCleaner.decode(""),
                NFilterChar.getDisplayHelper(this.activity).getKeypadHeight(), location[1]);
    }
}
