/*
 * Holds a session's type and id, both fixed at construction, while session is a mutable field that
 * is set later.
 */
package ad.container;

/** A viewability session as the iab_hook message names it. */
public final class SessionHolder {
    public final int sessionType;
    public final String sessionId;
    // The SDK session a launch response is applied to.
    public AdSession session;

    public SessionHolder(int sessionType, String sessionId) {
        this.sessionType = sessionType;
        this.sessionId = sessionId;
    }
}
