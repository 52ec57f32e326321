/*
 * A started, unbound service that checks the broker URL and, for start or boot actions, briefly
 * wakes the device. onStartCommand parses the URL from PMSUtil and reads the action from an extra.
 * For MQTT.START, MQTT.FORCE_START or boot it replaces the wake lock, holding it only while the
 * screen is off, and wakeUpHandler releases it after 30 seconds. Without an app user id the
 * service stops itself, and onDestroy cancels any pending delayed close on the shared MQTTBinder
 * child.
 */
package com.drataro.sdk.push.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drataro.sdk.IPMSConsts;
import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.PMSUtil;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * <pre>
 * 1. 개요
 * - 메시지를 MQTT 서버에서 수신하는 서비스
 * </pre>
 *
 */
public class MQTTService extends Service implements IPMSConsts {

	/**
	 * MQTT 서버 접속 정보를 가지는 URI 구조체
	 */
	public URI serverUri;

	/**
	 * MQTT 서비스가 기동 시 전달받은 Intent
	 */
	public Intent serviceIntent;

	/**
	 * {@link #onStartCommand(Intent, int, int)} 에서 전달받은 Intent의 action key 값
	 */
	public static final String INTENT_ACTION = "intentAction";

	/**
	 * Wake up handler ID
	 */
	public final int WAKEUP_HANDLER_ID = 34590;

	/**
	 * Acquired only when the screen is off and released by wakeUpHandler after WAKEUP_INTERVAL.
	 */
	public PowerManager.WakeLock wakeLock;

	/**
	 * Wake lock 을 해제하는 핸들러 호출 시 간격(등록 시 있는 간격임)
	 */
	public final long WAKEUP_INTERVAL = 30 * 1000;

	@Override
	public void onCreate() {
		CLog.i("onCreate()");
		super.onCreate();
		try {
			// If parsing fails, serverUri stays null and onStartCommand parses it again.
			serverUri = new URI(PMSUtil.getMQTTServerUrl(getApplicationContext()));
		} catch (URISyntaxException e) {
			CLog.e(e.getMessage());
		}
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it is only started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		CLog.i("onStartCommand()");
		try {
			if (serverUri == null) {
				serverUri = new URI(PMSUtil.getMQTTServerUrl(getApplicationContext()));
			}
			serverUri.getScheme();
			serverUri.getHost();
			serverUri.getPort();

			if (intent == null) {
				// A null intent ends the command; every return in this method is START_NOT_STICKY.
				return START_NOT_STICKY;
			}
			
			serviceIntent = intent;

			// The action comes from the INTENT_ACTION extra, not from Intent.getAction.
			String receivedAction = intent.getStringExtra(INTENT_ACTION);
			CLog.i("receivedAction : " + receivedAction);

			if ("MQTT.START".equals(receivedAction)
					|| "MQTT.FORCE_START".equals(receivedAction)
					|| Intent.ACTION_BOOT_COMPLETED.equals(receivedAction)) {

				PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
				// Releases a lock still held from an earlier start before replacing it.
				if (wakeLock != null && wakeLock.isHeld()) {
					wakeLock.release();
				}
				wakeLock = powerManager.newWakeLock(
						PowerManager.SCREEN_DIM_WAKE_LOCK |
								PowerManager.ACQUIRE_CAUSES_WAKEUP
						, "myapp:mywakelocktag");

				boolean screenStatus = powerManager.isScreenOn();
				// When the screen is already on, the new lock is created but never acquired.
				if (!screenStatus) {
					wakeLock.acquire();
					// Schedules the release 30000 ms later.
					wakeUpHandler.sendEmptyMessageDelayed(WAKEUP_HANDLER_ID, WAKEUP_INTERVAL);
				}

			}

			if (TextUtils.isEmpty(PMSUtil.getAppUserId(getApplicationContext()))) {
				CLog.w("AppUserId is null, Please DeviceCert first");

				try {
					// Stops the service itself, because there is no app user id yet.
					stopService(serviceIntent);
				} catch (Exception e) {
				}

				return Service.START_NOT_STICKY;
			}

		} catch (Exception e) {
			CLog.e(e.getMessage());
			return START_NOT_STICKY;
		}


		return START_NOT_STICKY;
	}

	/** Wake up 핸들러 */
	public Handler wakeUpHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			if (msg.what == WAKEUP_HANDLER_ID) {
				// Posting defers the release to a later pass of the same Looper.
				this.post(new Runnable() {
					@Override
					public void run() {
						if (wakeLock != null && wakeLock.isHeld()) {
							wakeLock.release();
						}
					}
				});
				this.removeMessages(WAKEUP_HANDLER_ID);
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			// getInstance throws when the binder was never created, and the empty catch absorbs
			// it.
			if (MQTTBinder.getInstance().getChild() != null) {
				// 리스너해제
				MQTTBinder.getInstance().getChild().cancelListener();
			}
		} catch (Exception e) {
		}

		CLog.i("onDestroy()");
	}
}
