/*
 * Plain mutable holder whose fields the scheduling code reads and sets.
 */
package ad.container;

/** A scheduled task's state: the heartbeat's timer and last reply, or a query with its cached result. */
public final class HeartbeatTask {
    public Object timer;
    public Object task;
    public Object lastValue;
    public boolean cancelled;
    public boolean hasResult;
    public Object query;
    public Object result;

    /**
     * cancel flags the task and drops the timer reference but leaves task, query and result as
     * they are.
     */
    public final void cancel() {
        cancelled = true;
        timer = null;
    }
}
