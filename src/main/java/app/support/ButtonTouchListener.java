/*
 * Routes onTouch through a remainder-keyed handler whose matching case consumes the touch;
 * blendBits is an unrelated static bit helper.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchListener implements View.OnTouchListener{
	final MessageBoxFragment owner;
	
	public ButtonTouchListener(MessageBoxFragment owner) {
		this.owner = owner;
	}
	
	private Object handleTouch(int message, Object... args) {
		switch (message % (0xf5e88ddb ^ PcgRandom.seedInt())) {
			case 3511:
				View view = (View) args[0];
				MotionEvent motionEvent = (MotionEvent) args[1];
				return true;
		}
		return null;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return (boolean) handleTouch(72657, view, motionEvent);
	}

	public Object dispatch(int i, Object... args) {
		return handleTouch(i, args);
	}

	// 세 값의 비트별 다수결
	public static int blendBits(int a, int b, int c) {
		// a + c − (a | c) equals a & c; binary 110, 101 and 011 give 111.
		return ~(~(a & b | a + c - (a | c)) & ~(b + c - (b | c)));
	}
}
