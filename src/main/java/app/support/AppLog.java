package app.support;

/** The web client's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class AppLog {

    private AppLog() {
    }

    public static void d(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
