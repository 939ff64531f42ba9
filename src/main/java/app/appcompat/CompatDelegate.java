/*
 * Holds one window's support action-mode state: the window and its sub-decor, the callback, the
 * current mode, its view, popup, show runnable and fade animation. All of it is public, so the
 * callback wrapper and the animation listener can read and clear it directly. closeActionMenu uses
 * a flag so that reporting a closed panel cannot re-enter itself.
 */
package app.appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The state of a window's support action mode that ActionModeCallbackWrapper updates.
 */
public class CompatDelegate {
    public final Window window;
    public final ViewGroup subDecor;
    public AppCompatCallback appCompatCallback;
    public ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;

    /**
     * Set only for the length of the onPanelClosed call; any nested closeActionMenu made during
     * that call returns at once.
     */
    private boolean closingActionMenu;

    /**
     * Tells the window callback the support action bar's menu closed; a close that the callback
     * itself starts is not reported twice.
     */
    public void closeActionMenu(android.view.Menu menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        // A window with no callback gets no report, but the flag is still set and cleared.
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    public CompatDelegate(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /**
     * Called last when a mode ends, for a subclass that keeps more state (e.g. a back callback);
     * this class has none.
     */
    public void onActionModeDestroyed() {
    }
}
