/*
 * post is synchronized on the queue, so concurrent posts each land once, in the order they acquire
 * the lock.
 */
package database;

import java.util.ArrayList;
import java.util.List;

/** Events waiting to be raised, in the order they were posted. */
public final class EventQueue {
    public final List<PendingEvent> pending = new ArrayList<>();

    public synchronized void post(PendingEvent event) {
        pending.add(event);
    }
}
