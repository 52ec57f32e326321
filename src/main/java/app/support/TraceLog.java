package app.support;

/** The settings screen's trace: like {@link JsonFieldBinder#logCallerTrace}, it writes nothing in this release build. */
public final class TraceLog {

    private TraceLog() {
    }

    public static void write(String message) {
        JsonFieldBinder.logCallerTrace(message);
    }
}
