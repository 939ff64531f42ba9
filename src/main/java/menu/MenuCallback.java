/*
 * A menu passes itself to this callback when an item is chosen or when the menu closes.
 */
package menu;

import android.view.MenuItem;

/** Told when an item of a menu is picked or the menu closes (AppCompat's MenuBuilder.Callback). */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem);

    void onMenuClosed(MenuModel menu);
}
