package loader;

/** The registry a loader factory is asked from (Glide's MultiModelLoaderFactory role). */
public final class LoaderRegistry {
}
