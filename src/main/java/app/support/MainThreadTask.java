package app.support;

import com.arasthel.asyncjob.AsyncJob;

/** Back on the main thread after a queued request has run (BackgroundJob): the queue's handler hands its answer on. */
public class MainThreadTask implements AsyncJob.OnMainThreadJob {

    public final BackgroundJob job;

    public MainThreadTask(BackgroundJob job) {
        this.job = job;
    }

    @Override
    public void doInUIThread() {
        DownloadHandler handler = job.task.handler;
        handler.sendMessage(handler.obtainMessage(1, job.completion));
    }
}
