package app.support;

/** The navigation task's launch hook; like {@link TaskRegistry}, it has no task queued in this build. */
public final class RuntimeCheck {

    private RuntimeCheck() {
    }

    public static void run() {
        TaskRegistry.runPendingTasks();
    }
}
