package app.support;

import com.arasthel.asyncjob.AsyncJob;

import java.util.LinkedList;

/**
 * The tamper guard's request queue: its HTTP tasks run one after another, each in the background.
 */
public class SerialExecutor {

    private static SerialExecutor instance;

    private final LinkedList<HttpRequestTask> taskQueue = new LinkedList<>();

    private HttpRequestTask currentTask;

    public static synchronized SerialExecutor getInstance() {
        if (instance == null) {
            instance = new SerialExecutor();
        }
        return instance;
    }

    public static void setCurrentTask(SerialExecutor executor, HttpRequestTask task) {
        synchronized (executor) {
            executor.currentTask = task;
        }
    }

    public static LinkedList<HttpRequestTask> getTaskQueue(SerialExecutor executor) {
        return executor.taskQueue;
    }

    public synchronized void enqueue(HttpRequestTask task) {
        taskQueue.add(task);
    }

    /**
     * Starts the next task unless one is running: it runs in the background (BackgroundJob), and once it is done the
     * main thread starts the one after it (MainThreadTask).
     */
    public synchronized void runNextIfPending() {
        if (currentTask != null || taskQueue.isEmpty()) {
            return;
        }
        currentTask = taskQueue.poll();
        AsyncJob.doInBackground(new BackgroundJob(this, currentTask));
    }

    /** Drops the waiting tasks. */
    public synchronized void drainQueue() {
        taskQueue.clear();
        currentTask = null;
    }
}
