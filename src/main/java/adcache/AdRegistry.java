/*
 * Maps a request key to its loaded ad; storing under an existing key replaces the earlier entry.
 */
package adcache;

import java.util.HashMap;
import java.util.Map;

/** Loaded ads by request key (UCropCallbacks.onAdLoaded stores into it). */
public final class AdRegistry {
    public final Map<String, Object> entries = new HashMap<>();
}
