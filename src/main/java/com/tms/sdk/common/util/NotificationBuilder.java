/*
 * Turns a push payload Bundle into a NotificationCompat.Builder in one of several looks: platform
 * BigPicture, BigText and MessagingStyle, or custom RemoteViews layouts filled by
 * fillRemoteViewsExtended. Every style builder first calls createBaseBuilder. It picks and
 * maintains the notification channel, sets sound, vibration, lights, accent color and grouping,
 * and attaches a click PendingIntent plus a delete broadcast to PushReceiver. Layout variants
 * depend on API level, the app's target SDK and night mode, and paddings and widths change for
 * detected launchers and device models. The current channel id is stored through DataKeyUtil under
 * "noti_channel_id", and updateChannel moves to the next numeric id when the channel's badge,
 * vibration or sound no longer match the stored flags.
 */
package com.tms.sdk.common.util;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.system.StructUtsname;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.R;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.push.PushReceiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Keeps no per-notification state: its one field is the shared instance, so each call works only
 * from its arguments and from settings read through TMSUtil and DataKeyUtil.
 */
public class NotificationBuilder implements ITMSConsts {

	/**
	 * Set by the first getInstance call and never cleared by this class; the private constructor
	 * leaves getInstance as the only way to obtain an instance.
	 */
	private static NotificationBuilder instance;
	
	/**
	 * Returns null when no click activity class is configured or the class cannot be loaded, and
	 * createBaseBuilder then falls back to the click broadcast. The request code is the
	 * notification id, so each id has its own PendingIntent; with FLAG_UPDATE_CURRENT a later
	 * message with the same id replaces the extras of the earlier one.
	 */
	private PendingIntent createActivityIntent(Context context, Bundle extra, int notificationId) {
		PendingIntent pendingIntent = null;

		String action = TMSUtil.getNotificationClickActivityAction(context);
		String className = TMSUtil.getNotificationClickActivityClass(context);
        
        if(TextUtils.isEmpty(className)) {
            return pendingIntent;
        }
        
		Class<?> clsName = null;

		Intent intent;

		try {
			// Class.forName takes a fully qualified name, so the configured value must include the
			// package; a ClassNotFoundException is only logged and leads to a null return.
			clsName = Class.forName(className);
			intent = new Intent(context, clsName);
		} catch (ClassNotFoundException e) {
			CLog.i("cannot found (" + className + ")");
			intent = null;
		}

		if (intent == null) {
			return null;
		}

		intent.putExtras(extra);
		intent.setAction(action);

        // TaskStackBuilder puts the parent activities declared for the target ahead of it, so Back
        // from the opened screen walks up that chain instead of leaving the app.
        if(TMSUtil.isNotificationClickActivityUseBackStack(context)) {
            TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(context);
            stackBuilder1.addNextIntentWithParentStack(intent);

            // The flag choice follows the app's target SDK rather than the device version, because
            // apps targeting API 31 or higher must state FLAG_IMMUTABLE or FLAG_MUTABLE when
            // creating a PendingIntent, while older targets may omit both.
            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                pendingIntent = stackBuilder1.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = stackBuilder1.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            // Without a back stack the activity opens as the root of a fresh task:
            // FLAG_ACTIVITY_CLEAR_TASK, which only works together with FLAG_ACTIVITY_NEW_TASK,
            // clears any activities already in the task it joins.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

		return pendingIntent;
	}

	/**
	 * Builds the broadcast that PushReceiver gets with action "pushreceiver.badge.action" and the
	 * type in "pushreceiver.badge.type"; createBaseBuilder passes 1 for the delete intent and 2
	 * for the click fallback. For notification id 7 the delete intent uses request code 14 and the
	 * click intent 15, while id 8 uses 16 and 17.
	 */
	private PendingIntent createBadgeIntent(Context context, Bundle extra, int action, int notificationId) {
		Intent intent = new Intent(context, PushReceiver.class);
		intent.setAction("pushreceiver.badge.action");
		intent.putExtras(extra);
		intent.putExtra("pushreceiver.badge.type", action);

        int flag;
        if (TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

		// The request code is notificationId * 2 + action - 1, with 1 for delete and 2 for click.
		// The two broadcasts for one notification thus get separate PendingIntents, and
		// FLAG_UPDATE_CURRENT does not merge their extras. Different ids never share a code.
		return PendingIntent.getBroadcast(context, notificationId * 2 + action - 1, intent, flag);
	}

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static NotificationBuilder getInstance() {
		if (instance == null) {
			instance = new NotificationBuilder();
		}
		return instance;
	}

	private NotificationBuilder() {}

	/**
	 * Makes sure the channel channelId exists and matches current settings. A missing channel is
	 * built from the ring, vibration and badge flags and then created. An existing one gets its
	 * name and description refreshed and, unless user edits are allowed or a forced id is
	 * configured, is compared against the flags. On a mismatch the method stores the next numeric
	 * id and calls itself with it; when no channel with that id exists yet, that call creates it
	 * and returns.
	 */
	private void updateChannel(Context context, String channelId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);

        boolean badge = TMSUtil.isNotiOBadgeEnabled(context);
        // Only the exact value "Y" turns ringing or vibration on for the channel, so a missing key
        // counts as off here, whereas createBaseBuilder treats a missing ring_flag or vibe_flag as
        // on for the builder.
        boolean ringFlag = "Y".equals(DataKeyUtil.getDBKey(context, "ring_flag"));
        boolean vibeFlag = "Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag"));

        String channelName = TMSUtil.getNotificationChannelName(context);
        String channelDescription = TMSUtil.getNotificationChannelDescription(context);

        if (channel == null) {
            channel = new NotificationChannel(channelId,
                    channelName,
                    TMSUtil.getNotificationImportance(context));

            // Importance comes from TMSUtil.getNotificationImportance and is applied only here,
            // when the channel is first created.
            channel.setDescription(channelDescription);

            channel.enableLights(true);
            channel.setLightColor(1);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(badge);
            channel.enableVibration(vibeFlag);

            if(vibeFlag) {
                // In a vibration pattern the first value is the wait before vibrating and the
                // second the vibration length, both in milliseconds, so this waits one second and
                // then vibrates for one second.
                channel.setVibrationPattern(new long[]{1000, 1000});
            }

            if (ringFlag) {
                Uri notificationSound;
                try {
                    int sound = TMSUtil.getNotiSound(context);
                    // Throwing on a non-positive id sends the no-custom-sound case into the same
                    // catch block as any failure while building the URI, so both end with the
                    // system default notification ringtone.
                    if(sound <= 0) {
                        throw new Exception("default ringtone is set");
                    }

                    String pkgName = context.getPackageName();

                    notificationSound = Uri.parse("android.resource://" + pkgName + "/" + sound);

                    CLog.d("notiSound " + sound + " uri " + notificationSound.toString());
                } catch (Exception e) {
                    notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    CLog.i(e.getMessage());
                }

                channel.setSound(notificationSound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            } else {
                // A null sound makes the channel silent, and isSoundMatched later reads that null
                // URI as ringing off.
                channel.setSound(null, null);
            }

            mNotificationManager.createNotificationChannel(channel);
            CLog.d("notification channel created : " + channelId);
            // A freshly created channel already reflects the current flags, so the comparison
            // below is skipped.
            return;
        }

        CLog.d("notification channel is exist");

        // Name and description are fields an app may change on an existing channel, and calling
        // createNotificationChannel again with the same id applies them.
        if (!isChannelMatching(channel, channelName, channelDescription)) {
            channel.setName(channelName);
            channel.setDescription(channelDescription);

            mNotificationManager.createNotificationChannel(channel);
        }

        // When users may edit the channel, their settings are left alone; going on would delete
        // their channel as soon as it differs from the stored flags.
        boolean canModifyManually = TMSUtil.canModifyNotificationChannelByUser(context);
        if(canModifyManually) {
            CLog.d("isCanModifyNotificationChannelByUser: YES");
            return;
        }

        // A forced channel id is never replaced, because the new id stored below would be ignored
        // by getNotificationChannelId while the forced id is set.
        String manuallySetId = TMSUtil.getNotificationChannelIdSetByForced(context);
        if(!TextUtils.isEmpty(manuallySetId)) {
            CLog.d("NotificationChannelId: [MANUAL]");
            return;
        }

        if(isChannelSettingMatched(context, channel, badge, vibeFlag, ringFlag)) {
            CLog.d("isNotificationChannelSettingMatched: YES");
            return;
        }

        // settings of an existing channel cannot be changed, so it is replaced by a channel with a new id
        CLog.d("notification channel setting is not matched");
        deleteChannel(context, channelId);

        // For example "3" becomes "4", and a non-numeric id such as "abc" restarts at "1".
        channelId = incrementChannelId(channelId);
        // Stored before the recursive call so that getNotificationChannelId, which
        // createBaseBuilder calls again right after updateChannel, returns the new id.
        DataKeyUtil.setDBKey(context, "noti_channel_id", channelId);

        updateChannel(context, channelId);
    }

