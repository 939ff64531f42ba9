package lifecycle;

/** An action queued until a lifecycle delegate exists; zab runs it. */
public interface DeferredAction {
    void zab();
}
