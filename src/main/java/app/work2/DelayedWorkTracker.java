package app.work2;

import app.ui.support.TypedDispatcher;
import app.work.LogTags;

import java.util.HashMap;

public final class DelayedWorkTracker {
	public static final String TAG = LogTags.makeTag("DelayedWorkTracker");

	public final WorkScheduler scheduler;
	public final TypedDispatcher timer;
	/**
	 * Raw map that starts empty. Keys and values are not type-checked at compile time.
	 */
	public final HashMap pendingWork;

	public DelayedWorkTracker(final WorkScheduler scheduler, final TypedDispatcher timer) {
		this.scheduler = scheduler;
		this.timer = timer;
		this.pendingWork = new HashMap();
	}
}
