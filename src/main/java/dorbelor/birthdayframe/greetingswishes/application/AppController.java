package dorbelor.birthdayframe.greetingswishes.application;

import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import startup.AppStartup;

import ads.AdsApplication;

/**
 * Application entry point. It also receives subscription changes once it is registered as the
 * observer in onCreate.
 */
public final class AppController extends AdsApplication implements OSSubscriptionObserver {

    public final String appId = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public final void onCreate() {
        super.onCreate();
        AppStartup.initialize(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(this.appId);
        OneSignal.addSubscriptionObserver(this);
    }

    public void onOSSubscriptionChanged(OSSubscriptionStateChanges state) {
        OSSubscriptionState to;
        String playerId = null;
        if (state != null && (to = state.getTo()) != null) {
            // The ID is read only when both the change object and its "to" state are non-null, and it
            // is printed only when it ends up non-null.
            playerId = to.getUserId();
        }

        if (playerId != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("OneSignal Player ID: ");
            sb.append(playerId);
            System.out.println(sb.toString());
        }
    }
}
