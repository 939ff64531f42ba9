/*
 * Computes how many bytes a value takes as a protobuf-style varint.
 */
package math;

public final class MathUtils {
    /** Bytes a varint takes for value (1 to 5). */
    public static int sizeOf(int value) {
        // 300 fails the -128 mask and passes -16384, so it gives 2; a negative value gives 5.
        if ((value & -128) == 0) return 1;
        if ((value & -16384) == 0) return 2;
        if ((value & -2097152) == 0) return 3;
        return (value & -268435456) == 0 ? 4 : 5;
    }
}
