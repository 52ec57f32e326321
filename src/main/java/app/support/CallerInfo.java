package app.support;

/** The source line the current call came from, for log messages. */
public final class CallerInfo {

    private CallerInfo() {
    }

    public static int get() {
        return IntroResetTask.callerFrameValue();
    }

    public static int callerLine() {
        return IntroResetTask.callerFrameValue();
    }
}
