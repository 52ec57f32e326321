package app.support;

/** The HTTP task's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class LogReporter {

    private LogReporter() {
    }

    public static void report(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
