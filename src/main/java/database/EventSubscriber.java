/*
 * Receives either a query event, with its query and its before and after snapshots, or a
 * cancellation.
 */
package database;

import binding.QuerySnapshot;
import events.QueryEvent;

/** Registered on a query: gets its events, or its cancel. */
public interface EventSubscriber {
    void onSubscribe(QueryEvent event, QuerySpec query, QuerySnapshot oldSnapshot, QuerySnapshot newSnapshot);

    void onCancelled(QueryEvent event);
}
