/*
 * Builds the main window by hand and wires up navigation. onCreate inflates activity_main and
 * wraps its drawer, toolbar and navigation view in ActivityBinding. It then makes the toolbar the
 * action bar and connects the nav host's controller to two destination listeners and to the
 * drawer's item handler. From API level 33, each creation also shows a dialog asking for
 * notification permission while that permission is missing.
 */
package dorbelor.birthdayframe.greetingswishes.activity;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import app.ui.ActivityClickListener;
import app.ui.bindings.GifRowBinding;
import app.ui2.NavDestinationChangedListener;
import app.ui2.PermissionDialogClickListener;
import app.ui2.ViewClickListener;
import binding.ActivityBinding;
import dorbelor.birthdayframe.greetingswishes.R;
import holders.ToolbarHolder;

/**
 * The main window: toolbar, start drawer and the nav host whose start destination is Home.
 */
public final class MainActivity extends AppCompatActivity {
    public static int flag;
    public ActivityBinding binding;
    /**
     * As a field initializer, the launcher is registered before the activity starts, as the
     * activity result API requires; its callback ignores the answer.
     */
    public final ActivityResultLauncher<String> permissionHelper =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout root = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        MaterialToolbar toolbar = root.findViewById(R.id.toolbar);
        // binding is built before any listener is added, because the drawer handler reads
        // binding.navView and binding.drawerLayout.
        binding = new ActivityBinding(root,
                new ToolbarHolder(root.findViewById(R.id.app_bar_main), new GifRowBinding(0, root.findViewById(R.id.app_bar), toolbar)),
                root.findViewById(R.id.nav_view), 1);
        setContentView(root);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 0));

        // The nav host fragment can only be found after setContentView has created it. The cast
        // requires that container to hold a NavHostFragment.
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        navController.addOnDestinationChangedListener(new NavDestinationChangedListener(this, 0));
        navController.addOnDestinationChangedListener(new NavDestinationChangedListener(this, 1));
        binding.navView.setNavigationItemSelectedListener(item -> onDrawerItem(navController, item));

        // POST_NOTIFICATIONS is a runtime permission only from API level 33, so older versions
        // never see the dialog; the Later button only dismisses it.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notification_permission_title)
                    .setMessage(R.string.notification_permission_msg)
                    .setPositiveButton(R.string.allow, new PermissionDialogClickListener(this, 1))
                    .setNeutralButton(R.string.settings, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(R.string.later, null)
                    .show();
        }
    }

    /** Drawer items: the screens open in the nav host, the others run ActivityClickListener's action. */
    private boolean onDrawerItem(NavController navController, MenuItem item) {
        binding.drawerLayout.closeDrawers();
        int id = item.getItemId();
        // These item ids double as destination ids, so navigate takes the item id unchanged.
        if (id == R.id.saved_main_frag || id == R.id.my_design_frag || id == R.id.video_maker_frag) {
            navController.navigate(id);
            return true;
        }
        // Maps the remaining items to action codes: exit 0, rate 1, share 2, and any other id 3.
        // For example, the share item gives 2.
        int action = id == R.id.nav_exit ? 0 : id == R.id.nav_rate ? 1 : id == R.id.nav_share ? 2 : 3;
        // Calls the listener directly with the navigation view as the clicked view, without
        // waiting for a real click.
        new ActivityClickListener(this, action).onClick((View) binding.navView);
        return true;
    }
}
