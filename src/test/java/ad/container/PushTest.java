/*
 * Robolectric tests of push-related code. They cover printing the OneSignal player id when the
 * subscription changes, and a Firebase token sync that waits while offline and finishes once
 * connectivity returns. They also cover OneSignal's queued tasks running in order once started.
 * The sync test drives the network state through Robolectric shadows, then waits for the sync's
 * executor to finish before checking the token, the scheduling flag and the wake lock.
 */
package ad.container;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OSTaskController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import dorbelor.birthdayframe.greetingswishes.application.AppController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @Test
    public void subscriptionChangePrintsPlayerIdOnlyWhenThere() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // Standard output is swapped for a buffer and restored before the assertion, so only what
        // the two calls print is captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        // A null player id prints nothing, so the single trimmed line comes only from the p-1
        // change.
        app.onOSSubscriptionChanged(new OSSubscriptionStateChanges(null, new OSSubscriptionState(null)));
        app.onOSSubscriptionChanged(new OSSubscriptionStateChanges(null, new OSSubscriptionState("p-1")));
        System.setOut(out);
        assertEquals("OneSignal Player ID: p-1", buf.toString().trim());
    }

    @Test
    public void tokenSyncOfflineWaitsThenEndsWithToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the sync may take a wake lock and read the network state under Robolectric.
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK", "android.permission.ACCESS_NETWORK_STATE");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the first run cannot get a token, as the null check below shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirebaseMessaging messaging = new FirebaseMessaging(app);
        SyncTask sync = new SyncTask(messaging, 30L);
        sync.run();
        assertNull(messaging.getStoredToken());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The connectivity broadcast is delivered on the main looper, so the idle that follows
        // lets the sync see the network.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Shutting down the sync's executor and awaiting it lets all queued work finish before the
        // token, the flag and the wake lock are checked.
        ThreadPoolExecutor executor = (ThreadPoolExecutor) sync.registry;
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNotNull(messaging.getStoredToken());
        assertFalse(messaging.syncScheduledOrRunning);
        assertFalse(((android.os.PowerManager.WakeLock) sync.payload).isHeld());
    }

    @Test
    public void pendingTasksRunInOrderOnceReady() throws Exception {
        OSTaskController controller = new OSTaskController();
        List<Integer> order = new ArrayList<>();
        controller.addTaskToQueue(() -> order.add(1));
        controller.addTaskToQueue(() -> order.add(2));
        // Queued tasks do not run until startPendingTasks is called.
        assertTrue(order.isEmpty());
        controller.startPendingTasks();
        // awaitTermination returns true only once the executor has terminated, so this also checks
        // that startPendingTasks shuts its executor down after running the tasks.
        assertTrue(controller.pendingTaskExecutor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 2), order);
    }
}
