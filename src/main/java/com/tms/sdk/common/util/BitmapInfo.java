package com.tms.sdk.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colours taken from a notification image for the colorized styles: the pixels at the middle of
 * the left edge, the centre and the right edge, the image's average as background, and a title
 * and text colour that read on that background.
 */
public class BitmapInfo {

	private final int leftColor;
	private final int centerColor;
	private final int rightColor;
	private final int backgroundColor;

	public BitmapInfo(Context context, Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		leftColor = bitmap.getPixel(0, h / 2);
		centerColor = bitmap.getPixel(w / 2, h / 2);
		rightColor = bitmap.getPixel(w - 1, h / 2);
		Bitmap one = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
		backgroundColor = one.getPixel(0, 0) | 0xff000000;
	}

	public int getLeftColor() {
		return leftColor;
	}

	public int getCenterColor() {
		return centerColor;
	}

	public int getRightColor() {
		return rightColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getTitleColor() {
		return ColorContrast.calculateContrast(Color.WHITE, backgroundColor) > ColorContrast.calculateContrast(Color.BLACK, backgroundColor) ? Color.WHITE : Color.BLACK;
	}

	/**
	 * The title colour at 80% opacity.
	 */
	public int getTextColor() {
		return (getTitleColor() & 0x00ffffff) | 0xcc000000;
	}
}
