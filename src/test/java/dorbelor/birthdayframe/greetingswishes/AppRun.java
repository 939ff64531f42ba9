/*
 * Gives tests and the start command steps they call in order. launch clears FileProvider's cache,
 * starts the providers and builds SplashActivity. runFor advances the main looper's clock, and
 * nextStarted polls for the intent a screen starts, which follow then builds into its activity.
 * screenshot draws a window to a file. All simulated time passes through runFor, so waitUntil and
 * nextStarted move the clock in 100 ms steps between checks.
 */
package dorbelor.birthdayframe.greetingswishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity;

/**
 * Runs the app as a phone does, under Robolectric: the manifest's content providers, the launcher
 * activity, the main looper, the hand-over to the next activity; and saves what a screen shows as
 * a PNG under target/screenshots. Used by the start command and the tests.
 */
public final class AppRun {
    /**
     * Only static helpers, so there are no instances.
     */
    private AppRun() {
    }

    /**
     * The providers a phone starts with the app (androidx.startup: process lifecycle...). FileProvider
     * keeps its roots in a static cache, which would still name an earlier test's data folder.
     */
    public static void startProviders() {
        try {
            // sCache is a private static field, reached by reflection. If it cannot be found or
            // read, the launch stops with IllegalStateException.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Setting up InitializationProvider runs the androidx.startup initializers, as a real app
        // start does.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
    }

    /** Reports the network on (Wi-Fi) or off, as the phone's connectivity service would. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        // Offline is modelled as no active network info; network capabilities are left untouched.
        if (!online) {
            shadow.setActiveNetworkInfo(null);
            return;
        }
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The capabilities are attached to whatever network getActiveNetwork reports once the info
        // above is set.
        shadow.setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Launches SplashActivity as the launcher does. */
    public static ActivityController<SplashActivity> launch() {
        startProviders();
        // Wi-Fi is forced only when a network is already active, so a test that called
        // setOnline(false) before launch keeps the splash offline.
        if (RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetwork() != null) {
            setOnline(true);
        }
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /**
     * Lets the main looper's clock run on, as the time passes on a phone; background threads (Glide's
     * decoders) get a little real time too.
     */
    public static void runFor(long millis) {
        try {
            // Real sleep is capped at 20 ms, so runFor(2000) costs about 20 ms of wall time while
            // the looper clock moves the full 2000 ms.
            Thread.sleep(Math.min(millis, 20));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A second pass runs tasks that the timed pass posted for the current time.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the looper, in real time too, until done holds (at most maxMillis); returns whether it does. */
    public static boolean waitUntil(java.util.function.BooleanSupplier done, long maxMillis) {
        // Each round sleeps 50 ms of real time and advances 100 ms of looper time, so t counts
        // looper time; a maxMillis of 5000 allows at most 50 rounds.
        for (long t = 0; t < maxMillis && !done.getAsBoolean(); t += 100) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            runFor(100);
        }
        // The condition is checked once more so the result reflects the last runFor.
        return done.getAsBoolean();
    }

    /** Runs the looper until the activity starts another one (at most maxMillis); null if none. */
    public static Intent nextStarted(Activity from, long maxMillis) {
        // It checks before advancing, so an intent that has already started is returned without
        // moving the clock. With SPLASH_MILLIS of 20000 there are at most 201 checks, t running
        // from 0 to 20000.
        for (long t = 0; t <= maxMillis; t += 100) {
            // getNextStartedActivity takes the intent off the shadow's queue, so callers must use
            // the returned value rather than ask the shadow again.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            runFor(100);
        }
        return null;
    }

    /** Follows a started intent into its activity, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Intent intent) {
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            // runFor(0) runs the tasks posted during setup without moving the clock.
            runFor(0);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // A window that is not laid out yet reports width 0; it then falls back to 1080 by 1920,
        // so the bitmap always has a size.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot.dir system property overrides the default folder.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** How long the splash may take to hand over (progress, entry ad, its close). */
    public static final long SPLASH_MILLIS = Duration.ofSeconds(20).toMillis();
}
