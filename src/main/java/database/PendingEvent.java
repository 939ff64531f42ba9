package database;

import binding.MaterialCardBinding;
import events.QueryEvent;

/** An event waiting to be raised on its subscriber, with the snapshot it carries. */
public final class PendingEvent {
    public final EventSubscriber subscriber;
    public final QueryEvent event;
    public final MaterialCardBinding snapshot;

    public PendingEvent(EventSubscriber subscriber, QueryEvent event, MaterialCardBinding snapshot) {
        this.subscriber = subscriber;
        this.event = event;
        this.snapshot = snapshot;
    }
}
