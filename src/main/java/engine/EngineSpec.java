package engine;

/** What an engine is built to run. */
public final class EngineSpec {
}
