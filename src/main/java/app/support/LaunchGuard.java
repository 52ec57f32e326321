package app.support;

/** Launch hooks of the notice and settings screens and of ActivityLauncher, called right before they start an activity; like {@link TaskRegistry}, none has a task queued in this build. */
public final class LaunchGuard {

    private LaunchGuard() {
    }

    public static void beforeLaunch() {
        TaskRegistry.runPendingTasks();
    }

    public static void check() {
        TaskRegistry.runPendingTasks();
    }
}
