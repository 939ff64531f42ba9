/*
 * A factory that is given the registry and returns the byte-array model loader to use.
 */
package loader;

/** Builds a model loader (Glide's ModelLoaderFactory). */
public interface LoaderFactory {
    Loader createRequest(LoaderRegistry registry);
}
