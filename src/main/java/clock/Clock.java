package clock;

/** The time source a retry policy is built with. */
public interface Clock {
}
