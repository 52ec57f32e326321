package app.support;

/** The app's debug log, as some classes call it: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
