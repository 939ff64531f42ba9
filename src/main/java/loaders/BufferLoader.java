/*
 * Adapts a StreamConverter to Glide's ByteArrayLoader, so byte-array models load through the app's
 * Loader interface. The constructor wraps a ValueHolder built around the log builder, and every
 * conversion Glide asks for is forwarded to it.
 */
package loaders;

import com.bumptech.glide.load.model.ByteArrayLoader;

import app.appcompat.ValueHolder;
import loader.Loader;
import loader.StreamConverter;
import logging.LogBuilder;

/**
 * Glide's ByteArrayLoader: a byte-array model loads as a stream, made by ValueHolder's converter
 * role. The log builder is what the converter holds.
 */
public final class BufferLoader extends ByteArrayLoader<Object> implements Loader {
    public BufferLoader(LogBuilder log) {
        // The converter has to be ready inside the super call, so a static helper builds it
        // because no instance method can run yet.
        super(converter(new ValueHolder(log, 17)));
    }

    /**
     * The anonymous adapter's only state is the captured streams: convert delegates to
     * createStream and getDataClass delegates to getStreamClass.
     */
    private static ByteArrayLoader.Converter<Object> converter(StreamConverter streams) {
        return new ByteArrayLoader.Converter<Object>() {
            @Override
            public Object convert(byte[] model) {
                return streams.createStream(model);
            }

            @Override
            public Class<Object> getDataClass() {
                return streams.getStreamClass();
            }
        };
    }
}
