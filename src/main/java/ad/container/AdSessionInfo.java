/*
 * Value holder for one ad session's four ids, which are fixed at construction, and its mutable
 * state number.
 */
package ad.container;

/** One ad session: ids and state (4, 5 and 6 are finished states). */
public final class AdSessionInfo {
    public final String adSessionId;
    public final String adId;
    public final String zoneId;
    public final String adRequestId;
    /**
     * Starts at 0 and is changed in place by the code that tracks the session.
     */
    public int state;

    public AdSessionInfo(String adSessionId, String adId, String zoneId, String adRequestId) {
        this.adSessionId = adSessionId;
        this.adId = adId;
        this.zoneId = zoneId;
        this.adRequestId = adRequestId;
    }
}
