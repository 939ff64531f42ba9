/*
 * A CompletionListener that performs one stored navigation when it fires.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;

/** Navigates to destId with the bundle once it is completed (after the interstitial). */
public final class NavigateWithDelayAction implements CompletionListener {
    public final NavController nav;
    public final int destId;
    public final Bundle bundle;
    public final int kind;

    public NavigateWithDelayAction(NavController nav, int destId, Bundle bundle, int kind) {
        this.nav = nav;
        this.destId = destId;
        this.bundle = bundle;
        this.kind = kind;
    }

    public NavigateWithDelayAction(NavController nav, int destId, Bundle bundle) {
        // The shorter constructor fixes kind at 1.
        this(nav, destId, bundle, 1);
    }

    @Override
    public void onComplete() {
        // The Bundle is kept by reference, so anything put into it between construction and
        // completion is delivered too.
        nav.navigate(destId, bundle);
    }
}
