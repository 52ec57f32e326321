package com.tms.sdk.api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Logs;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCertTest {

	private PushServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = PushTestSupport.freshDevice();
		server = new PushServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void registrationReachesTheServerAndTheSdkStopsAtItsLicenceAnswer() throws Exception {
		new TMS.Builder().setServerUrl(server.url()).setServerAppKey("APPKEY").build(context);
		TMS.getInstance(context).setPushToken("fcm-token-1");

		APIResult cert = PushTestSupport.certify(context);

		assertTrue(cert.toString(), cert.isSuccess());
		PushServer.Device device = server.devices().values().iterator().next();
		assertEquals("fcm-token-1", device.registration.getString("pushToken"));
		assertEquals("APPKEY", device.registration.getString("appKey"));
		assertEquals(device.appUserId, TMSUtil.getAppUserId(context));
		assertEquals("E", TMSUtil.getLicenseFlag(context));

		// behind the refused licence every other API answers 907 without reaching the server
		final String[] code = new String[1];
		new NewMsg(context).request(new APIManager.APICallback() {
			@Override
			public void response(String c, JSONObject json) {
				code[0] = c;
			}
		});
		assertEquals("907", code[0]);
		assertTrue(device.requests.isEmpty());
	}

	@Test
	public void privateLogsAreGroupedByHourForEachDay() throws Exception {
		DataKeyUtil.setDBKey(context, "private_log_flag", "Y");
		String first = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 2 * 86400000L));
		String second = DateUtil.getTomorrowDate(first);
		String[][] rows = {{first, "091500", "a"}, {first, "093000", "b"}, {second, "101500", "c"}, {second, "103000", "d"}};
		for (String[] row : rows) {
			Logs logs = new Logs();
			logs.date = row[0];
			logs.time = row[1];
			logs.logFlag = "P";
			logs.privateLog = row[2];
			TMSDB.getInstance(context).insertLog(logs);
		}

		JSONObject days = new CollectLog(context).getParam(first).getJSONObject("privateLogs");

		JSONObject firstDay = days.getJSONObject(first);
		assertFalse(firstDay.has("00"));
		assertEquals("ab", firstDay.getString("09"));
		assertEquals("a", firstDay.getString("S"));
		assertEquals("cd", days.getJSONObject(second).getString("10"));
		assertEquals("c", days.getJSONObject(second).getString("S"));
	}
}
