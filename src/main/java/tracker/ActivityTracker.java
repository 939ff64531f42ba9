/*
 * Registered as lifecycle callbacks, it counts the activities that are between start and stop and
 * remembers the one resumed last. Subclasses override onStateChanged to react each time a start or
 * stop is reported.
 */
package tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities and keeps the one last resumed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public int startedCount;
    public Activity resumed;

    public boolean isActive() {
        // True while at least one activity is started.
        return startedCount > 0;
    }

    protected void onStateChanged() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        onStateChanged();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count stops at zero, so a stop without a matching start cannot make it negative.
        if (startedCount > 0) {
            startedCount--;
        }
        onStateChanged();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when that same activity is destroyed, so the reference does not outlive it;
        // pausing leaves it in place.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
