/*
 * Declares the abstract action bar contract. Most queries and event hooks have defaults that
 * answer false, null or nothing, so a subclass overrides only the ones it supports. Display
 * options, navigation mode, title, subtitle, callback and theming must always be implemented.
 */
package app.appcompat;

import android.content.Context;
import android.view.KeyEvent;

import actionbar.ActionBarCallback;
import androidx.appcompat.view.ActionMode;

public abstract class ActionBar {
    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean isTitleOptional() {
        return false;
    }

    public void onConfigurationChanged() {}

    /**
     * Returns false by default, reporting the shortcut as not handled.
     */
    public boolean onKeyShortcut(KeyEvent event) {
        return false;
    }
    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract boolean performKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract int getDisplayOptions();

    public boolean onBackPressed() {
        return false;
    }

    /**
     * No action mode is started by default, so a caller gets null.
     */
    public ActionMode startActionMode(ActionModeCallbackWrapper callback) {
        return null;
    }
    public abstract void setNavigationMode(int mode);

    public abstract boolean isShowing();

    public abstract Context getThemedContext();

    public abstract void invalidateMenu();

    public abstract void setDefaultDisplayHomeAsUp(boolean displayHomeAsUpEnabled);

    public abstract void setIconEnabled(boolean enabled);

    public abstract void setCallback(ActionBarCallback callback);

    public abstract void setHasNonEmbeddedTabs(boolean b);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(CharSequence subtitle);
}
