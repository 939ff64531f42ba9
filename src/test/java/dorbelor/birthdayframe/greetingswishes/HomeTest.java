/*
 * Each test starts the app from the splash through to MainActivity. It then drives Home with
 * clicks and menu actions, advancing the looper after each, and reads either the NavController's
 * current destination or the intents the activity started. Each tap waits 2000 ms of looper time,
 * so that posted navigation has run before the destination is read.
 */
package dorbelor.birthdayframe.greetingswishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;

/** Home's jobs, each from the app's start: tiles, chrome per destination, drawer, notification dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    private static MainActivity start() {
        // The splash hands over to the main window; the cast expects the followed activity to be
        // MainActivity.
        Intent next = AppRun.nextStarted(AppRun.launch().get(), AppRun.SPLASH_MILLIS);
        return (MainActivity) AppRun.follow(next).get();
    }

    private static NavController nav(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    /**
     * Returns the destination after the tap, so callers can compare it with an expected id.
     */
    private static int tap(MainActivity main, int viewId) {
        main.findViewById(viewId).performClick();
        AppRun.runFor(2000);
        return nav(main).getCurrentDestination().getId();
    }

    private static View navButton(MaterialToolbar toolbar) {
        // The first ImageButton child is taken as the toolbar's navigation button.
        for (int i = 0; ; i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
    }

    @Test
    public void aTileOfEachKindOpensItsSection() {
        MainActivity main = start();
        // Each row pairs a Home tile id with the destination that tile should reach.
        int[][] tiles = {
                {R.id.friends, R.id.category_type_frag},        // navigation_list by grid_type
                {R.id.nameOnBirthdayCake, R.id.gifsorryfrag},   // text-image list by type
                {R.id.top100Msg, R.id.navigation_top_100}};
        for (int[] tile : tiles) {
            assertEquals(tile[1], tap(main, tile[0]));
            AppRun.screenshot(main, "home_tile_" + main.getResources().getResourceEntryName(tile[0]));
            // Back must land on nav_main before the next row, so every tile is tapped from Home.
            main.getOnBackPressedDispatcher().onBackPressed();
            AppRun.runFor(500);
            assertEquals(R.id.nav_main, nav(main).getCurrentDestination().getId());
        }
        // The AI image section is Home's photo flow: back on Home, the gallery opens.
        assertEquals(R.id.nav_main, tap(main, R.id.aiImage));
        assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void toolbarAndDrawerFollowTheDestination() {
        MainActivity main = start();
        MaterialToolbar toolbar = main.findViewById(R.id.toolbar);
        DrawerLayout drawer = main.binding.drawerLayout;
        // On Home the navigation icon is a rectangle drawable and the drawer is unlocked. After a
        // tile it becomes an oval and the drawer locks closed, so the same button goes back
        // instead of opening the drawer.
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) toolbar.getNavigationIcon()).getShape());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        navButton(toolbar).performClick();
        AppRun.runFor(1000);
        AppRun.screenshot(main, "home_drawer_open"); // drawing runs the drawer's slide
        // Runs what the drawing posted before the drawer state is read.
        AppRun.runFor(0);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer.closeDrawers();

        tap(main, R.id.friends);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) toolbar.getNavigationIcon()).getShape());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        navButton(toolbar).performClick();
        AppRun.runFor(500);
        assertEquals(R.id.nav_main, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndActions() {
        MainActivity main = start();
        // These drawer items are navigation destinations; navigateUp after each returns to Home
        // for the next one.
        for (int id : new int[] {R.id.saved_main_frag, R.id.my_design_frag, R.id.video_maker_frag}) {
            main.binding.navView.getMenu().performIdentifierAction(id, 0);
            AppRun.runFor(1000);
            assertEquals(id, nav(main).getCurrentDestination().getId());
            AppRun.screenshot(main, "drawer_" + main.getResources().getResourceEntryName(id));
            nav(main).navigateUp();
            AppRun.runFor(500);
        }
        // The remaining items start intents or finish rather than navigate. Each is checked by
        // taking the next started intent; rate opens the store details for this package.
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_more_apps, 0);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationDialogOpensSettingsOrAsks() {
        MainActivity main = start();
        // The notification dialog is expected to be the latest alert dialog right after start.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button opens the app's details settings, and the positive button requests
        // POST_NOTIFICATIONS.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AppRun.runFor(0);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.runFor(0);
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }
}
