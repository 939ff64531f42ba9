/*
 * Lets a caller read a held value without knowing the callback's concrete type.
 */
package callbacks;

/** Gives back the value a merged callback holds. */
public interface ResultCallback {
    Object getValue();
}
