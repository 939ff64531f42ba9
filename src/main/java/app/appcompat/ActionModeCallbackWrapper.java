package app.appcompat;

import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import actionmode.ActionModeBase;
import actionmode.ModeCallback;
import menu.MenuModel;

import viewcompat.InsetsHelper;
import viewcompat.ViewAnimator;
import viewcompat.ViewHelper;

/**
 * Passes every call to the wrapped callback. On create and destroy it also updates the delegate's
 * insets, popup, fade and action mode state.
 */
public final class ActionModeCallbackWrapper implements ModeCallback {
    public final ModeCallback callback;
    public final CompatDelegate delegate;

    public ActionModeCallbackWrapper(CompatDelegate delegate, ModeCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final boolean onItemClicked(ActionModeBase mode, MenuItem item) {
        return callback.onItemClicked(mode, item);
    }

    @Override
    public final boolean onCreateMode(ActionModeBase mode, MenuModel menu) {
        ViewGroup subDecor = delegate.subDecor;
        WeakHashMap registry = ViewHelper.registry;
        // Insets are requested again on the sub-decor before the wrapped callback builds the mode.
        InsetsHelper.requestApplyInsets(subDecor);
        return this.callback.onCreateMode(mode, menu);
    }

    @Override
    public final boolean onPrepareMode(ActionModeBase mode, MenuModel menu) {
        return this.callback.onPrepareMode(mode, menu);
    }

    @Override
    public final void onDestroyMode(ActionModeBase mode) {
        callback.onDestroyMode(mode);
        CompatDelegate owner = delegate;
        if (owner.actionModePopup != null) {
            // Drops a pending popup show so it cannot appear after the mode ends.
            owner.window.getDecorView().removeCallbacks(owner.showActionModePopup);
        }

        if (owner.actionModeView != null) {
            ViewAnimator current = owner.fadeAnimation;
            // A running fade is cancelled first, so two animations never drive the same view.
            if (current != null) {
                current.cancel();
            }

            ViewAnimator fade = ViewHelper.animate(owner.actionModeView);
            fade.alpha(0.0F);
            owner.fadeAnimation = fade;
            fade.setListener(new ViewAnimListener(this, 2));
        }

        CompatCallback appCallback = owner.appCompatCallback;
        if (appCallback != null) {
            // The app callback runs before actionMode is cleared, so it receives the finished mode
            // rather than null.
            appCallback.onSupportActionModeFinished(owner.actionMode);
        }

        owner.actionMode = null;
        ViewGroup subDecor = owner.subDecor;
        WeakHashMap registry = ViewHelper.registry;
        InsetsHelper.requestApplyInsets(subDecor);
        owner.onActionModeDestroyed();
    }
}
