/*
 * Callback with no arguments or result, shaped like Runnable.
 */
package lifecycle;

/** An action queued until a lifecycle delegate exists, run once it does. */
public interface DeferredAction {
    void run();
}
