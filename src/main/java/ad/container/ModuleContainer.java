package ad.container;

/** A module web view the module manager keeps. */
public interface ModuleContainer {
}
