/*
 * Receives notification events as broadcasts. onReceive stores the context and intent, logs the
 * action and richPushType, and, when an action is present, stops the rich-notification foreground
 * service if the intent targets the receiver class and action that TMSUtil reports. The stored
 * fields then feed getPushMsg, the two requestReadMsg overloads and getAppLink, which rebuild a
 * PushMsg from the intent extras. They return null or do nothing when onReceive has not stored the
 * fields.
 */
package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 노티피케이션 이벤트를 수신하여 푸시 메시지 정보를 제공하는 리시버
 * 
 * @class com.tms.sdk.push.NotificationReceiver
 */
public class NotificationReceiver extends BroadcastReceiver implements ITMSConsts {

	/**
	 * Set on each onReceive; the public methods require both this and the intent to be non-null.
	 */
	private Context context;
	private Intent intent;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;

		StringBuilder sb = new StringBuilder();
		sb.append("[NotificationReceiver] onReceive()");

		// With no action the intent is only logged, and no service is stopped.
		if (TextUtils.isEmpty(intent.getAction())) {
			sb.append("intent action is null");
		} else {
			sb.append(" action=" + intent.getAction());
			sb.append(" notificationKey=" + intent.getStringExtra("richPushType"));
			closeForegroundServiceNotification(intent);
		}

		CLog.i(sb.toString());
	}
	
	/** 포그라운드 서비스에 의해 생기는 노티피케이션을 삭제 */
	private void closeForegroundServiceNotification(Intent intent) {
		String resultActivityClass = TMSUtil.getNotiReceiverClass(context);
		String receivedActivityClass = intent.getComponent().getClassName();

		String resultActivityAction = TMSUtil.getNotiReceiverAction(context);
		String receivedActivityAction = intent.getAction();

		// Only an intent aimed at the receiver class and action reported by TMSUtil stops a
		// service.
		if (resultActivityClass.equals(receivedActivityClass)
				&& resultActivityAction.equals(receivedActivityAction)) {

			// A maps to NotificationAnimatedService and S to NotificationSlideService; other
			// non-empty values return without stopping anything.
			String notificationKey = intent.getStringExtra("richPushType");

			// step.1 check push type ( A=Animation, S=Slide )
			if(!TextUtils.isEmpty(notificationKey)) {

				Intent serviceIntent = null;
				
				// step.2 stop service
				if("A".equals(notificationKey)) {
					serviceIntent = new Intent(context, NotificationAnimatedService.class);
				} else if("S".equals(notificationKey)) {
					serviceIntent = new Intent(context, NotificationSlideService.class);
				} else {
					return;
				}
				
				context.stopService(serviceIntent);
			}
		}
	}
	
	/** 이 메서드가 호출되는 시점에는 정상적으로 수신된 intent 에 적용되어 있는 푸시 메시지를 반환한다. */
	public PushMsg getPushMsg() {
		// Builds a new PushMsg from the stored extras on each call, or logs an error and returns
		// null before onReceive.
		if(context != null && intent != null) {
			return new PushMsg(intent.getExtras());
		} else {
			CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
			return null;
		}
	}
	
	/**
	 * Sends a read report for the stored msgId through ReadMsg; a null callback is logged but
	 * still passed on, and an empty msgId sends nothing.
	 */
	public void requestReadMsg(APIManager.APICallback callback) {
		if(context != null && intent != null) {
			
			if(callback == null) {
				CLog.i("[NotificationReceiver] requestReadMsg() callback is null");
			}
			
			String msgId = new PushMsg(intent.getExtras()).msgId;
			
			if(TextUtils.isEmpty(msgId)) {
				CLog.i("[NotificationReceiver] requestReadMsg() msgId is null");
				return;
			}
			
			ReadMsg readMsg = new ReadMsg(context);
			readMsg.request(msgId, callback);
		} else {
			CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
		}
	}
	
	/**
	 * Same flow with a ReadMsg.Callback instead of an APICallback.
	 */
	public void requestReadMsg(ReadMsg.Callback callback) {
		if(context != null && intent != null) {
			
			if(callback == null) {
				CLog.i("[NotificationReceiver] requestReadMsg() callback is null");
			}
			
			String msgId = new PushMsg(intent.getExtras()).msgId;
			
			if(TextUtils.isEmpty(msgId)) {
				CLog.i("[NotificationReceiver] requestReadMsg() msgId is null");
				return;
			}
			
			ReadMsg readMsg = new ReadMsg(context);
			readMsg.request(msgId, callback);
		} else {
			CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
		}
	}
	
	/**
	 * Returns the value of key l in the push data JSON, so {"l":"abc"} gives abc; it returns null
	 * if the data is empty or unparseable, lacks l, or has an empty l.
	 */
	public String getAppLink() {
		if(context != null && intent != null) {
			String bodyDataStr = new PushMsg(intent.getExtras()).data;
			if (!TextUtils.isEmpty(bodyDataStr)) {
				JSONObject bodyDataJson = null;
				String appLinkUrl = null;
				try {
					bodyDataJson = new JSONObject(bodyDataStr);
					appLinkUrl = bodyDataJson.getString("l");
				} catch (JSONException e) {
					CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
					return null;
				}

				if(TextUtils.isEmpty(appLinkUrl)) {
					CLog.i("[NotificationReceiver] getPushMsg() appLinkUrl is empty");
					return null;
				}
				return appLinkUrl;
			} else {
				CLog.e("[NotificationReceiver] getPushMsg() onParsed error");
				return null;
			}
		} else {
			CLog.e("[NotificationReceiver] must be declared \"super.onReceive(context, intent);\" first");
			return null;
		}
	}
}
