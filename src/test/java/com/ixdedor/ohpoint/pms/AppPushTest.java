package com.ixdedor.ohpoint.pms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.ixdedor.ohpoint.R;
import com.ixdedor.ohpoint.activity.NotificationClickResultActivity;
import com.tms.sdk.PushTestSupport;
import com.tms.sdk.TMS;
import com.tms.sdk.TMSPopup;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.NotificationConfig;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The app's side of the push: its declared service, receivers, click activity and pop-up, each handed what Android
 * or the push SDK hands it, with the notification settings the intro gives TMS.Builder (its action names are hidden,
 * so empty here). AppConfig can't be made, so the app runs under a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPushTest {

    private static final String SENDER = "1234567890";

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = PushTestSupport.freshDevice();
        new TMS.Builder().setFirebaseSenderId(SENDER)
                .setNotificationConfig(new NotificationConfig.Builder()
                        .setExpandable(true, "").setRing(true).setVibrate(true).setGroupable(true).setStackable(true)
                        .setWakeLockScreen(true).setLargeIcon(R.drawable.ic_launcher).setShowPopupActivity(false)
                        .setColor(0).setShowThumbnail(true).setShowThumbnailWhenExpanded(false)
                        .setClickListener("", PmsNotiReceiver.class)
                        .setInterceptor("", TMSInterceptReceiver.class)
                        .setActivityToMoveWhenClick("", NotificationClickResultActivity.class)
                        .create())
                .build(context);
    }

    private List<Notification> shown() {
        return PushTestSupport.shown(context);
    }

    /** The broadcast the SDK's FCM service sends for a message: its data as JSON. */
    private Intent fcmBroadcast(Class<?> receiver, String json) {
        Intent intent = new Intent(context, receiver).setAction("com.google.android.fcm.intent.RECEIVE");
        intent.addCategory(context.getPackageName());
        intent.putExtra("org.mosquitto.android.mqtt.MSG", json);
        return intent;
    }

    private Notification pushThroughPmsPushReceiver() {
        new PmsPushReceiver().onReceive(context, fcmBroadcast(PmsPushReceiver.class,
                "{\"i\":\"m1\",\"notiTitle\":\"Points\",\"notiMsg\":\"100 points added\",\"t\":\"T\",\"d\":\"{\\\"l\\\":\\\"ohpoint://event\\\"}\"}"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown().size());
        return shown().get(0);
    }

    @Test
    public void theAppsFcmServiceDropsEveryMessageAndKeepsANewTokenOnlyInTheSdk() {
        PmsFCMPushService service = Robolectric.setupService(PmsFCMPushService.class);

        // Dispatch fault: onMessageReceived's code lands on a case that never hands the message to FCMPushService.
        service.onMessageReceived(PushTestSupport.remoteMessage(SENDER, "i", "f1", "notiTitle", "Points",
                "notiMsg", "100 points added", "t", "T"));
        ShadowLooper.idleMainLooper();
        assertTrue(shown().isEmpty());
        assertNull(TMSDB.getInstance(context).selectMsgWhereMsgId("f1"));

        // The SDK keeps the token; the app's own store (its database) has a hidden name, so Android can't open it.
        assertThrows(StringIndexOutOfBoundsException.class, () -> service.onNewToken("token-1"));
        assertEquals("token-1", DataKeyUtil.getDBKey(context, "registration_id"));
    }

    @Test
    public void aPushHandedToPmsPushReceiverIsShownStoredAndHandedToTheInterceptor() {
        Notification notification = pushThroughPmsPushReceiver();

        assertEquals("Points", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("N", TMSDB.getInstance(context).selectMsgWhereMsgId("m1").readYn);
        // The SDK hands each new push to the interceptor the app sets; TMSInterceptReceiver takes it (Robolectric
        // delivers it) and stops at its hidden extra name, before it would change the notification settings.
        Intent intercepted = null;
        for (Intent sent : shadowOf((Application) context).getBroadcastIntents()) {
            if (sent.getComponent() != null && TMSInterceptReceiver.class.getName().equals(sent.getComponent().getClassName())) {
                intercepted = sent;
            }
        }
        assertNotNull(intercepted);
        assertEquals("m1", intercepted.getStringExtra("i"));
    }

    @Test
    public void clickingTheNotificationOpensNotificationClickResultActivityWhichStopsAtItsFirstLogLine() throws Exception {
        pushThroughPmsPushReceiver().contentIntent.send();

        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(NotificationClickResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m1", started.getStringExtra("i"));
        assertEquals("{\"l\":\"ohpoint://event\"}", started.getStringExtra("d"));
        // The SDK's part of onCreate reads the message; the app's own part begins with a log line whose helper looks
        // a class up by a hidden name, so it goes no further (it would keep the link and open MainActivity).
        ActivityController<NotificationClickResultActivity> click = Robolectric.buildActivity(NotificationClickResultActivity.class, started);
        Exception stop = assertThrows(ClassNotFoundException.class, click::create);
        assertEquals("", stop.getMessage());
        assertEquals("m1", click.get().getPushMsg().msgId);
        assertEquals("ohpoint://event", click.get().getAppLink());
        assertNull(shadowOf(click.get()).getNextStartedActivity());
    }

    @Test
    public void theClickReceiverAndTheC2dmReceiverStopAtTheirFirstLogLine() {
        // the click broadcast as the SDK builds it for the click listener the app sets
        Intent click = new Intent(context, PmsNotiReceiver.class).setAction(TMSUtil.getNotiReceiverAction(context));
        click.putExtra("i", "m1");
        click.putExtra("d", "{\"l\":\"ohpoint://event\"}");
        assertEquals(PmsNotiReceiver.class.getName(), TMSUtil.getNotiReceiverClass(context));
        Exception stop = assertThrows(ClassNotFoundException.class, () -> new PmsNotiReceiver().onReceive(context, click));
        assertEquals("", stop.getMessage());

        Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "token-2");
        assertThrows(ClassNotFoundException.class, () -> new PmsC2DMReceiver().onReceive(context, registration));
    }

    /** The pop-up activity as PushReceiver starts the one configured (the app turns pop-ups off, and configures none). */
    private ActivityController<PmsPopupActivity> popup() {
        Intent intent = new Intent(context, PmsPopupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("i", "p1");
        intent.putExtra("notiTitle", "Points");
        intent.putExtra("notiMsg", "100 points added");
        intent.putExtra("t", "T");
        intent.putExtra("d", "{\"l\":\"https://example.com/event\"}");
        return Robolectric.buildActivity(PmsPopupActivity.class, intent);
    }

    @Test
    public void thePopupComesUpAndOnResumeStopsAtItsHiddenWebViewMethod() {
        ActivityController<PmsPopupActivity> popup = popup().create().start();
        // onResume calls a web view method by a hidden name; the failure is caught and logged, and the log helper
        // stops at its own hidden class name
        assertThrows(ClassNotFoundException.class, popup::resume);

        assertFalse(popup.get().onTouch(null, null));
        popup.get().finish();
        assertTrue(popup.get().isFinishing());
    }

    @Test
    public void theSdkPopupRecordsTheReadAndHandsTheMessageOn() throws Exception {
        PmsPopupActivity activity = popup().create().get();
        TMSPopup sdkPopup = TMSPopup.getInstance(activity, context.getPackageName(), true, "OH! Point");
        assertEquals("https://example.com/event", sdkPopup.getWebLinkUrl());

        sdkPopup.startNotiReceiver();

        assertEquals(1, TMSUtil.getReadList(context).length());
        JSONObject read = TMSUtil.getReadList(context).getJSONObject(0);
        assertEquals("p1", read.getString("msgId"));
        Intent handedOn = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals("p1", handedOn.getStringExtra("i"));
    }
}
