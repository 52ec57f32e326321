package com.tms.sdk.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsTest {

	@Test
	public void valuesOutliveTheInstanceThatWroteThem() {
		Context context = RuntimeEnvironment.getApplication();
		new Prefs(context).putString("api_server", "http://127.0.0.1:8080/");
		Prefs prefs = new Prefs(context);
		assertEquals("http://127.0.0.1:8080/", prefs.getString("api_server"));
		assertEquals("", prefs.getString("never_set"));
		assertEquals(-1, prefs.getInt("never_set"));
	}
}
