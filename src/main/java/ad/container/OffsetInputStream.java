/*
 * Wraps a stream to expose one slice of it. The constructor skips ahead to the offset, and left
 * then counts down the bytes still allowed, so reads end where the slice ends.
 */
package ad.container;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads at most size bytes starting offset bytes in. */
public final class OffsetInputStream extends FilterInputStream {
    private long left;

    public OffsetInputStream(InputStream in, int offset, int size) throws IOException {
        super(in);
        long skipped = 0;
        while (skipped < offset) {
            long n = in.skip(offset - skipped);
            // A skip of zero ends the loop so it cannot spin, and the slice then starts wherever
            // skipping stopped.
            if (n <= 0) break;
            skipped += n;
        }
        this.left = size;
    }

    @Override
    public int read() throws IOException {
        if (left <= 0) return -1;
        int b = super.read();
        if (b >= 0) left--;
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (left <= 0) return -1;
        // The request is capped at the bytes left: with 5 left and len 8, at most 5 are read, left
        // becomes 0, and the next call returns -1.
        int n = super.read(b, off, (int) Math.min(len, left));
        if (n > 0) left -= n;
        return n;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(super.available(), left);
    }
}
