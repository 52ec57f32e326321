/*
 * Receives Firebase Cloud Messaging callbacks and passes each data message on to PushReceiver as a
 * broadcast. onMessageReceived drops messages that are null or have no sender. sendNotification
 * then checks the sender against the stored project id, and checks that PushReceiver is declared,
 * before it broadcasts. New registration tokens are saved under the "registration_id" key through
 * DataKeyUtil.
 */
package com.tms.sdk.push;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONObject;

public class FCMPushService extends FirebaseMessagingService implements ITMSConsts {
    private void sendNotification(RemoteMessage remoteMessage) {

        String strProjectId = TMSUtil.getGcmProjectId(this);
        // This is a substring test: the message passes when its sender id appears anywhere in the
        // stored project id text.
        if (strProjectId.contains(remoteMessage.getFrom())) {
            boolean isReceiverOK = TMSUtil.hasReceiverClass(getApplicationContext(), PushReceiver.class);
            if (isReceiverOK == true) {
                Intent intent = new Intent(getApplicationContext(), PushReceiver.class);
                intent.setAction("com.google.android.fcm.intent.RECEIVE");
                intent.addCategory(getApplication().getPackageName());

                // The receiver gets the payload twice: once as a JSON string of the data map, and
                // once as the parcelable RemoteMessage itself.
                JSONObject jsp = new JSONObject(remoteMessage.getData());
                intent.putExtra("org.mosquitto.android.mqtt.MSG", jsp.toString());

                intent.putExtra("remoteMessage", remoteMessage);
                sendBroadcast(intent);
            } else {
                CLog.e("you must declare "+PushReceiver.class.getCanonicalName()+" on your AndroidManifest.xml first");
            }

        } else {
            CLog.e("No Match SenderID from:" + remoteMessage.getFrom() + " set:" + strProjectId);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if(remoteMessage == null){
            CLog.w( "remoteMessage is null");
            return;
        }
        if(TextUtils.isEmpty(remoteMessage.getFrom())){
            CLog.w( "remoteMessage.getFrom() is empty");
            return;
        }

        CLog.i("FCM OnMessageReceived From : " + remoteMessage.getFrom() + "\npayload : " + remoteMessage.getData());
        // Any exception raised while building or sending the broadcast is printed and swallowed,
        // so one bad message does not make the callback throw.
        try {
            sendNotification(remoteMessage);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        String message = "";
        // An empty token is only logged, and the registration id stored earlier stays as it was.
        if(TextUtils.isEmpty(s)){
            message = "onNewToken() token is null";
        }else{
            DataKeyUtil.setDBKey(getApplicationContext(), "registration_id", s);
            message = "onNewToken, registration ID = " + s;
        }
        CLog.i(message);
    }

    @Override
    public void onMessageSent(String s) {
        CLog.i("onMessageSent() " + s);
        super.onMessageSent(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        CLog.i("onSendError() " + s + ", " + e.toString());
        super.onSendError(s, e);
    }
}
