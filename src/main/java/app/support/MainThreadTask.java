package app.support;

import com.arasthel.asyncjob.AsyncJob;

/** Back on the main thread after a queued request has run (BackgroundJob): the queue starts its next one. */
public class MainThreadTask implements AsyncJob.OnMainThreadJob {

    public final BackgroundJob job;

    public MainThreadTask(BackgroundJob job) {
        this.job = job;
    }

    @Override
    public void doInUIThread() {
        SerialExecutor.setCurrentTask(job.task, null);
        job.task.runNextIfPending();
    }
}
