/*
 * A named job whose tracker gathers field updates and saves them as a snapshot under a key.
 */
package sync;

import java.util.HashMap;
import java.util.Map;

/** A job whose tracker takes updates and commits them under the job's key. */
public final class SyncJob {
    public final String name;
    public final Tracker tracker = new Tracker();

    public SyncJob(String name) {
        this.name = name;
    }

    public final String key() {
        return name;
    }

    /**
     * Both methods are synchronized on the tracker, so an update cannot slip in between the copy
     * and the clear in commit.
     */
    public static final class Tracker {
        public final Map<String, Long> pending = new HashMap<>();
        public final Map<String, Map<String, Long>> committed = new HashMap<>();

        public final synchronized void update(String field, long value) {
            // When a field is updated twice before a commit, only the last value is kept.
            pending.put(field, value);
        }

        public final synchronized void commit(String key) {
            // pending is copied before it is cleared, so the stored snapshot is unaffected;
            // update("a",1) then commit("k") leaves committed as {k={a=1}} and pending empty.
            // Committing the same key again replaces its snapshot.
            committed.put(key, new HashMap<>(pending));
            pending.clear();
        }
    }
}
