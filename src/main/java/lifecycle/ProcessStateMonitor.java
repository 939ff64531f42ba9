/*
 * A single shared instance holds the process observer and two plain flags that other code sets and
 * reads.
 */
package lifecycle;

/** Whether the app is in the foreground, kept once the observer is started. */
public final class ProcessStateMonitor {
    public static final ProcessStateMonitor INSTANCE = new ProcessStateMonitor();
    public final ProcessLifecycleObserver observer = new ProcessLifecycleObserver();
    public boolean started;
    public boolean foreground;
}
