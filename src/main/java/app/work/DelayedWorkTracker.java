package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;

public final class DelayedWorkTracker {
	public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

	public final Scheduler scheduler;
	public final RunnableScheduler timer;
	/**
	 * Raw map that starts empty. Keys and values are not type-checked at compile time.
	 */
	public final HashMap pendingWork;

	public DelayedWorkTracker(final Scheduler scheduler, final RunnableScheduler timer) {
		this.scheduler = scheduler;
		this.timer = timer;
		this.pendingWork = new HashMap();
	}

	/**
	 * Hands the work to the scheduler once its next run time comes; an earlier pending run of the
	 * same id is cancelled first.
	 */
	public final void schedule(final WorkSpec workSpec) {
		unschedule(workSpec.id);
		Runnable runnable = () -> scheduler.schedule(workSpec);
		pendingWork.put(workSpec.id, runnable);
		timer.scheduleWithDelay(workSpec.calculateNextRunTime() - System.currentTimeMillis(), runnable);
	}

	public final void unschedule(final String workSpecId) {
		Runnable runnable = (Runnable) pendingWork.remove(workSpecId);
		if (runnable != null) {
			timer.cancel(runnable);
		}
	}
}
