/*
 * Holds a fixed timeout and a mutable elapsed field that getElapsed returns as stored, both longs.
 */
package heartbeat;

/** A heartbeat sent to the controller: elapsed is 0 until the controller replied. */
public final class HeartbeatMessage {
    public final long timeout;
    public long elapsed;

    public HeartbeatMessage(long timeout) {
        this.timeout = timeout;
    }

    public final long getElapsed() {
        return elapsed;
    }
}
