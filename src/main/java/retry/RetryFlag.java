/*
 * Retry conditions; waiting for the device to be idle is the only one defined.
 */
package retry;

/** A condition a retry waits for. */
public enum RetryFlag {
    DEVICE_IDLE
}
