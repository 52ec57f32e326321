package app.support;

/** A counter of the obfuscation's opaque checks (the task runner reads it). */
public final class InitProvider {

    private InitProvider() {
    }

    public static int counter;
}
