package app.support;

/** The app's debug log, as some classes call it: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void d(String tag, String message) {
        DateSelectListener.report(tag, message);
    }

    public static void log(String tag, String message) {
        DateSelectListener.report(tag, message);
    }

    public static void write(String tag, String message) {
        DateSelectListener.report(tag, message);
    }

    public static void logCallerTrace(String message) {
        JsonFieldBinder.logCallerTrace(message);
    }
}
