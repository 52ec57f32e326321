package app.support;

/** Launch hooks of the web clients and dialogs, called right before they start an activity; like {@link TaskRegistry}, none has a task queued in this build. */
public final class LaunchHook {

    private LaunchHook() {
    }

    public static void beforeStart() {
        TaskRegistry.runPendingTasks();
    }

    public static void check() {
        TaskRegistry.runPendingTasks();
    }
}
