package com.tms.sdk.common.util;

/**
 * How the expanded image notification is sized: FIXED keeps the default big picture layout, FIT
 * picks the layout whose height fits the image's ratio.
 */
public enum IMAGE_RATIO_TYPE {
	FIXED, FIT
}
