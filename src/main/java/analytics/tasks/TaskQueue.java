/*
 * Runs queued tasks one at a time on a private single-thread executor.
 */
package analytics.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Queue state of the publish tasks: one task runs at a time, off the main thread, and each finished
 * task starts the next (QueuedAsyncTask.scheduleNext).
 */
public final class TaskQueue {
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public QueuedAsyncTask currentTask;

    /**
     * Each task gets a reference to this queue so it can start the next one. A task added while
     * another runs waits in pendingTasks, and only an idle queue starts a task at once.
     */
    public void enqueue(QueuedAsyncTask task) {
        task.queueState = this;
        pendingTasks.add(task);
        // currentTask is null only when nothing is running, so this branch starts at most one
        // task.
        if (currentTask == null) {
            currentTask = (QueuedAsyncTask) pendingTasks.poll();
            currentTask.executeOnExecutor(executor);
        }
    }
}
