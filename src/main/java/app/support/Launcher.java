package app.support;

/** Entries that the app's tasks and crash handler run. */
public final class Launcher {

    private Launcher() {
    }

    /** The notice sender task's work: it sends the notice report. */
    public static void access$13300() {
        NoticeSenderTask.sendReport();
    }

    /** A class the app needs could not be loaded: the task that reports it throws it where it runs. */
    public static void onClassLoadFailure(ClassNotFoundException cause) {
        throw new IllegalStateException(cause);
    }

    /** An exception no one caught: it is printed and the app ends. */
    public static void handleUncaught(Thread thread, Throwable exception) {
        exception.printStackTrace();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
