/*
 * Example: combine("a", 0, 31) is (0 + 97) * 31 = 3007; overflow wraps silently.
 */
package hashing;

/** One step of a data-class hash: (acc + hash of value) * multiplier; null hashes to 0. */
public final class HashUtils {
    public static int combine(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
