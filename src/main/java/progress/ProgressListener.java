/*
 * A callback that receives a ScaleEvent each time progress is reported.
 */
package progress;

public interface ProgressListener {
    void onProgress(ScaleEvent scaleEvent);
}
