/*
 * Collects device and app facts for the SDK: network state, screen size, OS and app version,
 * locale, and a device identifier. The identifier is normally a name-based UUID built from
 * ANDROID_ID. When ANDROID_ID holds one particular fixed value, it is built from telephony values
 * instead. refreshUuid stores this identifier through TMSUtil only when no usable one is saved
 * yet.
 */
package com.tms.sdk.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtil {

	public static boolean isEnabled() {
		return true;
	}

	public static boolean isMobileConnected(Context con) {
		ConnectivityManager manager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null when the device has no network of this type, which counts as
		// not connected.
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean onMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
		return onMobile;
	}

	/**
	 * Returns {width, height} of the activity's default display in pixels, using the older Display
	 * getters.
	 */
	public static int[] getScreenSize(Activity con) {
		Display display = con.getWindowManager().getDefaultDisplay();
		int[] size = new int[2];
		size[0] = display.getWidth();
		size[1] = display.getHeight();
		return size;
	}

	public static String getOsVersion() {
		try {
			return Build.VERSION.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static boolean isWifiConnected(Context con) {
		ConnectivityManager manager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean onWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		return onWifi;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getAppVersionName(Context con) {
		try {
			PackageInfo info = con.getPackageManager().getPackageInfo(con.getPackageName(), PackageManager.GET_META_DATA);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package manager cannot find this app's own package.
		return "unknown";
	}

	/**
	 * A saved UUID whose trimmed length is more than one character is kept as it is; otherwise the
	 * ANDROID_ID-based value is stored. The method returns true only when a new value was written,
	 * for example when a saved "" is replaced by the generated UUID.
	 */
	public static boolean refreshUuid(Context context) {
		boolean bChanged = false;
		String strOldUUID = TMSUtil.getUuid(context);
		if (strOldUUID.trim().length() > 1) {
			CLog.i("strOldUUID is exists, strOldUUID : " + strOldUUID);
		} else {
			String strAndroidUUID = getAndroidIdUuid(context);
			if (!strOldUUID.equals(strAndroidUUID)) {
				bChanged = true;
				CLog.i("ChangeNewUUID : " + strAndroidUUID);
				TMSUtil.setUuid(context, strAndroidUUID);
			}
		}
		return bChanged;
	}

	/**
	 * Language and country both come from the locale chosen by getBestLocale, and any failure
	 * gives "".
	 */
	public static String getLanguage2(Context con) {
		try {
			return getBestLocale(con).getLanguage();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getCountry2(Context con) {
		try {
			return getBestLocale(con).getCountry();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@SuppressWarnings("deprecation")
	private static Locale getConfigLocale(Context context) {
		return context.getResources().getConfiguration().locale;
	}

	@SuppressLint({"NewApi"})
	private static Locale getBestLocale(Context context) {
		// Picks the first configured locale that the app's assets support; this call needs API 24,
		// so older devices use the configuration locale instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			return getConfigLocale(context);
		}
		return context.getResources().getConfiguration().getLocales().getFirstMatch(context.getResources().getAssets().getLocales());
	}

	@SuppressLint({"HardwareIds"})
	private static String makeDeviceUuid(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Joining with "" turns a null result into the text "null", so the hashCode calls below
		// never run on null.
		String deviceId = tm.getDeviceId() + "";
		String serialNumber = tm.getSimSerialNumber() + "";
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The high 64 bits are the ANDROID_ID hash. The low 64 bits combine the device id hash,
		// shifted into the upper half, with the SIM serial hash.
		UUID deviceUuid = new UUID(((long) androidId.hashCode()), (((long) deviceId.hashCode()) << 32) | ((long) serialNumber.hashCode()));
		int deviceUuidLength = deviceUuid.toString().length();
		StringBuilder sbBuilder = new StringBuilder();
		sbBuilder.append(deviceUuid.toString());
		// Pads the text to 36 characters, the length of a canonical UUID string.
		for (int i = 0; i < 36 - deviceUuidLength; i++) {
			sbBuilder.append("0");
		}
		return sbBuilder.toString();
	}

	/**
	 * Returns a 36-character name-based UUID of the ANDROID_ID's UTF-8 bytes. For one fixed
	 * ANDROID_ID value it returns the telephony-based UUID instead, and it returns "" if the
	 * encoding is unavailable.
	 */
	private static String getAndroidIdUuid(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		UUID androidUuid = null;
		String androidUuidString = "";
		StringBuilder sbBuilder = new StringBuilder();
		try {
			if (!"9774d56d682e549c".equals(androidId)) {
				androidUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
			} else {
				CLog.w("Not Support Devices Create androidID");
				return makeDeviceUuid(context);
			}
			int androidUuidLength = 0;
			if (androidUuid == null) {
				return "";
			}
			androidUuidLength = androidUuid.toString().length();
			sbBuilder.append(androidUuid.toString());
			for (int i = 0; i < 36 - androidUuidLength; i++) {
				sbBuilder.append("0");
			}
			androidUuidString = sbBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.getStackTrace();
		}
		return androidUuidString;
	}
}
