/*
 * Wraps the reward callback for one zone; the callback can be replaced later.
 */
package rewarded;

public final class RewardEntry {
    public RewardCallback callback;

    public RewardEntry(RewardCallback callback) {
        this.callback = callback;
    }
}
