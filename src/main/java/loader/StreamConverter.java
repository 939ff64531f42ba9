/*
 * A converter that names the data class it produces and wraps raw bytes into that class.
 */
package loader;

/** Turns a byte array into the data a loader hands on (Glide's ByteArrayLoader.Converter). */
public interface StreamConverter {
    Class getStreamClass();

    Object createStream(byte[] bytes);
}
