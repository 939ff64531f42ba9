// Stand-in for Firebase Messaging (not served by the registry): it hands a token made on this
// machine, and only while the device is online (offline it fails as the service would, with
// SERVICE_NOT_AVAILABLE). A sync runs SyncTask type 2 on a timer, as the SDK does.
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ad.container.SyncTask;

public class FirebaseMessaging {
    public final Context context;
    public final Metadata metadata = new Metadata();
    public boolean syncScheduledOrRunning;
    private String token;
    private final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    public FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized String getStoredToken() {
        return token;
    }

    public String blockingGetToken() throws IOException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        // The real service makes its token on a server; here a random 32-hex token is made once
        // per instance.
        if (network == null || !network.isConnected()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        synchronized (this) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            return token;
        }
    }

    /** Starts a token sync unless one is already scheduled or running. */
    public synchronized void startSync() {
        if (!syncScheduledOrRunning) {
            syncWithDelaySecondsInternal(0L);
        }
    }

    /** Schedules a sync after delaySeconds; a later retry waits twice as long (30 s to 8 h). */
    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        long next = Math.min(Math.max(30L, delaySeconds + delaySeconds), 28800L);
        syncExecutor.schedule(new SyncTask(this, next), delaySeconds, TimeUnit.SECONDS);
        syncScheduledOrRunning = true;
    }

    /** Whether the messaging service the token comes from is there (here: this stand-in itself). */
    public static final class Metadata {
        public boolean isGmscorePresent() {
            // Always true here, even where Google Play services is absent.
            return true;
        }
    }
}
