/*
 * Computes session data on a worker thread. It can wait a bounded time for a matching latch before
 * reading the result. Kind 0 waits on infoLatch and returns getInfo(), while any other kind waits
 * on appSetIdLatch and returns getAppSetIdInfo(). Each path returns whatever the session holds
 * when the wait ends, whether or not the latch was released.
 */
package ad.container;

import java.util.concurrent.Callable;

import sync.Latch;

public final class DelayedAction implements Callable {
    public final int kind;
    public final AdSession session;
    public final long delay;

    public DelayedAction(AdSession adSession, long delay, int kind) {
        this.kind = kind;
        this.session = adSession;
        this.delay = delay;
    }

    // Waits on the matching latch (when a positive delay is given) before reading the result.
    public final JsonStore compute() {
        switch (this.kind) {
            case 0:
                Latch latch = this.session.infoLatch;
                long waitTime = this.delay;
                // A latch that is already done, or a delay of 0 or less, skips the wait entirely,
                // so delay 0 returns the current value immediately.
                if (!latch.done && waitTime > 0) {
                    latch.await(waitTime);
                }
                return this.session.getInfo();
            default:
                Latch latch2 = this.session.appSetIdLatch;
                long waitTime2 = this.delay;
                if (!latch2.done && waitTime2 > 0) {
                    latch2.await(waitTime2);
                }
                return this.session.getAppSetIdInfo();
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return compute();
            default:
                return compute();
        }
    }
}
