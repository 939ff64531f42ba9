/*
 * Lists two tracking events, each carrying the string name that toString returns instead of the
 * constant's own name.
 */
package app.events;

public enum TrackingEvent {

    CLICK("click"), INVITATION_ACCEPTED("invitationAccept");

    public final String eventName;

    TrackingEvent(final String name) {
        eventName = name;
    }

    @Override
    public final String toString() {
        return eventName;
    }
}
