/*
 * Covers the splash. Online, the progress bar is part-way after a second and reaches 100 when the
 * main window starts; the splash then finishes and MainActivity opens on nav_main. Offline, a
 * dialog shows and nothing starts. Retry shows the dialog again until the network is back, after
 * which the hand-over happens.
 */
package dorbelor.birthdayframe.greetingswishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;
import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashRunsItsProgressAndHandsOverToTheMainWindow() {
        SplashActivity splash = AppRun.launch().get();
        AppRun.runFor(1000);
        ProgressBar progress = splash.findViewById(R.id.progressBar);
        // After 1000 ms the progress must be strictly between 0 and 100: running, but not done.
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 100);

        Intent next = AppRun.nextStarted(splash, AppRun.SPLASH_MILLIS);
        assertNotNull(next);
        assertEquals(100, progress.getProgress());
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) AppRun.follow(next).get();
        // The primary navigation fragment is the nav host, whose start destination should be
        // nav_main.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().getPrimaryNavigationFragment();
        assertEquals(R.id.nav_main, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void offlineAsksForInternetAndRetryGoesOnOnceOnline() {
        // Set before launch, so launch does not turn Wi-Fi back on.
        AppRun.setOnline(false);
        SplashActivity splash = AppRun.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity may start during two seconds of looper time.
        assertNull(AppRun.nextStarted(splash, 2000));

        dialog.findViewById(R.id.retry).performClick();
        AppRun.runFor(0);
        assertTrue("still offline: the dialog shows again", ShadowDialog.getLatestDialog().isShowing());

        AppRun.setOnline(true);
        // The latest dialog is fetched again, since the offline retry showed the dialog anew.
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        Intent next = AppRun.nextStarted(splash, AppRun.SPLASH_MILLIS);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
