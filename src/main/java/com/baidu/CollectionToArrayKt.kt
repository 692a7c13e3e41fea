/*
 * Copies a collection's elements into an Object array. The result follows what the iterator
 * actually yields rather than the reported size, so a collection that shrinks or grows during
 * iteration still gives an exact array. The first function always allocates. The second reuses the
 * caller's array when it is large enough.
 */
package com.baidu

/**
 * This is returned for every empty result. A zero-length array can't be written to, so sharing one
 * instance is harmless.
 */
@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Example: if size reports 3 but the iterator yields 2 elements, the loop leaves i at 2 and
 * returns a copy of length 2.
 */
fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // the collection yielded more elements than its size reported: grow by half
                    var newSize = (result.size * 3 + 1) ushr 1
                    // This catches growth that wraps past the Int range to a value no larger than
                    // the current size. It caps at Int.MAX_VALUE - 2, or throws OutOfMemoryError
                    // when already at that cap.
                    if (newSize <= result.size) {
                        if (result.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else {
                    // Fewer elements than expected: trims to the count actually read.
                    if (!iterator.hasNext()) return result.copyOf(i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * When the collection fits, the given array is filled in place and the slot right after the last
 * element is set to null as an end marker. Otherwise a new array of the same component type is
 * returned.
 */
fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    val iterator = collection.iterator()
    // Size was nonzero but there were no elements: this is treated like an empty collection.
    if (!iterator.hasNext()) {
        if (array.isNotEmpty())
            array[0] = null
        return array
    }
    // a new array keeps the component type of the given one
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (size <= array.size) array else
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // the collection yielded more elements than its size reported: grow by half
            var newSize = (result.size * 3 + 1) ushr 1
            if (newSize <= result.size) {
                if (result.size >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // The null after the last element is written only into the caller's array; a new
                // array is trimmed instead.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}
