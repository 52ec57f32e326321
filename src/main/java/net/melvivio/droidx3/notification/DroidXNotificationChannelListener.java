package net.melvivio.droidx3.notification;

import android.app.NotificationChannel;

/**
 * Lets the app set up the library's notification channel before it is created.
 */
public interface DroidXNotificationChannelListener {

    void onCreateNotificationChannel(NotificationChannel notificationChannel);
}
