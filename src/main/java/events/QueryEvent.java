/*
 * Holds only the event's type name, fixed at construction.
 */
package events;

/** An event raised on a query (a child change or a cancel), named by its type. */
public final class QueryEvent {
    public final String type;

    public QueryEvent(String type) {
        this.type = type;
    }
}
