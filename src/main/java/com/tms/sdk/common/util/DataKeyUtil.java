package com.tms.sdk.common.util;

import android.content.Context;

import com.tms.sdk.db.TMSDB;

/**
 * Key/value settings kept in the SDK database (TBL_DATA).
 */
public class DataKeyUtil {

	/**
	 * Returns "" for a key that was never set.
	 */
	public static String getDBKey(Context context, String key) {
		String value = TMSDB.getInstance(context).selectDataValue(key);
		return value == null ? "" : value;
	}

	public static void setDBKey(Context context, String key, String value) {
		TMSDB.getInstance(context).updateDataValue(key, value);
	}
}
