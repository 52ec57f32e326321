package app.support;

/** The login answer's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class JsonLog {

    private JsonLog() {
    }

    public static void write(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
