package com.tms.sdk.common.util;

import androidx.core.graphics.ColorUtils;

/**
 * WCAG contrast ratio of two colours; a translucent foreground is laid over the background first.
 */
public class ColorContrast {

	public static double calculateContrast(int foreground, int background) {
		return ColorUtils.calculateContrast(ColorUtils.compositeColors(foreground, background), background | 0xff000000);
	}
}
