/*
 * Forwards each notification-channel callback to a static method of
 * DroidXBackgroundRunningActivity.
 */
package app.support;

import android.app.NotificationChannel;

import com.ixdedor.ohpoint.droidx.DroidXBackgroundRunningActivity;

import net.melvivio.droidx3.notification.DroidXNotificationChannelListener;

public final class NotificationChannelHandler2 implements DroidXNotificationChannelListener {

    @Override
    public final void onCreateNotificationChannel(NotificationChannel notificationChannel) {
        // The channel is passed through unchanged.
        DroidXBackgroundRunningActivity._lambda$onCreate$0(notificationChannel);
    }

    public Object invokeDispatch(int code, Object... args) {
        // No code is handled here, so this always returns null.
        return null;
    }
}
