package app.support;

import com.arasthel.asyncjob.AsyncJob;

import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

/**
 * The tamper guard's request queue: its HTTP tasks run one after another, each in the background; its handler hands
 * each answer on, on the main thread, and the next task starts once it has.
 */
public class SerialExecutor implements Observer {

    private static SerialExecutor instance;

    private final LinkedList<HttpRequestTask> taskQueue = new LinkedList<>();

    private HttpRequestTask currentTask;

    /** Hands a finished task's answer to the task's handlers (MainThreadTask sends the task to it). */
    final DownloadHandler handler = new DownloadHandler(this);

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

    /** Starts the next task unless one is running: it runs in the background (BackgroundJob). */
    public synchronized void runNextIfPending() {
        if (currentTask != null || taskQueue.isEmpty()) {
            return;
        }
        currentTask = taskQueue.poll();
        currentTask.addObserver(this);
        AsyncJob.doInBackground(new BackgroundJob(this, currentTask));
    }

    /** A task's answer has been handed on (DownloadHandler): the next task starts. */
    @Override
    public void update(Observable task, Object change) {
        synchronized (this) {
            if (currentTask == task) {
                currentTask = null;
            }
        }
        runNextIfPending();
    }

    /** Drops the waiting tasks. */
    public synchronized void drainQueue() {
        taskQueue.clear();
        currentTask = null;
    }
}
