/*
 * AsyncTask base that runs one task at a time through a shared TaskQueue. Each task's
 * onPostExecute calls scheduleNext, which takes the next pending task and starts it on the queue's
 * executor.
 */
package analytics.tasks;

import android.os.AsyncTask;


import crop.CropRequest;

public abstract class QueuedAsyncTask extends AsyncTask {

    public final CropRequest callback;
    /**
     * Stays null for a task run outside a queue, and then finishing starts nothing.
     */
    public TaskQueue queueState;

    public QueuedAsyncTask(CropRequest callback) {
        this.callback = callback;
    }

    // Clears the running task and starts the next queued one, if any.
    public void scheduleNext(String output) {
        TaskQueue queueState = this.queueState;
        if (queueState != null) {
            // Cleared before polling, so an empty queue leaves currentTask null and shows that
            // nothing is running.
            queueState.currentTask = null;
            QueuedAsyncTask task = (QueuedAsyncTask) queueState.pendingTasks.poll();
            queueState.currentTask = task;
            if (task != null) {
                task.executeOnExecutor(queueState.executor);
            }
        }
    }

    @Override
    public void onPostExecute(Object output) {
        // Results must be String or null, since every queued task passes its output on as text.
        scheduleNext((String) output);
    }
}
