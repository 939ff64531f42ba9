/*
 * Builds the three ad providers with placement ids taken from string resources, and publishes them
 * on AdManager as a list that preloads ads at the splash screen. It then starts loading the
 * app-open ad and checks whether ads are enabled. The providers are added as AdMob, then AppLovin,
 * then in-house, and AdProviderList tries them in that order.
 */
package startup;

import ads.AdsApplication;
import ads.adapters.AdMobAdProvider;
import ads.adapters.AdPlacementIds;
import ads.adapters.AppLovinAdProvider;
import ads.adapters.AppOpenManager;
import ads.adapters.InhouseAdProvider;
import app.ui.AdManager;
import dorbelor.birthdayframe.greetingswishes.R;
import providers.AdProviderList;

/**
 * App-level start-up, run once from the Application's onCreate: the ad networks (AdMob, AppLovin,
 * in-house, asked in that order), the app-open ad and the remote ads switch.
 */
public final class AppStartup {
    public static void initialize(AdsApplication application) {
        AdMobAdProvider adMob = new AdMobAdProvider();
        adMob.adType = 1;
        // The seven ids follow AdPlacementIds' positional order; the banner id and the native id
        // are each passed twice to fill paired slots.
        adMob.placementIds = new AdPlacementIds(application.getString(R.string.admob_entry_full_ad_id),
                application.getString(R.string.admob_full_ad_id), application.getString(R.string.admob_banner_ad_id),
                application.getString(R.string.admob_banner_ad_id), application.getString(R.string.admob_native_ad_id),
                application.getString(R.string.admob_native_ad_id), application.getString(R.string.admob_open_ad_id));
        AppLovinAdProvider appLovin = new AppLovinAdProvider();
        appLovin.adType = 2;
        // Slots that AppLovin does not fill are given empty strings.
        appLovin.placementIds = new AdPlacementIds("", application.getString(R.string.applovin_full_ad_id),
                application.getString(R.string.applovin_banner_ad_id), application.getString(R.string.applovin_mrec_ad_id), "", "", "");
        AdProviderList providers = new AdProviderList(1);
        providers.providers.add(adMob);
        providers.providers.add(appLovin);
        providers.providers.add(new InhouseAdProvider());
        // The list is assigned before the app-open load and the enable check run, so code reading
        // AdManager.adProviders from then on sees all three providers.
        AdManager.adProviders = providers;
        new AppOpenManager(application).loadAd();
        AdManager.fetchEnableStatus(application);
    }
}
