/*
 * An event type with no fields, passed to ProgressListener.onProgress.
 */
package progress;

public final class ScaleEvent {
}
