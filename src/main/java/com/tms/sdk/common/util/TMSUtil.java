/*
 * Gathers the SDK's settings as static getters and setters over three stores: manifest meta-data,
 * the shared preferences file behind Prefs (a new Prefs per call), and key-value entries through
 * DataKeyUtil. Most newer settings go through getSetting, which prefers the Prefs value and falls
 * back to the same key in asset properties; isSettingY and getSettingInt turn that text into flags
 * and numbers with defaults. Many getters wrap older ones under a second name. It also rewrites
 * HTML links into numbered placeholders, keeps pending read reports as a JSON array string in
 * preferences, and queries the foreground task, screen state and app label.
 */
package com.tms.sdk.common.util;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 각종 설정 및 파라미터 가져오는 기능등을 모아놓은 유틸
 */
public class TMSUtil implements ITMSConsts{
	/**
	 * Stored as the text "Y" or "N" under "mqtt_flag", the key getMQTTFlag reads when the manifest
	 * gives no value.
	 */
	public static void setMQTTFlag(Context context, boolean av){
		new Prefs(context).putString("mqtt_flag", (av == true ? "Y" : "N"));
	}

	/**
	 * The manifest value PMS_MQTT_FLAG wins; null or empty falls back to the stored pref, which is
	 * "" if never set. Any exception, including an app with no meta-data bundle, returns "N"
	 * without consulting the pref.
	 */
	public static String getMQTTFlag(Context context) {
		try {
			Prefs pref = new Prefs(context);
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			String result = (String) bundle.get("PMS_MQTT_FLAG");

			if(result == null || result.equals("")){
				return pref.getString("mqtt_flag");
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "N";
	}

	public static String getPrivateFlag(Context context){
		// Read from the DataKeyUtil store, not from Prefs.
		return DataKeyUtil.getDBKey(context, "private_flag");
	}

    public static String getPrivateLogFlag(Context context){
		return DataKeyUtil.getDBKey(context, "private_log_flag");
    }
	public static String getMQTTServerUrl(Context context) {
		try {
			String result = "";

			// Only a private protocol exactly equal to "S" selects the SSL key; any other value,
			// including "", selects the TCP key. A missing key gives "".
			if(getPrivateProtocol(context).equals("S")) {
				result = (String) context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_MQTT_SERVER_URL_SSL");
			} else {
				result = (String) context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_MQTT_SERVER_URL_TCP");
			}
			
			if(result == null || result.equals("")){
				return "";
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	public static String getPrivateProtocol(Context context){
        return DataKeyUtil.getDBKey(context, "private_protocol");
	}
	
	public static String getMQTTServerKeepAlive(Context context) {
		try {
			// Bundle.getInt returns 0 for a missing key, so that case gives "0" rather than "400".
			// "400" comes back when the lookup throws, for example when there is no meta-data
			// bundle.
			String result = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("PMS_MQTT_SERVER_KEEPALIVE")+"";
			if(result == null || result.equals("")){
				return "400";
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "400";
	}
	
	/**
	 * 어플리케이션 키값을 Manifest에서 가져온다.
	 */
	public static String getApplicationKey(Context context) {
		String key = "";
		
		try {
			// A missing PMS_APP_KEY casts null and the method returns null; getAppKey turns that
			// into "".
			key = (String)context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_APP_KEY");
   		} catch (PackageManager.NameNotFoundException e) {
   			e.printStackTrace();
		}
		
	    return key;
	}
	
	/**
	 * 노티 내용을 Manifest에서 가져온다
	 * @param mContext
	 * @return 노티 내용
	 */
	public static String getBigNotiContextMsg(Context mContext){
		String result = "";
		try {
			// Can return null when PMS_NOTI_CONTENT is absent.
			result = (String)mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_NOTI_CONTENT");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * 아이콘 리소스 ID를 Manifest에서 가져온다.
	 */
	public static int getIconId(Context context){
		int nResult = 0;
		try {
			// When PMS_SET_ICON is absent, unboxing the null Integer throws NullPointerException,
			// caught here, so 0 means no icon. getSmallIcon uses this as its fallback.
			nResult = (Integer)context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_SET_ICON");
		} catch (NullPointerException e) {
			CLog.w("icon is empty.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return nResult;
	}
	
	public static int getLargeIconId(Context context){
		
		int nResult = 0;
		try {
			// Same rule as getIconId, for PMS_SET_LARGE_ICON; getLargeIconRes uses this as its
			// fallback.
			nResult = (Integer)context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_SET_LARGE_ICON");
		} catch (NullPointerException e) {
			CLog.w("larg icon is empty.");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return nResult;
	}
	
	/**
	 * 서버 Url을 가져온다.
	 * @param context
	 * @return String 서버 URL
	 */
	public static String getServerUrl(Context context) {
		try {
			String result = "";
			Prefs pref = new Prefs(context);

			// The stored URL is used only when "pref_api_server_check" is exactly "Y".
			// setServerUrl writes the URL but not this flag, so the manifest URL applies until the
			// flag is set.
			if("Y".equals(pref.getString("pref_api_server_check"))) {
				result = pref.getString("pref_server_url");
			} else {
				result = (String) context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_API_SERVER_URL");
			}
			
			// A null or empty result and any exception all yield the same hard-coded default URL.
			if(result == null || result.equals("")){
				return "http://203.0.113.10:8092/msg-api/";
			}

			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "http://203.0.113.10:8092/msg-api/";
	}
	
	/**
	 * 서버 Url을 설정한다.
	 * @param context
	 */
	public static void setServerUrl(Context context, String apiServerUrl) {
		Prefs pref = new Prefs(context);
		pref.putString("pref_server_url", apiServerUrl);
	}
	
	public static void setGCMProjectId(Context context, String senderId) {
		Prefs pref = new Prefs(context);
		pref.putString("gcm_project_id", senderId);
	}

	public static String getGCMProjectId(Context context) {
		Prefs pref = new Prefs(context);
		return pref.getString("gcm_project_id");
	}
	
	public static void setGCMToken(Context context, String token) {
		// The registration token lives in the DataKeyUtil store, while the project id above lives
		// in Prefs.
		DataKeyUtil.setDBKey(context, "registration_id", token);
	}

	public static String getGCMToken(Context context) {
		return DataKeyUtil.getDBKey(context, "registration_id");
	}

	public static String getEnableUUIDFlag(Context context) {
		try {
			String result = (String)context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get("PMS_ENABLE_UUID");
			
			// An absent PMS_ENABLE_UUID means enabled. A present value is returned unchanged, and
			// PhoneState lets generation proceed for "Y" or "". The "N" returned on exception
			// blocks it.
			if(result == null){
				return "Y";
			}
			
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "N";
	}
	
	public static void setUUID(Context context, String uuid) {
		DataKeyUtil.setDBKey(context, "uuid", uuid);
	}
	
	public static String getUUID(Context context) {
		return DataKeyUtil.getDBKey(context, "uuid");
	}
	
	public static void setIsGCMPush(Context context, Boolean isGcmPush) {
		Prefs pref = new Prefs(context);
		pref.putBoolean("gcm_flag", isGcmPush);
	}

	public static Boolean getIsGCMPush(Context context) {
		Prefs pref = new Prefs(context);
		return pref.getBoolean("gcm_flag");
	}

	public static void setEncKey(Context context, String encKey) {
		DataKeyUtil.setDBKey(context, "pref_enc_key", encKey);
	}

	public static String getEncKey(Context context) {
		// Tries the DataKeyUtil store first, then the Prefs entry with the same key; setEncKey
		// writes only the former.
		String result = DataKeyUtil.getDBKey(context, "pref_enc_key");
		if(TextUtils.isEmpty(result)) {
			Prefs pref = new Prefs(context);
			return pref.getString("pref_enc_key");
		}
		return result;
	}

	public static void setAppUserId(Context context, String appuserid) {
		Prefs pref = new Prefs(context);
		pref.putString("pref_app_user_id", appuserid);
	}

	public static String getAppUserId(Context context) {
		Prefs pref = new Prefs(context);
		return pref.getString("pref_app_user_id");
	}

	public static void setCustId(Context context, String custId) {
		DataKeyUtil.setDBKey(context, "cust_id", custId);
	}

	public static String getCustId(Context context) {
		return DataKeyUtil.getDBKey(context, "cust_id");
	}

	public static void setBcNumber(Context context, String bcNo) {
		Prefs pref = new Prefs(context);
		pref.putString("bc_no", bcNo);
	}

	public static String getBcNumber(Context context) {
		Prefs pref = new Prefs(context);
		return pref.getString("bc_no");
	}

	public static void setPopupActivity(Context context, Boolean isPopupActivity) {
		Prefs pref = new Prefs(context);
		pref.putBoolean("ispopup_activity", isPopupActivity);
	}

	public static Boolean getPopupActivity(Context context) {
		Prefs pref = new Prefs(context);
		return pref.getBoolean("ispopup_activity");
	}

	public static void setDeviceCertStatus(Context context, String certStatus){
		Prefs pref = new Prefs(context);
		pref.putString("pref_devicecert_status", certStatus);
	}

	public static String getDeviceCertStatus(Context context){
		Prefs pref = new Prefs(context);
		return pref.getString("pref_devicecert_status");
	}


	public static Map<Integer, String> getLinkFromHtml(String html) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		int i = 1;
		// Group 1 captures the opening quote, which may be none, and \1 requires the same closing
		// quote, so group 2 is the bare href value. href must follow the tag name directly, and
		// matching is case-sensitive. Example: <a href="x">A</a><a href='y'>B</a> gives {1=x,
		// 2=y}.
		String regex = "<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(html);
		while (m.find()) {
			map.put(i, m.group(2));
			i = i + 1;
		}
		return map;
	}

	public static String replaceLink(String html) {
		String FLAG_LINK_PREFIX = "click://";
		String regex = "<a\\s*href\\s*=\\s*([\"']*)([^\"'>\\s]+)\\1(.*?)>(.*?)</a>";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(html);
		int i = 1;

		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String targetStr = m.group(0);
			// String.replace swaps every occurrence of the href text within the matched tag, so
			// link text equal to the href is replaced too.
			targetStr = targetStr.replace(m.group(2), FLAG_LINK_PREFIX + i);
			m.appendReplacement(sb, targetStr);
			i = i + 1;
		}
		// Copies the text after the last link; without this step everything after it would be
		// dropped.
		m.appendTail(sb);

		return sb.toString();
	}

	public static String[] findTopActivity(Context context){
		String[] packageName = new String[2];

		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, so the loop runs at most once; with no tasks both
        // entries stay null.
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);

		for(ActivityManager.RunningTaskInfo task : taskInfo) {
			packageName[0] = task.topActivity.getPackageName();
			packageName[1] = task.topActivity.getClassName();
        }

		return packageName;
	}

	public static boolean isRunnedApp(Context context){
		String[] result = findTopActivity(context);

		// Compares the top task's package with this app's package; a foreground activity from
		// another app gives false.
		if(result[0].equals(context.getPackageName())){
			return true;
		}else{
			return false;
		}
	}

	public static boolean isScreenOn(Context context) {
		try {
			return ((PowerManager) context.getSystemService (Context.POWER_SERVICE)).isScreenOn();
		} catch (Exception e) {
			return false;
		} finally {
			// TMS.clear() runs after every call, whether the lookup succeeded or threw.
			TMS.clear();
		}
	}

	public static JSONObject getReadParam(String msgId){
		JSONObject readInfo = new JSONObject();

		try {
			readInfo.put("msgId", msgId);
			// workday comes from DateUtil.getNowDate(); a failing put returns null rather than a
			// partial object.
			readInfo.put("workday", DateUtil.getNowDate());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return readInfo;
	}

	public static void arrayToPrefs(Context context, String key, Object obj){
		Prefs spref = new Prefs(context);
		String dataJson = spref.getString(key);
		JSONArray array = null;

		try {
			// A missing key reads as "" from Prefs, which starts a new array. Stored text that is
			// not a JSON array throws, and the object is dropped with no write.
			if("".equals(dataJson)){
				array = new JSONArray();
			}else{
				array = new JSONArray(dataJson);
			}

			// Each call reads, appends to and commits the whole array text.
			array.put(obj);
			spref.putString(key, array.toString());
		} catch (Exception e) {
		}
	}

	public static JSONArray arrayFromPrefs(Context context, String key){
		Prefs spref = new Prefs(context);
		String dataJson = spref.getString(key);
		JSONArray array = new JSONArray();

		try {
			// new JSONArray("") throws, so a missing, cleared or malformed entry leaves the empty
			// array in place.
			array = new JSONArray(dataJson);
		} catch (Exception e) {
		}

		return array;
	}

	public static int getTargetVersion(Context mContext) {
		try {
			return mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0).targetSdkVersion;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static String getApplicationName(Context ctx) {
		PackageManager pkgmanager = ctx.getPackageManager();
		ApplicationInfo application = null;

		try {
			// Any throwable leaves application null, and the package name then stands in for the
			// label.
			application = pkgmanager.getApplicationInfo( ctx.getApplicationInfo().packageName , 0 );
		} catch (Throwable e) {
		}

		if(application != null) {
			return (String) pkgmanager.getApplicationLabel(application);
		}

		return ctx.getPackageName();
	}

	public static Intent getIntentFromClsString(Context ctx, String className, Bundle data) {
		Intent i_result = null;
		Class<?> cls = null;
		try {
			// A null className or a class that cannot be loaded returns null; extras are copied
			// only when data is non-null.
			if (className != null) {
				cls = Class.forName(className);
				i_result = new Intent(ctx, cls);

				if(data != null)
					i_result.putExtras(data);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return i_result;
	}

	/**********************************************************
	 * MQTT wakeup 시간 설정 및 조회
	 **********************************************************/
	public static void setMqttWakeupTime(Context ctx, int wakeupTime) {
		Prefs prefs = new Prefs(ctx);
		prefs.putInt("pref_mqtt_wakeup_time", wakeupTime);
	}

	public static int getMqttWakeupTime(Context ctx) {
		Prefs prefs = new Prefs(ctx);
		// Returns -1 when the value was never set, from Prefs.getInt's default.
		int result = prefs.getInt("pref_mqtt_wakeup_time");
		return result;
	}

	/**********************************************************
	 * 설정값: what TMS.Builder and NotificationConfig store in Prefs, else the same key in
	 * assets/tms.properties
	 **********************************************************/
	private static String getSetting(Context context, String key) {
		String value = new Prefs(context).getString(key);
		return StringUtil.isEmpty(value) ? AssetProperties.getAssetProperty(context, key) : value;
	}

	private static boolean isSettingY(Context context, String key, boolean defaultValue) {
		String value = getSetting(context, key);
		// Empty text gives the default; any other non-empty text counts as true only if it equals
		// FLAG_Y, whatever the default.
		return StringUtil.isEmpty(value) ? defaultValue : FLAG_Y.equals(value);
	}

	private static int getSettingInt(Context context, String key, int defaultValue) {
		try {
			// Empty or non-numeric text throws NumberFormatException and yields the default: "abc"
			// gives the default, while "3000" gives 3000.
			return Integer.parseInt(getSetting(context, key));
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public static String getAppKey(Context context) {
		// The app_key setting is tried first, then PMS_APP_KEY from the manifest; a null result
		// becomes "".
		String key = getSetting(context, "app_key");
		if (StringUtil.isEmpty(key)) {
			key = getApplicationKey(context);
		}
		return key == null ? "" : key;
	}

	public static String getAppName(Context context) {
		return getApplicationName(context);
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getCipherKey() {
		// Returns the DEFAULT_ENC_KEY constant from ITMSConsts, independent of the key stored by
		// setEncKey.
		return DEFAULT_ENC_KEY;
	}

	public static String getDecryptedEncKey(Context context) {
		return getEncKey(context);
	}

	public static String getUuid(Context context) {
		return getUUID(context);
	}

	public static void setUuid(Context context, String uuid) {
		setUUID(context, uuid);
	}

	public static String getGcmProjectId(Context context) {
		return getGCMProjectId(context);
	}

	public static String getMqttFlag(Context context) {
		return getMQTTFlag(context);
	}

	/**
	 * The URL set through TMS.Builder.setPrivateServerUrl, else the manifest's.
	 */
	public static String getMqttServerUrl(Context context) {
		String url = getSetting(context, "mqtt_server_url");
		// An empty setting falls through to getMQTTServerUrl's protocol-based choice, which can
		// itself be "".
		return StringUtil.isEmpty(url) ? getMQTTServerUrl(context) : url;
	}

	public static String getDevicecertStatus(Context context) {
		return getDeviceCertStatus(context);
	}

	public static void setDevicecertStatus(Context context, String status) {
		setDeviceCertStatus(context, status);
	}

	public static String getLicenseFlag(Context context) {
		return DataKeyUtil.getDBKey(context, "license_flag");
	}

	public static void setLicenseFlag(Context context, String flag) {
		DataKeyUtil.setDBKey(context, "license_flag", flag);
	}

	public static String getSdkLockFlag(Context context) {
		return DataKeyUtil.getDBKey(context, "sdk_halt");
	}

	public static void setSdkLockFlag(Context context, String flag) {
		DataKeyUtil.setDBKey(context, "sdk_halt", flag);
	}

	public static int getTargetSdkVersion(Context context) {
		return getTargetVersion(context);
	}

	/**
	 * True when the manifest declares a receiver for the class.
	 */
	public static boolean hasReceiverClass(Context context, Class<?> cls) {
		return !context.getPackageManager().queryBroadcastReceivers(new Intent(context, cls), 0).isEmpty();
	}

	// ---- pref arrays: read reports waiting to be sent ----

	public static void appendToPrefArray(Context context, String key, Object obj) {
		arrayToPrefs(context, key, obj);
	}

	public static JSONArray getPrefArray(Context context, String key) {
		return arrayFromPrefs(context, key);
	}

	public static JSONArray getReadList(Context context) {
		return arrayFromPrefs(context, PREF_READ_LIST);
	}

	public static JSONArray getResendReadMsgArray(Context context) {
		return getReadList(context);
	}

	public static void saveReadParams(Context context, JSONArray reads) {
		for (int i = 0; i < reads.length(); i++) {
			// Appends one element per read-modify-commit cycle, so n reports cost n commits.
			// Entries already stored are kept, and duplicates are not filtered.
			arrayToPrefs(context, PREF_READ_LIST, reads.opt(i));
		}
	}

	public static void clearReadParams(Context context) {
		// After "" is written, the next arrayToPrefs starts a fresh array and arrayFromPrefs
		// returns an empty one.
		new Prefs(context).putString(PREF_READ_LIST, "");
	}

	// ---- network ----

	public static int getNetworkTimeout(Context context) {
		// Returns 2500 when the setting is empty or not an integer.
		return getSettingInt(context, "network_timeout", 2500);
	}

	public static int getNetworkRetryCount(Context context) {
		return getSettingInt(context, "network_retry_count", 1);
	}

	public static float getNetworkBackoffMultiplier(Context context) {
		// Parsed as an integer and widened to float, so "2" gives 2.0, while "1.5" fails to parse
		// and gives 1.0.
		return getSettingInt(context, "network_backoff_multiplier", 1);
	}

	public static boolean isNetworkPreventDuplicatedRequestEnabled(Context context) {
		return isSettingY(context, "network_prevent_duplicated_request", false);
	}

	public static long getNetworkPreventDuplicatedRequestMinimumInterval(Context context) {
		// The integer setting is widened to long; the default is 1000.
		return getSettingInt(context, "network_prevent_duplicated_request_interval", 1000);
	}

	// ---- messages ----

	public static String getMsgTextSuffix(Context context) {
		return getSetting(context, "msg_text_suffix");
	}

	public static boolean isLauncherBadgeEnabled(Context context) {
		return isSettingY(context, "launcher_badge", false);
	}

	public static boolean isLauncherBadgeAutoClearEnabled(Context context) {
		return isSettingY(context, "launcher_badge_auto_clear", false);
	}

	// ---- notification (NotificationConfig) ----

	public static String getNotiReceiverClass(Context context) {
		return getSetting(context, PREF_NOTI_RECEIVER_CLASS);
	}

	public static String getNotiReceiverAction(Context context) {
		return getSetting(context, PREF_NOTI_RECEIVER);
	}

	public static String getNotificationClickActivityClass(Context context) {
		return getSetting(context, "noti_click_activity_cls");
	}

	public static String getNotificationClickActivityAction(Context context) {
		return getSetting(context, "noti_click_activity");
	}

	public static boolean isNotificationClickActivityUseBackStack(Context context) {
		return isSettingY(context, "noti_click_activity_back_stack", false);
	}

	public static boolean isBigTextMode(Context context) {
		return isSettingY(context, PREF_USE_BIGTEXT, false);
	}

	/**
	 * The collapsed text that stands for the message when big text mode is on.
	 */
	public static String getNotiContent(Context context) {
		return getSetting(context, "noti_content");
	}

	/**
	 * "" or a colour that Color.parseColor reads.
	 */
	public static String getNotiBackground(Context context) {
		return getSetting(context, "noti_background");
	}

	public static int getNotiSound(Context context) {
		// No asset or manifest fallback applies: the result is -1 when the sound was never stored.
		return new Prefs(context).getInt(PREF_NOTI_SOUND);
	}

	public static int getSmallIcon(Context context) {
		int icon = new Prefs(context).getInt(PREF_NOTI_ICON);
		// The stored icon is used only when positive. The -1 default for an unset key falls
		// through to the manifest icon, and 0 from there means none.
		return icon > 0 ? icon : getIconId(context);
	}

	public static int getLargeIconRes(Context context) {
		int icon = new Prefs(context).getInt(PREF_LARGE_NOTI_ICON);
		return icon > 0 ? icon : getLargeIconId(context);
	}

	/**
	 * No bitmap can be preset (NotificationConfig takes a resource), so the resource is used.
	 */
	public static Bitmap getLargeIcon(Context context) {
		return null;
	}

	/**
	 * The app's own icon.
	 */
	public static Bitmap getThumbnail(Context context) {
		// Decoded anew on each call; nothing is cached.
		return BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
	}

	public static boolean isNotificationShowThumbnail(Context context) {
		return isSettingY(context, "noti_show_thumbnail", false);
	}

	public static boolean isNotificationShowThumbnailWhenExpanded(Context context) {
		return isSettingY(context, "noti_show_thumbnail_expanded", false);
	}

	public static boolean isNotificationShowLargeIconWhenExpanded(Context context) {
		return isSettingY(context, "noti_show_large_icon_expanded", false);
	}

	public static boolean isNotificationCustomLayout(Context context) {
		return isSettingY(context, "noti_custom_layout", false);
	}

	public static boolean isNotiGroupEnabled(Context context) {
		// Read from the DataKeyUtil store rather than through getSetting, so no asset fallback
		// applies.
		return FLAG_Y.equals(DataKeyUtil.getDBKey(context, "notification_groupable"));
	}

	public static boolean isNotiOBadgeEnabled(Context context) {
		return isSettingY(context, "noti_o_badge", false);
	}

	public static ImageView.ScaleType getNotificationExpandedImageScaleType(Context context) {
		try {
			// Expects an exact ScaleType constant name such as "FIT_CENTER"; empty or unknown text
			// gives CENTER_CROP.
			return ImageView.ScaleType.valueOf(getSetting(context, "noti_expanded_scale_type"));
		} catch (IllegalArgumentException e) {
			return ImageView.ScaleType.CENTER_CROP;
		}
	}

	public static IMAGE_PADDING_TYPE getNotificationExpandedPaddingType(Context context) {
		try {
			// Same rule for IMAGE_PADDING_TYPE, defaulting to NO_PADDING.
			return IMAGE_PADDING_TYPE.valueOf(getSetting(context, "noti_expanded_padding_type"));
		} catch (IllegalArgumentException e) {
			return IMAGE_PADDING_TYPE.NO_PADDING;
		}
	}

	public static IMAGE_RATIO_TYPE getNotificationExpandedRatioType(Context context) {
		try {
			// Same rule for IMAGE_RATIO_TYPE, defaulting to FIXED.
			return IMAGE_RATIO_TYPE.valueOf(getSetting(context, "noti_expanded_ratio_type"));
		} catch (IllegalArgumentException e) {
			return IMAGE_RATIO_TYPE.FIXED;
		}
	}

	// ---- notification channel ----

	public static String getNotificationChannelName(Context context) {
		String name = getSetting(context, "noti_channel_name");
		// An empty name falls back to the app label, or to the package name when no label is
		// found, so the channel gets a name.
		return StringUtil.isEmpty(name) ? getApplicationName(context) : name;
	}

	public static String getNotificationChannelDescription(Context context) {
		return getSetting(context, "noti_channel_description");
	}

	public static String getNotificationChannelMutedName(Context context) {
		String name = getSetting(context, "noti_channel_muted_name");
		// Same fallback for the muted channel.
		return StringUtil.isEmpty(name) ? getApplicationName(context) : name;
	}

	public static String getNotificationChannelMutedDescription(Context context) {
		return getSetting(context, "noti_channel_muted_description");
	}

	public static String getNotificationChannelIdSetByForced(Context context) {
		return getSetting(context, "noti_channel_id_forced");
	}

	public static int getNotificationImportance(Context context) {
		// Integer importance from settings; IMPORTANCE_HIGH when the setting is empty or not an
		// integer.
		return getSettingInt(context, "noti_importance", NotificationManager.IMPORTANCE_HIGH);
	}

	public static boolean canModifyNotificationChannelByUser(Context context) {
		return isSettingY(context, "noti_channel_user_modify", false);
	}
}
