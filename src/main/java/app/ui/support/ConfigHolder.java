/*
 * Wraps one ConfigValue in an immutable holder with a public final field.
 */
package app.ui.support;

import configs.ConfigValue;

public final class ConfigHolder {
    public final ConfigValue config;

    public ConfigHolder(ConfigValue config) {
        this.config = config;
    }
}
