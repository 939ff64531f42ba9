/*
 * Bundles what raising one event needs: the subscriber to call, the event, and the snapshot it
 * carries. All three references are final and fixed at construction.
 */
package database;

import binding.QuerySnapshot;
import events.QueryEvent;

/** An event waiting to be raised on its subscriber, with the snapshot it carries. */
public final class PendingEvent {
    public final EventSubscriber subscriber;
    public final QueryEvent event;
    public final QuerySnapshot snapshot;

    public PendingEvent(EventSubscriber subscriber, QueryEvent event, QuerySnapshot snapshot) {
        this.subscriber = subscriber;
        this.event = event;
        this.snapshot = snapshot;
    }
}
