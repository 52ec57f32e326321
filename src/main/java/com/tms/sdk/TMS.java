package com.tms.sdk;

import android.content.Context;
import android.os.Bundle;

import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import java.util.ArrayList;

/**
 * The SDK's entry point: settings through TMS.Builder, the push token, the notification
 * settings and the stored messages.
 */
public class TMS implements ITMSConsts {

	private static TMS instance;

	private final Context mContext;
	private final TMSDB mDB;
	private OnReceivePushListener onReceivePushListener;

	/**
	 * Asked on each push before it is shown.
	 */
	public interface OnReceivePushListener {
		boolean onReceive(Context context, Bundle extras);
	}

	private TMS(Context context) {
		mContext = context.getApplicationContext();
		mDB = TMSDB.getInstance(mContext);
	}

	public static synchronized TMS getInstance(Context context) {
		if (instance == null) {
			instance = new TMS(context);
		}
		return instance;
	}

	public static synchronized void clear() {
		instance = null;
	}

	public OnReceivePushListener getOnReceivePushListener() {
		return onReceivePushListener;
	}

	/**
	 * The FCM token that deviceCert.m registers.
	 */
	public void setPushToken(String token) {
		TMSUtil.setGCMToken(mContext, token);
	}

	public void setNotificationConfig(NotificationConfig config) {
		config.save(mContext);
	}

	/**
	 * The receiver keeps no badge count of its own (the launcher counts the shown
	 * notifications), so there is nothing to reset.
	 */
	public void clearLauncherBadgeValue(boolean force) {
	}

	// ---- stored messages, newest first ----

	public ArrayList<Msg> findAllMsgs() {
		return mDB.selectMsgs(null, null, 1, 0);
	}

	public ArrayList<Msg> findMsgsPerPage(int page, int size) {
		return mDB.selectMsgs(null, null, page, size);
	}

	public ArrayList<Msg> findMsgsByMsgGrpCode(String msgGrpCd) {
		return mDB.selectMsgs(null, msgGrpCd, 1, 0);
	}

	public ArrayList<Msg> findMsgsWithMsgGrpCodePerPage(String msgGrpCd, int page, int size) {
		return mDB.selectMsgs(null, msgGrpCd, page, size);
	}

	public ArrayList<Msg> findMsgsByReadYN(boolean read) {
		return mDB.selectMsgs(read ? FLAG_Y : FLAG_N, null, 1, 0);
	}

	public ArrayList<Msg> findMsgsByReadYNWithMsgGrpCode(boolean read, String msgGrpCd) {
		return mDB.selectMsgs(read ? FLAG_Y : FLAG_N, msgGrpCd, 1, 0);
	}

	public ArrayList<Msg> findMsgsByReadYNPerPage(boolean read, int page, int size) {
		return mDB.selectMsgs(read ? FLAG_Y : FLAG_N, null, page, size);
	}

	public ArrayList<Msg> findMsgsByReadYNWithMsgGrpCodePerPage(boolean read, String msgGrpCd, int page, int size) {
		return mDB.selectMsgs(read ? FLAG_Y : FLAG_N, msgGrpCd, page, size);
	}

	/**
	 * Stores the settings given (only those set) when build is called.
	 */
	public static class Builder {

		private Boolean debugEnabled;
		private String debugTag;
		private Boolean privateEnabled;
		private String privateServerUrl;
		private String firebaseSenderId;
		private String serverAppKey;
		private String serverUrl;
		private NotificationConfig notificationConfig;

		public Builder setDebugEnabled(boolean enabled) {
			debugEnabled = enabled;
			return this;
		}

		public Builder setDebugTag(String tag) {
			debugTag = tag;
			return this;
		}

		/**
		 * Whether pushes also come through the private (MQTT) channel.
		 */
		public Builder setPrivateEnabled(boolean enabled) {
			privateEnabled = enabled;
			return this;
		}

		/**
		 * The MQTT broker; the connection signs in with the app user id and the app key, so the
		 * key given here is not used.
		 */
		public Builder setPrivateServerUrl(String url, String key) {
			privateServerUrl = url;
			return this;
		}

		public Builder setFirebaseSenderId(String senderId) {
			firebaseSenderId = senderId;
			return this;
		}

		public Builder setServerAppKey(String appKey) {
			serverAppKey = appKey;
			return this;
		}

		/**
		 * The API server; an empty URL leaves the configured one.
		 */
		public Builder setServerUrl(String url) {
			serverUrl = url;
			return this;
		}

		public Builder setNotificationConfig(NotificationConfig config) {
			notificationConfig = config;
			return this;
		}

		public TMS build(Context context) {
			Prefs prefs = new Prefs(context);
			if (debugEnabled != null) CLog.setDebugEnabled(debugEnabled);
			if (debugTag != null) CLog.setTag(debugTag);
			if (privateEnabled != null) TMSUtil.setMQTTFlag(context, privateEnabled);
			if (privateServerUrl != null) prefs.putString("mqtt_server_url", privateServerUrl);
			if (firebaseSenderId != null) TMSUtil.setGCMProjectId(context, firebaseSenderId);
			if (serverAppKey != null) prefs.putString("app_key", serverAppKey);
			if (serverUrl != null && serverUrl.length() > 0) {
				TMSUtil.setServerUrl(context, serverUrl);
				prefs.putString("pref_api_server_check", FLAG_Y);
			}
			TMS tms = getInstance(context);
			if (notificationConfig != null) tms.setNotificationConfig(notificationConfig);
			return tms;
		}
	}
}
