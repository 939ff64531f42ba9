// Stand-in for okio's Segment (internal to okio, so it cannot be used from here): one pooled
// 8192-byte piece of a buffer, as app.support.CompatHelper's segment pool links and recycles it.
package okio;

public final class PooledSegment {
    public final byte[] data = new byte[8192];
    /** pos: the next byte to read. */
    public int b;
    /** limit: the first byte free to write. */
    public int c;
    /** shared: the data is shared with another segment, so it must not be pooled. */
    public boolean d;
    /** next and prev in a circular list of segments. */
    public PooledSegment f;
    public PooledSegment g;
}
