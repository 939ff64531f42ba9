/*
 * Receives one result object; PendingTaskRunnable's mode 0 passes it a feature vector or null.
 */
package ad.container;

public interface ResultCallback {
    void onResult(Object result);
}
