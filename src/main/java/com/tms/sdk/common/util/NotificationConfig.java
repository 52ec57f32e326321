package com.tms.sdk.common.util;

import android.content.Context;

import com.tms.sdk.ITMSConsts;

/**
 * How pushes are shown, handed to TMS.setNotificationConfig or TMS.Builder. Only what was set on
 * the Builder is stored; the rest keeps its earlier value.
 */
public class NotificationConfig implements ITMSConsts {

	private Boolean expandable;
	private String expandablePlaceholder;
	private Boolean ring;
	private Boolean vibrate;
	private Boolean groupable;
	private Boolean stackable;
	private Boolean wakeLockScreen;
	private Integer largeIcon;
	private Boolean showPopupActivity;
	private Integer color;
	private Boolean showThumbnail;
	private Boolean showThumbnailWhenExpanded;
	private String clickListenerClass;
	private String clickListenerAction;
	private String interceptorClass;
	private String clickActivityClass;
	private String clickActivityAction;

	private NotificationConfig() {
	}

	private static String flag(boolean value) {
		return value ? FLAG_Y : FLAG_N;
	}

	/**
	 * Writes the set values where the receiver and NotificationBuilder read them: the sound,
	 * vibration, grouping and stacking flags in the database, the others in Prefs.
	 */
	public void save(Context context) {
		Prefs prefs = new Prefs(context);
		if (expandable != null) prefs.putString(PREF_USE_BIGTEXT, flag(expandable));
		if (expandablePlaceholder != null) prefs.putString("noti_content", expandablePlaceholder);
		if (ring != null) DataKeyUtil.setDBKey(context, PREF_RING_FLAG, flag(ring));
		if (vibrate != null) DataKeyUtil.setDBKey(context, PREF_VIBE_FLAG, flag(vibrate));
		if (groupable != null) DataKeyUtil.setDBKey(context, "notification_groupable", flag(groupable));
		if (stackable != null) DataKeyUtil.setDBKey(context, "notification_stackable", flag(stackable));
		if (wakeLockScreen != null) prefs.putString(PREF_SCREEN_WAKEUP_FLAG, flag(wakeLockScreen));
		if (largeIcon != null) prefs.putInt(PREF_LARGE_NOTI_ICON, largeIcon);
		if (showPopupActivity != null) prefs.putString(PREF_ALERT_FLAG, flag(showPopupActivity));
		if (color != null) prefs.putString("noti_background", color == 0 ? "" : String.format("#%08X", color));
		if (showThumbnail != null) prefs.putString("noti_show_thumbnail", flag(showThumbnail));
		if (showThumbnailWhenExpanded != null) prefs.putString("noti_show_thumbnail_expanded", flag(showThumbnailWhenExpanded));
		if (clickListenerClass != null) {
			prefs.putString(PREF_NOTI_RECEIVER_CLASS, clickListenerClass);
			prefs.putString(PREF_NOTI_RECEIVER, clickListenerAction);
		}
		// the receiver sends to the interceptor with its own push action
		if (interceptorClass != null) prefs.putString(PREF_PUSH_RECEIVER_CLASS, interceptorClass);
		if (clickActivityClass != null) {
			prefs.putString("noti_click_activity_cls", clickActivityClass);
			prefs.putString("noti_click_activity", clickActivityAction);
		}
	}

	public static class Builder {

		private final NotificationConfig config = new NotificationConfig();

		public Builder setExpandable(boolean expandable) {
			config.expandable = expandable;
			return this;
		}

		public Builder setExpandable(boolean expandable, String placeholder) {
			config.expandable = expandable;
			config.expandablePlaceholder = placeholder;
			return this;
		}

		public Builder setExpandablePlaceholder(String placeholder) {
			config.expandablePlaceholder = placeholder;
			return this;
		}

		public Builder setRing(boolean ring) {
			config.ring = ring;
			return this;
		}

		public Builder setVibrate(boolean vibrate) {
			config.vibrate = vibrate;
			return this;
		}

		public Builder setGroupable(boolean groupable) {
			config.groupable = groupable;
			return this;
		}

		public Builder setStackable(boolean stackable) {
			config.stackable = stackable;
			return this;
		}

		public Builder setWakeLockScreen(boolean wakeLockScreen) {
			config.wakeLockScreen = wakeLockScreen;
			return this;
		}

		public Builder setLargeIcon(int largeIconRes) {
			config.largeIcon = largeIconRes;
			return this;
		}

		public Builder setShowPopupActivity(boolean show) {
			config.showPopupActivity = show;
			return this;
		}

		/**
		 * 0 means the default colour.
		 */
		public Builder setColor(int color) {
			config.color = color;
			return this;
		}

		public Builder setShowThumbnail(boolean show) {
			config.showThumbnail = show;
			return this;
		}

		public Builder setShowThumbnailWhenExpanded(boolean show) {
			config.showThumbnailWhenExpanded = show;
			return this;
		}

		/**
		 * The receiver that a click on the notification is broadcast to.
		 */
		public Builder setClickListener(String action, Class<?> receiver) {
			config.clickListenerAction = action;
			config.clickListenerClass = receiver.getName();
			return this;
		}

		/**
		 * The receiver that each push is broadcast to before it is shown.
		 */
		public Builder setInterceptor(String action, Class<?> receiver) {
			config.interceptorClass = receiver.getName();
			return this;
		}

		/**
		 * The activity that a click on the notification opens.
		 */
		public Builder setActivityToMoveWhenClick(String action, Class<?> activity) {
			config.clickActivityAction = action;
			config.clickActivityClass = activity.getName();
			return this;
		}

		public NotificationConfig create() {
			return config;
		}
	}
}
