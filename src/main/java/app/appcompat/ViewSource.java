/*
 * A single-method source of a value, typed as Object so an implementation can return anything.
 */
package app.appcompat;

public interface ViewSource {
    Object getValue();
}
