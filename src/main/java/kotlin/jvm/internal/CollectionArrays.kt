/*
 * Turns a collection into an array by iterating, not by trusting size: the array starts at the
 * reported size, grows by half when more elements come and is trimmed when fewer do. The second
 * overload fills the caller's array when it is large enough, or allocates one of the same
 * component type.
 */
@file:JvmName("CollectionArrays")

package kotlin.jvm.internal

@JvmField
public val EMPTY: Array<Any?> = arrayOf()

/**
 * Example: a collection reporting size 2 but yielding 3 fills 2 slots, grows to (2*3+1)>>>1 = 3,
 * takes the third and returns a 3-element array.
 */
public fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // An empty collection returns the shared empty array instead of allocating a new one.
    if (size == 0) return EMPTY
    val iter = collection.iterator()
    // The iterator can yield fewer elements than size reported, even none.
    if (!iter.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            // Grow by half when the collection turned out larger than its reported size.
            val newSize = (i * 3 + 1).ushr(1)
            // Overflow of i * 3 + 1 gives newSize <= i, so growth caps at Int.MAX_VALUE - 2.
            // Normally i = 10 grows to 15.
            if (newSize <= i) {
                // At that index the array already holds the largest size allowed here, so nothing
                // bigger can be made.
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!iter.hasNext()) {
            // Trims to the elements actually read.
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
public fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // Per the Collection.toArray(T[]) contract, null follows the last element when os has
        // room.
        if (os.size > 0) os[0] = null
        return os
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (os.size > 0) os[0] = null
        return os
    }
    var result = if (size <= os.size)
        // A new array keeps os's runtime component type.
        os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iter.next()
        if (i >= result.size) {
            if (!iter.hasNext()) return result
            val newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                result = result.copyOf(Int.MAX_VALUE - 2)
            } else {
                result = result.copyOf(newSize)
            }
        } else if (!iter.hasNext()) {
            // Only the caller's own array gets a null terminator; a grown array is trimmed
            // instead.
            if (result === os) {
                os[i] = null
                return os
            } else {
                // Example: os of length 3 and size 5 give a new 5-slot array; if only 4 elements
                // come, a 4-element copy is returned.
                return result.copyOf(i)
            }
        }
    }
}
