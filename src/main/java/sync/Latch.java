/*
 * A volatile flag paired with a single-count CountDownLatch, so every waiter wakes once the flag
 * is set to true.
 */
package sync;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A one-shot flag others can wait on. */
public final class Latch {
    public volatile boolean done;
    private final CountDownLatch latch = new CountDownLatch(1);

    public final void set(boolean value) {
        done = value;
        // Only true releases waiters; setting false later changes done but cannot re-arm the
        // latch.
        if (value) {
            latch.countDown();
        }
    }

    public final void await(long millis) {
        try {
            // Returns when the timeout runs out even if the flag was never set; callers read done
            // to tell which case happened.
            latch.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
