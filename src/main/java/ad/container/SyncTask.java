/*
 * Runnable whose int type picks one of three jobs. For type 0 (ad views) or 1 (interstitials),
 * built by the first constructor, it drops an ad session's pending timeout and registry entry.
 * When a listener is found, it reports the request as not filled, sends an
 * AdSession.on_request_failure message and logs the timeout. Any other type, including the 2 set
 * by the FirebaseMessaging constructor, syncs the messaging token under an optional wake lock. It
 * reschedules itself through RetryTask when offline and hands failed fetches to
 * syncWithDelaySecondsInternal. The untyped fields change meaning with the constructor used.
 */
package ad.container;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Log;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.firebase.messaging.FirebaseMessaging;

import app.appcompat.ComponentUtils;
import app.appcompat.RetryTask;
import app.binding.SyncPermissions;
import sdk.SdkState;
import json.JsonUtils;
import listeners.AdRequestListener;
import logging.LogBuilder;
import registry.AdSessionRegistry;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runnable that either reports a native request timeout for an ad session (types 0 and 1)
 * or syncs the messaging token while holding a wake lock (type 2).
 */
public final class SyncTask implements Runnable {
    /**
     * Holds the AdSessionRegistry for types 0 and 1, and a ThreadPoolExecutor for the
     * FirebaseMessaging constructor.
     */
    public final Object registry;
    /**
     * Holds the ad session id for types 0 and 1, and a non-reference-counted partial wake lock for
     * the sync constructor.
     */
    public final Object payload;
    /**
     * Holds the zone id for types 0 and 1. For the sync job it holds the FirebaseMessaging
     * instance, which getContext and the sync branch cast it to.
     */
    public final Object target;
    /**
     * For types 0 and 1, this is the request time allowed and is only logged. For the sync job, it
     * is the value passed to syncWithDelaySecondsInternal after a failed token fetch.
     */
    public final long timeoutMs;
    public final int type;

