/*
 * An enum with a single constant, so every obstruction gets the same purpose.
 */
package adtypes;

/** Why a view is registered over an ad (a friendly obstruction's purpose). */
public enum AdErrorCode {
    OTHER
}
