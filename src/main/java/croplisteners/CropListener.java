/*
 * Declares one getter that returns the served object, typed only as Object.
 */
package croplisteners;

/** Gives back the object a merged callback serves. */
public interface CropListener {
    Object get();
}
