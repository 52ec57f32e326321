package app.support;

/** The message box's trace: like {@link JsonFieldBinder#logCallerTrace}, it writes nothing in this release build. */
public final class CallTracer {

    private CallTracer() {
    }

    public static void logCallerTrace(String message) {
        JsonFieldBinder.logCallerTrace(message);
    }
}
