/*
 * Pairs a clock with a map from each priority to its retry config; both are fixed when the policy
 * is built.
 */
package retry;

import java.util.Map;

import clock.Clock;

/** The retry config of each priority, with the clock delays are measured on. */
public final class RetryPolicy {
    public final Clock clock;
    public final Map values;

    public RetryPolicy(Clock clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
