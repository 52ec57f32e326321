package app.support;

/** The add-on handler's launch hook; like {@link TaskRegistry}, it has no task queued in this build. */
public final class RuntimeGuard {

    private RuntimeGuard() {
    }

    public static void check() {
        TaskRegistry.runPendingTasks();
    }
}