    /**
     * True only when both configured strings equal the channel's current ones; the configured
     * values are the receivers of equals, so they must not be null.
     */
    private boolean isChannelMatching(NotificationChannel channel, String channelName, String channelDescription) {
        return channelName.equals(channel.getName()) && channelDescription.equals(channel.getDescription());
    }

    /**
     * Badge display, vibration and sound must all agree; any single difference makes updateChannel
     * replace the channel.
     */
    private boolean isChannelSettingMatched(Context context, NotificationChannel channel, boolean badge, boolean vibeFlag, boolean ringFlag) {
        boolean badgeSet = (badge == channel.canShowBadge());
        boolean vibeSet = (vibeFlag == channel.shouldVibrate());
        boolean ringSet = isSoundMatched(context, ringFlag, channel.getSound());

        return badgeSet && vibeSet && ringSet;
    }

    /**
     * A channel without sound matches only when ringing is off, and a channel with sound never
     * matches when ringing is off. When both have sound, the channel's URI must equal the one
     * getNotificationSound builds now. Changing the configured sound resource, or switching
     * between a custom and the default ringtone, therefore counts as a mismatch.
     */
    private boolean isSoundMatched(Context context, boolean ringFlag, Uri soundUri) {
        if(soundUri == null) {
            return !ringFlag;
        }

        if(!ringFlag) {
            return false;
        }

        Uri currentUri = getNotificationSound(context);

        return soundUri.toString().equals(currentUri.toString());
    }

    /**
     * Removes the channel with this id; updateChannel follows it with a channel under a new id.
     */
    private void deleteChannel(Context context, String channelId) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.deleteNotificationChannel(channelId);

