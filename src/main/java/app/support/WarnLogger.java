package app.support;

/** The app's warning log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class WarnLogger {

    private WarnLogger() {
    }

    public static void log(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
