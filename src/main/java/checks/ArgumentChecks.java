/*
 * Rejects null arguments with IllegalArgumentException; the one-argument form uses a fixed generic
 * message.
 */
package checks;

/** Argument checks of the viewability code. */
public final class ArgumentChecks {
    public static void checkNotNull(Object value) {
        checkNotNull(value, "Argument is null");
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
