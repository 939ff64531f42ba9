/*
 * Declares a single action with no arguments and no result, for callers to run.
 */
package ad.container;

public interface Callback {
    void run();
}
