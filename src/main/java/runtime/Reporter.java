package runtime;

import app.support.DateSelectListener;

/** The C2DM receiver's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class Reporter {

    private Reporter() {
    }

    public static void report(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
