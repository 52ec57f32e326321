/*
 * Reacts to MQTT start broadcasts by opening the shared MQTT connection once the private and MQTT
 * flags allow it and a server URL and app user id are stored. The URL is split into scheme, host
 * and port for MqttManager.connect, and the resulting connection is started with a listener. When
 * the connection succeeds, the listener schedules its automatic disconnect one minute later.
 */
package com.tms.sdk.push.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import java.net.URI;

public class RestartReceiver extends BroadcastReceiver implements ITMSConsts {

	/**
	 * Synchronized, so broadcasts handled by one receiver instance connect one at a time.
	 */
	@Override public synchronized void onReceive(Context context, Intent intent) {
		if (intent == null) {
			CLog.w("[ RestartReceiver ] intent is null");
			return;
		}

		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			CLog.w("[ RestartReceiver ] intent action is empty");
			return;
		}
		// Continuing requires a non-empty private flag, an MQTT flag other than "N" and a private
		// flag other than "N".
		if (TextUtils.isEmpty(TMSUtil.getPrivateFlag(context))) {
			CLog.w("[ RestartReceiver ] private is not enabled");
			return;
		}
		// MQTT 설정 YN 체크해서 N이면 종료
		if ("N".equals(TMSUtil.getMqttFlag(context))) {
			CLog.w("[ RestartReceiver ] private is not enabled");
			return;
		} else {
			if("N".equals(TMSUtil.getPrivateFlag(context))) {
				CLog.w("[ RestartReceiver ] private is not enabled");
				return;
			}
		}

		Log.d("TAG", "Device build version: "+Build.VERSION.SDK_INT+", Release version: "+Build.VERSION.RELEASE);

		if ("MQTT.FORCE_START".equals(action) || "MQTT.START".equals(action)) {
			try {

				String url = TMSUtil.getMqttServerUrl(context);
				if (TextUtils.isEmpty(url)) {
					CLog.w("url is empty");
					return;
				}

				String appUserId = TMSUtil.getAppUserId(context);
				if (TextUtils.isEmpty(appUserId)) {
					CLog.w("appUserId is null");
					return;
				}

				URI uri = new URI(url);

				String protocol = uri.getScheme();
				String host = uri.getHost();
				int port = uri.getPort();
				// Keep-alive interval in seconds passed to the Paho connect options.
				int keepAlive = 60;

				MqttManager.getOrCreateInstance(context)
						.connect(appUserId, protocol, host, port, keepAlive);

				// The connection is null when connect dropped one whose protocol was empty.
				MqttManager.MqttConnection connection = MqttManager.getInstance().getConnection();
				if (connection == null) {
					CLog.w("service is null");
					return;
				}

				connection.start(new MqttManager.ConnectionListener() {
					@Override
					public void onDisconnected() {
						CLog.d("[ Binder finish ]");
					}

					@Override
					public void onConnected(MqttManager.MqttConnection connection) {
						// With the five seconds added by scheduleTimeout, the client disconnects
						// 65 seconds after connecting.
						connection.scheduleTimeout(60 * 1000L);
					}
				});

			}
			catch(Exception e) {
				CLog.e("Receiver error(mqtt) " + e.getMessage());
			}
		} else {
			// Boot and other actions are only logged here.
			CLog.w("[ RestartReceiver ] not support action: " + action);
		}
	}
}
