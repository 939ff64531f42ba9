/*
 * An immutable pairing of a session id with the publisher that reaches the session's ad web view.
 */
package session;

/** A viewability session: its id and the publisher that carries state to its ad web view. */
public final class TrackedSession {
    public final String sessionId;
    public final StatePublisher publisher;

    public TrackedSession(String sessionId, StatePublisher publisher) {
        this.sessionId = sessionId;
        this.publisher = publisher;
    }
}
