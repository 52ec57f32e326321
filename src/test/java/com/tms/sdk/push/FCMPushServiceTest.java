package com.tms.sdk.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FCMPushServiceTest {

	private static final String SENDER = "1234567890";

	private Context context;
	private FCMPushService service;

	@Before
	public void setUp() throws Exception {
		context = PushTestSupport.freshDevice();
		new TMS.Builder().setFirebaseSenderId(SENDER)
				.setNotificationConfig(new NotificationConfig.Builder()
						.setActivityToMoveWhenClick("com.tms.sdk.push.CLICK", NotificationClickAppCompatActivity.class)
						.create())
				.build(context);
		service = Robolectric.setupService(FCMPushService.class);
	}

	/** Hands a message to the service as Google Play would, and lets PushReceiver take the broadcast. */
	private void deliver(String... data) {
		service.onMessageReceived(PushTestSupport.remoteMessage(SENDER, data));
		ShadowLooper.idleMainLooper();
	}

	private List<Notification> shown() {
		return PushTestSupport.shown(context);
	}

	@Test
	public void pushIsShownStoredAndItsClickOpensTheClickActivity() throws Exception {
		deliver("i", "m1", "notiTitle", "Points", "notiMsg", "100 points added", "t", "T", "d", "{\"l\":\"https://example.com/p\"}");

		assertEquals(1, shown().size());
		Notification notification = shown().get(0);
		assertEquals("Points", notification.extras.getString(Notification.EXTRA_TITLE));
		assertNotNull(TMSDB.getInstance(context).selectMsgWhereMsgId("m1"));

		notification.contentIntent.send();
		Intent started = shadowOf((Application) context).getNextStartedActivity();
		assertEquals(NotificationClickAppCompatActivity.class.getName(), started.getComponent().getClassName());
		NotificationClickAppCompatActivity clicked = Robolectric.buildActivity(NotificationClickAppCompatActivity.class, started).setup().get();
		assertEquals("m1", clicked.getPushMsg().msgId);
		assertEquals("https://example.com/p", clicked.getAppLink());
		// the click goes on to PushReceiver
		boolean clickEvent = false;
		for (Intent sent : shadowOf((Application) context).getBroadcastIntents()) {
			clickEvent |= "pushreceiver.badge.action".equals(sent.getAction()) && "m1".equals(sent.getStringExtra("i"));
		}
		assertTrue(clickEvent);
	}

	@Test
	public void pushWithoutMessageIdIsAWakeUpForThePrivateChannel() throws Exception {
		TMSUtil.setMQTTFlag(context, true);
		DataKeyUtil.setDBKey(context, "private_flag", "Y");

		deliver("notiTitle", "Points", "notiMsg", "no id", "t", "T");

		assertTrue(shown().isEmpty());
		assertTrue(TMS.getInstance(context).findAllMsgs().isEmpty());
		boolean restart = false;
		for (Intent sent : shadowOf((Application) context).getBroadcastIntents()) {
			restart |= "MQTT.FORCE_START".equals(sent.getAction());
		}
		assertTrue(restart);
	}

	@Test
	public void aRepeatedPushIsShownAndStoredOnce() throws Exception {
		deliver("i", "m2", "notiTitle", "Points", "notiMsg", "first", "t", "T");
		deliver("i", "m2", "notiTitle", "Points", "notiMsg", "again", "t", "T");

		assertEquals(1, shown().size());
		assertEquals(1, TMS.getInstance(context).findAllMsgs().size());
	}

	@Test
	public void pushesTurnedOffByTheServerAreStoredButNotShown() throws Exception {
		DataKeyUtil.setDBKey(context, "noti_flag", "N");

		deliver("i", "m3", "notiTitle", "Points", "notiMsg", "quiet", "t", "T");

		assertTrue(shown().isEmpty());
		assertNotNull(TMSDB.getInstance(context).selectMsgWhereMsgId("m3"));
	}

	@Test
	public void messageFromAnotherSenderIsDropped() throws Exception {
		service.onMessageReceived(PushTestSupport.remoteMessage("999", "i", "m4"));
		ShadowLooper.idleMainLooper();

		assertTrue(shown().isEmpty());
		assertNull(TMSDB.getInstance(context).selectMsgWhereMsgId("m4"));
	}
}
