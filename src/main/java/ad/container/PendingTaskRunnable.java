/*
 * Wraps one of three jobs as a Runnable, chosen by mode and driven by the target, argument and
 * long value given at construction. Mode 0 yields a feature vector: it reuses a HeartbeatTask's
 * stored result when present. Otherwise it submits a FeatureCalcJob to the DbReader executor and
 * waits on a latch, using the long as a millisecond timeout, then hands the vector to the
 * ResultCallback. Mode 1 passes the argument and long to a SyncJob's tracker and commits under the
 * job's key. Any other mode runs the wrapped Runnable and shuts down the OneSignal controller's
 * pending executor once the last queued task has run.
 */
package ad.container;

import android.database.sqlite.SQLiteDatabase;

import diagnostics.Logger;
import features.FeatureCalcJob;
import logging.LogBuilder;
import sync.SyncJob;

import com.onesignal.OSTaskController;
import com.onesignal.OneSignal;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class PendingTaskRunnable implements Runnable {
    public final int mode;
    /**
     * Mode 0 reads this as a wait timeout in milliseconds, mode 1 hands it to the tracker, and
     * other modes compare it with lastTaskId; the two-argument constructor leaves it at 0.
     */
    public long taskId;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come as target, argument, task id, then mode. Mode 0 expects a HeartbeatTask and
     * ResultCallback, mode 1 a SyncJob and String, other modes a Runnable and OSTaskController.
     */
    public PendingTaskRunnable(Object target, Object argument, long taskId, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Stays null when the reader is not ready, so the callback then receives null.
        FeatureVector featureVector = null;
        Object target = this.target;
        switch (mode) {
            case 0:
                ResultCallback resultCallback = (ResultCallback) this.argument;
                HeartbeatTask heartbeatTask = (HeartbeatTask) target;
                if (!heartbeatTask.hasResult) {
                    DbReader dbReader = DbReader.getInstance();
                    FeatureQuery featureQuery = (FeatureQuery) ((HeartbeatTask) target).query;
                    long timeoutMs = this.taskId;
                    if (dbReader.ready) {
                        SQLiteDatabase database = dbReader.database;
                        Executor executor = dbReader.executor;
                        FeatureVector result = new FeatureVector(featureQuery.key);
                        try {
                            CountDownLatch latch = new CountDownLatch(1);
                            executor.execute(new FeatureCalcJob(featureQuery, database, result, latch));
                            // A non-positive timeout waits without limit.
                            if (timeoutMs > 0L) {
                                latch.await(timeoutMs, TimeUnit.MILLISECONDS);
                            } else {
                                latch.await();
                            }
                        } catch (RejectedExecutionException | InterruptedException e) {
                            LogBuilder logBuilder = new LogBuilder(13);
                            logBuilder.append("ADCDbReader.calculateFeatureVectors failed with: " + e.toString());
                            Logger.log(((StringBuilder) logBuilder.builder).toString(), 0, 0, true);
                        }
                        // The vector is handed on once the wait ends, whether the job finished,
                        // the wait timed out, or submitting or waiting threw.
                        featureVector = result;
                    }
                } else {
                    featureVector = (FeatureVector) heartbeatTask.result;
                }
                resultCallback.onResult(featureVector);
                return;
            case 1:
                ((SyncJob) target).tracker.update((String) this.argument, this.taskId);
                SyncJob syncJob = (SyncJob) target;
                syncJob.tracker.commit(syncJob.key());
                return;
            default:
                ((Runnable) target).run();
                OSTaskController taskController = (OSTaskController) this.argument;
                long taskId = this.taskId;
                // Only the task whose id equals the controller's lastTaskId shuts the executor
                // down; with ids 1, 2 and 3 queued and lastTaskId at 3, tasks 1 and 2 just run.
                if (taskController.lastTaskId.get() == taskId) {
                    OneSignal.Log(OneSignal.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down", null);
                    taskController.pendingTaskExecutor.shutdown();
                    return;
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Only mode 2 gives a descriptive string; other modes use Object's default.
        switch (this.mode) {
            case 2:
                return "PendingTaskRunnable{innerTask=" + ((Runnable) this.target) + ", taskId=" + this.taskId + '}';
            default:
                return super.toString();
        }
    }

    public PendingTaskRunnable(OSTaskController taskController, Runnable runnable) {
        this.mode = 2;
        this.argument = taskController;
        this.target = runnable;
    }
}
