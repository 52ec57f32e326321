package net.melvivio.droidx3.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the library's alarm schedulers.
 */
public class AlarmUtil {

    protected final Context mContext;

    public AlarmUtil(Context context) {
        this.mContext = context;
    }

    protected PendingIntent createBroadcastPendingIntent(int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(mContext, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    protected void scheduleAlarm(long triggerAtElapsed, PendingIntent operation) {
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (manager != null) {
            manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtElapsed, operation);
        }
    }

    protected void cancelAlarm(PendingIntent operation) {
        AlarmManager manager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        if (manager != null && operation != null) {
            manager.cancel(operation);
        }
    }
}
