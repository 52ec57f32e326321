package app.support;

/** The log UserInfoParser reports a date it can't read to: like {@link DebugLog}, it writes nothing in this release build. */
public final class GetRandomJs {

    private GetRandomJs() {
    }

    public static void logError(String tag, String message) {
        DateSelectListener.report(tag, message);
    }
}
