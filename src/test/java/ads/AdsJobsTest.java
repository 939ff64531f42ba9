/*
 * Robolectric tests that start the app through AppRun and follow the ad layer end to end. They
 * cover interstitial preloading on the splash, ads shown before navigation, banner containers,
 * interstitials after a number of swipes, the app-open ad, the remote on/off switch and the
 * in-house ad format. Tests that need the network start a local HttpServer, point
 * ApiClient.BASE_URL at it and record every request in received. Static ad state and the nofill
 * property are reset before each test, and the server is stopped after it, because both outlive a
 * single test in the same JVM.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ads.adapters.AdMobAdProvider;
import ads.adapters.AdProvider;
import ads.adapters.AppLovinAdProvider;
import api.ApiClient;
import app.ui.AdManager;
import dorbelor.birthdayframe.greetingswishes.AppRun;
import dorbelor.birthdayframe.greetingswishes.R;
import prefs.PreferenceStore;

/** The ad layer's jobs, each from the app's start (ad networks are the stand-ins in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    private HttpServer server;
    /**
     * Holds each request's URI, a space and its body back to back; the server's handler thread
     * appends under a lock on this builder.
     */
    private final StringBuilder received = new StringBuilder();
    /**
     * Bytes returned for any request path ending in .png, so the in-house ad has an image to load.
     */
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Before
    public void reset() {
        // AdManager's fields are static, so a switch-off or a request queue left by an earlier
        // test would otherwise carry over.
        AdManager.adsEnabled = true;
        AdManager.requestQueue = null;
        // The in-house tests set ads.nofill, and clearing it here limits it to the test that sets
        // it.
        System.clearProperty("ads.nofill");
    }

    @After
    public void stop() {
        // Stopping with no delay frees the fixed port before the next test starts its own server.
        if (server != null) server.stop(0);
    }

    /** The local server the switch URL and the click report point at (strings_ads.xml, ApiClient). */
    private void serve(String switchAnswer) throws Exception {
        // The port is fixed because BASE_URL below and the creative URLs in the in-house ad JSON
        // both name it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
        server.createContext("/", ex -> {
            byte[] in = ex.getRequestBody().readAllBytes();
            // Requests are appended with no separator between them, so the checks use startsWith
            // or indexOf on the whole text.
            synchronized (received) { received.append(ex.getRequestURI()).append(' ').append(new String(in, StandardCharsets.UTF_8)); }
            // Paths ending in .png get the image bytes, and every other path, including the switch
            // request, gets switchAnswer.
            byte[] out = ex.getRequestURI().getPath().endsWith(".png") ? PNG : switchAnswer.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Points ApiClient at the local server for the requests made after this.
        ApiClient.BASE_URL = "http://127.0.0.1:18089/";
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 rounds, each a 50 ms sleep plus AppRun.runFor(50). On timeout it simply
        // returns, so the caller's own assertion is what fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) { Thread.sleep(50); AppRun.runFor(50); }
    }

    /** From the start to the main window; the finished splash goes down as on a phone. */
    private static ActivityController<Activity> toMain() {
        // Waits up to SPLASH_MILLIS for the activity the splash starts, then follows it as the
        // main screen.
        ActivityController<?> splash = AppRun.launch();
        ActivityController<Activity> main = AppRun.follow(AppRun.nextStarted(splash.get(), AppRun.SPLASH_MILLIS));
        splash.pause().stop().destroy();
        return main;
    }

    private static NavController nav(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof NavHostFragment) return ((NavHostFragment) f).getNavController();
        throw new AssertionError("no nav host");
    }

    private static AdMobAdProvider adMob() {
        // The tests cast providers by index: 0 is AdMob, 1 is AppLovin and 2 is the in-house
        // provider.
        return (AdMobAdProvider) AdManager.adProviders.providers.get(0);
    }

    @Test
    public void splashPreloadsEachProvidersInterstitial() {
        AppRun.launch();
        // After 100 of AppRun time, the AdMob and AppLovin interstitials are both expected to be
        // loaded without any screen asking for them.
        AppRun.runFor(100);
        assertTrue(adMob().isLoaded);
        assertTrue(((AppLovinAdProvider) AdManager.adProviders.providers.get(1)).interstitialAd.isReady());
    }

    @Test
    public void readinessCheckKeepsTheInterstitialStillLoading() {
        Activity splash = AppRun.launch().get();
        AppRun.runFor(100);
        AppLovinAdProvider appLovin = (AppLovinAdProvider) AdManager.adProviders.providers.get(1);
        // Clearing the ad makes requestFullAd start a new load, and the next line captures that
        // instance.
        appLovin.interstitialAd = null;
        appLovin.requestFullAd(splash);
        MaxInterstitialAd loading = appLovin.interstitialAd;
        // Asking for readiness while the ad loads returns false, but the assertSame below shows
        // the ad is not replaced.
        assertFalse(appLovin.isInterstitialReady(splash));
        AppRun.runFor(100);
        assertSame(loading, appLovin.interstitialAd);
        assertTrue(loading.isReady());
    }

    @Test
    public void homeTileShowsInterstitialThenNavigates() {
        Activity main = toMain().get();
        NavController nav = nav(main);
        main.findViewById(R.id.top100Msg).performClick();
        // Right after the click the destination has not changed, because navigation waits for the
        // interstitial.
        assertEquals(R.id.nav_main, nav.getCurrentDestination().getId());
        AppRun.runFor(100);
        assertEquals(R.id.navigation_top_100, nav.getCurrentDestination().getId());
        // A positive lastShownTime shows that AdMob's interstitial was displayed on the way to the
        // top-100 screen.
        assertTrue(adMob().lastShownTime > 0);
    }

    @Test
    public void containersShowAdViews() {
        Activity splash = AppRun.launch().get();
        AppRun.runFor(100);
        // Each container's first child is expected to be an AdView once loading has run, first on
        // the splash and then on the main screen.
        assertTrue(((ViewGroup) splash.findViewById(R.id.nativeAdContainer)).getChildAt(0) instanceof AdView);
        Activity main = AppRun.follow(AppRun.nextStarted(splash, AppRun.SPLASH_MILLIS)).get();
        AppRun.runFor(100);
        assertTrue(((ViewGroup) main.findViewById(R.id.nativeAdOne)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) main.findViewById(R.id.nativeAdthree)).getChildAt(0) instanceof AdView);
        AppRun.screenshot(main, "ads_home_containers");
    }

    @Test
    public void everyFewSwipesShowAnInterstitial() {
        Activity main = toMain().get();
        Bundle args = new Bundle();
        // Six items give pages 0 to 5 and are passed to the preview screen under the key
        // ArrayList.
        args.putStringArrayList("ArrayList", new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f")));
        nav(main).navigate(R.id.quotes_previewfrag, args);
        AppRun.runFor(100);
        ViewPager2 vp = main.findViewById(R.id.vp);
        // Moves one page at a time without animation and runs AppRun after each move, until
        // swipeAdInterval moves are made; by then one interstitial must have shown.
        for (int page = 1; page <= AdUtils.swipeAdInterval; page++) {
            vp.setCurrentItem(page, false);
            AppRun.runFor(100);
        }
        assertTrue(adMob().lastShownTime > 0);
    }

    @Test
    public void appOpenAdShowsWhenAppReturnsToForeground() {
        ActivityController<Activity> main = toMain();
        AppRun.runFor(1000);
        // The process lifecycle is one per JVM: activities of earlier tests may keep it started, so
        // its background/foreground events are also sent as the process owner sends them.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        main.pause().stop();
        AppRun.runFor(1000);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Logs are cleared after the background step, so the check below sees only what the return
        // to the foreground printed.
        ShadowLog.clear();
        main.start().resume();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AppRun.runFor(100);
        // The check looks for the AppOpenManager log line Will show ad. rather than for a shown ad
        // object.
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(l -> l.msg.equals("Will show ad.")));
    }

    @Test
    public void remoteSwitchOffMeansNoAdAndNavigationAtOnce() throws Exception {
        // The server answers 0 to the switch request, which the test expects to turn ads off.
        serve("0");
        AdManager.fetchEnableStatus(RuntimeEnvironment.getApplication()); // as AppStartup does, now the server runs
        Activity splash = AppRun.launch().get();
        // Waits for the answer to be applied; if it never is, the next assertion's message prints
        // everything the server received.
        await(() -> !AdManager.adsEnabled);
        assertFalse(received.toString(), AdManager.adsEnabled);
        // The switch request is the first one the server records.
        assertTrue(received.toString().startsWith("/ads/enabledisable"));
        Activity main = AppRun.follow(AppRun.nextStarted(splash, AppRun.SPLASH_MILLIS)).get();
        // With ads off the click navigates at once, with no AppRun time in between, and neither an
        // interstitial nor a banner is shown.
        main.findViewById(R.id.top100Msg).performClick();
        assertEquals(R.id.navigation_top_100, nav(main).getCurrentDestination().getId());
        assertEquals(0, adMob().lastShownTime);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.nativeAdthree)).getChildCount());
    }

    @Test
    public void inhouseAdClickReportsToLocalServerAndOpensStore() throws Exception {
        serve("1");
        // With ads.nofill set, the test expects the container to get the in-house ad's ImageView.
        System.setProperty("ads.nofill", "true");
        String png = "http://127.0.0.1:18089/promo.png";
        // One in-house ad with a banner and an mrect creative, both served by the local server,
        // plus the package to promote and a referrer.
        String ad = "[{\"banner\":[\"" + png + "\"],\"mrect\":[\"" + png + "\"],\"pkg\":\"com.example.promo\",\"referrer\":\"utm_source=bf\"}]";
        // commit writes synchronously, so the ad is stored before the app starts.
        PreferenceStore.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("inhouse", ad).commit();
        Activity main = toMain().get();
        ViewGroup container = main.findViewById(R.id.nativeAdOne);
        await(() -> container.getChildAt(0) instanceof ImageView);
        container.getChildAt(0).performClick();
        // The click report goes to /inhouse/click and names the promoted package as topkg and the
        // app's own package as frompkg.
        await(() -> received.indexOf("/inhouse/click") >= 0);
        assertTrue(received.toString(), received.indexOf("\"topkg\":\"com.example.promo\"") > 0);
        assertTrue(received.indexOf("\"frompkg\":\"dorbelor.birthdayframe.greetingswishes\"") > 0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        // The store intent carries the package id and the URL-encoded referrer, where = becomes
        // %3D.
        assertEquals("market://details?id=com.example.promo&referrer=utm_source%3Dbf", store.getDataString());
    }

    @Test
    public void inhouseAdShowsItsCreative() throws Exception {
        serve("1");
        System.setProperty("ads.nofill", "true");
        String png = "\"http://127.0.0.1:18089/promo.png\"";
        String ad = "[{\"banner\":[" + png + "],\"mrect\":[" + png + "],\"pkg\":\"com.example.promo\"}]";
        PreferenceStore.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("inhouse", ad).commit();
        ViewGroup container = toMain().get().findViewById(R.id.nativeAdOne);
        await(() -> container.getChildAt(0) instanceof ImageView);
        // A non-null drawable shows the image bytes were fetched from the local server and set on
        // the view.
        assertNotNull(((ImageView) container.getChildAt(0)).getDrawable());
    }

    @Test
    public void inhouseAdWithoutCreativeOfTheFormatGivesNoAd() throws Exception {
        // mrect is empty, so this ad has no creative for the medium rectangle format.
        String ad = "[{\"banner\":[\"http://127.0.0.1:18089/promo.png\"],\"mrect\":[],\"pkg\":\"com.example.promo\"}]";
        PreferenceStore.getPreferences(RuntimeEnvironment.getApplication()).edit().putString("inhouse", ad).commit();
        Activity splash = AppRun.launch().get();
        AdProvider inhouse = AdManager.adProviders.providers.get(2);
        // runBlocking calls the suspend loader from Java and passes the coroutine continuation as
        // its last argument; the result must be null.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, caller) -> inhouse.loadMediumRectangle(splash, caller)));
    }
}
