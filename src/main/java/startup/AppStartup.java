package startup;

import ads.AdsApplication;

/**
 * App-level start-up, run once from the Application's onCreate.
 */
public final class AppStartup {
    public static void initialize(AdsApplication application) {
    }
}
