package support;

import app.support.TaskRegistry;

/** The pop-up's hook before it starts an activity: like {@link TaskRegistry}'s, it has no task queued in this build. */
public final class BackStackHelper {

    private BackStackHelper() {
    }

    public static void beforeStartActivity() {
        TaskRegistry.runPendingTasks();
    }
}
