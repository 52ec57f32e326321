package com.tms.sdk;

import static org.junit.Assert.fail;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.mqtt.MqttManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the push tests share: a fresh device (the SDK keeps its singletons in static fields, which
 * outlive Robolectric's per-test application) and waiting for work on other threads.
 */
public final class PushTestSupport {

	private PushTestSupport() {
	}

	public static Context freshDevice() throws Exception {
		for (Object[] field : new Object[][]{{APIManager.class, "instance"}, {TMSDB.class, "instance"},
				{MqttManager.class, "instance"}, {MqttManager.class, "connection"}, {TMSPopup.class, "instance"}}) {
			Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
			f.setAccessible(true);
			f.set(null, null);
		}
		TMS.clear();
		Context context = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		return context;
	}

	/**
	 * Registers the device (deviceCert.m) as the SDK does and waits for the answer.
	 */
	public static APIResult certify(Context context) throws Exception {
		final APIResult[] cert = new APIResult[1];
		new DeviceCert(context).request(apiResult -> cert[0] = apiResult);
		await("deviceCert.m", () -> cert[0] != null);
		return cert[0];
	}

	/**
	 * A message as Google Play hands it to an FCM service: from the sender, with data given as key, value, ...
	 */
	public static RemoteMessage remoteMessage(String sender, String... data) {
		Bundle bundle = new Bundle();
		bundle.putString("from", sender);
		for (int i = 0; i < data.length; i += 2) {
			bundle.putString(data[i], data[i + 1]);
		}
		return new RemoteMessage(bundle);
	}

	public static List<Notification> shown(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		return Shadows.shadowOf(manager).getAllNotifications();
	}

	/**
	 * Runs the main looper until the condition holds (network and MQTT answers arrive on other
	 * threads and are handed to the main thread).
	 */
	public static void await(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out waiting for " + what);
	}
}
