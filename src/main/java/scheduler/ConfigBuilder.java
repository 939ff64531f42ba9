/*
 * A mutable staging area where values starts as an empty HashMap and clock stays null until
 * someone sets it.
 */
package scheduler;

import java.util.HashMap;

/** Collects a retry config per priority and the clock before a policy is built. */
public final class ConfigBuilder {
    public final int kind;
    public Object values = new HashMap();
    public Object clock;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
