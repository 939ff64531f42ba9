/*
 * Registers itself for connectivity broadcasts through the sync task's context. On the first
 * broadcast that finds the network connected, it unregisters and resubmits the task; broadcasts
 * that arrive while still offline leave it registered.
 */
package app.appcompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.concurrent.Executor;

import ad.container.SyncTask;

/** Waits for the network to come back, then runs the sync task again on its executor. */
public final class RetryTask extends BroadcastReceiver {
    public final SyncTask task;

    public RetryTask(SyncTask task) {
        this.task = task;
    }

    public final void schedule() {
        task.getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (task.isNetworkConnected()) {
            // Unregistering before execute means a later broadcast cannot submit the task a second
            // time.
            task.getContext().unregisterReceiver(this);
            ((Executor) task.registry).execute(task);
        }
    }
}
