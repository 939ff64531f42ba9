/*
 * One-method factory; the set it returns is typed only as Object.
 */
package factory;

/** Makes the set a caller fills. */
public interface ObjectFactory {
    Object createSet();
}
