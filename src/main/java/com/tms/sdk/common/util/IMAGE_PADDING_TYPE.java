package com.tms.sdk.common.util;

/**
 * Padding around the expanded notification image.
 */
public enum IMAGE_PADDING_TYPE {
	NO_PADDING, HAS_PADDING
}
