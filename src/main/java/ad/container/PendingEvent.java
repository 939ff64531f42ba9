/*
 * Holds an event's type and data so it can be delivered once a listener exists.
 */
package ad.container;

/** An event kept until its listener is ready. */
public final class PendingEvent {
    public final String type;
    public final JsonStore data;

    public PendingEvent(String type, JsonStore data) {
        this.type = type;
        this.data = data;
    }
}
