/*
 * Immutable retry settings for one priority: the base delay, the cap on the delay, and the
 * conditions to wait for.
 */
package retry;

import java.util.Set;

/** The base delay, the cap on the delay and the conditions for one priority. */
public final class RetryConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public RetryConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
