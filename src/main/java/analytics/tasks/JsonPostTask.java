/*
 * Serializes a JSON payload off the main thread, then sends the text to every registered session
 * whose id is in the task's name set, and finally hands control back to the queue. Mode 0 always
 * serializes and sends the text as state through publishState. Any other mode first compares the
 * payload with the callback's current state: equal payloads give null and publish nothing, while
 * changed ones are stored on the callback and sent through publishUpdate. The mode is fixed at
 * construction and picks the branch in both doInBackground and scheduleNext, so the two phases
 * stay consistent.
 */
package analytics.tasks;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import crop.CropRequest;

import registry.SessionRegistry;

import session.TrackedSession;

import util.DisplayHolder;

public final class JsonPostTask extends PayloadTask {

    /**
     * Chosen once per task; 0 means unconditional state publish, anything else means change-only
     * update publish.
     */
    public final int mode;

    public JsonPostTask(CropRequest callback, HashSet names, JSONObject payload, long timestamp, int mode) {
        super(callback, names, payload, timestamp);
        this.mode = mode;
    }

    // Mode 0 always serializes the payload; other modes only when it differs from the current state.
    @Override
    public final Object doInBackground(Object[] events) {
        // Stays null when an unchanged payload is skipped, which scheduleNext reads as nothing to
        // publish.
        String dataPayload = null;
        CropRequest request = this.callback;
        JSONObject payload = this.payload;
        int mode = this.mode;
        switch (mode) {
            case 0:
                // Both outer branches run this same inner logic, so the result depends only on
                // whether mode is 0.
                switch (mode) {
                    case 0:
                        dataPayload = payload.toString();
                        break;
                    default:
                        JSONObject state;
                        int streamId = request.kind;
                        // Both stream kinds read the callback's state the same way, as a
                        // JSONObject.
                        switch (streamId) {
                            case 4:
                                state = ((JSONObject) request.state);
                                break;
                            default:
                                state = ((JSONObject) request.state);
                                break;
                        }
                        // An equal payload leaves dataPayload null, so a repeated payload in a
                        // non-zero mode produces no update.
                        if (DisplayHolder.jsonEquals(payload, state)) {
                            break;
                        }
                        // The new payload becomes the callback's state before returning, so the
                        // next task in that mode compares against it.
                        request.update(payload);
                        dataPayload = payload.toString();
                        break;
                }
                return dataPayload;
            default:
                switch (mode) {
                    case 0:
                        dataPayload = payload.toString();
                        break;
                    default:
                        JSONObject state;
                        int streamId = request.kind;
                        switch (streamId) {
                            case 4:
                                state = ((JSONObject) request.state);
                                break;
                            default:
                                state = ((JSONObject) request.state);
                                break;
                        }
                        if (DisplayHolder.jsonEquals(payload, state)) {
                            break;
                        }
                        request.update(payload);
                        dataPayload = payload.toString();
                        break;
                }
                return dataPayload;
        }
    }

    @Override
    public final void onPostExecute(Object output) {
        switch (this.mode) {
            case 0:
                scheduleNext((String) output);
                return;
            default:
                scheduleNext((String) output);
                return;
        }
    }

    @Override
    public final void scheduleNext(String output) {
        HashSet names = this.names;
        int mode = this.mode;
        long timestamp = this.timestamp;
        switch (mode) {
            // Mode 0 publishes without checking the text, because that branch of doInBackground
            // always produces it.
            case 0: {
                // A missing registry skips publishing but still lets the queue advance below.
                SessionRegistry manager = SessionRegistry.instance;
                if (manager != null) {
                    Iterator it = Collections.unmodifiableCollection(manager.sessions).iterator();
                    while (it.hasNext()) {
                        TrackedSession tr = (TrackedSession) it.next();
                        // Only sessions named when the task was built receive the text, each
                        // stamped with the task's timestamp.
                        if (names.contains(tr.sessionId)) {
                            tr.publisher.publishState(output, timestamp);
                        }
                    }
                }
                // Called last in every branch, so the next queued task starts only after
                // publishing finishes.
                super.scheduleNext(output);
                return;
            }
            default:
                // Null or empty output, from an unchanged payload, suppresses the update while the
                // queue still advances.
                if (!TextUtils.isEmpty(output)) {
                    SessionRegistry manager = SessionRegistry.instance;
                    if (manager != null) {
                        Iterator it = Collections.unmodifiableCollection(manager.sessions).iterator();
                        while (it.hasNext()) {
                            TrackedSession tr = (TrackedSession) it.next();
                            if (names.contains(tr.sessionId)) {
                                tr.publisher.publishUpdate(output, timestamp);
                            }
                        }
                    }
                }
                super.scheduleNext(output);
                return;
        }
    }
}
