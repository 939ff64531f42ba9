/*
 * Base for queued tasks that carry a JSON payload, the set of session names it is meant for, and a
 * timestamp.
 */
package analytics.tasks;

import java.util.HashSet;

import org.json.JSONObject;

import crop.CropRequest;

public abstract class PayloadTask extends QueuedAsyncTask {
    public final HashSet names;
    public final JSONObject payload;
    public final long timestamp;

    public PayloadTask(CropRequest callback, HashSet names, JSONObject payload, long timestamp) {
        super(callback);
        // Copies the caller's set, so later changes to that set do not change which sessions this
        // task targets.
        this.names = new HashSet(names);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
