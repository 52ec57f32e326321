package app.support;

/** The notice check's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class LogWriter {

    private LogWriter() {
    }

    public static void report(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
