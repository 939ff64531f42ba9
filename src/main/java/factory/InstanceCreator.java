/*
 * One-method factory whose result is typed only as Object.
 */
package factory;

/** Makes a new instance on each call. */
public interface InstanceCreator {
    Object create();
}
