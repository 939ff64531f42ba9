package app.firebase.consent;

import com.google.android.gms.common.internal.Objects;

/**
 * Equality and hash depend only on token. Since token is mutable, changing it after the holder is
 * put in a hash set or map loses the entry.
 */
public final class TokenHolder {

    /** The token value. */
    public String token;

    /* Overriding to follow the contract specified in {@link Object#equals}. */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TokenHolder)) {
            return false;
        }
        TokenHolder another = (TokenHolder)o;
        return Objects.equal(this.token, another.token);
    }

    /* Overriding to follow the contract specified in {@link Object#hashCode}. */
    @Override
    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    /* Overriding to follow the contract specified in {@link Object#toString}. */
    @Override
    public final String toString() {
        return Objects.toStringHelper(this)
                .add("token", this.token)
                .toString();
    }
}
