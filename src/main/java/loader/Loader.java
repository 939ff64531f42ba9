package loader;

import com.bumptech.glide.load.model.ModelLoader;

/** A Glide model loader for byte-array models. */
public interface Loader extends ModelLoader<byte[], Object> {
}
