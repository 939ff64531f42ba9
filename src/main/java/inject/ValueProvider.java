/*
 * One method returning an untyped Object; implementations choose its type.
 */
package inject;

/** Gives a value, built on each call. */
public interface ValueProvider {
    Object get();
}