    /**
     * The type should be 0 or 1 here, because other values run the sync branch, which needs a
     * FirebaseMessaging target.
     */
    public SyncTask(AdSessionRegistry registry, String payload, String target, long timeoutMs, int type) {
        this.type = type;
        this.registry = registry;
        this.payload = payload;
        this.target = target;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Meaningful only when target is a FirebaseMessaging, which means only in sync tasks. It
     * returns that instance's context.
     */
    public final Context getContext() {
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        return messaging.context;
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network. Otherwise it
     * reports whether the active network is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager conMgr =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = null;
        if(conMgr != null) {
            activeNetwork = conMgr.getActiveNetworkInfo();
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Fetches the token by blocking. A true result means a non-null token, and false means a
     * retryable failure. An IOException escapes only when its message is non-null and is not one
     * of the three known retry messages.
     */
    public final boolean retrieveToken() throws IOException {
        try {
            String token = ((FirebaseMessaging) this.target).blockingGetToken();
            if (token == null) {
                Log.e("FirebaseMessaging", "Token retrieval failed: null");
                return false;
            }

            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Token successfully retrieved");
            }
            return true;
        } catch (IOException e) {
            // For example, a message of "SERVICE_NOT_AVAILABLE", "INTERNAL_SERVER_ERROR" or
            // "InternalServerError", or a null message, returns false so the caller retries. Any
            // other message is rethrown and ends the sync as a hard failure.
            if (!"SERVICE_NOT_AVAILABLE".equals(e.getMessage()) && !"INTERNAL_SERVER_ERROR".equals(e.getMessage())) {
                if ("InternalServerError".equals(e.getMessage())) {
                    Log.w("FirebaseMessaging", "Token retrieval failed: " + e.getMessage() + ". Will retry token retrieval");
                    return false;
                }
                if (e.getMessage() != null) {
                    throw e;
                } else {
                    Log.w("FirebaseMessaging", "Token retrieval failed without exception message. Will retry token retrieval");
                    return false;
                }
            } else {
                Log.w("FirebaseMessaging", "Token retrieval failed: " + e.getMessage() + ". Will retry token retrieval");
                return false;
            }
        } catch (SecurityException e2) {
            Log.w("FirebaseMessaging", "Token retrieval failed with SecurityException. Will retry token retrieval");
            return false;
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                // The pending timeout is removed first, then the interstitial entry. Because both
                // steps are removals, a second run for the same id finds nothing and reports
                // nothing.
                ConcurrentHashMap interstitialTasks = ((AdSessionRegistry) this.registry).pendingTimeouts;
                String interId = (String) this.payload;
                interstitialTasks.remove(interId);
                AdUnitHolder interitem = (AdUnitHolder) ((AdSessionRegistry) this.registry).interstitials.remove(interId);
                // A missing entry or a null listener ends the branch without any report.
                AdRequestListener listener = interitem == null ? null : interitem.listener;
                if (listener != null) {
                    String zoneId = (String) this.target;
                    // Notifies the listener with a Setup for the zone. It then sends an
                    // AdSession.on_request_failure message carrying id, zone_id, type 0 and
                    // request_fail_reason 26.
                    listener.onRequestNotFilled(Setup.forZone(zoneId));
                    JsonStore requestFailureAdMessage = new JsonStore();
                    JsonUtils.putString(requestFailureAdMessage, "id", interId);
                    JsonUtils.putString(requestFailureAdMessage, "zone_id", zoneId);
                    JsonUtils.putInt(0, requestFailureAdMessage, "type");
                    JsonUtils.putInt(26, requestFailureAdMessage, "request_fail_reason");
                    new AdMessage(1, requestFailureAdMessage, "AdSession.on_request_failure").send();
                    // The log records both the controller's configured requestTimeoutMs and this
                    // task's allowed time.
                    LogBuilder logBuilder = new LogBuilder(13);
                    logBuilder.append("RequestNotFilled called due to a native timeout. ");
                    logBuilder.append("Timeout set to: " + SdkState.getController().requestTimeoutMs + " ms. ");
                    logBuilder.append("Interstitial request time allowed: " + this.timeoutMs + " ms. ");
                    logBuilder.append("Interstitial with adSessionId(" + interId + ") - request failed.");
                    ComponentUtils.reportEvent(((StringBuilder) logBuilder.builder).toString(), 0, 0, true);
                    break;
                }
                break;
            }
            // Same flow as case 1, but for an ad view. The entry comes from adViews, the removed
            // object is itself the listener, and the message carries type 1.
            case 0: {
                ConcurrentHashMap bannerTasks = ((AdSessionRegistry) this.registry).pendingTimeouts;
                String bannerId = (String) this.payload;
                bannerTasks.remove(bannerId);
                AdViewListener bannerItem = (AdViewListener) ((AdSessionRegistry) this.registry).adViews.remove(bannerId);
                if (bannerItem != null) {
                    String zoneId = (String) this.target;
                    bannerItem.onRequestNotFilled(Setup.forZone(zoneId));
                    JsonStore requestFailureAdMessage = new JsonStore();
                    JsonUtils.putString(requestFailureAdMessage, "id", bannerId);
                    JsonUtils.putString(requestFailureAdMessage, "zone_id", zoneId);
                    JsonUtils.putInt(1, requestFailureAdMessage, "type");
                    JsonUtils.putInt(26, requestFailureAdMessage, "request_fail_reason");
                    new AdMessage(1, requestFailureAdMessage, "AdSession.on_request_failure").send();
                    LogBuilder logBuilder = new LogBuilder(13);
                    logBuilder.append("RequestNotFilled called due to a native timeout. ");
                    logBuilder.append("Timeout set to: " + SdkState.getController().requestTimeoutMs + " ms. ");
                    logBuilder.append("AdView request time allowed: " + this.timeoutMs + " ms. ");
                    logBuilder.append("AdView with adSessionId(" + bannerId + ") - request failed.");
                    ComponentUtils.reportEvent(((StringBuilder) logBuilder.builder).toString(), 0, 0, true);
                    break;
                }
                break;
            }
            default:
                // Sync branch. The wake lock is acquired only if canHoldWakeLock allows it, and
                // the finally block checks that permission again before releasing.
                if (SyncPermissions.getInstance().canHoldWakeLock(getContext())) {
                    ((PowerManager.WakeLock) this.payload).acquire();
                }
                try {
                    // Every write to syncScheduledOrRunning is made under the FirebaseMessaging
                    // monitor. It stays true only on the two paths that leave another attempt
                    // pending: scheduling a RetryTask or calling syncWithDelaySecondsInternal.
                    synchronized (((FirebaseMessaging) this.target)) {
                        FirebaseMessaging firebaseMessaging = ((FirebaseMessaging) this.target);
                        firebaseMessaging.syncScheduledOrRunning = true;
                    }
                    // Without Google Play services nothing is synced and the flag is cleared.
                    if (((FirebaseMessaging) this.target).metadata.isGmscorePresent()) {
                        // When network state can be read and shows no connection, a RetryTask
                        // wrapping this task is scheduled and the method returns early.
                        if (SyncPermissions.getInstance().canReadNetworkState(getContext()) && !isNetworkConnected()) {
                            new RetryTask(this).schedule();
                            return;
                        }
                        // On a false result timeoutMs is handed to syncWithDelaySecondsInternal and
                        // the flag is left set.
                        if (retrieveToken()) {
                            synchronized (((FirebaseMessaging) this.target)) {
                                FirebaseMessaging firebaseMessaging2 =
                                        ((FirebaseMessaging) this.target);
                                firebaseMessaging2.syncScheduledOrRunning = false;
                            }
                        } else {
                            ((FirebaseMessaging) this.target).syncWithDelaySecondsInternal(this.timeoutMs);
                        }
                    } else {
                        synchronized (((FirebaseMessaging) this.target)) {
                            FirebaseMessaging firebaseMessaging3 =
                                    ((FirebaseMessaging) this.target);
                            firebaseMessaging3.syncScheduledOrRunning = false;
                        }
                    }
                } catch (IOException e) {
                    // Hard failures are not retried, so the flag is cleared here.
                    Log.e(
                            "FirebaseMessaging",
                            "Topic sync or token retrieval failed on hard failure exceptions: "
                                    + e.getMessage()
                                    + ". Won't retry the operation.");
                    synchronized (((FirebaseMessaging) this.target)) {
                        FirebaseMessaging firebaseMessaging4 = ((FirebaseMessaging) this.target);
                        firebaseMessaging4.syncScheduledOrRunning = false;
                    }
                } finally {
                    // Runs on every exit from the sync branch, including the early RetryTask
                    // return, so the lock acquired above is released.
                    if (SyncPermissions.getInstance().canHoldWakeLock(getContext())) {
                        ((PowerManager.WakeLock) this.payload).release();
                    }
                }
        }
    }

    /**
     * Builds the sync task as type 2. The target is assigned before the wake lock is created
     * because getContext reads it. The executor has no core threads and at most one thread, and an
     * idle thread ends after 30 seconds.
     */
    public SyncTask(FirebaseMessaging firebaseMessaging, long delay) {
        this.type = 2;
        this.registry = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), new NamedThreadFactory("firebase-iid-executor"));
        this.target = firebaseMessaging;
        this.timeoutMs = delay;
        // Because the lock is not reference counted, a single release
        // undoes any number of acquires across retries.
        this.payload = ((PowerManager) getContext().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fiid-sync");
        ((PowerManager.WakeLock) this.payload).setReferenceCounted(false);
    }
}
