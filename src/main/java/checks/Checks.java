/*
 * Throws AssertionError, with the message prefixed, whenever the condition is false; a true
 * condition returns normally.
 */
package checks;

/** Hard assertions: a false condition is a programming error. */
public final class Checks {
    public static void isTrue(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
