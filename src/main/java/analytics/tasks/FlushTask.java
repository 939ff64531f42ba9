/*
 * Task whose background step hands a null value to its callback's update method.
 */
package analytics.tasks;

import crop.CropRequest;

public final class FlushTask extends QueuedAsyncTask {
    @Override
    public final Object doInBackground(Object[] events) {
        callback.update(null);
        return null;
    }
    public FlushTask(CropRequest callback) {
        super(callback);
    }
}
