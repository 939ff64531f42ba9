package database;

import binding.MaterialCardBinding;
import events.QueryEvent;

/** Registered on a query: gets its events, or its cancel. */
public interface EventSubscriber {
    void onSubscribe(QueryEvent event, QuerySpec query, MaterialCardBinding oldSnapshot, MaterialCardBinding newSnapshot);

    void onCancelled(QueryEvent event);
}
