/*
 * Reads the root view's position in its window and passes the y coordinate, the helper's keypad
 * height and a decoded string to the keyboard view's updatePosition.
 */
package com.melvivio.nfilter;

public class KeypadPositionRunnable implements Runnable {
    public final NFilterNum num;

    public KeypadPositionRunnable(NFilterNum num) {
        this.num = num;
    }

    public void run() {
        int[] location = new int[2];
        NFilterNum.getRootView(this.num).getLocationInWindow(location);
        NFilterNum.getKeyboardView(this.num).updatePosition(ViewCleaner.decode(""), NFilterNum.getKeypadHelper(this.num).getKeypadHeight(), location[1]);
    }
}
