package app.support;

/**
 * The entry a drawable-id task runs. Its body stood in a class the code lacks and nothing shows what it
 * did, so it returns.
 */
public final class TaskOwner {

    private TaskOwner() {
    }

    public static void access$20400() {
    }
}
