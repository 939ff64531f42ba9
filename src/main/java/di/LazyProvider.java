/*
 * Declares one getter; whether the value is cached after the first call is left to
 * implementations.
 */
package di;

/** Gives a value that may be made only when first asked for. */
public interface LazyProvider {
    Object get();
}
