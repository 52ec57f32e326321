package com.tms.sdk.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.PushTestSupport;
import com.tms.sdk.common.util.TMSUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadMsgTest {

	private Context context;
	private AlarmManager alarms;

	@Before
	public void setUp() throws Exception {
		context = PushTestSupport.freshDevice();
		alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// what the stand-in server answers at registration
		TMSUtil.setLicenseFlag(context, "E");
	}

	@Test
	public void refusedReadReportIsKeptAndItsResendScheduled() {
		final String[] code = new String[1];
		new ReadMsg(context).request("m1", new ReadMsg.Callback() {
			@Override
			public void response(com.tms.sdk.bean.APIResult result) {
				code[0] = result.getCode();
			}
		});
		ShadowLooper.idleMainLooper();

		assertEquals("907", code[0]);
		assertEquals("m1", TMSUtil.getReadList(context).optJSONObject(0).optString("msgId"));
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void nothingToResendSchedulesNothing() {
		new ReadMsgResendScheduler().onReceive(context, new Intent(ReadMsgResendScheduler.ACTION_RESEND_START_FROM_DEVICECERT));

		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}
}
