package options;

/** The options an engine is built with. */
public final class Options {
}
