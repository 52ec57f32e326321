package app.support;

/** The fragments' hook before they pop the back stack; like {@link TaskRegistry}, it has no task queued in this build. */
public final class BackStackHook {

    private BackStackHook() {
    }

    public static void beforePop() {
        TaskRegistry.runPendingTasks();
    }

    public static void onBeforePop() {
        TaskRegistry.runPendingTasks();
    }
}
