/*
 * Runs an HTTP request task on a background thread, then posts a MainThreadTask that holds this
 * job so the follow-up step runs on the main thread.
 */
package app.support;

import com.arasthel.asyncjob.AsyncJob;

public class BackgroundJob implements AsyncJob.OnBackgroundJob {

    public final SerialExecutor task;
    public final HttpRequestTask completion;

    public BackgroundJob(SerialExecutor task, HttpRequestTask completion) {
        this.task = task;
        this.completion = completion;
    }

    @Override
    public void doOnBackground() {
        // The main-thread step is queued only after run() returns, so it never overlaps the
        // request work.
        completion.run();
        AsyncJob.doOnMainThread(new MainThreadTask(BackgroundJob.this));
    }

    public static void logError(String tag, String message, Throwable error) {
        // Does nothing.
    }
}
