/*
 * Wraps an action mode callback so the owning compat delegate can follow the mode's life cycle. On
 * creation it asks the sub-decor to re-apply insets and then forwards to the wrapped callback. On
 * destruction it forwards first. It then cancels a pending popup show, fades out the action mode
 * view and notifies the app callback. Last, it clears the delegate's current mode and re-applies
 * insets.
 */
package app.appcompat;

import android.view.MenuItem;
import android.view.ViewGroup;

import android.view.Menu;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback callback;
    public final CompatDelegate delegate;

    public ActionModeCallbackWrapper(CompatDelegate delegate, ActionMode.Callback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ViewGroup subDecor = delegate.subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        return this.callback.onCreateActionMode(mode, menu);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return this.callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        callback.onDestroyActionMode(mode);
        CompatDelegate owner = delegate;
        // The popup show runnable is removed from the decor view so it cannot run once the mode
        // has ended.
        if (owner.actionModePopup != null) {
            owner.window.getDecorView().removeCallbacks(owner.showActionModePopup);
        }

        if (owner.actionModeView != null) {
            // Any running fade is cancelled first so that only one animator drives the view's
            // alpha.
            ViewPropertyAnimatorCompat current = owner.fadeAnimation;
            if (current != null) {
                current.cancel();
            }

            ViewPropertyAnimatorCompat fade = ViewCompat.animate(owner.actionModeView);
            fade.alpha(0.0F);
            owner.fadeAnimation = fade;
            fade.setListener(new ViewAnimListener(this, 2));
        }

        AppCompatCallback appCallback = owner.appCompatCallback;
        if (appCallback != null) {
            // The app callback is given the mode while it is still set; it is cleared only
            // afterwards.
            appCallback.onSupportActionModeFinished(owner.actionMode);
        }

        owner.actionMode = null;
        ViewGroup subDecor = owner.subDecor;
        ViewCompat.requestApplyInsets(subDecor);
        owner.onActionModeDestroyed();
    }
}
