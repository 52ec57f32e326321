/*
 * Static helpers for building and checking this app's notifications. An Intent from createIntent
 * is wrapped in a service PendingIntent, which can become an action button.
 * CreateNotificationChannel makes sure the channel exists on Android O and later. GetNotification
 * then assembles the notification, with GetLargeIcon supplying the app icon bitmap. The counting
 * helpers read the active notifications to decide when the group summary with id -15584170 should
 * be cancelled.
 */
package net.melvivio.droidx3.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import net.melvivio.droidx3.common.Constants;
import net.melvivio.droidx3.common.DroidXState;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;

public class NotificationUtil {

	public static final String TAG = "";

	public enum PENDING_DEST_TYPE { SERVICE }

	/** An intent for the given component carrying the action and whether the finding may be deleted. */
	public static Intent createIntent(String action, Class<?> target, int flags, boolean allowDelete, Context context) {
		Intent intent = new Intent(context, target);
		intent.setAction(action);
		intent.putExtra(Constants.DX_MALWARE_REMOVE_TYPE, allowDelete);
		// A negative value leaves the intent's default flags untouched.
		if (flags >= 0) {
			intent.setFlags(flags);
		}
		return intent;
	}

	public static PendingIntent createPendingIntent(PENDING_DEST_TYPE type, Intent intent, Context context) {
		// The request code is the action's hash code, so intents with different actions get
		// separate PendingIntents. FLAG_UPDATE_CURRENT refreshes the extras of a matching one. The
		// intent must carry a non-null action.
		return PendingIntent.getService(context, intent.getAction().hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@TargetApi(Build.VERSION_CODES.P)
	public static void CreateNotificationChannel(Context context,CharSequence name,String channelID,DroidXNotificationChannelListener mListener){
		// Channels only exist from Android O, so older versions skip this.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
			return;
		}
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(DroidXState.decodeString(""));

		// An existing channel is left as is, so the listener only configures a channel when it is
		// first created.
		if(notificationManager == null || notificationManager.getNotificationChannel(channelID) != null) {
			return;
		}

		NotificationChannel notificationChannel = new NotificationChannel(channelID, name, NotificationManager.IMPORTANCE_HIGH);

		// Without a listener, the only customization is turning the launcher badge off.
		if(mListener != null)
			mListener.onCreateNotificationChannel(notificationChannel);
		else
			notificationChannel.setShowBadge(false);

		notificationManager.createNotificationChannel(notificationChannel);
	}
	@TargetApi(Build.VERSION_CODES.P)
	public static Notification GetNotification(Context context,String channelID, Bitmap largeIcon, CharSequence title, CharSequence ticker,
											   CharSequence message, int smallImageId, boolean isGroupSummary, String groupKey, Notification.Action unInstallAction, Notification.Action dynamicAction,
											   PendingIntent contentIntent, PendingIntent deletePendingIntent) {

		Notification.Builder builder = null;
		// The channel id only has effect through the O-and-later constructor.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, channelID);
		}else{
			builder = new Notification.Builder(context);
		}

		// Group summaries get only a title. Child notifications may also carry the package's large
		// icon.
		if(isGroupSummary){
			if( title != null )
				builder.setContentTitle(title);
		}else{
			try {

				if( largeIcon != null )
					builder.setLargeIcon(largeIcon);
				if( title != null )
					builder.setContentTitle(title);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		if(unInstallAction !=null)
			builder.addAction(unInstallAction);
		if(dynamicAction !=null)
			builder.addAction(dynamicAction);

		if( contentIntent != null )
			builder.setContentIntent(contentIntent);

		//해당 Notification이 취소될때 동작할 PendingIntent를 지정
		if(deletePendingIntent != null)
			builder.setDeleteIntent(deletePendingIntent);

		if( message != null )
			builder.setContentText(message);

		if( ticker != null )
			builder.setTicker(ticker);

		// setWhen(0) fixes the timestamp, and autoCancel removes the notification once tapped. The
		// group key and summary flag tie children to their summary.
		return builder.setSmallIcon(smallImageId)
						.setAutoCancel(true)
						.setWhen(0)
						.setGroup(groupKey)
						.setGroupSummary(isGroupSummary)
						.build();
	}


	@TargetApi(Build.VERSION_CODES.P)
	public static Bitmap GetLargeIcon(PackageManager manager,String path){
		Bitmap icon = null;

		try {
			Drawable bgDrawable = manager.getApplicationIcon(path);
			// Plain bitmap icons are returned directly. Icon types other than the two handled here
			// give null, as does an unknown package.
			if(bgDrawable instanceof BitmapDrawable) {
				icon = ((BitmapDrawable) bgDrawable).getBitmap();
			}else if (bgDrawable instanceof AdaptiveIconDrawable){
				AdaptiveIconDrawable adaptiveIconDrawable = (AdaptiveIconDrawable)bgDrawable;
				Drawable backgroundDrawable = adaptiveIconDrawable.getBackground();
				Drawable foregroundDrawable = adaptiveIconDrawable.getForeground();

				Drawable[] drawables = new Drawable[2];

				drawables[0] = backgroundDrawable;
				drawables[1] = foregroundDrawable;

				LayerDrawable layerDrawable = new LayerDrawable(drawables);

				// An adaptive icon is flattened by drawing its background and then its foreground
				// onto a bitmap of the layered intrinsic size.
				int width = layerDrawable.getIntrinsicWidth();
				int height = layerDrawable.getIntrinsicHeight();

				Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(bitmap);

				layerDrawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());
				layerDrawable.draw(canvas);

				icon = bitmap;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}
	
	/**
	 * 그룹화 알림창이 정상적으로 있는지 알아본다.
	 */
	@TargetApi(Build.VERSION_CODES.P)
	public static boolean IsActiveGroupSummaryNotification(Context context, int NotificationID){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(ServiceCallbackController.decodeString(""));
		if(notificationManager !=null)
			for (StatusBarNotification noti : notificationManager.getActiveNotifications()) {
				// Matches on id alone, ignoring the notification tag.
				if (noti.getId() == NotificationID) {
					return true;
				}
			}
		return false;
	}

	@TargetApi(Build.VERSION_CODES.P)
	public static Notification.Action createNotificationAction(Icon icon, CharSequence title, PendingIntent pendingIntent ){
		// Turns off system-generated smart replies for the button.
		Notification.Action.Builder action = new Notification.Action.Builder(icon , title, pendingIntent).setAllowGeneratedReplies(false);
		return action.build();
	}

	
	/**
	 * 그룹화 요약 알림창이 최소 한개의 알림이 필요하여 남은 알림창 개수를 확인한다. 한개만 존재 하는 경우 자동으로 종료한다.
	 */
	@TargetApi(Build.VERSION_CODES.P)
	public static boolean IsLeftGroupNotification(Context context, int NotificationID){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(ServiceCallbackController.decodeString(""));
		if(notificationManager !=null){
			StatusBarNotification noti[]  = notificationManager.getActiveNotifications();
			// Fewer than three active notifications, for example the summary plus one child,
			// counts as the group running out. The fixed summary id is then cancelled if the given
			// id is active.
			if(noti.length <3 ){
				if(IsActiveGroupSummaryNotification(context, NotificationID)){
					notificationManager.cancel(-15584170);
				}
			}
		}
		// Returns false in every case; its effect is the cancel above.
		return false;
	}
	
	/**
	 * 활성 알림창이 3개 미만인지 확인한다.
	 */
	@TargetApi(Build.VERSION_CODES.P)
	public static boolean UnderCountNotification(Context context){
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(DroidXState.decodeString(""));
		if(notificationManager !=null){
			// For example, two active notifications give true. If the manager is unavailable, the
			// result is false.
			return (notificationManager.getActiveNotifications().length<3);
		}
		return false;
	}

	
	
}
