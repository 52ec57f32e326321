package app.support;

import java.util.LinkedList;

/**
 * The tamper guard's request queue: its HTTP tasks run one after another on a thread of their own.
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

    /** Starts the next task unless one is running. */
    public synchronized void runNextIfPending() {
        if (currentTask != null || taskQueue.isEmpty()) {
            return;
        }
        final HttpRequestTask task = taskQueue.poll();
        currentTask = task;
        new Thread(() -> {
            try {
                task.run();
            } finally {
                synchronized (SerialExecutor.this) {
                    if (currentTask == task) {
                        currentTask = null;
                    }
                }
                runNextIfPending();
            }
        }).start();
    }

    /** Drops the waiting tasks. */
    public synchronized void drainQueue() {
        taskQueue.clear();
        currentTask = null;
    }
}
