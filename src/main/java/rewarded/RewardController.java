/*
 * A static map from zone id to reward entry, shared by every instance.
 */
package rewarded;

import java.util.HashMap;
import java.util.Map;

import ad.container.RewardHolder;

/** Reward entries by zone id. */
public final class RewardController extends RewardHolder {
    public static final Map<String, RewardEntry> entries = new HashMap<>();

    public static RewardEntry getEntry(String zoneId) {
        // Returns null for a zone that has no entry, so callers must check the result.
        return entries.get(zoneId);
    }
}
