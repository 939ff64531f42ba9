/*
 * A completion step that returns the user to the nav_main destination.
 */
package app.ui;

import androidx.navigation.NavController;

import dorbelor.birthdayframe.greetingswishes.R;

/** Goes back to the home screen once completed (after the interstitial). */
public final class NavigateToHomeAction implements CompletionListener {
    public final NavController nav;

    public NavigateToHomeAction(NavController nav) {
        this.nav = nav;
    }

    @Override
    public void onComplete() {
        // popBackStack returns false when nav_main is not on the back stack, and only then is a
        // fresh nav_main pushed, so an existing one is reused rather than duplicated.
        if (!nav.popBackStack(R.id.nav_main, false)) {
            nav.navigate(R.id.nav_main);
        }
    }
}
