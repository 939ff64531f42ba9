/*
 * Turns ActivityTracker state changes into foreground flips pushed to a ProcessStateMonitor's
 * foreground field.
 */
package lifecycle;

import tracker.ActivityTracker;

/** Tells its listener when the app goes to the foreground (an activity started) or leaves it. */
public final class ProcessLifecycleObserver extends ActivityTracker {
    public ProcessStateMonitor listener;
    public boolean registered;
    public boolean foreground;

    @Override
    protected void onStateChanged() {
        boolean active = isActive();
        // Nothing happens until registered is set, and only a real change is passed on; a null
        // listener drops it.
        if (registered && active != foreground) {
            foreground = active;
            notifyState(active);
        }
    }

    public void notifyState(boolean foreground) {
        if (listener != null) {
            listener.foreground = foreground;
        }
    }
}
