package app.support;

/** The update dialog's launch hook; like {@link TaskRegistry}, it has no task queued in this build. */
public final class LaunchTracker {

    private LaunchTracker() {
    }

    public static void onBeforeLaunch() {
        TaskRegistry.runPendingTasks();
    }
}
