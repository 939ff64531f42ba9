/*
 * One handler bound to the main looper serves all callers.
 */
package ad.container;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiScheduler {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }

    public static void run(Runnable runnable) {
        // On the main thread the work runs at once, before run returns; on any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
