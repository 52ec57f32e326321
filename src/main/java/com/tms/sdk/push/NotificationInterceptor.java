package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;

/**
 * 수신된 context 와 intent 를 보관하고 푸시 메시지 정보를 제공하는 리시버 클래스 입니다.
 *
 * @class com.tms.sdk.push.NotificationInterceptor
 */
public class NotificationInterceptor extends BroadcastReceiver {
	
	private Context context;
	private Intent intent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Subclasses must call super.onReceive first. The accessors below read only these two
		// fields and return null until they are set.
		this.context = context;
		this.intent = intent;
	}
	
	/**
	 * 푸시 메시지를 표시하기 위한 flag 로 사용됩니다.
	 * 필요한 경우에만 구현합니다. 기본값은 true 입니다.
	 */
	public boolean showNotification() {
		// Returning true lets the notification be shown. Subclasses override this to suppress it.
		return true;
	}
	
	/**
	 * 이 메서드가 호출되는 시점에는 onReceive 를 통해 수신된 intent 에 적용되어 있는 푸시 메시지를 반환합니다.
	 * 
	 * @return PushMsg 객체를 반환
	 */
	public PushMsg getPushMsg() {
		if(context != null && intent != null) {
			// A new PushMsg is built from the stored extras on every call.
			return new PushMsg(intent.getExtras());
		} else {
			CLog.e("[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first");
			return null;
		}
	}
	
	/**
	 * 이 메서드가 호출되는 시점에는 onReceive 를 통해 수신된 intent 에 적용되어 있는 FCM 의 RemoteMessage 객체를 반환합니다.
	 * 
	 * @return RemoteMessage 를 반환
	 */
	public RemoteMessage getRemoteMessage() {
		String errmsg = "[NotificationInterceptor] must be declared \"super.onReceive(context, intent);\" first";
		if(context != null && intent != null) {
			try {
				// A missing "remoteMessage" extra gives null. A failed read is caught and logged
				// in place of the default message.
				return (RemoteMessage) intent.getParcelableExtra("remoteMessage");
			} catch (Exception e) {
				errmsg = e.toString();
			}
		}
		
		CLog.e(errmsg);
		return null;
	}
}
