package app.ui.bindings;

import java.util.Set;

import retry.RetryConfig;

/** Builds one retry config from the delay, its cap and the flags set on it. */
public final class BusinessPrefs {
    public final int kind;
    public Set flags;
    public long delta;
    public long maxAllowedDelay;

    public BusinessPrefs(int kind) {
        this.kind = kind;
    }

    public final RetryConfig build() {
        return new RetryConfig(delta, maxAllowedDelay, flags);
    }
}
