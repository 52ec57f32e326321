/*
 * Schedules and cancels a broadcast alarm that delivers checkIntent to LibraryParentCheckReceiver.
 * Both methods build the PendingIntent from the same request code and intent, so a cancel matches
 * the one that was scheduled.
 */
package net.melvivio.d3o.callback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import net.melvivio.droidx3.common.AlarmUtil;
import net.melvivio.droidx3.common.DXLog;
import net.melvivio.droidx3.manager.library.DroidXLibraryManager;
import net.melvivio.droidx3.receiver.LibraryParentCheckReceiver;

/**
 * Parent 정책주기 확인을 위한 서비스 구동 알람 스케줄러
 */
public class ParentCheckAlarm extends AlarmUtil {

    private static final String logTag = "";
    private final int requestCode = -60876;
    private final Intent checkIntent;

    public ParentCheckAlarm(Context ctx) {
        super(ctx);
        this.checkIntent = new Intent(mContext, LibraryParentCheckReceiver.class);
    }

    public void cancelParentCheck() {
        DXLog.LOGD(logTag, DroidXLibraryManager.decodeString(""));
        // FLAG_NO_CREATE asks for an existing PendingIntent instead of building a new one.
        PendingIntent sender = createBroadcastPendingIntent(requestCode, checkIntent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_CANCEL_CURRENT);
        cancelAlarm(sender);
    }

    public void scheduleParentCheck() {
        // 60000 ms fires 60 seconds from now on the elapsedRealtime clock, which counts time since
        // boot and does not move with wall-clock changes.
        long parentTerm = 60000L;

        PendingIntent sender = createBroadcastPendingIntent(requestCode, checkIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        scheduleAlarm(SystemClock.elapsedRealtime() + parentTerm, sender);
    }

}
