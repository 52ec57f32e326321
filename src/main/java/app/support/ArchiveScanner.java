package app.support;

/**
 * One of the tamper guard's check points, which the intro passes as it starts (each after the launch hook
 * {@link TaskRegistry#runPendingTasks()}). No check is registered for it in this build, so the call returns.
 */
public final class ArchiveScanner {

    private ArchiveScanner() {
    }

    public static void runScan() {
    }
}
