// Stand-in for the OneSignal push SDK (no registry serves it): it keeps the context and app id it
// is given and hands each subscription observer a subscription state with a player id made on this
// machine. No network, no push delivery.
package com.onesignal;

import android.content.Context;

import java.util.UUID;

public final class OneSignal {
    static Context appContext;
    static String appId;
    public static final OSTaskController taskController = new OSTaskController();

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static void Log(LOG_LEVEL level, String message, Throwable throwable) {
        // Every level but ERROR logs at INFO and the throwable is dropped, unlike OneSignal.
        android.util.Log.println(level == LOG_LEVEL.ERROR ? android.util.Log.ERROR : android.util.Log.INFO, "OneSignal", message);
    }

    /** Runs a call now when the SDK is ready (context and app id set), else queues it until then. */
    static void runWhenReady(Runnable call) {
        if (appContext != null && appId != null) {
            call.run();
        } else {
            taskController.addTaskToQueue(call);
        }
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
        if (appContext != null) {
            taskController.startPendingTasks();
        }
    }

    /** Reports the subscription of this install to the observer once it is added. */
    public static void addSubscriptionObserver(final OSSubscriptionObserver observer) {
        runWhenReady(new Runnable() {
            public void run() {
                notifyObserver(observer);
            }
        });
    }

    static void notifyObserver(OSSubscriptionObserver observer) {
        OSSubscriptionState from = new OSSubscriptionState(null);
        // A new random id is made on each call, unlike OneSignal, whose player id comes from its
        // server and lasts.
        OSSubscriptionState to = new OSSubscriptionState(appContext == null || appId == null ? null : UUID.randomUUID().toString());
        observer.onOSSubscriptionChanged(new OSSubscriptionStateChanges(from, to));
    }
}
