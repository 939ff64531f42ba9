/*
 * Shared singleton whose getRuntimeFlag passes through the value from
 * PlatformApiHelper.getAdServicesExtensionVersion.
 */
package app.config;

import ads.adapters.PlatformApiHelper;

public final class FlagProvider {

    public static final FlagProvider INSTANCE = new FlagProvider();

    public final int getRuntimeFlag() {
        return PlatformApiHelper.getAdServicesExtensionVersion();
    }
}
