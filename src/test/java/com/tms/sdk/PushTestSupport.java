package com.tms.sdk;

import static org.junit.Assert.fail;

import android.content.Context;
import android.provider.Settings;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.mqtt.MqttManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
