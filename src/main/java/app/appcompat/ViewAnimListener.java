/*
 * Runs when the action-mode fade finishes. It works entirely on the CompatDelegate reached through
 * the owning ActionModeCallbackWrapper, which is the same state the wrapper updates.
 */
package app.appcompat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Kind 2: ends the fade-out of an ended action mode's view: hides it, dismisses its popup and
 * drops the animation.
 */
public final class ViewAnimListener extends ViewPropertyAnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public ViewAnimListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        CompatDelegate delegate = ((ActionModeCallbackWrapper) this.owner).delegate;
        delegate.actionModeView.setVisibility(View.GONE);
        // The popup may be null, so it is dismissed only when it is present.
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        }
        // fadeAnimation must be non-null here. The listener is detached before the field is
        // cleared, so the finished animation no longer refers to this object.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
        // Insets are requested again on the sub-decor because the view it was laid out around is
        // now gone.
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }
}
