package com.tms.sdk.common.util;

import android.util.Log;

/**
 * SDK 로그. Debug and info lines are written only when debugging is enabled through
 * TMS.Builder.setDebugEnabled; warnings and errors are always written.
 */
public class CLog {

	private static boolean debugEnabled = false;
	private static String tag = "TMS";

	public static void setDebugEnabled(boolean enabled) {
		debugEnabled = enabled;
	}

	public static void setTag(String debugTag) {
		if (!StringUtil.isEmpty(debugTag)) {
			tag = debugTag;
		}
	}

	public static void d(String msg) {
		if (debugEnabled) Log.d(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		if (debugEnabled) Log.i(tag, String.valueOf(msg));
	}

	public static void w(String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
