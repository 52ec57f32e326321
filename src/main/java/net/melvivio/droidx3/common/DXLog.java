package net.melvivio.droidx3.common;

import android.util.Log;

/**
 * Library log: writes to the Android log while the log view is switched on
 * (DroidXLibraryManager.setLogView).
 */
public final class DXLog {

    public static void LOGD(String tag, String msg) {
        if (GlobalValues.getLogView()) Log.d(tag, String.valueOf(msg));
    }

    public static void LOGE(String tag, String msg) {
        if (GlobalValues.getLogView()) Log.e(tag, String.valueOf(msg));
    }

    public static void LOGI(String tag, String msg) {
        if (GlobalValues.getLogView()) Log.i(tag, String.valueOf(msg));
    }

    public static void LOGW(String tag, String msg) {
        if (GlobalValues.getLogView()) Log.w(tag, String.valueOf(msg));
    }

    /** Trace of the service and engine steps. */
    public static void LOGT(String tag, String msg) {
        if (GlobalValues.getLogView()) Log.v(tag, String.valueOf(msg));
    }

    public static void LOGT(String tag, String msg, int level) {
        LOGT(tag, msg);
    }
}
