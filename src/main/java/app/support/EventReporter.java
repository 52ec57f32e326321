package app.support;

/** The settings' toggle log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
