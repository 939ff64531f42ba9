/*
 * Immutable request that carries only its key, set at construction.
 */
package ads;

/** An ad request; its key names the loaded ad in the cache. */
public final class AdRequest {
    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}
