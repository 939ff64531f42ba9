/*
 * Map key that equals another only when both hold the same owner instance and equal labels.
 */
package app.key;

import app.work.CacheKeyOwner;

public final class CacheKey {
    public String label;
    public CacheKeyOwner owner;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        if (this.owner != other.owner) {
            return false;
        }
        return this.label.equals(other.label);
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here; equal keys share one owner object, so their hashes
        // match.
        return this.owner.hashCode() + (this.label.hashCode() * 31);
    }
}
