/*
 * Reads one value from the app's "tms.properties" asset and returns an empty string when the key,
 * its value or the file is missing.
 */
package com.tms.sdk.common.util;

import android.content.Context;

import com.tms.sdk.ITMSConsts;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetProperties implements ITMSConsts {

	private static Properties properties;

	/**
	 * Each call reloads the whole file into a fresh Properties object, so nothing is cached
	 * between lookups and every call costs a file read.
	 */
	public static String getAssetProperty(Context context, String key) {
		loadProperties(context);
		String value = properties.getProperty(key);
		return StringUtil.isEmpty(value) ? "" : value;
	}

	private static void loadProperties(Context context) {
		try {
			properties = new Properties();
			InputStream is = context.getAssets().open("tms.properties");
			properties.load(is);
			is.close();
		} catch(IOException e) {
			// a missing or unreadable properties file leaves the properties empty
		} catch (Exception e) {
			CLog.w(e.getMessage());
		}
	}

}
