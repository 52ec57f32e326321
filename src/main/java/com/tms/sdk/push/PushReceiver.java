/*
 * Receives push broadcasts from a private MQTT server or from FCM and copies the keys of the MQTT
 * JSON payload into the intent's extras. When the push carries an image URL, it downloads the
 * image through Volley before going on. onMessage drops pushes without a message id, uses
 * processMessage to record new ids and rebroadcast the push inside the app, then uses stored flags
 * to decide on waking the screen, posting a notification and opening a popup activity. The loaded
 * bitmap is kept in mPushImage and preferences in mPrefs, so the notification builders read state
 * that onReceive left behind. Notification ids come from a static counter that steps over the id
 * kept for the group summary.
 */
package com.tms.sdk.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;
import com.tms.sdk.api.QueueManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.NotificationBuilder;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.common.util.PhoneState;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.mqtt.RestartReceiver;
import app.support.BitmapLruCache;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver implements ITMSConsts {
    /**
     * Milliseconds the screen wake lock is held before finishRunnable releases it; 30000 ms is 30
     * seconds.
     */
    public static final int DEFAULT_SHOWING_TIME = 30000;

    /**
     * Assigned in onMessage only when the screen wake-up flag is set; finishRunnable reads wl
     * later, so it has to stay a field.
     */
    public PowerManager pm;
    public PowerManager.WakeLock wl;

    /**
     * Used only as the channel id string "2438256" for the image-style channel, never as the id of
     * a posted notification.
     */
    public static final int NOTIFICATION_ID = 2438256;
    /**
     * Reserved for the group summary; getNewNotificationId never hands it out, and
     * updateNotificationSummary leaves it out when counting.
     */
    public static final int NOTIFICATION_GROUP_SUMMARY_ID = 1;

    /**
     * Group key shared by every grouped notification and by their summary.
     */
    public static final String NOTIFICATION_GROUP = "com.drataro.sdk.notification_type";

    /**
     * Created on every receive in onReceive and created lazily in processMessage;
     * makePendingIntent, showPopup and createNotiChannel read it without a null check, so one of
     * those two must run first.
     */
    public Prefs mPrefs;

    /**
     * Set by the image loader callback before onMessage runs; showNotification uses the plain
     * layout while it is null.
     */
    public Bitmap mPushImage;

    /**
     * Compared with the reflected RunningAppProcessInfo.processState in isOtherApp; a foreground
     * process whose state equals 2 is taken as the top app.
     */
    public final static int START_TASK_TO_FRONT = 2;

    /**
     * finishRunnable is posted here with DEFAULT_SHOWING_TIME as the delay, so the wake lock is
     * released 30 s after it is acquired.
     */
    public final Handler mFinishHandler = new Handler();
    public final Runnable finishRunnable = new Runnable() {

        @Override
        public void run() {
            // Releases only a lock that is still held, because releasing an unheld
            // reference-counted wake lock throws.
            if (wl != null && wl.isHeld()) {
                wl.release();
            }
        }
    };

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        // A null intent, or one without an action, is only logged and then dropped.
        if (intent != null && intent.getAction() != null) {
            CLog.i("onReceive() -> " + intent.toString());

            mPrefs = new Prefs(context);

            // An MQTT push carries its payload as a JSON string in this extra; the known keys are
            // copied to top-level extras so later code reads them in one place for both
            // transports. If the extra is absent or is not JSON, the exception is printed and the
            // existing extras stay as they are.
            String mq = intent.getStringExtra("org.mosquitto.android.mqtt.MSG");
            try {
                JSONObject jo = new JSONObject(mq);
                if (jo.has("i")) {
                    intent.putExtra("i", jo.getString("i"));
                }
                if (jo.has("notiTitle")) {
                    intent.putExtra("notiTitle", jo.getString("notiTitle"));
                }
                if (jo.has("t")) {
                    intent.putExtra("t", jo.getString("t"));
                }
                if (jo.has("notiMsg")) {
                    intent.putExtra("notiMsg", jo.getString("notiMsg"));
                }
                if (jo.has("message")) {
                    intent.putExtra("message", jo.getString("message"));
                }
                if (jo.has("sound")) {
                    intent.putExtra("sound", jo.getString("sound"));
                }
                if (jo.has("notiImg")) {
                    intent.putExtra("notiImg", jo.getString("notiImg"));
                }
                if (jo.has("d")) {
                    intent.putExtra("d", jo.getString("d"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These branches only log the source; both actions are processed the same way.
            if ("org.mosquitto.android.mqtt.MSGRECVD".equals(intent.getAction())) {
                CLog.i("onReceive:receive from private server");
            } else if (intent.getAction().equals("com.google.android.fcm.intent.RECEIVE")) {
                CLog.i("onReceive:receive from FCM(GCM)");
            }

            // For an image push, onMessage is deferred until the download succeeds or fails; the
            // callbacks call it later with the same context and intent.
            if (isImagePush(intent.getExtras())) {
                RequestQueue volleyRequestQueue = QueueManager.getInstance().getRequestQueue();
                // Clearing the shared queue's cache and passing a fresh BitmapLruCache keep an
                // earlier copy of the image from being served again.
                volleyRequestQueue.getCache().clear();
                ImageLoader mImageLoader = new ImageLoader(volleyRequestQueue, new BitmapLruCache());

                //image loader get
                mImageLoader.get(intent.getStringExtra("notiImg"), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean b) {
                        // Volley's ImageLoader calls back at once with a null bitmap when the
                        // image is not cached yet; that call returns here, and the later call that
                        // carries the decoded bitmap goes on to onMessage.
                        if (response == null) {
                            CLog.e("response is null");
                            return;
                        }
                        Bitmap bitmap = response.getBitmap();
                        if (bitmap == null) {
                            CLog.e("bitmap is null");
                            return;
                        }
                        // Kept on the instance so showNotification can choose the picture style.
                        mPushImage = bitmap;
                        CLog.i("imageWidth:" + mPushImage.getWidth());
                        onMessage(context, intent);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CLog.e("onErrorResponse:" + error.getMessage());
                        // The push is still processed after a failed download; mPushImage is not
                        // set here, so the plain notification is used unless this instance already
                        // holds a bitmap.
                        onMessage(context, intent);
                    }
                });
            } else {
                onMessage(context, intent);
            }
        } else {
            if (intent != null) {
                CLog.e("intent action is null, intent : " +  intent.toString());
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private synchronized void onMessage(Context context, Intent intent) {

        CLog.d("onMessage!!!!!!!");

        Bundle extras = intent.getExtras();

        TMS pms = TMS.getInstance(context);

        PushMsg msgBean = new PushMsg(extras);

        CLog.i("" + msgBean);

        // Only msgId is checked: a missing or empty id ends processing here, so nothing is stored
        // or shown.
        if ((TextUtils.isEmpty(msgBean.msgId) || "".equals(msgBean.msgId))) {
            CLog.i("msgId or notiTitle or notiMsg or msgType is null");

            String checkPrivate = TMSUtil.getPrivateFlag(context);
            String checkMQTT =  TMSUtil.getMQTTFlag(context);
            CLog.d("privateFlag: " + checkPrivate + ", mktFlag: " + checkMQTT);

            // When both the private-server flag and the MQTT flag are "Y", RestartReceiver is
            // asked to force-start MQTT before returning.
            if ("Y".equals(checkPrivate) && "Y".equals(checkMQTT)) {
                Intent forceStartIntent = new Intent(context, RestartReceiver.class);
                forceStartIntent.setAction("MQTT.FORCE_START");
                context.sendBroadcast(forceStartIntent);
            }

            return;
        }

        // processMessage returns false for an id that is already stored, so a repeated push gets
        // no second notification or popup.
        if (!processMessage(context, extras)) {
            return;
        }

        CLog.i("NOTI FLAG : " + DataKeyUtil.getDBKey(context, "noti_flag"));

        // Notifications are on when noti_flag is "Y" or unset; any other value skips the wake-up,
        // the notification and the popup.
        if ("Y".equals(DataKeyUtil.getDBKey(context, "noti_flag"))
                || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "noti_flag"))) {

            // Any non-empty screen_wakeup_flag turns the wake-up on, since a non-empty value
            // passes the second test; only an empty or missing value turns it off.
            if ("Y".equals(mPrefs.getString("screen_wakeup_flag"))
                    || !StringUtil.isEmpty(mPrefs.getString("screen_wakeup_flag"))) {

                pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // SCREEN_DIM_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on as
                // soon as the lock is acquired.
                wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myapp:mywakelocktag"); //Acquire
                // Acquired only while the screen is off; the release is scheduled 30000 ms later
                // on mFinishHandler.
                if (!pm.isScreenOn()) {
                    wl.acquire();
                    mFinishHandler.postDelayed(finishRunnable, DEFAULT_SHOWING_TIME);
                }
            }

            CLog.i("version code :" + Build.VERSION.SDK_INT);

            // The listener's return value does not change the outcome: showNotification runs in
            // all three branches, so the listener only adds its own side effects.
            if (pms.getOnReceivePushListener() != null) {
                if (pms.getOnReceivePushListener().onReceive(context, extras)) {
                    showNotification(context, extras);
                    CLog.i("ReceivePush onReceive !!!");
                } else {
                    CLog.i("ReceivePush !!!");
                    showNotification(context, extras);
                }
            } else {
                CLog.i("ReceivePush is null !!!");
                showNotification(context, extras);
            }

            CLog.i("ALERT FLAG : " + mPrefs.getString("alert_flag"));
            String landingUrl = "";
            CLog.i("POPUP NO FLAG : " + msgBean.data);

            // landingUrl comes from the "l" key of the data JSON; if data parses but has no "l",
            // getString throws JSONException and landingUrl stays "", which never blocks the
            // popup.
            try {
                JSONObject data = new JSONObject(msgBean.data);
                landingUrl = data.getString("l");
            } catch (JSONException e) {
                CLog.e("json parsing error. " + e.getMessage());
            }

            //showpopup
            if ("Y".equals(mPrefs.getString("alert_flag")) || StringUtil.isEmpty(mPrefs.getString("alert_flag"))) {
                //popup blocked urls
                if (!landingUrl.equals("bccardcallview://RECE") && !landingUrl.equals("ohpointcallview://pntacm") && !landingUrl.equals("ohpointcallview://pntuse")) {
                    // Reached when alert_flag is "Y" or unset and the landing URL is not one of
                    // the three listed; showPopup also requires isOtherApp to be true.
                    showPopup(context, extras);
                }
            }
        }
    }

    /**
     * Stores the message id and hands the push on to the app's receiver; false when the message
     * was already received.
     */
    public synchronized boolean processMessage(Context context, Bundle extras) {
        // This method is public and may be called without onReceive, so mPrefs is created here if
        // needed.
        if (mPrefs == null) {
            mPrefs = new Prefs(context);
        }

        TMSDB db = TMSDB.getInstance(context);
        // Reads the id through a new PushMsg built on the same extras that onMessage parsed.
        String msgId = new PushMsg(extras).msgId;

        // db select
        Msg msgInfo = db.selectMsgWhereMsgId(msgId);
        // 이미 존재하는 메시지일 경우 return;
        if (msgInfo != null && msgInfo.msgId.equals(msgId)) {
            CLog.i("already exist msg");
            return false;
        }

        // A new row is unread, has default group code 999999 and expiry "0"; it is inserted before
        // the broadcast, so a second delivery of the same id is caught by the select above.
        msgInfo = new Msg();
        msgInfo.readYn = "N";
        msgInfo.msgGrpCd = "999999";    // default message group code
        msgInfo.expireDate = "0";
        msgInfo.msgId = msgId;

        db.insertMsg(msgInfo);

        // if receiver is set, then receiver will receive broadcast.
        Intent innerIntent = null;
        // pref_message_receiver names a receiver class in the app, which gets an explicit intent;
        // if the class cannot be loaded, the implicit broadcast below is used.
        String pushReceiverClass = mPrefs.getString("pref_message_receiver");
        if (pushReceiverClass != null) {
            try {
                Class<?> cls = Class.forName(pushReceiverClass);
                innerIntent = new Intent(context, cls).putExtras(extras);
                innerIntent.setAction("com.drataro.sdk.push");
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
            }
        }

        if (innerIntent == null) {
            // The fallback broadcast is limited to this app's package, so only the app's own
            // receivers get the push.
            innerIntent = new Intent("com.drataro.sdk.push").putExtras(extras);
            innerIntent.setPackage(context.getPackageName());
        }

        if (innerIntent != null) {
            context.sendBroadcast(innerIntent);
        }

        // True only after the row is inserted and the broadcast is sent; onMessage goes on to
        // notify only in this case.
        return true;
    }

    /**
     * 메시지를 수신 시 노티피케이션을 보여줍니다.
     * @param extras    EXTRA 정보
     */
    private synchronized void showNotification(Context context, Bundle extras) {

        // The picture style is chosen only when isImagePush holds and a bitmap was loaded;
        // otherwise the plain notification is built. Each call takes a new id, so a new push never
        // replaces an earlier notification.
        CLog.i("showNotification");

        // The SDK's NotificationBuilder builds it, so a click opens the configured activity.
        NotificationCompat.Builder builder = isImagePush(extras) && mPushImage != null
                ? NotificationBuilder.getInstance().buildStyledNotification(context, extras, mPushImage, false)
                : NotificationBuilder.getInstance().buildNotification(context, extras, false, false);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(getNewNotificationId(), builder.build());
    }

    /**
     * Builds a text notification directly. On API 26 and later, when the target SDK is also above
     * 25, it uses the channel from createNotiChannel; otherwise the badge number is the unread
     * count from the database. Sound, vibration and big text come from preferences, earlier
     * notifications are cancelled unless stacking is on, and grouping refreshes the summary.
     */
    @SuppressLint("NewApi")
    private synchronized void showNotificationTextStyle(Context context, Bundle extras) {

        CLog.i("showNotificationTextStyle");

        PushMsg push = new PushMsg(extras);

        int smallIcon = TMSUtil.getIconId(context);
        int largeIcon = TMSUtil.getLargeIconId(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);;
        NotificationCompat.Builder mBuilder = null;

        String notiChannelId = DataKeyUtil.getDBKey(context, "noti_channel_id");

        if (StringUtil.isEmpty(notiChannelId)) {
            // The channel id falls back to "0" when none is stored.
            notiChannelId = "0";
        }
        // Both the device and the app's target SDK must be above N_MR1 (25), since notification
        // channels exist only from API 26.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && TMSUtil.getTargetVersion(context) > Build.VERSION_CODES.N_MR1) {
            String channelId = createNotiChannel(context, notificationManager, notiChannelId);
            mBuilder = new NotificationCompat.Builder(context, channelId);
            mBuilder.setNumber(0);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
            mBuilder.setNumber(TMSDB.getInstance(context).selectNewMsgCnt());
        }

        int notif_id = getNewNotificationId();
        // The notification id doubles as the PendingIntent request code, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of another notification's intent.
        PendingIntent pIntent = makePendingIntent(context, extras, notif_id);
        mBuilder
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setContentText(push.notiMsg)
                .setContentTitle(push.notiTitle)
                .setTicker(push.notiMsg)
                .setLights(0x00000001, 1000, 2000);
        CLog.i("small icon :" + smallIcon);


        // A resource id of zero or less is treated as no icon.
        if (smallIcon > 0) {
            mBuilder.setSmallIcon(smallIcon);
        }
        CLog.i("large icon :" + largeIcon);
        if (largeIcon > 0) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if ( audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if("Y".equals(mPrefs.getString("ring_flag")) || StringUtil.isEmpty(mPrefs.getString("ring_flag"))) {
                try {
                    int notiSound = mPrefs.getInt("noti_sound");
                    CLog.d("notiSound : " + notiSound);
                    if (notiSound > 0) {
                        mBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound));
                    } else {
                        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception ex) {
                    CLog.e(ex.getMessage());
                }
            }
        }
        // Vibrates when vibe_flag is "Y" or unset.
        if("Y".equals(mPrefs.getString("vibe_flag")) || StringUtil.isEmpty(mPrefs.getString("vibe_flag")))
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        // is big text style
        if ("Y".equals(mPrefs.getString("use_bigtext"))) {
            mBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle(push.notiTitle)
                .bigText(push.notiMsg));
        }

        String stackType = DataKeyUtil.getDBKey(context, "notification_stackable");

        // Unless notification_stackable is "Y", every notification of this app is cancelled first,
        // so only the newest is left.
        if (!stackType.equals("Y")) {
            notificationManager.cancelAll();
        }

        String groupable = DataKeyUtil.getDBKey(context, "notification_groupable");

        // Grouping needs API 24. The summary is refreshed before this notification is posted, so
        // its count and lines do not include the new one.
        if (groupable.equals("Y")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setGroup(NOTIFICATION_GROUP);
                updateNotificationSummary(context, notificationManager);
            }
        }

        notificationManager.notify(notif_id, mBuilder.build());
    }

    /**
     * Same flow as the text style, but built with the platform Notification.Builder and
     * BigPictureStyle. The channel has the fixed id "2438256" and is created on every call; the
     * content text comes from getBigNotiContextMsg, and notiMsg becomes the picture's summary
     * text.
     */
    @SuppressLint("NewApi")
    private synchronized void showNotificationImageStyle(Context context, Bundle extras) {

        PushMsg push = new PushMsg(extras);
        int smallIcon = TMSUtil.getIconId(context);
        int largeIcon = TMSUtil.getLargeIconId(context);

        Notification pushNotification = null;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);;
        Notification.Builder mBuilder = null;

        // Creating a channel whose id already exists only updates its name, so IMPORTANCE_HIGH
        // takes effect only the first time.
        if (TMSUtil.getTargetVersion(context) > Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            NotificationChannel channel = new NotificationChannel(
                    String.valueOf(NOTIFICATION_ID),
                    TMSUtil.getApplicationName(context),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            mBuilder = new Notification.Builder(context, String.valueOf(NOTIFICATION_ID));

        } else {
            mBuilder = new Notification.Builder(context);
            // Below channels, the badge number is the unread count from the database.
            mBuilder.setNumber(TMSDB.getInstance(context).selectNewMsgCnt());
        }

        int notif_id = getNewNotificationId();
        PendingIntent pIntent = makePendingIntent(context, extras, notif_id);
        mBuilder
                .setContentIntent(pIntent)
                .setAutoCancel(true)
                .setContentText(TMSUtil.getBigNotiContextMsg(context))
                .setContentTitle(push.notiTitle)
                .setTicker(push.notiMsg)
                .setLights(Color.GREEN, 1000, 2000);
        CLog.i("small icon :" + smallIcon);
        if (smallIcon > 0) {
            mBuilder.setSmallIcon(smallIcon);
        }
        CLog.i("large icon :" + largeIcon);
        if (largeIcon > 0) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        }

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if ( audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if("Y".equals(mPrefs.getString("ring_flag")) || StringUtil.isEmpty(mPrefs.getString("ring_flag"))) {
                try {
                    int notiSound = mPrefs.getInt("noti_sound");
                    CLog.d("notiSound : " + notiSound);
                    if (notiSound > 0) {
                        mBuilder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound));
                    } else {
                        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception ex) {
                    CLog.e(ex.getMessage());
                }
            }
        }

        if("Y".equals(mPrefs.getString("vibe_flag")) || StringUtil.isEmpty(mPrefs.getString("vibe_flag")))
            mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        // is big image style
        if (mPushImage == null) {
            // Only logged; the picture style below is still built with whatever mPushImage holds.
            CLog.e("mPushImage is null");
        }

        String stackType = DataKeyUtil.getDBKey(context, "notification_stackable");

        // Same stacking rule as the text style: every notification of this app is cancelled unless
        // notification_stackable is "Y".
        if (!stackType.equals("Y")) {
            notificationManager.cancelAll();
        }
        String groupable = DataKeyUtil.getDBKey(context, "notification_groupable");

        if (groupable.equals("Y")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBuilder.setGroup(NOTIFICATION_GROUP);
                // As in the text style, the summary is refreshed before this notification is
                // posted.
                updateNotificationSummary(context, notificationManager);
            }
        }

        // The style wraps mBuilder, so building through the style produces the whole notification
        // with the picture attached.
        pushNotification = new Notification.BigPictureStyle(mBuilder).bigPicture(mPushImage).setBigContentTitle(push.notiTitle).setSummaryText(push.notiMsg).build();//Picture builder

        notificationManager.notify(notif_id, pushNotification);
    }

    /**
     * 클라이언트에서 지정한 인텐트를 실행할 수 있도록 PendingIntent를 생성합니다.
     * @param context           context
     * @param extras            EXTRA 정보
     * @param notificationId    노티피케이션 식별 아아디
     * @return PendingIntent
     */
    private PendingIntent makePendingIntent(Context context, Bundle extras, int notificationId) {

        Intent pmsIntent = null;
        // noti_receiver_cls names the class that receives notification clicks, and noti_receiver
        // optionally sets the action on that explicit intent.
        String notiReceiverClassName = mPrefs.getString("noti_receiver_cls");
        String notiReceiverAction = mPrefs.getString("noti_receiver");

        CLog.i("makePendingIntent receiverClass : " + notiReceiverClassName);
        CLog.i("makePendingIntent receiverAction : " + notiReceiverAction);

        try {
            if (notiReceiverClassName != null) {
                Class<?> cls = Class.forName(notiReceiverClassName);
                pmsIntent = new Intent(context, cls).putExtras(extras);
                if (notiReceiverAction != null) {
                    pmsIntent.setAction(notiReceiverAction);
                }
            }
        } catch (ClassNotFoundException e) {
            CLog.e(e.getMessage());
        }

        // With no loadable class, an implicit broadcast limited to this package is used, with
        // action "com.drataro.sdk.notification" unless noti_receiver is set.
        if (pmsIntent == null) {
            CLog.d("innerIntent == null");
            if (notiReceiverAction == null) {
                notiReceiverAction = "com.drataro.sdk.notification";
            }
            pmsIntent = new Intent(notiReceiverAction).putExtras(extras);
            pmsIntent.setPackage(context.getPackageName());
        }

        if (pmsIntent == null) {
            return null;
        } else {
            // The request code is the notification id, so each notification keeps its own extras;
            // apps targeting API 31 or later must state mutability, which FLAG_IMMUTABLE does.
            return PendingIntent.getBroadcast(context, notificationId, pmsIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }

    /**
     * 팝업 형태의 액티비티를 보여줍니다.
     *
     * @param context   context
     * @param extras    EXTRA 정보
     */
    @SuppressLint("DefaultLocale")
    private synchronized void showPopup(Context context, Bundle extras) {

        try {
            // pref_push_popup_activity names the popup activity; an empty value uses the default
            // class name, and a class that cannot be loaded falls back to PushPopupActivity.
            String pushPopupActivity = mPrefs.getString("pref_push_popup_activity");
            if (StringUtil.isEmpty(pushPopupActivity)) {
                pushPopupActivity = "com.drataro.sdk.push.PushPopupActivity";
            }

            Class<?> cls = null;
            try {
                cls = Class.forName(pushPopupActivity);
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
                cls = PushPopupActivity.class;
            }

            CLog.i("pushPopupActivity :" + pushPopupActivity);

            Intent popup = new Intent(context, cls);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context
            // such as a receiver.
            popup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            popup.putExtras(extras);

            // isOtherApp returns true only when the foreground process name equals this app's
            // package name, so the popup opens only in that case.
            if (isOtherApp(context)) {
                context.startActivity(popup);
            }
        } catch (Exception e) {
            // Any failure while resolving or starting the popup is printed and ignored, so the
            // notification already posted stays.
            e.printStackTrace();
        }
    }

    /**
     * 현재 App이 Activity를 실행할 수 있는 foreground 환경인지 여부를 반환합니다.
     * @param context   context
     * @return boolean
     */
    @SuppressLint("DefaultLocale")
    private boolean isOtherApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = "";
        // Above API 20 the foreground process is found through the reflected processState field;
        // older versions read the top activity of the most recent task.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            Field processStateField = null;

            try {
                processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }

            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager
                    .getRunningAppProcesses();
            ActivityManager.RunningAppProcessInfo selectProcess = null;
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcessInfoList) {
                // Picks the first process that has foreground importance and processState 2.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                    Integer state = null;
                    try {
                        state = processStateField.getInt(process);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    if (state != null && state == START_TASK_TO_FRONT) {
                        selectProcess = process;
                        break;
                    }
                }
            }
            if (selectProcess != null) {
                packageName = selectProcess.processName;
            } else {
                // With no matching process, the answer is false, so no popup opens.
                return false;
            }
        } else {
            List<ActivityManager.RunningTaskInfo> runningTaskList = activityManager.getRunningTasks(10);
            // getRunningTasks lists the most recent task first, so index 0 holds the current top
            // activity.
            ActivityManager.RunningTaskInfo taskInfo = runningTaskList.get(0);
            packageName = taskInfo.topActivity.getPackageName();
        }

        CLog.e("TOP Activity : " + packageName);
        if (packageName.equals(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isImagePush(Bundle extras) {
        try {
            // Returns false whenever PhoneState.isNotificationNewStyle is false, whatever the
            // extras hold.
            if (!PhoneState.isNotificationNewStyle()) {
                return false;
            }

            String imgUrl = extras.getString("notiImg");
            CLog.i("notiImg:" + imgUrl);
            // A missing or empty notiImg means no image; an exception, such as one from null
            // extras, also ends in false.
            if (imgUrl == null || "".equals(imgUrl)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            CLog.e("isImagePush:"+e.getMessage());
        }
        return false;
    }

    private boolean isPmsPush(Bundle extras) {
        try {
            // True when the "t" extra is non-empty; null extras throw, and that is caught as
            // false.
            String message_type = extras.getString("t");
            if (message_type == null || "".equals(message_type)) {
                return false;
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Static, so it is shared by every instance in the process; it starts at 2 again whenever the
     * process restarts.
     */
    public static int sNotificationId = 2;

    public int getNewNotificationId() {
        // Post-increment: with a counter of 2 this returns 2 and leaves 3. The counter can reach 1
        // only after it overflows through the negative range; then that value is skipped and the
        // next one is returned.
        int id = sNotificationId++;
        if (id == NOTIFICATION_GROUP_SUMMARY_ID) {
            id = sNotificationId++;
        }
        return id;
    }

    @TargetApi(26)
    private String createNotiChannel(Context context, NotificationManager notificationManager, String channelId) {
        // An existing channel is returned untouched, so the badge, sound and vibration settings
        // below take effect only when the channel is first created.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);

        boolean isShowDot = false;
        boolean isPlaySound = false;
        boolean isEnableVibe = false;

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The badge dot is shown only when the PMS_NOTI_O_BADGE manifest meta-data is "Y".
            String badgeFlag = (String)ai.metaData.get("PMS_NOTI_O_BADGE");
            if ("Y".equals(badgeFlag)) {
                isShowDot = true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(e.getMessage());
        }

        // Here ring and vibration need an explicit "Y", while the builders also treat an unset
        // flag as on.
        isPlaySound = "Y".equals(mPrefs.getString("ring_flag"));
        isEnableVibe = "Y".equals(mPrefs.getString("vibe_flag"));

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            CLog.d("AppSetting isShowBadge " + ai.metaData.get("PMS_NOTI_O_BADGE") + " isPlaySound " + mPrefs.getString("ring_flag") + " isEnableVibe " + mPrefs.getString("vibe_flag"));
        } catch (PackageManager.NameNotFoundException e) {
            CLog.e(e.getMessage());
        }

        if(notificationChannel == null){
            CLog.d("notificationChannel is initialized");
            notificationChannel = new NotificationChannel(channelId, TMSUtil.getApplicationName(context), NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setShowBadge(isShowDot);
            notificationChannel.enableVibration(isEnableVibe);
            notificationChannel.setLightColor(1);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if(isEnableVibe ) {
                // In a vibration pattern the first value is the wait and the second the vibration
                // time, so this waits 1000 ms and then vibrates for 1000 ms.
                notificationChannel.setVibrationPattern(new long[] { 1000, 1000 });
            }
            if(isPlaySound) {
                Uri defaultUri = null;
                try {
                    int notiSound = mPrefs.getInt("noti_sound");
                    if (notiSound > 0) {
                        defaultUri = Uri.parse("android.resource://"+ context.getPackageName() + "/" + notiSound);
                        CLog.d("notiSound " + notiSound + " uri " + defaultUri.toString());
                    } else {
                        // Thrown only to reach the catch block, which picks the default
                        // notification sound when no custom sound is set.
                        throw new Exception("default ringtone is set");
                    }
                } catch (Exception e) {
                    defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    CLog.e(e.getMessage());
                }
                notificationChannel.setSound(defaultUri,
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build());
                CLog.d("setChannelSound ring with initialize notichannel");
            } else {
                // Passing null makes the channel silent.
                notificationChannel.setSound(null, null);
                CLog.d("setChannelSound muted with initialize notichannel");
            }

            notificationManager.createNotificationChannel(notificationChannel);
            return channelId;
        }else{
            CLog.d("notificationChannel is exist");
            return channelId;
        }
    }

    @TargetApi(23)
    private void updateNotificationSummary(Context context, NotificationManager notificationManager) {

        // Counts the active notifications, leaving out the summary: ids {1, 5, 6} give num 2.
        StatusBarNotification activeNotis[] = notificationManager.getActiveNotifications();
        int num = activeNotis.length;

        for (StatusBarNotification sbn : activeNotis) {
            if (sbn.getId() == NOTIFICATION_GROUP_SUMMARY_ID) {
                num--;
            }
        }

        // A summary is posted only when more than one other notification is active; otherwise any
        // old summary is cancelled.
        if (num > 1) {
            String notiChannelId = DataKeyUtil.getDBKey(context, "noti_channel_id");

            if (StringUtil.isEmpty(notiChannelId)) {
                notiChannelId = "0";
            }

            NotificationCompat.Builder summaryBuilder;
            // Only the device SDK is checked here, not the target version as in
            // showNotificationTextStyle.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                String channelId = createNotiChannel(context, notificationManager, notiChannelId);
                summaryBuilder = new NotificationCompat.Builder(context, channelId);
            } else {
                summaryBuilder = new NotificationCompat.Builder(context);
            }

            summaryBuilder.setPriority(Notification.PRIORITY_MIN)
                    .setContentTitle(TMSUtil.getApplicationName(context))
                    .setContentText("새로운 메시지가 있습니다")
                    .setGroup(NOTIFICATION_GROUP)
                    .setGroupSummary(true);

            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

            for (StatusBarNotification sbn : activeNotis) {
                if (sbn.getId() != NOTIFICATION_GROUP_SUMMARY_ID) {
                    // Each non-summary notification adds its ticker text as one inbox line.
                    inboxStyle.addLine(sbn.getNotification().tickerText);
                }
            }

            summaryBuilder.setStyle(inboxStyle);

            int smallIcon = 0;
            int largeIcon = 0;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                smallIcon = TMSUtil.getIconId(context);
                largeIcon = TMSUtil.getLargeIconId(context);
            }else{
                // before Lollipop the large icon is used as the small icon
                smallIcon = TMSUtil.getLargeIconId(context);
            }

            CLog.i("small icon :" + smallIcon);
            if (smallIcon > 0) {
                summaryBuilder.setSmallIcon(smallIcon);
            }
            CLog.i("large icon :" + largeIcon);
            if (largeIcon > 0) {
                summaryBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
            }

            // Posting again with the fixed id 1 replaces the previous summary.
            notificationManager.notify(NOTIFICATION_GROUP_SUMMARY_ID, summaryBuilder.build());
        } else {
            notificationManager.cancel(NOTIFICATION_GROUP_SUMMARY_ID);
        }
    }

    /**
     * Returns the id the next call to getNewNotificationId will hand out, not the last one used:
     * after id 5 is issued it returns 6.
     */
    public static int getNotificationId() {
        return sNotificationId;
    }
}
