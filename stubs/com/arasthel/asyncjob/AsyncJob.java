package com.arasthel.asyncjob;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AsyncJob library (com.arasthel.asyncjob), which no registry serves: the members the app calls.
 * A background job runs on a thread of its own; a main-thread job is posted to the main looper and runs there.
 */
public class AsyncJob {

    /** Work to run away from the main thread. */
    public interface OnBackgroundJob {
        void doOnBackground();
    }

    /** Work to run on the main thread. */
    public interface OnMainThreadJob {
        void doInUIThread();
    }

    public static void doInBackground(final OnBackgroundJob job) {
        new Thread(job::doOnBackground).start();
    }

    public static void doOnMainThread(final OnMainThreadJob job) {
        new Handler(Looper.getMainLooper()).post(job::doInUIThread);
    }
}