        CLog.i("notificationChannel [" + channelId + "] is deleted");
    }

    /**
     * Parses the id as a decimal int and adds one. Any parse failure, including null or empty
     * input, counts as 0 and gives "1". The step wraps at the int limit: "2147483647" becomes
     * "-2147483648".
     */
    private String incrementChannelId(String currentChannelId) {
        int channelInt;
        try {
            channelInt = Integer.parseInt(currentChannelId);
        } catch (Exception e) {
            CLog.d("currentChannel parsing " + e.getMessage());
            channelInt = 0;
        }

        channelInt++;

        return String.valueOf(channelInt);
    }

	/**
	 * A resource id above zero selects the bundled sound by URI; zero or less selects the system
	 * default notification ringtone.
	 */
	private Uri getNotificationSound(Context context) {
		Uri notificationSound;
		int notiSound = TMSUtil.getNotiSound(context);
		CLog.d("notiSound : " + notiSound);

		if (notiSound > 0) {
			notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + notiSound);
		} else {
			notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		}
		return notificationSound;
	}

	/**
	 * Returns a width in dp for the image sizing in createImageExpandedViews. In landscape the
	 * screen height is measured, so the portrait width is used either way; for example 1080 px at
	 * density 3.0 gives 360 dp. Checks run in order: an unknown width gives 360,
	 * isSamsungFoldDevice gives 320, a tablet gives 570 or 408 depending on isSamsungDevice, and
	 * any other device uses its own width.
	 */
	private float getNotiWidth(Context context) {
		float notiWidth = 0;
		final boolean isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

		final float deviceWidth = pxToDp(context, (isLand ? this.getScreenHeightPx(context) : this.getScreenWidthPx(context)));
		CLog.d("deviceWidth : " + deviceWidth);

		if (deviceWidth <= 0) {
			notiWidth = 360;
		} else if (isSamsungFoldDevice(context)) {
			notiWidth = 320;
		} else if (this.isTablet(context)) {
			CLog.i("isRunningOnTablet : true");

			if (this.isSamsungDevice(context)) {
				notiWidth = 570;
			} else {
				notiWidth = 408;
			}
		} else {
			notiWidth = deviceWidth;
		}

		return notiWidth;
	}

	/**
	 * Picks the expanded big-picture layout. The FIXED ratio type keeps the layout from
	 * createBigPictureViews, as do API 31+ devices when the app also targets 31+. Otherwise the
	 * image height at notification width plus 96 selects a fixed-height layout: at 360 dp, a
	 * 1200x800 image has ratio 1.5, height 240 and sum 336, which falls in [336, 366) and gives
	 * notification_bigpicture_expanded_h336. In that branch the bitmap must not be null.
	 */
	public RemoteViews createImageExpandedViews(Context context, Bitmap noti_image_bitmap) {

		RemoteViews remoteViews = createBigPictureViews(context);
		IMAGE_RATIO_TYPE iRatioType = TMSUtil.getNotificationExpandedRatioType(context);

		switch (iRatioType) {
			case FIXED: {
				break;
			}
			default: {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
                    break;
                }

                if(noti_image_bitmap.getWidth() == 0 || noti_image_bitmap.getHeight() == 0) {
                    break;
                }

                this.isSamsungDevice(context);

                final float imgWidth = noti_image_bitmap.getWidth();
                final float imgHeight = noti_image_bitmap.getHeight();

                if (imgWidth <= 0 || imgHeight <= 0) {
                    break;
                }

                float imgRatio = imgWidth / imgHeight;
                if (imgRatio <= 0) {
                    break;
                }

                final float width = getNotiWidth(context);
                final float height = width / imgRatio;

                CLog.d("width : " + width + "/ height : " + height + ", image width : " + imgWidth + " / height : " + imgHeight + " ratio : " + imgRatio);

                // Each layout covers sums from its own height up to the next bound; sums below 298
                // use h276 and sums of 666 or more use h666.
                if ((height + 96) < 276) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h276);
                } else if (height + 96 >= 276 && height + 96 < 298) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h276);
                } else if (height + 96 >= 298 && height + 96 < 300) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h298);
                } else if (height + 96 >= 300 && height + 96 < 325) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h300);
                } else if (height + 96 >= 325 && height + 96 < 336) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h325);
                } else if (height + 96 >= 336 && height + 96 < 366) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h336);
                } else if (height + 96 >= 366 && height + 96 < 368) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h366);
                } else if (height + 96 >= 368 && height + 96 < 381) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h368);
                } else if (height + 96 >= 381 && height + 96 < 402) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h381);
                } else if (height + 96 >= 402 && height + 96 < 416) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h402);
                } else if (height + 96 >= 416 && height + 96 < 456) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h416);
                } else if (height + 96 >= 456 && height + 96 < 476) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h456);
                } else if (height + 96 >= 476 && height + 96 < 504) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h476);
                } else if (height + 96 >= 504 && height + 96 < 523) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h504);
                } else if (height + 96 >= 523 && height + 96 < 666) {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h523);
                } else {
                    remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_h666);
                }

                // The layouts picked above replace the one from createBigPictureViews, which may
                // have been the night variant, so night colors are applied to the new views here.
                applyNightColors(context, remoteViews);
            }
		}

		return remoteViews;
	}

	/**
	 * Custom layouts are used when isCustomStyleEnabled allows them; otherwise the platform
	 * BigPictureStyle draws the image.
	 */
	public NotificationCompat.Builder buildStyledNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean useOriginIcon) {
		if (this.isCustomStyleEnabled(context)) {
			return buildCustomImageNotification(context, extra, noti_image_bitmap, useOriginIcon);
		} else {
			return buildBigPictureNotification(context, extra, noti_image_bitmap, useOriginIcon);
		}
	}

	/**
	 * Builds the custom text notification: a collapsed layout filled by fillRemoteViews, plus an
	 * expanded big-text layout when the message does not fit on one line and big-text mode is on.
	 * The bitmap feeds only the palette and the large icon; with useOriginIcon the large icon is
	 * the thumbnail from TMSUtil.getThumbnail.
	 */
	public NotificationCompat.Builder buildCustomTextNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean isSilent, boolean useOriginIcon) {
		CLog.i("style : CustomText");

		PushMsg pMsg = new PushMsg(extra);

		NotificationCompat.Builder nb = createBaseBuilder(context, extra, isSilent);

		boolean colorized = isColorized(pMsg);

		int changeColor = getCustomColor(context, colorized);

        int smallIcon = getSmallIcon(context);

        Bitmap large_icon;
        if(useOriginIcon) {
            large_icon = TMSUtil.getThumbnail(context);
        } else {
            large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
		}

		// The -1 values are placeholders: fillRemoteViewsExtended reads these three colors only
		// when colorized is true and changeColor is nonzero, and each path that sets both also
		// assigns all three.
		int titleColor = -1;
		int descColor = -1;
		int smallColor = -1;

		if(colorized) {
			Bitmap colorBitmap;
			BitmapInfo bitmapInfo = null;

			// With colorized on but no image and no configured color, all colors stay unset and
			// the layout keeps its own colors.
			if (noti_image_bitmap == null) {
				if (changeColor != 0) {
					// the palette is taken from a small swatch filled with the custom color
					colorBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
					Canvas paletteCanvas = new Canvas();
					paletteCanvas.setBitmap(colorBitmap);
					paletteCanvas.drawColor(changeColor);
					paletteCanvas.drawBitmap(colorBitmap, 0, 0, null);

					bitmapInfo = new BitmapInfo(context, colorBitmap);
					// The palette's title color also replaces changeColor, so the app name, small
					// icon and expand arrow are tinted with it.
					titleColor = changeColor = bitmapInfo.getTitleColor();
					descColor = bitmapInfo.getTextColor();
					smallColor = bitmapInfo.getBackgroundColor();
				}
			} else {
				bitmapInfo = new BitmapInfo(context, noti_image_bitmap);
				titleColor = changeColor = bitmapInfo.getTitleColor();
				descColor = bitmapInfo.getTextColor();
				smallColor = bitmapInfo.getBackgroundColor();
			}
		}

		RemoteViews expandedView;

		RemoteViews collapseNotificationView = this.createCollapsedViews(context);

        fillRemoteViews(context, collapseNotificationView, pMsg, smallIcon, large_icon, colorized, changeColor, titleColor, descColor, smallColor);

		// Measured with the same message and large icon as the collapsed view, since a large icon
		// lowers the width isTextOverflowing allows.
		boolean isOverflowing = isTextOverflowing(context, toSpannedText(pMsg.notiMsg), large_icon);

		// Overflowing text in big-text mode gets an expanded view with the full message and expand
		// arrows on both views; overflowing text without big-text mode just gets the full message
		// in the collapsed view. Text that fits hides the arrow and also gets the full message,
		// replacing any TMSUtil.getNotiContent text that fillRemoteViews placed there.
		if (isOverflowing) {
			if (TMSUtil.isBigTextMode(context)) { // 텍스트 형식
				expandedView = createBigTextViews(context);
				fillRemoteViewsExtended(context, expandedView, pMsg, smallIcon, large_icon, colorized, changeColor, titleColor, descColor, smallColor, true);

				nb.setCustomBigContentView(expandedView);
				collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);

				expandedView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
			} else {
				collapseNotificationView.setTextViewText(R.id.notification_textview_description, toSpannedText(pMsg.notiMsg));
			}
		} else {
			collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
            collapseNotificationView.setTextViewText(R.id.notification_textview_description, toSpannedText(pMsg.notiMsg));
		}

		// Silent notifications show the expand arrow whatever the text length, overriding the GONE
		// set above for short text.
		if (isSilent) {
			collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
		}

		// The same collapsed views serve as the heads-up view, so the banner looks like the
		// collapsed notification.
		nb.setCustomContentView(collapseNotificationView);
        nb.setCustomHeadsUpContentView(collapseNotificationView);

		nb.setContentTitle(toSpannedText(pMsg.notiTitle));
		nb.setContentText(toSpannedText(pMsg.notiMsg));

		return nb;
	}

	/**
	 * Sets up what all styles share. From API 26 a silent message goes to the fixed
	 * "NotificationRich.ID" channel kept by createRichChannel, and any other message to the
	 * channel updateChannel maintains; the id is read again because updateChannel may have moved
	 * to a new one. Below API 26 the channel-less constructor is used, and the sound, vibration,
	 * lights and priority set on the builder take effect there, while from API 26 the channel's
	 * settings govern them.
	 */
	public NotificationCompat.Builder createBaseBuilder(Context context, Bundle extra, boolean isSilent) {
		NotificationCompat.Builder nb;

		PushMsg pMsg = new PushMsg(extra);
		String channelId = this.getNotificationChannelId(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			if (isSilent) {
                createRichChannel(context);
                channelId = "NotificationRich.ID";
			} else {
                updateChannel(context, channelId);
                channelId = this.getNotificationChannelId(context);
			}

			nb = new NotificationCompat.Builder(context, channelId);
			// Sets the count a launcher may show on the app's badge for this notification.
			nb.setNumber(1);
		} else {
			nb = new NotificationCompat.Builder(context);
		}

		nb.setAutoCancel(true);

		// set ringtone
		if (!isSilent && ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			// Sound is set unless ring_flag holds a non-empty value other than "Y", so a missing
			// flag means sound on; it is also skipped for silent messages and whenever the ringer
			// is in silent or vibrate mode.
			if (!"Y".equals(DataKeyUtil.getDBKey(context, "ring_flag")) && !StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
				CLog.d("ring flag N");
			} else {
				nb.setSound(this.getNotificationSound(context));
			}
		}

		nb.setSmallIcon(this.getSmallIcon(context));

		// Zero from getCustomColor means no usable configured color, and the system accent is left
		// in place.
		int backColor = this.getCustomColor(context, this.isColorized(pMsg));

		if (backColor != 0) {
			nb.setColor(backColor);
		}

		nb.setPriority(NotificationCompat.PRIORITY_MAX);

		if (!isSilent) {
			// Lights stay on for 1000 ms and off for 2000 ms; silent messages get no light
			// pattern.
			nb.setLights(1, 1000, 2000);
		}

		// An empty pattern means no vibration; non-silent messages use the default vibration when
		// vibe_flag is "Y" or missing.
		if (isSilent) {
			long[] vibratePattern = new long[]{};
			nb.setVibrate(vibratePattern);
		} else {
			if ("Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"))) {
				nb.setDefaults(Notification.DEFAULT_VIBRATE);
			}
		}

        boolean skipGroup;
        if (needsNotificationWorkaround(context)) {
            // skipGroup is false only when needsNotificationWorkaround holds and the message is
            // silent or its style is "Y" or "F"; on every other device it is true.
            skipGroup = !isSilent && !"Y".equals(pMsg.getStyle()) && !"F".equals(pMsg.getStyle());
        } else {
            skipGroup = true;
        }

		// With grouping disabled every notification goes into a group named after its own id; with
		// grouping enabled a group is set only in the skipGroup-false case above. For example,
		// with grouping enabled on a device without the workaround, no group key is set.
		if (!TMSUtil.isNotiGroupEnabled(context) || !skipGroup) {
			nb.setGroup(String.valueOf(pMsg.getNotificationId()));
		}

		PendingIntent pi = null;

		// A click opens the configured activity when createActivityIntent can build one, otherwise
		// it sends the broadcast with type 2 to PushReceiver.
		if (!TextUtils.isEmpty(TMSUtil.getNotificationClickActivityClass(context))) {
			pi = createActivityIntent(context, extra, pMsg.getNotificationId());
		}

		if (pi == null) { // use default
			pi = createBadgeIntent(context, extra, 2, pMsg.getNotificationId());
		}

        nb.setContentIntent(pi);

        // Dismissing the notification sends the broadcast with type 1, under a request code
        // different from the click broadcast's.
        PendingIntent piDelet = createBadgeIntent(context, extra, 1, pMsg.getNotificationId());
        nb.setDeleteIntent(piDelet);

		return nb;
	}

	/**
	 * With custom layouts enabled the custom text layout is used without an image; otherwise the
	 * platform BigTextStyle.
	 */
	public NotificationCompat.Builder buildNotification(Context context, Bundle extra, boolean isSilent, boolean useOriginIcon) {
		if (this.isCustomStyleEnabled(context)) {
			return buildDefaultNotification(context, extra, isSilent, useOriginIcon);
		} else {
			return buildBigTextNotification(context, extra, isSilent, useOriginIcon);
		}
	}

	/**
	 * Null, empty and plain text come back unchanged; only text that StringUtil.isHtml accepts is
	 * parsed into styled spans. The two-argument fromHtml exists from API 24, and this check uses
	 * it from API 25 upward, while stripHtml switches at 24.
	 */
	public CharSequence toSpannedText(String htmlText) {
		if(TextUtils.isEmpty(htmlText) || !StringUtil.isHtml(htmlText)) {
			return htmlText;
		} else {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
				return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
			} else {
				return Html.fromHtml(htmlText);
			}
		}
	}

	/**
	 * Pads the expanded image container, except on API 31+ devices when the app also targets 31+.
	 * NO_PADDING clears all padding. HAS_PADDING sets left and right to 23 dp when isSamsungDevice
	 * holds and 16 dp otherwise, with no top padding and 16 dp at the bottom. Any other type keeps
	 * the layout's padding.
	 */
	public void applyImagePadding(Context context, RemoteViews remoteViews) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            return;
        }

		IMAGE_PADDING_TYPE type = TMSUtil.getNotificationExpandedPaddingType(context);

		switch (type) {
			case NO_PADDING: {
				remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, 0, 0, 0, 0);
				break;
			}
			case HAS_PADDING: {
				if (isSamsungDevice(context)) {
					remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, dpToPx(context, 23), 0, dpToPx(context, 23), dpToPx(context, 16));
				} else {
					remoteViews.setViewPadding(R.id.notification_relativelayout_expandedImageContainer, dpToPx(context, 16), 0, dpToPx(context, 16), dpToPx(context, 16));
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * The layout holds one ImageView per scale type; the one matching the configured type is made
	 * visible and gets the bitmap, and the others keep the visibility the layout gives them. A
	 * type not listed shows no image.
	 */
	public void setBigPictureScaleType(Context context, RemoteViews remoteViews, Bitmap image) {
		ImageView.ScaleType type = TMSUtil.getNotificationExpandedImageScaleType(context);

		switch (type) {
			case CENTER: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_center, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_center, image);
				break;
			}
			case CENTER_INSIDE: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_centerInside, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_centerInside, image);
				break;
			}
			case CENTER_CROP: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_centerCrop, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_centerCrop, image);
				break;
			}
			case FIT_START: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitStart, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitStart, image);
				break;
			}
			case FIT_CENTER: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitCenter, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitCenter, image);
				break;
			}
			case FIT_END: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitEnd, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitEnd, image);
				break;
			}
			case FIT_XY: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_fitXy, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_fitXy, image);
				break;
			}
			case MATRIX: {
				remoteViews.setViewVisibility(R.id.notification_imageview_bigPicture_matrix, View.VISIBLE);
				remoteViews.setImageViewBitmap(R.id.notification_imageview_bigPicture_matrix, image);
				break;
			}
			default:
				break;
		}
	}

    /**
     * Divides by the display density; 1080 px at density 3.0 gives 360 dp.
     */
    public float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

	/**
	 * Returns white when ColorContrast rates the color's contrast with white above 1.6, and black
	 * otherwise, including at exactly 1.6.
	 */
	public int getContrastTextColor(int backColor) {
		if(ColorContrast.calculateContrast(backColor, Color.WHITE) > 1.6f) {
			return Color.WHITE;
		} else{
			return Color.BLACK;
		}
	}

	/**
	 * Adding 0.5 before truncation rounds positive values to the nearest pixel: 23 dp at density
	 * 1.5 is 34.5, which becomes 35, and 23 dp at 2.625 is 60.375, which becomes 60.
	 */
	public int dpToPx(Context context, int dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

    /**
     * Fills collapsed views, so in big-text mode the description shows TMSUtil.getNotiContent when
     * that text is set.
     */
    public void fillRemoteViews(Context context, RemoteViews remoteViews, PushMsg pMsg, int smallIcon, Bitmap large_icon, boolean colorized, int changeColor, int titleColor, int textColor, int smallColor) {
        fillRemoteViewsExtended(context, remoteViews, pMsg, smallIcon, large_icon, colorized, changeColor, titleColor, textColor, smallColor, false);
    }

    /**
     * Writes the parts shared by the custom layouts: container padding, tint and colors, title,
     * description, time, app name, small and large icons and the expand arrow. isExpanded picks
     * the full message, hides the large icon unless it is configured for expanded views, and turns
     * the arrow to point up.
     */
    public void fillRemoteViewsExtended(Context context, RemoteViews remoteViews, PushMsg pMsg, int smallIcon, Bitmap large_icon, boolean colorized, int changeColor, int titleColor, int textColor, int smallColor, boolean isExpanded) {
        applyContentPadding(context, remoteViews);

        // A zero changeColor leaves the layout's own colors; a nonzero one tints the app name,
        // small icon and arrow, and colorized mode also paints the container backgrounds and text
        // from the palette colors.
        if (changeColor != 0) {
			remoteViews.setTextColor(R.id.notification_textview_appName, changeColor);
			remoteViews.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", changeColor);
			remoteViews.setInt(R.id.notification_imageview_expand, "setColorFilter", changeColor);

			if (colorized) {
				remoteViews.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", smallColor);
				remoteViews.setInt(R.id.notification_relativelayout_expandedImageContainer, "setBackgroundColor", smallColor);

				remoteViews.setTextColor(R.id.notification_textview_title, titleColor);

				remoteViews.setTextColor(R.id.notification_textview_description, textColor);
				remoteViews.setTextColor(R.id.notification_textview_time, textColor);
				remoteViews.setTextColor(R.id.notification_textview_dot, textColor);
			}
		}

		String description = pMsg.notiMsg;

		// Expanded views always show the full message; collapsed ones in big-text mode prefer
		// TMSUtil.getNotiContent and fall back to the message when it is empty.
		if(!isExpanded) {
			if (TMSUtil.isBigTextMode(context)) {
				description = TMSUtil.getNotiContent(context);

				if (TextUtils.isEmpty(description)) {
					description = pMsg.notiMsg;
				}
			}
		}

        remoteViews.setTextViewText(R.id.notification_textview_title, toSpannedText(pMsg.notiTitle));
        remoteViews.setTextViewText(R.id.notification_textview_description, toSpannedText(description));
        remoteViews.setTextViewText(R.id.notification_textview_time, DateUtil.getNotificationWhenTime());
        remoteViews.setTextViewText(R.id.notification_textview_appName, TMSUtil.getAppName(context));
        remoteViews.setImageViewResource(R.id.notification_imageview_smallIcon, smallIcon);

        // The frame and the image inside it are shown or hidden together.
        if (large_icon != null) {
			remoteViews.setImageViewBitmap(R.id.notification_imageview_largeIcon, large_icon);
			remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.GONE);
            remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.GONE);
        }

        // Runs after the step above so that the expanded-view setting wins over a non-null icon.
        if(isExpanded) {
            if(!TMSUtil.isNotificationShowLargeIconWhenExpanded(context)) {
                remoteViews.setViewVisibility(R.id.notification_relativelayout_largeIcon, View.GONE);
                remoteViews.setViewVisibility(R.id.notification_imageview_largeIcon, View.GONE);
            }
        }

        remoteViews.setImageViewResource(R.id.notification_imageview_expand, isExpanded? R.drawable.ic_sdk_navigate_up_fill : R.drawable.ic_sdk_navigate_down_fill);
	}

    /**
     * Follows the custom-layout setting from TMSUtil, except that isMiuiHome turns custom layouts
     * off.
     */
    public boolean isCustomStyleEnabled(Context context) {
        boolean isCustomLayout = TMSUtil.isNotificationCustomLayout(context);

        if (isMiuiHome(context)) {
            isCustomLayout = false;
        }

        return isCustomLayout;
    }

	/**
	 * Estimates whether the message needs more than the collapsed line. It lays the text out with
	 * the notification text appearance, measures its one-line width in pixels and compares that
	 * with 935 px, or 820 px when a large icon takes room. Text that is empty after markup is
	 * parsed away never overflows, and a failure while measuring counts as overflowing. For
	 * example, a width of 900 overflows with a large icon but not without one.
	 */
	public boolean isTextOverflowing(Context context, CharSequence message, Bitmap large_icon) {
		if(TextUtils.isEmpty(message)) {
			return false;
		}

		String text = stripHtml(message.toString());

		if(TextUtils.isEmpty(text)) {
			return false;
		}

        TextView tv = new TextView(context);

        try {
            tv.setTextAppearance(R.style.TextAppearance_Compat_Notification);
        } catch (Resources.NotFoundException e) {
            CLog.w("res not found. R.style.TextAppearance_Compat_Notification");
        }

		tv.setText(message);

		Rect bounds = new Rect();
		Paint textPaint = tv.getPaint();

        try {
            // Paint.getTextBounds accepts a CharSequence only from API 29, so older versions
            // measure the plain text from stripHtml instead of the styled text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textPaint.getTextBounds(message, 0, message.length(), bounds);
            } else {
                textPaint.getTextBounds(text, 0, text.length(), bounds);
            }

            int textWidth = bounds.width();

            CLog.d("textWidth " + textWidth);

            if (large_icon == null) {
                return textWidth > 935;
            } else {
                return textWidth > 820;
            }
        } catch (Exception e) {
            return true;
        }
	}

    /**
     * Colorized only when the message's colorize field is exactly "Y" and the palette library can
     * be loaded; otherwise colors come from getCustomColor alone.
     */
    public boolean isColorized(PushMsg pMsg) {
        String colorizeFlag = pMsg.colorize;
        return !TextUtils.isEmpty(colorizeFlag) && "Y".equals(colorizeFlag) && isPaletteAvailable();
    }

	/**
	 * Parses the configured color; Color.parseColor throws IllegalArgumentException for an unknown
	 * format, and that is not caught here. In colorized mode, or with no color, the value is
	 * returned as is; a fully transparent black parses to 0 and so counts as no color. Otherwise
	 * from API 28 the color must contrast by more than 1.6 with both black and white, before API
	 * 28 with white only, and a failing color gives 0, which callers read as no custom color.
	 */
	public int getCustomColor(Context context, boolean isColorBool) {
		String strColor = TMSUtil.getNotiBackground(context);

		int backColor = 0;
		if (!TextUtils.isEmpty(strColor)) {
			backColor = Color.parseColor(strColor);
		}

		if (isColorBool || backColor == 0) {
			return backColor;
		}

        double ctr = 1.6f;
        double with = ColorContrast.calculateContrast(backColor, Color.BLACK);
        double white = ColorContrast.calculateContrast(backColor, Color.WHITE);

        boolean goodWithBlack = with > ctr;
        boolean goodWithWhite = white > ctr;

        boolean isAvail;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isAvail = goodWithBlack && goodWithWhite;
        } else {
            isAvail = goodWithWhite;
        }

        if(isAvail) {
            return backColor;
        }

        CLog.w("Default color is set forced because color must have contrast with background color");
		return 0;
	}

	/**
	 * Returns the same value as getSmallIcon.
	 */
	public int getSmallIconRes(Context context) {
		return getSmallIcon(context);
	}

	/**
	 * Tries a positive id from TMSUtil.getSmallIcon, then the icon of the app that owns this
	 * package's launch intent, then ic_sdk_warning after an error log. A package that cannot be
	 * found leaves smallIcon at its earlier non-positive value, which leads to the warning
	 * drawable.
	 */
	public int getSmallIcon(Context context) {
        int smallIcon = TMSUtil.getSmallIcon(context);
        String sId;

		if (smallIcon > 0) {
            sId = "small icon(userset) :";
		} else {
            String pkgName = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getPackageName();

            PackageManager packageManager = context.getPackageManager();
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                packageManager.getResourcesForApplication(applicationInfo);

                smallIcon = applicationInfo.icon;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

			if (smallIcon <= 0) {
				CLog.e("You must set the small icon");
				return R.drawable.ic_sdk_warning;
			}

            sId = "small icon(auto) :";
		}

        CLog.i(sId + smallIcon);

		return smallIcon;
	}

    /**
     * Renders the drawable at its intrinsic size, for icons BitmapFactory cannot decode such as
     * vector drawables. Bitmap.createBitmap throws when the drawable reports no intrinsic size,
     * since that size is -1.
     */
    public Bitmap drawableToBitmap(Context context, @DrawableRes int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

	/**
	 * Collapsed custom layout plus an expanded image layout from createImageExpandedViews.
	 * Colorized mode takes all colors from the palette of the pushed image; otherwise only the
	 * tint comes from getCustomColor. Padding and scale type are applied after
	 * fillRemoteViewsExtended, and the collapsed views double as the heads-up view.
	 */
	public NotificationCompat.Builder buildCustomImageNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean useOriginIcon) {
		CLog.i("style : CustomImage");

		int smallIcon;
		PushMsg pMsg = new PushMsg(extra);

		NotificationCompat.Builder nb = createBaseBuilder(context, extra, false);

		boolean colorized = isColorized(pMsg);

		smallIcon = getSmallIcon(context);

		Bitmap large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);

		int changeColor;
		int titleColor = -1;
		int descColor = -1;
		int smallColor = -1;

		if(colorized) {
			BitmapInfo bitmapInfo = new BitmapInfo(context, noti_image_bitmap);
			titleColor = changeColor = bitmapInfo.getTitleColor();
			descColor = bitmapInfo.getTextColor();
			smallColor = bitmapInfo.getBackgroundColor();
		} else {
			changeColor = getCustomColor(context, colorized);
		}

		RemoteViews collapseNotificationView = createCollapsedViews(context);
		fillRemoteViews(context, collapseNotificationView, pMsg, smallIcon, large_icon, colorized, changeColor, titleColor, descColor, smallColor);

		RemoteViews imageViewAtSDK = createImageExpandedViews(context, noti_image_bitmap);

		// The expanded large icon starts as the collapsed one; when large icons are shown on
		// expansion, the thumbnail setting chooses between getLargeIconBitmap's image rules and
		// the default icon. When they are not shown, fillRemoteViewsExtended hides the icon
		// anyway.
		Bitmap image_large_icon = large_icon;
		if(TMSUtil.isNotificationShowLargeIconWhenExpanded(context)) {
			if(TMSUtil.isNotificationShowThumbnailWhenExpanded(context)) {
				image_large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
			} else {
				image_large_icon = getDefaultLargeIcon(context);
			}
		}

        fillRemoteViewsExtended(context, imageViewAtSDK, pMsg, smallIcon, image_large_icon, colorized, changeColor, titleColor, descColor, smallColor, true);

		applyImagePadding(context, imageViewAtSDK);
		setBigPictureScaleType(context, imageViewAtSDK, noti_image_bitmap);

		nb.setCustomContentView(collapseNotificationView);
        nb.setCustomHeadsUpContentView(collapseNotificationView);
		nb.setCustomBigContentView(imageViewAtSDK);

		nb.setContentTitle(toSpannedText(pMsg.notiTitle));
		nb.setContentText(toSpannedText(pMsg.notiMsg));

		return nb;
	}

    /**
     * The collapsed view is the full-image layout showing the pushed image, or the thumbnail when
     * useOriginIcon is set, with a palette background in colorized mode when there is an image.
     * Silent messages stop after the collapsed view. Others get an expanded view: the big-text
     * layout when there is no image and the text overflows in big-text mode, the image layout when
     * there is an image, and none otherwise.
     */
    public NotificationCompat.Builder buildFullImageNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean isSilent, boolean useOriginIcon) {
		CLog.i("style : FullImageStyle");

		PushMsg pMsg = new PushMsg(extra);
		NotificationCompat.Builder nb = createBaseBuilder(context, extra, isSilent);

		boolean isColorBool = isColorized(pMsg);

		RemoteViews collapseNotificationView;

		Bitmap large_icon = noti_image_bitmap;
        if(useOriginIcon) {
            large_icon = TMSUtil.getThumbnail(context);
        }

        collapseNotificationView = createFullImageViews(context);
        if (large_icon != null) {
            if (isColorBool) {
                int smallColor = new BitmapInfo(context, large_icon).getBackgroundColor();
                collapseNotificationView.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", smallColor);
            }

            collapseNotificationView.setImageViewBitmap(R.id.notification_imageview_fullImage, large_icon);
        }

        nb.setContentTitle(toSpannedText(pMsg.notiTitle));
        nb.setContentText(toSpannedText(pMsg.notiMsg));

        nb.setCustomContentView(collapseNotificationView);
        nb.setCustomHeadsUpContentView(collapseNotificationView);

        if(isSilent) {
            return nb;
        }

        // A set useOriginIcon calls getLargeIconBitmap with false, giving the pushed image or the
        // default icon, and an unset one calls it with true, giving the thumbnail.
        Bitmap largeIcon;
        if(useOriginIcon) {
            largeIcon = getLargeIconBitmap(context, noti_image_bitmap, false);
        } else {
            largeIcon = getLargeIconBitmap(context, noti_image_bitmap, true);
        }

        RemoteViews expandedView;

        int smallIcon = getSmallIcon(context);

        int changeColor;
        int titleColor = -1;
        int descColor = -1;
        int smallColor = -1;

        // Expanded colors come from the pushed image's palette even when the collapsed background
        // came from the thumbnail.
        if (isColorBool) {
            BitmapInfo bitmapInfo = new BitmapInfo(context, noti_image_bitmap);
            changeColor = titleColor = bitmapInfo.getTitleColor();
            descColor = bitmapInfo.getTextColor();
            smallColor = bitmapInfo.getBackgroundColor();
        } else {
            changeColor = getCustomColor(context, isColorBool);
        }

        // Without an image, text that fits hides the collapsed arrow, and in both cases that end
        // without an expanded view the message is written to the collapsed description.
        if (noti_image_bitmap == null) {
            boolean isOverflowing = isTextOverflowing(context, toSpannedText(pMsg.notiMsg), largeIcon);
            if (isOverflowing) {
                if (TMSUtil.isBigTextMode(context)) {
                    expandedView = createBigTextViews(context);
                    fillRemoteViewsExtended(context, expandedView, pMsg, smallIcon, largeIcon, isColorBool, changeColor, titleColor, descColor, smallColor, true);

                    nb.setCustomBigContentView(expandedView);

                    expandedView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
                    return nb;
                }
            } else {
                collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
            }

            collapseNotificationView.setTextViewText(R.id.notification_textview_description, toSpannedText(pMsg.notiMsg));
            return nb;
        }

        expandedView = createImageExpandedViews(context, noti_image_bitmap);

        Bitmap image_large_icon = largeIcon;
        if (TMSUtil.isNotificationShowLargeIconWhenExpanded(context)) {
            if(TMSUtil.isNotificationShowThumbnailWhenExpanded(context)) {
                image_large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
            } else {
                image_large_icon = getDefaultLargeIcon(context);
            }
        }

        fillRemoteViewsExtended(context, expandedView, pMsg, smallIcon, image_large_icon, isColorBool, changeColor, titleColor, descColor, smallColor, true);
        applyImagePadding(context, expandedView);
        setBigPictureScaleType(context, expandedView, noti_image_bitmap);

        nb.setCustomBigContentView(expandedView);

        return nb;
	}

    /**
     * Runs buildCustomTextNotification with no image, so any palette colors come from the swatch
     * of the configured color and the large icon is the default icon or the thumbnail.
     */
    public NotificationCompat.Builder buildDefaultNotification(Context context, Bundle extra, boolean isSilent, boolean useOriginIcon) {
        return buildCustomTextNotification(context, extra, null, isSilent, useOriginIcon);
    }

	/**
	 * Returns the text with markup parsed away, for example "<b>Hi</b>" becomes "Hi"; null or
	 * empty input is returned as is.
	 */
	public String stripHtml(String htmlText) {
		if (TextUtils.isEmpty(htmlText)) {
			return htmlText;
		}
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(htmlText)).toString();
	}

    /**
     * Pads the main container of a custom layout, skipped on API 31+ devices when the app also
     * targets 31+ and when isMiuiHome holds. Left, top, right and bottom are 18, 16, 23 and 16 dp
     * when isSamsungDevice holds, and 10, 16, 16 and 16 dp otherwise.
     */
    public void applyContentPadding(Context context, RemoteViews remoteViews) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            return;
        }

        if(isMiuiHome(context)) {
            return;
        }

        if (isSamsungDevice(context)) {
            remoteViews.setViewPadding(R.id.notification_linearlayout_container, dpToPx(context, 18), dpToPx(context, 16), dpToPx(context, 23), dpToPx(context, 16));
        } else {
            remoteViews.setViewPadding(R.id.notification_linearlayout_container, dpToPx(context, 10), dpToPx(context, 16), dpToPx(context, 16), dpToPx(context, 16));
        }
    }

    /**
     * Class.forName either returns the class or throws, so this is true exactly when the androidx
     * Palette class can be loaded.
     */
    public boolean isPaletteAvailable() {
        try {
            Class cls = Class.forName("androidx.palette.graphics.Palette");
            return cls != null;
        } catch (Exception e) {
            CLog.i("If you want to use colorized style, you must import Palette library(https://developer.android.com/training/material/palette-colors#set-up-the-library)");
            return false;
        }
    }

    /**
     * With no image and useOriginIcon false, getLargeIconBitmap returns the configured default
     * icon, or null when there is none.
     */
    public Bitmap getDefaultLargeIcon(Context context) {
        return getLargeIconBitmap(context, (Bitmap) null, false);
    }

	/**
	 * The default icon is the bitmap from TMSUtil.getLargeIcon, else the configured resource
	 * decoded; decode errors are swallowed and leave null. useOriginIcon returns the thumbnail
	 * whatever the other inputs. Otherwise the pushed image is used only when thumbnails are
	 * enabled and the image is non-null, else the default icon.
	 */
	public Bitmap getLargeIconBitmap(Context context, Bitmap image, boolean useOriginIcon) {
        Bitmap largeIcon = null;

        Bitmap defaultIcon = TMSUtil.getLargeIcon(context);
		if(defaultIcon == null) {
            int largeIconRes = TMSUtil.getLargeIconRes(context);
            if(largeIconRes > 0) {
                try {
                    defaultIcon = BitmapFactory.decodeResource(context.getResources(), largeIconRes);
                } catch (Exception e) {}
            }
        }

		if(!useOriginIcon) {
			if(!TMSUtil.isNotificationShowThumbnail(context) || image == null) {
                largeIcon = defaultIcon;
            } else {
                largeIcon = image;
            }
		} else {
		    largeIcon = TMSUtil.getThumbnail(context);
        }

		return largeIcon;
	}

    /**
     * Uses the platform BigPictureStyle. The collapsed text prefers TMSUtil.getNotiContent, while
     * the expanded summary line always shows the full message. The expanded large icon follows the
     * same rules as the custom layouts, and passing null to bigLargeIcon removes it from the
     * expanded view.
     */
    public NotificationCompat.Builder buildBigPictureNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean useOriginIcon) {
		CLog.i("style : BigPicture");

		PushMsg pMsg = new PushMsg(extra);

		NotificationCompat.Builder nb = createBaseBuilder(context, extra, false);

        Bitmap noti_large_icon = this.getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
        if(noti_large_icon != null) {
            nb.setLargeIcon(noti_large_icon);
        }

		nb.setContentTitle(toSpannedText(pMsg.notiTitle));
		nb.setContentText(toSpannedText(StringUtil.isEmpty(TMSUtil.getNotiContent(context)) ? pMsg.notiMsg : TMSUtil.getNotiContent(context)));

		NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle(nb);
		bpStyle.bigPicture(noti_image_bitmap);
		bpStyle.setBigContentTitle(toSpannedText(pMsg.notiTitle));
		bpStyle.setSummaryText(toSpannedText(pMsg.notiMsg));

        Bitmap image_large_icon;

        if(TMSUtil.isNotificationShowLargeIconWhenExpanded(context)) {
            if(TMSUtil.isNotificationShowThumbnailWhenExpanded(context)) {
                image_large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
            } else {
                image_large_icon = getDefaultLargeIcon(context);
            }

            if(image_large_icon != null) {
                bpStyle.bigLargeIcon(image_large_icon);
            }
        } else {
            bpStyle.bigLargeIcon((Bitmap) null);
        }

		nb.setStyle(bpStyle);

		return nb;
	}

    /**
     * Collapsed layout with text on the left and the image at the side, padded by
     * applyLeftContainerPadding; the expanded view follows the same rules as
     * buildFullImageNotification. Collapsed colors come from the palette of the side image,
     * expanded colors from the pushed image.
     */
    public NotificationCompat.Builder buildYoutubeNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean isSilent, boolean useOriginIcon) {
        CLog.i("style : Youtube");

        PushMsg pMsg = new PushMsg(extra);

        NotificationCompat.Builder nb = createBaseBuilder(context, extra, isSilent);

        Bitmap large_icon = noti_image_bitmap;
        if(useOriginIcon) {
            large_icon = TMSUtil.getThumbnail(context);
        }

        RemoteViews collapseNotificationView = createYoutubeViews(context);
        applyLeftContainerPadding(context, collapseNotificationView);

        int smallIcon = getSmallIcon(context);
        boolean isColorBool = isColorized(pMsg);
        int backColor;
        int titleColor = -1;
        int descColor = -1;
        int smallColor = -1;

        if(isColorBool) {
            BitmapInfo bitmapInfo = new BitmapInfo(context, large_icon);

            backColor = titleColor = bitmapInfo.getTitleColor();
            descColor = bitmapInfo.getTextColor();
            smallColor = bitmapInfo.getBackgroundColor();
        } else {
            backColor = getCustomColor(context, isColorBool);
        }

        // This layout is not filled by fillRemoteViewsExtended, so its tint and palette colors are
        // set directly here.
        if(backColor != 0) {
            collapseNotificationView.setTextColor(R.id.notification_textview_appName, backColor);
            collapseNotificationView.setInt(R.id.notification_imageview_smallIcon, "setColorFilter", backColor);
            collapseNotificationView.setInt(R.id.notification_imageview_expand, "setColorFilter", backColor);
        }

        if(isColorBool) {
            collapseNotificationView.setInt(R.id.notification_linearlayout_container, "setBackgroundColor", smallColor);

            collapseNotificationView.setTextColor(R.id.notification_textview_title, titleColor);

            collapseNotificationView.setTextColor(R.id.notification_textview_description, descColor);
            collapseNotificationView.setTextColor(R.id.notification_textview_time, descColor);
            collapseNotificationView.setTextColor(R.id.notification_textview_dot, descColor);
        }

        collapseNotificationView.setTextViewText(R.id.notification_textview_title, toSpannedText(pMsg.notiTitle));
        collapseNotificationView.setTextViewText(R.id.notification_textview_description, toSpannedText(pMsg.notiMsg));

        if (large_icon != null) {
            // Only an exact 1:1 image uses the square view: 500x500 gives ratio 1 and the square
            // view, while 640x360 gives about 1.78 and the wide view. Both visibilities are set so
            // exactly one of the two shows.
            float ratio = large_icon.getWidth() / (float) large_icon.getHeight();
            if (ratio == 1) {
                collapseNotificationView.setImageViewBitmap(R.id.notification_imageview_thumbnail_square, large_icon);

                collapseNotificationView.setViewVisibility(R.id.notification_imageview_thumbnail, View.GONE);
                collapseNotificationView.setViewVisibility(R.id.notification_imageview_thumbnail_square, View.VISIBLE);
            } else {
                collapseNotificationView.setImageViewBitmap(R.id.notification_imageview_thumbnail, large_icon);
                collapseNotificationView.setViewVisibility(R.id.notification_imageview_thumbnail, View.VISIBLE);

                collapseNotificationView.setViewVisibility(R.id.notification_imageview_thumbnail_square, View.GONE);
            }
        }

        collapseNotificationView.setTextViewText(R.id.notification_textview_time, DateUtil.getNotificationWhenTime());
        collapseNotificationView.setTextViewText(R.id.notification_textview_appName, TMSUtil.getAppName(context));
        collapseNotificationView.setImageViewResource(R.id.notification_imageview_smallIcon, smallIcon);

        nb.setCustomContentView(collapseNotificationView);
        nb.setCustomHeadsUpContentView(collapseNotificationView);

        nb.setContentTitle(toSpannedText(pMsg.notiTitle));
        nb.setContentText(toSpannedText(pMsg.notiMsg));

        // Silent messages keep only the collapsed view.
        if(isSilent) {
            return nb;
        }

        Bitmap largeIcon;
        if(useOriginIcon) {
            largeIcon = getLargeIconBitmap(context, noti_image_bitmap, false);
        } else {
            largeIcon = getLargeIconBitmap(context, noti_image_bitmap, true);
        }

        RemoteViews expandedView;

        int changeColor;

        if (isColorBool) {
            BitmapInfo bitmapInfo = new BitmapInfo(context, noti_image_bitmap);
            changeColor = titleColor = bitmapInfo.getTitleColor();
            descColor = bitmapInfo.getTextColor();
            smallColor = bitmapInfo.getBackgroundColor();
        } else {
            changeColor = getCustomColor(context, isColorBool);
        }

        if (noti_image_bitmap == null) {
            boolean isOverflowing = isTextOverflowing(context, toSpannedText(pMsg.notiMsg), largeIcon);
            if (isOverflowing) {
                if (TMSUtil.isBigTextMode(context)) {
                    expandedView = createBigTextViews(context);
                    fillRemoteViewsExtended(context, expandedView, pMsg, smallIcon, largeIcon, isColorBool, changeColor, titleColor, descColor, smallColor, true);

                    nb.setCustomBigContentView(expandedView);

                    collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
                    expandedView.setViewVisibility(R.id.notification_imageview_expand, View.VISIBLE);
                    return nb;
                }
            } else {
                collapseNotificationView.setViewVisibility(R.id.notification_imageview_expand, View.GONE);
            }

            collapseNotificationView.setTextViewText(R.id.notification_textview_description, toSpannedText(pMsg.notiMsg));
            return nb;
        }

        expandedView = createImageExpandedViews(context, noti_image_bitmap);

        Bitmap image_large_icon = largeIcon;
        if(TMSUtil.isNotificationShowLargeIconWhenExpanded(context)) {
            if(TMSUtil.isNotificationShowThumbnailWhenExpanded(context)) {
                image_large_icon = getLargeIconBitmap(context, noti_image_bitmap, useOriginIcon);
            } else {
                image_large_icon = getDefaultLargeIcon(context);
            }
        }

        fillRemoteViewsExtended(context, expandedView, pMsg, smallIcon, image_large_icon, isColorBool, changeColor, titleColor, descColor, smallColor, true);
        applyImagePadding(context, expandedView);
        setBigPictureScaleType(context, expandedView, noti_image_bitmap);

        nb.setCustomBigContentView(expandedView);

        return nb;
    }

	/**
	 * Platform-style text notification whose large icon is the thumbnail when useOriginIcon is set
	 * and the default icon otherwise. BigTextStyle is added only for non-silent messages in
	 * big-text mode; then the collapsed text prefers TMSUtil.getNotiContent and the expanded text
	 * is the full message.
	 */
	public NotificationCompat.Builder buildBigTextNotification(Context context, Bundle extra, boolean isSilent, boolean useOriginIcon) {
		CLog.i("style : BigText");

		PushMsg pMsg = new PushMsg(extra);

		NotificationCompat.Builder nb = createBaseBuilder(context, extra, isSilent);

        Bitmap noti_large_icon;
        if(useOriginIcon) {
            noti_large_icon = TMSUtil.getThumbnail(context);
        } else {
            noti_large_icon = getDefaultLargeIcon(context);
        }

        if(noti_large_icon != null) {
            nb.setLargeIcon(noti_large_icon);
        }

		nb.setContentTitle(toSpannedText(pMsg.notiTitle));
		nb.setContentText(toSpannedText(pMsg.notiMsg));

		if (!isSilent && TMSUtil.isBigTextMode(context)) {
			NotificationCompat.BigTextStyle bStyle = new NotificationCompat.BigTextStyle(nb);
            nb.setContentTitle(toSpannedText(pMsg.notiTitle));
            nb.setContentText(toSpannedText(StringUtil.isEmpty(TMSUtil.getNotiContent(context)) ? pMsg.notiMsg : TMSUtil.getNotiContent(context)));
            bStyle.setBigContentTitle(toSpannedText(pMsg.notiTitle));
            bStyle.bigText(toSpannedText(pMsg.notiMsg));
			nb.setStyle(bStyle);
		}

		return nb;
	}

    /**
     * Same conditions and left, top and bottom values as applyContentPadding, applied to the left
     * column of the side-image layout with right padding always 0.
     */
    public void applyLeftContainerPadding(Context context, RemoteViews remoteViews) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            return;
        }

        if(isMiuiHome(context)) {
            return;
        }

        if (isSamsungDevice(context)) {
            remoteViews.setViewPadding(R.id.notification_linearlayout_leftContainer, dpToPx(context, 18), dpToPx(context, 16), 0, dpToPx(context, 16));
        } else {
            remoteViews.setViewPadding(R.id.notification_linearlayout_leftContainer, dpToPx(context, 10), dpToPx(context, 16), 0, dpToPx(context, 16));
        }
    }

    /**
     * Sends the pushed image as an image message in a MessagingStyle conversation. The sender is a
     * Person named after the title, pictured by the thumbnail, the default large icon or the small
     * icon. The image is written as PNG to image/bigPicture.png in the cache directory and shared
     * through the FileProvider whose authority is the package name plus ".tms.provider". If no URI
     * can be made, buildStyledNotification is used instead; noti_image_bitmap must not be null.
     */
    public NotificationCompat.Builder buildConversationNotification(Context context, Bundle extra, Bitmap noti_image_bitmap, boolean useOriginIcon) {
        CLog.i("style : Conversation");

        PushMsg pMsg = new PushMsg(extra);

        NotificationCompat.Builder nb = createBaseBuilder(context, extra, false);

        CharSequence senderName = toSpannedText(pMsg.notiTitle);
        CharSequence message = toSpannedText(pMsg.notiMsg);

        nb.setContentTitle(senderName);
        nb.setContentText(message);

        Bitmap smallBitmap;

        if(useOriginIcon) {
            smallBitmap = TMSUtil.getThumbnail(context);
        } else {
            smallBitmap = getDefaultLargeIcon(context);
        }

        boolean isColorBool = isColorized(pMsg);
        IconCompat iProfile;

        if(smallBitmap == null) {
            int smallIcon = getSmallIcon(context);
            // decodeResource returns null for resources that are not bitmaps, such as vector
            // drawables, so those are drawn through drawableToBitmap.
            Bitmap smallIconBitmap = BitmapFactory.decodeResource(context.getResources(), smallIcon);

            if(smallIconBitmap == null) {
                smallIconBitmap = drawableToBitmap(context, smallIcon);
            }

            iProfile = IconCompat.createWithBitmap(smallIconBitmap);

            int colorFilter = getCustomColor(context, isColorBool);
            if(colorFilter != 0) {
                // Only the small-icon fallback is tinted; a real picture keeps its colors.
                iProfile.setTint(colorFilter);
            }
        } else {
            iProfile = IconCompat.createWithBitmap(smallBitmap);
        }

        Person person = new Person.Builder().setIcon(iProfile).setName(senderName).build();

        // A null Person marks a message as coming from the conversation's user, which here is the
        // sender Person passed to MessagingStyle.
        NotificationCompat.MessagingStyle.Message smallImageMessage = new NotificationCompat.MessagingStyle.Message("", System.currentTimeMillis(), (Person) null);

        File folder = new File(context.getCacheDir(), "image");
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }

        // The file name is fixed, so each call overwrites the same file.
        File imageFile = new File(context.getCacheDir(), "image/bigPicture.png");

        try {
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream byteOs = new ByteArrayOutputStream();
        noti_image_bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteOs);

        byte[] byteArray = byteOs.toByteArray();

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri uri = null;

        // The authority must match a FileProvider declared by the app whose paths cover the cache
        // "image" folder; getUriForFile throws IllegalArgumentException when the file lies outside
        // those paths.
        String strPackage = TMSUtil.getPackageName(context) + ".tms.provider";

        try {
            uri = FileProvider.getUriForFile(context, strPackage, imageFile);
        } catch (NullPointerException | IllegalArgumentException e) {
            CLog.e("cannot found FileProvider " + strPackage);
        }

        // Without a URI the image cannot be attached, so the message falls back to the custom or
        // BigPicture style from buildStyledNotification, which runs createBaseBuilder again.
        if(uri == null) {
            return buildStyledNotification(context, extra, noti_image_bitmap, useOriginIcon);
        }

        smallImageMessage.setData("image/jpeg", uri);

        CharSequence textMessage = message;
        // The text message is stamped 100 ms after the current time and added before the image
        // message.
        NotificationCompat.MessagingStyle.Message textMessageS = new NotificationCompat.MessagingStyle.Message(textMessage, System.currentTimeMillis() + 100, (Person) null);

        nb.setStyle(new NotificationCompat.MessagingStyle(person).addMessage(textMessageS).addMessage(smallImageMessage));

        return nb;
    }

    /**
     * Layout choice runs in order: the base layout, the night variant only on API 28 in night
     * mode, and the v31 variant on API 31+ devices when the app also targets 31+, which replaces
     * either earlier choice.
     */
    private RemoteViews createCollapsedViews(Context context) {
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (isNightMode(context)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_night);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed_v31);
        }

        return remoteViews;
    }

    /**
     * Same selection order as createCollapsedViews, for the big-text layouts.
     */
    private RemoteViews createBigTextViews(Context context) {
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (isNightMode(context)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded_night);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigtext_expanded_v31);
        }

        return remoteViews;
    }

    /**
     * Same selection order, for the default big-picture layout that createImageExpandedViews may
     * swap for a fixed-height one.
     */
    private RemoteViews createBigPictureViews(Context context) {
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (isNightMode(context)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_night);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_bigpicture_expanded_v31);
        }

        return remoteViews;
    }

    private RemoteViews createFullImageViews(Context context) {
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (isNightMode(context)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image_night);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_full_image_v31);
        }

        return remoteViews;
    }

    /**
     * Same selection order, for the side-image layouts used by buildYoutubeNotification.
     */
    private RemoteViews createYoutubeViews(Context context) {
        RemoteViews remoteViews;
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (isNightMode(context)) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube_night);
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TMSUtil.getTargetSdkVersion(context) >= Build.VERSION_CODES.S) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_youtube_v31);
        }

        return remoteViews;
    }

    /**
     * smallestScreenWidthDp does not change with rotation, so a device counts as a tablet in both
     * orientations when its shorter side is at least 600 dp.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
    }

    /**
     * Raw pixels in the current orientation; getNotiWidth uses the height instead in landscape.
     */
    public float getScreenWidthPx(Context context) {
        return (float) context.getResources().getDisplayMetrics().widthPixels;
    }

    public float getScreenHeightPx(Context context) {
        return (float) context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * FOREGROUND_SERVICE is a permission only from API 28, so earlier versions report it as held.
     */
    public boolean hasForegroundServicePermission(Context context)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return true;
        }

        return ContextCompat.checkSelfPermission(
                context, Manifest.permission.FOREGROUND_SERVICE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean lacksForegroundServicePermission(Context context)
    {
        return !hasForegroundServicePermission(context);
    }

    /**
     * True only when isSamsungLauncher finds a matching home app, the model's first three
     * characters are "SM-" and the device runs API 26 or higher. For example "SM-G991N" passes the
     * model test, while a model shorter than three characters returns false before substring could
     * throw.
     */
    public boolean isSamsungDevice(Context context) {
        if(!isSamsungLauncher(context)) {
			return false;
		}

		String model = DeviceUtil.getDeviceModel();
		if(model.length() < 3) {
			return false;
		}

		String samsungRegExp = "SM-";
		return model.substring(0, 3).contains(samsungRegExp) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

    /**
     * Requires a matching launcher and a model starting with "SM-F9"; "SM-F926N" matches and
     * "SM-F711N" does not.
     */
    public boolean isSamsungFoldDevice(Context context) {
		if(!isSamsungLauncher(context)) {
			return false;
		}

		String model = DeviceUtil.getDeviceModel();

		if(model.length() < 5) {
			return false;
		}

		String regExp = "SM-F9";

		return model.substring(0, 5).contains(regExp);
	}

    /**
     * Looks at every installed app that answers the HOME intent with CATEGORY_DEFAULT, not only
     * the one currently chosen, and returns true as soon as one package is in the list; entries
     * without activity info or package name are skipped.
     */
    public boolean isSamsungLauncher(Context context) {
        List<String> samsung = new ArrayList<String>();
        samsung.add("com.sec.android.app.launcher");
        samsung.add("com.sec.android.app.twlauncher");

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> homeApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(homeApps == null) {
            return false;
        }

        if(homeApps.size() == 0) {
            return false;
        }

        for(ResolveInfo launcher : homeApps) {
            if(launcher == null) continue;
            if(launcher.activityInfo == null) continue;

            String pkgName = launcher.activityInfo.packageName;

            if(TextUtils.isEmpty(pkgName)) {
                continue;
            }

            if(samsung.contains(pkgName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the result of isMiuiLauncher.
     */
    public boolean isMiuiHome(Context context) {
        if(isMiuiLauncher(context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same scan as isSamsungLauncher, with its own list of launcher packages.
     */
    public boolean isMiuiLauncher(Context context) {
        List<String> miui = new ArrayList<String>();
        miui.add("com.miui.miuilite");
        miui.add("com.miui.home");
        miui.add("com.miui.miuihome");
        miui.add("com.miui.miuihome2");
        miui.add("com.miui.mihome");
        miui.add("com.miui.mihome2");
        miui.add("com.i.miui.launcher");

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> homeApps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(homeApps == null) {
            return false;
        }

        if(homeApps.size() == 0) {
            return false;
        }

        for(ResolveInfo launcher : homeApps) {
            if(launcher == null) {
                continue;
            }

            if(launcher.activityInfo == null) {
                continue;
            }

            String pkgName = launcher.activityInfo.packageName;

            if(TextUtils.isEmpty(pkgName)) {
                continue;
            }

            if(miui.contains(pkgName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True only when isSamsungDevice holds, the device runs exactly API 28, and the second number
     * of the kernel release is above 4. "4.9.112" splits into 4, 9 and 112 and gives true;
     * "4.4.153" gives 4 and false; a release without a second number, or with a non-numeric one,
     * gives false through the catch.
     */
    public boolean needsNotificationWorkaround(Context context){
        if(!isSamsungDevice(context)) {
            return false;
        }

        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return false;
        }

        String ker = getKernelRelease(context);
        if(TextUtils.isEmpty(ker)) {
            return false;
        }

        CLog.d("kernel " + ker);

        try {
            // Pattern.quote is needed because split takes a regular expression, where a bare dot
            // matches any character.
            String[] s = ker.split(Pattern.quote("."));
            return Integer.parseInt(s[1]) > 4;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the kernel release string from Os.uname, or "" when the call throws.
     */
    public String getKernelRelease(Context context) {
        try {
            StructUtsname structUtsname = Os.uname();
            String release = structUtsname.release;

            if(structUtsname == null) {
                return "";
            }

            return release;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * uiMode packs several flags, so the night bits are masked out before the comparison.
     */
    public boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * A forced channel id always wins; otherwise the id stored under "noti_channel_id" is used,
     * "0" when nothing is stored, which updateChannel raises by one each time it replaces the
     * channel.
     */
    public String getNotificationChannelId(Context context) {
        String channelForced = TMSUtil.getNotificationChannelIdSetByForced(context);

        if(TextUtils.isEmpty(channelForced)) {
            String currentChannelId = DataKeyUtil.getDBKey(context, "noti_channel_id");

            if(StringUtil.isEmpty(currentChannelId)) {
                currentChannelId = "0";
            }

            return currentChannelId;
        } else {
            return channelForced;
        }
    }

    /**
     * Acts only on API 28 in night mode: the fixed-height layouts from createImageExpandedViews
     * are chosen without a night variant, so backgrounds and text get the SDK's night colors here.
     */
    public void applyNightColors(Context context, RemoteViews remoteViews) {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.P && isNightMode(context)) {
            remoteViews.setInt(R.id.notification_relativelayout_expandedImageContainer, "setBackgroundColor", context.getResources().getColor(R.color.colorSdkNotificationBackground));
            remoteViews.setInt(R.id.notification_relativelayout_container, "setBackgroundColor", context.getResources().getColor(R.color.colorSdkNotificationBackground));

            remoteViews.setTextColor(R.id.notification_textview_appName, context.getResources().getColor(R.color.colorSdkNotificationIcon));

            remoteViews.setTextColor(R.id.notification_textview_time, context.getResources().getColor(R.color.colorSdkNotificationTextTime));
            remoteViews.setTextColor(R.id.notification_textview_title, context.getResources().getColor(R.color.colorSdkNotificationTextContentTitle));
            remoteViews.setTextColor(R.id.notification_textview_description, context.getResources().getColor(R.color.colorSdkNotificationTextContentText));
        }
    }

    /**
     * Keeps the fixed channel for silent messages, with no lights, vibration or sound. Badge
     * display is read only when the channel is created; later calls change nothing but a differing
     * name or description.
     */
    private void createRichChannel(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = mNotificationManager.getNotificationChannel("NotificationRich.ID");

        String channelName = TMSUtil.getNotificationChannelMutedName(context);
        String channelDescription = TMSUtil.getNotificationChannelMutedDescription(context);

        if (channel == null) {
            boolean badge = TMSUtil.isNotiOBadgeEnabled(context);

            // IMPORTANCE_HIGH lets the notification appear as heads-up, while the disabled sound
            // and vibration keep it quiet.
            channel = new NotificationChannel("NotificationRich.ID",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setDescription(channelDescription);

            channel.setShowBadge(badge);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        } else {
            if(isChannelMatching(channel, channelName, channelDescription)){
                return;
            }

            channel.setName(channelName);
            channel.setDescription(channelDescription);
        }

        mNotificationManager.createNotificationChannel(channel);
    }
}
