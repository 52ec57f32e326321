package app.support;

/** The login answer's hook before it pops the back stack; like {@link TaskRegistry}, it has no task queued in this build. */
public final class BackStackGuard {

    private BackStackGuard() {
    }

    public static void prepare() {
        TaskRegistry.runPendingTasks();
    }
}
