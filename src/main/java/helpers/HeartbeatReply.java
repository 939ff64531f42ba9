/*
 * Wraps the reply text; toString returns it unchanged, even null.
 */
package helpers;

/** The controller's last heartbeat reply. */
public final class HeartbeatReply {
    public final String body;

    public HeartbeatReply(String body) {
        this.body = body;
    }

    @Override
    public final String toString() {
        return body;
    }
}
