/*
 * Holds one shared background executor plus static helpers for hashing, random ids and starting
 * activities.
 */
package ad.container;

import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The SDK's background threads and small helpers the handlers use. */
public final class WorkerPool {
    /**
     * One core and one maximum thread with an unbounded queue, so posted tasks run one at a time
     * in submission order. The 30-second idle timeout does not end the core thread unless
     * core-thread timeouts are enabled.
     */
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public static void post(Runnable runnable) {
        submit(executor, runnable);
    }

    /**
     * Returns false instead of throwing when the executor refuses the task, for example after
     * shutdown; post ignores that result.
     */
    public static boolean submit(Executor executor, Runnable runnable) {
        try {
            executor.execute(runnable);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }

    public static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, giving 40 characters. %02x pads
            // small values, so byte 5 gives "05", and a negative byte such as -1 gives "ff".
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the intent from the application; a failure is logged unless quiet. */
    public static boolean startActivity(android.content.Intent intent, boolean quiet) {
        try {
            // NEW_TASK is required because the start comes from the application context rather
            // than from an activity.
            sdk.SdkState.appContext.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            if (!quiet) {
                diagnostics.Logger.log("Failed to start activity: " + e, 0, 0, true);
            }
            return false;
        }
    }

    public static String uuid() {
        return UUID.randomUUID().toString();
    }
}
