package configs;

/** One registered component config. */
public final class ConfigValue {
}
