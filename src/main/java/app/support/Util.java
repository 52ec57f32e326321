package app.support;

/** The intro's and the redirect's log: like {@link DateSelectListener#report}, it writes nothing in this release build. */
public final class Util {

    private Util() {
    }

    public static void report(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
