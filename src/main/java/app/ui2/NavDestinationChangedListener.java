/*
 * Updates MainActivity's chrome whenever the navigation destination changes, with kind choosing
 * the job. Kind 0 swaps the toolbar navigation icon: a drawer icon on the main destination and a
 * back arrow elsewhere. Any other kind locks the drawer away from the main destination and unlocks
 * it there. Both jobs read the activity's binding at call time, so the binding must be set before
 * the listener fires.
 */
package app.ui2;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import dorbelor.birthdayframe.greetingswishes.R;
import dorbelor.birthdayframe.greetingswishes.activity.MainActivity;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.bindings.GifRowBinding;

import holders.ToolbarHolder;

import binding.ActivityBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController.OnDestinationChangedListener;

public final class NavDestinationChangedListener implements OnDestinationChangedListener {
    public final int kind;
    public final MainActivity activity;

    public NavDestinationChangedListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        // Any kind other than 0, not only 1, selects the drawer-lock branch.
        switch (kind) {
            case 0: {
                int flag = MainActivity.flag;
                if (destination.getId() == R.id.nav_main) {
                    // The toolbar is reached through the toolbar holder's binding. Each cast must
                    // match the real binding types, or a ClassCastException is thrown.
                    ActivityBinding binding = activity.binding;
                    ((MaterialToolbar) ((GifRowBinding) ((ToolbarHolder) binding.toolbarHolder).toolbarBinding).toolbar)
                            .setNavigationIcon(R.drawable.ic_navigation_bar_white);
                } else {
                    ActivityBinding binding = activity.binding;
                    ((MaterialToolbar) ((GifRowBinding) ((ToolbarHolder) binding.toolbarHolder).toolbarBinding).toolbar)
                            .setNavigationIcon(R.drawable.ic_back);
                }
                break;
            }
            default: {
                int flag = MainActivity.flag;
                // The drawer can only be opened on the main destination
                if (destination.getId() != R.id.nav_main) {
                    ActivityBinding binding = activity.binding;
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    // 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED and 0 is LOCK_MODE_UNLOCKED.
                    drawerLayout.setDrawerLockMode(1);
                } else {
                    ActivityBinding binding = activity.binding;
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    drawerLayout.setDrawerLockMode(0);
                }
            }
        }
    }
}
