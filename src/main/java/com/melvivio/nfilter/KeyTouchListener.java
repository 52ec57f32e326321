/*
 * Tracks the pressed state of keypad buttons: touch down maps the view's tag to a button index and
 * presses that button, and touch up releases it and passes the view to the digit handler.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

public class KeyTouchListener implements View.OnTouchListener {
	public final SecureKeypad keypad;

	public final int[] tags;

	public KeyTouchListener(SecureKeypad secureKeypad, int[] tags) {
		this.keypad = secureKeypad;
		this.tags = tags;
	}

	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Action 0 is ACTION_DOWN and 1 is ACTION_UP; the up branch reuses the index stored at
		// down. The tag must be an Integer, or the cast fails.
		if (action == 0) {
			SecureKeypad.setSelectedIndex(this.keypad, this.keypad.getKeyIndex(10, ((Integer) v.getTag()).intValue()));
			this.keypad.buttons[SecureKeypad.getSelectedIndex(this.keypad)].setPressed(true);
		} else if (action == 1) {
			this.keypad.buttons[SecureKeypad.getSelectedIndex(this.keypad)].setPressed(false);
			SecureKeypad.handleDigitPress(this.keypad, v, this.tags);
		}
		// Returning false leaves the event unconsumed, so the view's own handling still runs.
		return false;
	}
}
