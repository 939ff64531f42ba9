// Stand-in for the OneSignal push SDK (no registry serves it): it keeps the context and app id it
// is given and hands each subscription observer a subscription state with a player id made on this
// machine. No network, no push delivery.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public final class OneSignal {
    static Context appContext;
    static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /** Reports the subscription of this install to the observer once it is added. */
    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        OSSubscriptionState from = new OSSubscriptionState(null);
        OSSubscriptionState to = new OSSubscriptionState(appContext == null || appId == null ? null : UUID.randomUUID().toString());
        observer.onOSSubscriptionChanged(new OSSubscriptionStateChanges(from, to));
    }
}
