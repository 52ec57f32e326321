/*
 * Touch listener for a second web-view fragment whose matching case consumes the touch, plus a
 * static decoder that is reachable under three names.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

public class ViewTouchListener implements View.OnTouchListener {
	final WebViewFragment2 owner;
	ViewTouchListener(WebViewFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return (boolean) handleTouch(146742, view, motionEvent);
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

	public Object dispatch(int i, Object... args) {
		return handleTouch(i, args);
	}

	// 각 문자에 seed * 3 + 위치를 더해 복원
	public static String decode(String encoded, short seed) {
		// Sized by string length; index counts the code points produced and sets the length of the
		// resulting String.
		int[] decodedCharCodes = new int[encoded.length()];
		StringCursor stringCursor = new StringCursor(encoded);
		int index = 0;
		while (stringCursor.hasNext()) {
			int encodedChar = stringCursor.nextChar();
			DecodeStep decodeStep = DecodeStep.select(encodedChar);
			int unicode = decodeStep.decodeChar(encodedChar);
			int shift = seed + seed + seed + index;
			// Seed 2 at index 1 shifts code point 65 to 72.
			decodedCharCodes[index] = decodeStep.encodeChar(shift + unicode);
			index++;
		}
		return new String(decodedCharCodes, 0, index);
	}

	/**
	 * decodeString and decodeText both delegate to decode unchanged.
	 */
	public static String decodeString(String text, short key) {
		return decode(text, key);
	}

	public static String decodeText(String text, short key) {
		return decode(text, key);
	}
}
