package media.buffer;

import java.nio.ByteBuffer;

/**
 * Holds a ByteBuffer with an offset and length that mark one region of it, fixed at construction.
 */
public final class BufferRegion {
    public final ByteBuffer buffer;
    public final int length;
    public final int offset;

    public BufferRegion(ByteBuffer buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }
}
