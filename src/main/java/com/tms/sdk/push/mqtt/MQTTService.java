/*
 * Keeps the screen briefly awake when an MQTT start or boot action arrives, and stops itself when
 * no app user id is stored. onStartCommand acquires a dim-screen wake lock only while the screen
 * is off, and posts a delayed message that the handler turns into a release 30 seconds later.
 * onDestroy cancels the disconnect timeout of the shared MqttManager connection, if one exists.
 */
package com.tms.sdk.push.mqtt;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import java.net.URI;
import java.net.URISyntaxException;

/**
 *  MQTT Service
 */
@Deprecated
public class MQTTService extends Service implements ITMSConsts  {

	private Intent intent;

	public MQTTService() {
	}

	@Override public IBinder onBind(Intent intent) {
		return null;
	}

	@Override public void onCreate() {
		CLog.i("onCreate()");
		super.onCreate();
		try {
			//(마스터 st/ST) URI 형식을 점검합니다.
			serverUri = new URI(TMSUtil.getMqttServerUrl(getApplicationContext()));
		} catch (URISyntaxException e) {
			CLog.e(e.getMessage());
		}
	}

	/**
	 * Message code the handler reacts to; it both schedules a wake lock release and cancels a
	 * pending one.
	 */
	private final int releaseMessageWhat = 34590;
	private PowerManager.WakeLock wakeLock;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case releaseMessageWhat:
					// The release runs as a posted task, and further queued release messages are
					// dropped, so a scheduled release happens at most once.
					this.post(new Runnable() {
						@Override
						public void run() {
							if(wakeLock != null && wakeLock.isHeld()) {
								wakeLock.release();
							}
						}
					});
					removeMessages(releaseMessageWhat);
					break;
			}
		}
	};
	private final long wakeLockTimeoutMillis = 30000;
	private URI serverUri;

	@Override public void onDestroy() {
		super.onDestroy();
		try {
			// getInstance throws a RuntimeException when no manager exists yet; the empty catch
			// lets the service be destroyed anyway.
			if (MqttManager.getInstance().getConnection() != null) {
				MqttManager.getInstance().getConnection().cancelTimeout();
			}
		} catch (Exception ignored) {
		}
		CLog.i("onDestroy()");
	}

	@Override
	public int onStartCommand(final Intent startIntent, int flags, int startId) {
		CLog.i("onStartCommand()");
		try {

			// A URISyntaxException here is caught below and ends the start with START_NOT_STICKY.
			if (serverUri == null) {
				serverUri = new URI(TMSUtil.getMqttServerUrl(getApplicationContext()));	
			}
			
			CLog.i("(MQTT) serverUrl: " + TMSUtil.getMqttServerUrl(getApplicationContext()));
			
			serverUri.getScheme();
			serverUri.getHost();
			serverUri.getPort();

			if(startIntent==null) {
				return Service.START_NOT_STICKY;
			}

			this.intent = startIntent;

			String receivedAction = startIntent.getStringExtra("intentAction");
			CLog.i("receivedAction : " + receivedAction);

			if( "MQTT.START".equals(receivedAction)
					|| "MQTT.FORCE_START".equals(receivedAction)
					|| Intent.ACTION_BOOT_COMPLETED.equals(receivedAction) ) {
				PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
				// A lock left from an earlier start is released and its pending release removed
				// before a new lock replaces it, so repeated starts keep at most one lock held.
				if(wakeLock != null && wakeLock.isHeld()) {
					handler.removeMessages(releaseMessageWhat);
					wakeLock.release();
				}
				wakeLock = pm.newWakeLock(
						PowerManager.SCREEN_DIM_WAKE_LOCK
								| PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag");
				// With the screen on, nothing is acquired; otherwise the lock is held for 30000 ms
				// until the handler releases it.
				if(!pm.isScreenOn()) {
					wakeLock.acquire();
					handler.sendEmptyMessageDelayed(releaseMessageWhat, wakeLockTimeoutMillis);
				}
			}

			// With a stored user id the service keeps running; without one, control falls through
			// to stop it.
			if(!TextUtils.isEmpty(TMSUtil.getAppUserId(getApplicationContext()))) {
				return START_NOT_STICKY;
			}
		}
		catch(Exception e) {
			CLog.e(e.getMessage());
			return START_NOT_STICKY;
		}

		try {
			CLog.w("AppUserId is null, Please DeviceCert first");
			stopService(this.intent);
		} catch (Exception ignored) {
		}

		// 시스템에 의해 시작된 경우 죽을경우 다시 보내지 않음
		return START_NOT_STICKY;
	}

}
