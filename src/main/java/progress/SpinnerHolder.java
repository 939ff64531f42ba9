package progress;

/** Slot for Home's loading spinner; MainFragment declares it and nothing sets it yet. */
public final class SpinnerHolder {
}
