/*
 * Ad callback for the splash screen: whatever network reports and whether or not the ad was shown,
 * the result only moves the activity on through navigateToNext.
 */
package actions;

import callbacks.AdCallback;
import dorbelor.birthdayframe.greetingswishes.splash.SplashActivity;

/** When the splash's entry interstitial is over (shown or not), the splash hands over to the main window. */
public final class SplashAdAction implements AdCallback {
    public final SplashActivity activity;
    public final int kind;

    public SplashAdAction(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdResult(String adNetwork, boolean shown) {
        activity.navigateToNext();
    }
}
