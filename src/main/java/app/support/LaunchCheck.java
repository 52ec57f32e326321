package app.support;

/** The web client's launch hook, called before it starts an activity; like {@link TaskRegistry}, it has no task queued in this build. */
public final class LaunchCheck {

    private LaunchCheck() {
    }

    public static void run() {
        TaskRegistry.runPendingTasks();
    }
}
