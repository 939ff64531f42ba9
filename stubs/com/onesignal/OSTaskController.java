// Stand-in for the OneSignal push SDK: the controller that queues calls made before the SDK is
// ready and runs them, in order, on one thread once it is.
package com.onesignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import ad.container.PendingTaskRunnable;

public final class OSTaskController {
    public final AtomicLong lastTaskId = new AtomicLong();
    public ExecutorService pendingTaskExecutor;
    private final List<PendingTaskRunnable> queue = new ArrayList<>();

    public synchronized void addTaskToQueue(Runnable task) {
        PendingTaskRunnable pending = new PendingTaskRunnable(this, task);
        pending.taskId = lastTaskId.incrementAndGet();
        if (pendingTaskExecutor == null) {
            queue.add(pending);
        } else if (!pendingTaskExecutor.isShutdown()) {
            pendingTaskExecutor.submit(pending);
        } else {
            task.run();
        }
    }

    public synchronized void startPendingTasks() {
        if (queue.isEmpty()) {
            return;
        }
        pendingTaskExecutor = Executors.newSingleThreadExecutor();
        for (PendingTaskRunnable pending : queue) {
            pendingTaskExecutor.submit(pending);
        }
        queue.clear();
    }
}
