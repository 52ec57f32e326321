/*
 * Reports device and environment facts for the SDK: network connectivity, OS and app versions,
 * screen size, tablet class, phone number, local IP and a 36-character device identifier.
 * getGlobalDeviceToken and createDeviceToken follow one flow. They reuse the identifier stored
 * through TMSUtil and honour the manifest UUID flag; otherwise they derive a value with
 * generateUUID and store it. generateUUID hashes ANDROID_ID into a name-based UUID, switches to
 * getUUIDFromDeviceSerial for one fixed ANDROID_ID value, and pads the result with
 * getFixableDigitUUID. Every method is static and the class keeps no mutable state.
 */
package com.tms.sdk.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 폰의 고유한 정보를 반환해주는 유틸
 */
public class PhoneState {
	public static final boolean IS_NEW_UUID = true;
	
	/**
	 * NetworkInfo is null on devices with no mobile radio, which counts as not connected.
	 */
	public static boolean get3GState(Context context) {
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return info != null && info.isConnectedOrConnecting();
	}

	public static boolean getWifiState(Context context) {
		ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return info.isConnectedOrConnecting();
	}

	/**
	 * True for API level ECLAIR and above; false below it, or if reading the level throws.
	 */
	public static boolean isAvailablePush() {
		try {
			int sdkVersion = Build.VERSION.SDK_INT;
			if (sdkVersion >= Build.VERSION_CODES.ECLAIR) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static boolean isNotificationNewStyle() {
		try {
			int sdkVersion = Build.VERSION.SDK_INT;
			// Same pattern as isAvailablePush, with JELLY_BEAN as the threshold.
			if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static String getOsVersion() {
		try {
			// RELEASE is a static field, so reading it through a new instance gives the same value
			// as Build.VERSION.RELEASE.
			Build.VERSION ver = new Build.VERSION();
			return ver.RELEASE;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getAppVersion(Context mContext) {
		try {
			// versionName comes from the package manager; "unknown" is returned only when this
			// app's own package is not found.
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "unknown";
		}
	}

	public static String getDeviceName() {
		return Build.MODEL;
	}

	@Deprecated
	public static String getDeviceId(Context context) {
		try {
			// Any exception is caught here, including the SecurityException thrown when
			// phone-state permission is missing, and the result is then "".
			TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tManager.getDeviceId();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 기기 고유 단말 ID 생성
	 */
	public static String getGlobalDeviceToken(Context context){
		try	{
			// A stored identifier longer than one character after trimming is returned unchanged,
			// so an identifier is derived once and then reused.
			String strOldUUID = TMSUtil.getUUID(context);
            if (strOldUUID.trim().length() > 1) {
                return strOldUUID;
            }

			String enable_SDK_UUID = TMSUtil.getEnableUUIDFlag(context);
			// Generation continues only for "Y" or an empty flag. Any other value, such as the "N"
			// that getEnableUUIDFlag returns on error, yields "" and stores nothing.
			if ((enable_SDK_UUID.equals("Y") == false) && (enable_SDK_UUID.isEmpty() == false)) {
				return "";
			}

			String strNewUUID = generateUUID(context);

			// Writes through TMSUtil.setUUID only when the value differs from what was read, so a
			// repeated empty result causes no write.
			if (false == strOldUUID.equals(strNewUUID)) {
				CLog.i("ChangeNewUUID : " + strNewUUID);
				TMSUtil.setUUID(context, strNewUUID);
			}

			return strNewUUID;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception in the flow, for example from the stored-value lookup, ends in "".
		return "";
	}

	/**
	 * Runs the same checks as getGlobalDeviceToken but reports whether it stored a new identifier.
	 * It returns false when one exists, when the flag blocks generation, or when generation gives
	 * the value already stored, and true after setUUID. Exceptions are not caught here.
	 */
	public static boolean createDeviceToken(Context context) {
		String strOldUUID = TMSUtil.getUUID(context);
		if (strOldUUID.trim().length() > 1) {
			CLog.i("strOldUUID is exists, strOldUUID : " + strOldUUID);
			return false;
		}

		String enable_SDK_UUID = TMSUtil.getEnableUUIDFlag(context);
		CLog.i(String.format("createDeviceToken enable_SDK_UUID : %s / %s", enable_SDK_UUID, "Y"));
		if ((enable_SDK_UUID.equals("Y") == false) && (enable_SDK_UUID.isEmpty() == false)) {
			return false;
		}

		String strNewUUID = generateUUID(context);

		if (strOldUUID.equals(strNewUUID)) {
			return false;
		}

		CLog.i("ChangeNewUUID : " + strNewUUID);
		TMSUtil.setUUID(context, strNewUUID);
		return true;
	}

	@Deprecated
	public static String getStringUUID(Context context){
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		final String tmDevice, tmSerial, androidId;

		// Concatenating with "" turns a null id or serial into the text "null", so hashCode is
		// never called on null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();

		androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// ANDROID_ID's hash forms the high 64 bits. The low 64 bits carry the device id's hash
		// shifted into the upper half, ORed with the SIM serial's hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();

		// UUID.toString yields 36 characters, so this padding adds nothing in practice; it is the
		// same step as getFixableDigitUUID.
		int rest = 36 - deviceId.length();

		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(deviceId);

		for (int i = 0; i < rest; i++) {
			strBuilder.append("0");
		}

		return strBuilder.toString();
	}

	public static String generateUUID(Context context) {
		String strUUID = "";
		String strAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		try {
			final String ANDROID_SAMSUNG_GALAXYTAB10 ="9774d56d682e549c";

			// For every ANDROID_ID except this one fixed value, the code builds a name-based (MD5,
			// version 3) UUID from its UTF-8 bytes, so a given ANDROID_ID always maps to the same
			// identifier.
			if(ANDROID_SAMSUNG_GALAXYTAB10.equals(strAndroidID) == false) {
				strUUID = UUID.nameUUIDFromBytes(strAndroidID.getBytes("utf8")).toString();
			} else {
				CLog.w("Not Support Devices Create androidID");
				// That single value is routed to the serial-based path instead, which may return
				// null.
				strUUID = getUUIDFromDeviceSerial(context);
			}

			// A null result from getUUIDFromDeviceSerial, which happens when the permission is
			// denied, becomes "", and callers treat that as no identifier.
			if (strUUID == null) {
                return "";
			}

			return getFixableDigitUUID(strUUID);

		} catch (UnsupportedEncodingException e) {
			e.getStackTrace();
		}

		return "";
	}

	@Deprecated
	public static String getUUIDFromDeviceSerial(Context context){
		String strUUID = "";
		final String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// Up to N_MR1 the UUID is built from the hashes of ANDROID_ID, serial and model without
		// any permission. Later levels need READ_PHONE_STATE and go through getStringUUID; without
		// it the method returns null.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			String tmDevice = ""  + getDeviceName();
			String tmSerial = "" + getDeviceSerialNumber();

			UUID deviceUuid = new UUID(deviceId.hashCode(), ((long)tmSerial.hashCode() << 32) | tmDevice.hashCode());
			strUUID = deviceUuid.toString();
		}
		else {
			//Permission Check
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				CLog.i("PERMISSION_GRANTED");

				strUUID = getStringUUID(context);
			}
			else {
				CLog.i("PERMISSION_DENIED");
				CLog.e("Not Support Devices Create UUID");

				return null;
			}
		}

		return strUUID;
	}

	/**
	 * UUID 자리수를 맞춘다(36자리)
	 * @param strUUID
     */
	public static String getFixableDigitUUID(String strUUID) {
		// Pads with '0' up to 36 characters. A 30-character input gets six zeros, while input of
		// 36 or more characters passes through unchanged because the loop count is zero or
		// negative.
		int lengthUUID = 36 - strUUID.toString().length();
		StringBuilder resultUUIF = new StringBuilder();

		resultUUIF.append(strUUID.toString());

		for(int i = 0; i < lengthUUID; i++){
			resultUUIF.append("0");
		}

		return resultUUIF.toString();
	}

	@SuppressLint("HardwareIds")
	public static String getDeviceSerialNumber(){
		 // Build.UNKNOWN is mapped to "", so the serial part of the hash input is empty on devices
		 // that hide it.
		 return Build.SERIAL.equals(Build.UNKNOWN) ? "" : Build.SERIAL;
	}

	public static String getLocalIpAddress() throws SocketException {
	   // Returns the first non-loopback address in interface enumeration order, which can be IPv4
	   // or IPv6, and null when only loopback addresses exist.
	   for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	       NetworkInterface intf = en.nextElement();
	       for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	           InetAddress inetAddress = enumIpAddr.nextElement();
	           if (!inetAddress.isLoopbackAddress()) {
	               return inetAddress.getHostAddress().toString();
	           }
	       }
	   }
	   return null;
	}
	
	public static String getPhoneNumber(Context context){
		try{
			TelephonyManager tMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Converts the +82 country prefix to a leading 0 and removes hyphens, so
			// "+821012345678" becomes "01012345678". A null number or missing permission throws
			// inside the try and gives "".
			return tMgr.getLine1Number().replace("+82", "0").replace("-", "");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return "";
	}
	
	public static boolean getTabletFlag(Context mContext){
		// A device counts as a tablet when its screen layout size class is LARGE or XLARGE; NORMAL
		// and SMALL count as phones.
		boolean xLarge = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 
			 Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean Large = ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
			 Configuration.SCREENLAYOUT_SIZE_LARGE);

		if (xLarge || Large){
		   return true;
		}
		
		return false;
	}
	
	/**
	 * 스크린 사이즈를 가져온다.
	 * @param act
	 */
	public static int[] getDeviceSize(Activity act){
		Display display = act.getWindowManager().getDefaultDisplay(); 
	    // Raw pixel size of the default display, returned as {width, height}.
	    int width = display.getWidth();
	    int height = display.getHeight();
	    int[] size = {width, height};
	    return size;
	}


	/**
	 * 디바이스 사이즈(dp)를 리턴
	 * @param ctx
	 */
	public static int[] getDeviceSize(Context ctx){
		Resources r = ctx.getResources();
		DisplayMetrics m = r.getDisplayMetrics();

		String width = "" + m.widthPixels;
		String height = "" + m.heightPixels;

		float fWidth = Float.parseFloat(width);
		float fHeight = Float.parseFloat(height);

		// Pixels are divided by density and truncated, so 1080 px at density 2.625 gives 411 dp.
		int nWidth = (int)(fWidth / m.density);
		int nHeight = (int)(fHeight / m.density);

		int[] size = new int[] { nWidth, nHeight };

		return size;
	}
}
