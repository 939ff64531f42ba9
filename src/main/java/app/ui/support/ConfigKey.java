package app.ui.support;

/** The key the dispatcher files component configs under. */
public final class ConfigKey {
}
