/*
 * Gives an AppCompatActivity the same notification-click handling as NotificationClickActivity. On
 * each launch or reuse it stores the application context and intent. A push with an id, title,
 * body and type is forwarded to PushReceiver as a click broadcast, and then the matching
 * rich-notification service is stopped. getPushMsg, the requestReadMsg overloads and getAppLink
 * read only those stored fields and rebuild a PushMsg on each call, so they yield null or do
 * nothing before onCreate or onNewIntent has run.
 */
package com.tms.sdk.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.ReadMsg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NotificationClickActivity의 AppCompatActivity 버전
 * @class com.tms.sdk.push.NotificationClickAppCompatActivity
 */
public class NotificationClickAppCompatActivity extends AppCompatActivity implements ITMSConsts {

	/**
	 * Set by onCreate and onNewIntent; the public methods check that it and the intent are
	 * non-null.
	 */
	private Context context;
	/**
	 * Replaced by each onNewIntent, so later getter calls see the newest click.
	 */
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = getApplicationContext();
		
		intent = getIntent();
		// Incomplete pushes are stored but neither broadcast nor used to stop a service.
		if(isAvailablePush(intent.getExtras())) {
			sendClickEventToPushReceiver(intent);
			closeForegroundServiceNotification(intent);
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		context = getApplicationContext();
		// Keeps the getters in step with the reused activity's newest intent.
		this.intent = intent;
		
		if(isAvailablePush(intent.getExtras())) {
			sendClickEventToPushReceiver(intent);
			closeForegroundServiceNotification(intent);
		}
	}
	
	/** 전달받은 값이 유효한 푸시인지 체크 */
	private boolean isAvailablePush(Bundle extras) {
		PushMsg pushMsg = new PushMsg(extras);

		// All four of msgId, notiTitle, notiMsg and msgType must be non-empty; a missing msgType
		// alone makes this false.
		if (!StringUtil.isEmpty(pushMsg.msgId) && !StringUtil.isEmpty(pushMsg.notiTitle)
				&& !StringUtil.isEmpty(pushMsg.notiMsg) && !StringUtil.isEmpty(pushMsg.msgType)) {
			return true;
		}

		return false;
	}
	
	/**
	 * PushReceiver 에 클릭 이벤트 intent 를 구성하여 전송
	 * 
	 * @param intent
	 */
	private void sendClickEventToPushReceiver(Intent intent) {
		Intent resultIntent = new Intent(context, PushReceiver.class);
		resultIntent.setAction("pushreceiver.badge.action");
		// Copying the extras before setting badge type 2 lets the type win over any extra of the
		// same name.
		resultIntent.putExtras(intent.getExtras());
		resultIntent.putExtra("pushreceiver.badge.type", 2);
		context.sendBroadcast(resultIntent);
	}
	
	/** 푸시 클릭 시 포그라운드 서비스에 의해 생기는 노티피케이션을 삭제 */
	private void closeForegroundServiceNotification(Intent intent) {
		String resultActivityClass = TMSUtil.getNotificationClickActivityClass(context);
		String receivedActivityClass = intent.getComponent().getClassName();

		String resultActivityAction = TMSUtil.getNotificationClickActivityAction(context);
		String receivedActivityAction = intent.getAction();

		// Acts only when the intent's component class and action equal the click activity class
		// and action from TMSUtil.
		if (resultActivityClass.equals(receivedActivityClass)
				&& resultActivityAction.equals(receivedActivityAction)) {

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
					// Unknown richPushType values leave both services running.
					return;
				}
				
				context.stopService(serviceIntent);
			}
		}
	}
	
	/** 이 메서드가 호출되는 시점에는 정상적으로 수신된 intent 에 적용되어 있는 푸시 메시지를 반환한다. */
	public PushMsg getPushMsg() {
		// A fresh PushMsg is built from the stored extras on every call.
		if(context != null && intent != null) {
			return new PushMsg(intent.getExtras());
		} else {
			CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
			return null;
		}
	}
	
	/**
	 * Sends a read report for the stored msgId; a null callback is logged but still passed to
	 * ReadMsg.
	 */
	public void requestReadMsg(APIManager.APICallback callback) {
		if(context != null && intent != null) {
			
			if(callback == null) {
				CLog.i("[NotificationClickResultActivity] requestReadMsg() callback is null");
			}
			
			String msgId = new PushMsg(intent.getExtras()).msgId;
			
			// An empty msgId ends the call before any ReadMsg is created.
			if(TextUtils.isEmpty(msgId)) {
				CLog.i("[NotificationClickResultActivity] requestReadMsg() msgId is null");
				return;
			}
			
			ReadMsg readMsg = new ReadMsg(context);
			readMsg.request(msgId, callback);
		} else {
			CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
		}
	}
	
	/**
	 * Same flow as the APICallback overload, but passes a ReadMsg.Callback.
	 */
	public void requestReadMsg(ReadMsg.Callback callback) {
		if(context != null && intent != null) {
			
			if(callback == null) {
				CLog.i("[NotificationClickResultActivity] requestReadMsg() callback is null");
			}
			
			String msgId = new PushMsg(intent.getExtras()).msgId;
			
			if(TextUtils.isEmpty(msgId)) {
				CLog.i("[NotificationClickResultActivity] requestReadMsg() msgId is null");
				return;
			}
			
			ReadMsg readMsg = new ReadMsg(context);
			readMsg.request(msgId, callback);
		} else {
			CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
		}
	}
	
	/**
	 * Returns the l value from the push data JSON, so {"l":"abc"} gives abc; any parse failure,
	 * missing key or empty value gives null.
	 */
	public String getAppLink() {
		if(context != null && intent != null) {
			String bodyDataStr = new PushMsg(intent.getExtras()).data;
			if (!TextUtils.isEmpty(bodyDataStr)) {
				JSONObject bodyDataJson = null;
				String appLinkUrl = null;
				try {
					bodyDataJson = new JSONObject(bodyDataStr);
					// A missing l makes getString throw, which leads to the null return in the
					// catch.
					appLinkUrl = bodyDataJson.getString("l");
				} catch (JSONException e) {
					CLog.e("[NotificationClickResultActivity] getPushMsg() onParsed error");
					return null;
				}

				if(TextUtils.isEmpty(appLinkUrl)) {
					CLog.i("[NotificationClickResultActivity] getPushMsg() appLinkUrl is empty");
					return null;
				}
				return appLinkUrl;
			} else {
				CLog.e("[NotificationClickResultActivity] getPushMsg() onParsed error");
				return null;
			}
		} else {
			CLog.e("[NotificationClickResultActivity] must be declared \"super.onNewIntent(intent);\" first");
			return null;
		}
	}
}
