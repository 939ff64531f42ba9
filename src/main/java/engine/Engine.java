/*
 * Pairs a spec with its options, both final and fixed at construction.
 */
package engine;

import options.Options;

/** An engine made from its spec and options. */
public final class Engine {
    public final EngineSpec spec;
    public final Options options;

    public Engine(EngineSpec spec, Options options) {
        this.spec = spec;
        this.options = options;
    }
}
