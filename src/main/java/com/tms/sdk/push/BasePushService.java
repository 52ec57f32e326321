package com.tms.sdk.push;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.NotificationBuilder;

/**
 * Base of the services that show rich pushes; a push they cannot show their own way is shown as
 * an ordinary notification.
 */
public abstract class BasePushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	protected void showPushNotification(Context context, Bundle extras) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(new PushMsg(extras).getNotificationId(), NotificationBuilder.getInstance().buildNotification(context, extras, false, false).build());
	}
}
