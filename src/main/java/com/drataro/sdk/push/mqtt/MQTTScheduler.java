/*
 * Registers and cancels a one-shot wake-up alarm that sends the MQTT.RESTART broadcast to
 * RestartReceiver ten minutes ahead. setSchedule first cancels any earlier alarm through
 * cancelSchedule, which also fetches the AlarmManager the first time. It then registers with
 * setExact or set depending on the API level; on API 23 and above it registers nothing. Cancel and
 * register build the PendingIntent with the same request code, component and action, so they refer
 * to the same alarm.
 */
package com.drataro.sdk.push.mqtt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.drataro.sdk.common.util.CLog;
import com.drataro.sdk.common.util.DateUtil;

import java.util.Calendar;

/**
 * MQTT 서비스를 재기동하는 알람을 등록, 취소한다.
 */
public class MQTTScheduler {
	
	/**
	 * Lazy singleton; the check is not synchronized.
	 */
	public static MQTTScheduler instance = null;
	
	public static MQTTScheduler getInstance() {
		if (instance == null) {
			instance = new MQTTScheduler();
		}
		return instance;
	}
	
	public AlarmManager privateAlarm;
	/**
	 * 10 × 60 × 1000 = 600000 ms, ten minutes.
	 */
	public static final long DEFAULT_SCHEDULE_TIME = 10 * 60 * 1000;
	public static final long KEEP_ALIVE_TIME_HIGH = 60 * 1000;
	public static final long KEEP_ALIVE_TIME_LOWLY = 9 * 60 * 1000;
	
	/**
	 * Request code shared by cancelSchedule and makePendingIntent so both match the same
	 * PendingIntent.
	 */
	public static final int SCHEDULE_ALARM_UNIQUE_ID = 901232;

	/**
	 * 디바이스의 os 버전에 따라 지정된 시간만큼 서비스가 재기동되도록 한다.
	 *
	 * @param context
	 */
	public void setSchedule(Context context) {
		long delay = DEFAULT_SCHEDULE_TIME;
		// Wall-clock time, which matches the RTC_WAKEUP type used below.
		final long scheduledTime = Calendar.getInstance().getTimeInMillis() + delay;
		CLog.d("AlarmManager Schedule next alarm at " + DateUtil.getMillisecondsToDate(scheduledTime));

		int currentapi = android.os.Build.VERSION.SDK_INT;
		CLog.i("Device os version: " + currentapi + ", Release version: " + android.os.Build.VERSION.RELEASE);

		try {
			// Must run first: it also sets privateAlarm, which the register calls below use.
			cancelSchedule(context);

			// From API 23 the branch is empty, so only the earlier alarm's cancellation takes
			// effect.
			if (currentapi >= Build.VERSION_CODES.M) {
			    // M = 23, 알람을 등록하지 않는다.
                if (currentapi >= Build.VERSION_CODES.M) {
                }
			} else if (currentapi >= Build.VERSION_CODES.KITKAT) {
				CLog.d("Alarm schedule using setExact.");
			    // Used from API 19 to 22, where plain set may be delivered later than the
			    // requested time.
			    privateAlarm.setExact(AlarmManager.RTC_WAKEUP, scheduledTime, makePendingIntent(context));
			} else {
				CLog.d("Alarm schedule using set.");
			    privateAlarm.set(AlarmManager.RTC_WAKEUP, scheduledTime, makePendingIntent(context));
			}
		} catch (Exception e) {
			CLog.e(e.getMessage());
		}
	}
	
	private void cancelSchedule(final Context ctx) {
		CLog.d("cancelSchedule init..");
		if (privateAlarm == null) {
			privateAlarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		}
		try {
			Intent intent = new Intent(ctx, RestartReceiver.class);
			intent.setAction("MQTT.RESTART");
			// FLAG_UPDATE_CURRENT returns the matching existing PendingIntent, so it can be
			// cancelled.
			PendingIntent pendingIntent	= PendingIntent.getBroadcast(ctx, SCHEDULE_ALARM_UNIQUE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			
			privateAlarm.cancel(pendingIntent);
			// Also cancels the PendingIntent itself, so a later getBroadcast creates a new one.
			pendingIntent.cancel();
		} catch (Exception e) {
			CLog.e("[ cancelSchedule ] exception: " + e.getMessage());
		}
	}


	/**
	 * Pending intent 생성.
	 *
	 * @param ctx
	 * @return
	 */
	private PendingIntent makePendingIntent(Context ctx) {
		Intent intent = new Intent(ctx, RestartReceiver.class);
		intent.setAction("MQTT.RESTART");
		return PendingIntent.getBroadcast(ctx, SCHEDULE_ALARM_UNIQUE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
