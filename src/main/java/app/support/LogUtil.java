package app.support;

/** The settings answer's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
