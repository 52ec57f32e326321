package app.support;

/** The web fragment's launch hook; like {@link TaskRegistry}, it has no task queued in this build. */
public final class LaunchHelper {

    private LaunchHelper() {
    }

    public static void prepare() {
        TaskRegistry.runPendingTasks();
    }
}
