package app.support;

/** The logo bar's hook before it pops the back stack; like {@link TaskRegistry}, it has no task queued in this build. */
public final class NavigationHook {

    private NavigationHook() {
    }

    public static void onBeforePop() {
        TaskRegistry.runPendingTasks();
    }
}
