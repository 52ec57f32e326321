package app.support;

/**
 * Launch hooks. The code calls these right before it starts an activity or a service, or reports a status.
 * No task is queued for those moments in this build, so each call finds nothing pending and returns.
 */
public final class TaskRegistry {

    private TaskRegistry() {
    }

    public static void runPendingTasks() {
    }

    public static void registerTask() {
    }

    public static void register() {
    }

    public static void register(String title, String summary) {
    }

    public static void touch() {
    }
}
