package app.support;

import android.content.res.Resources;
import android.os.Handler;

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

    /** A null met where a value was needed (ErrorReporter, ExceptionReporter): the task that reports it throws it where it runs. */
    public static void access$16600(NullPointerException error) {
        throw error;
    }

    public static void access$21000(NullPointerException error) {
        access$16600(error);
    }

    /** A resource the app needs is missing (ResourceErrorRunnable): thrown where the task runs. */
    public static void reportError(Resources.NotFoundException exception) {
        throw exception;
    }

    /** ThreadRunner's executor hands the runnable on to the handler's thread. */
    public static void postToHandler(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }

    /** An exception no one caught: it is printed and the app ends. */
    public static void handleUncaught(Thread thread, Throwable exception) {
        exception.printStackTrace();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
