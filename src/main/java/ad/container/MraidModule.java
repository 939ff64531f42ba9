/*
 * Marks a web view that carries an MRAID module and exposes that module's id.
 */
package ad.container;

/** A module web view that also runs an MRAID module. */
public interface MraidModule {
    int getAdcModuleId();
}
