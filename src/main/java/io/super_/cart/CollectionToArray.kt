/*
 * Copies a collection's elements into an array by walking its iterator rather than trusting its
 * reported size, so a collection that grows or shrinks during iteration still yields exactly the
 * elements seen. toArray always allocates unless the result is empty, while toArrayInto reuses the
 * caller's array when it is large enough and follows the Collection.toArray(T[]) convention of
 * writing null after the last element.
 */
package io.super_.cart

internal object CollectionToArray : ServiceProvider {
    /**
     * Shared result for empty input, so no zero-length array is allocated per call.
     */
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Returns whatever ServiceProviderHolder's current provider supplies.
     */
    public override fun getData(): Any = ServiceProviderHolder.get().provide()

    @JvmStatic
    public fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // Both a zero size and an iterator with no elements fall through to the shared empty
        // array.
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> = arrayOfNulls(size)
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // Grows by about half when the iterator still has elements once the array
                        // is full: for i = 4, (4 * 3 + 1) ushr 1 = 6.
                        var newSize = i * 3 + 1 ushr 1
                        // If growth no longer exceeds i, the size is clamped to 2147483645, and an
                        // array already at that length cannot grow further.
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    } else {
                        if (!iterator.hasNext()) {
                            // The iterator ran out before the array filled, so the unused tail is
                            // cut off.
                            return result.copyOf(i)
                        }
                    }
                }
            }
        }
        return EMPTY_ARRAY
    }

    @JvmStatic
    public fun toArrayInto(collection: Collection<*>, destination: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (destination.isNotEmpty()) {
                destination[0] = null
            }
            return destination
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> =
                    if (size <= destination.size) destination
                    else java.lang.reflect.Array.newInstance(
                            destination.javaClass.componentType,
                            size
                        ) as Array<Any?>
                var i = 0
                while (true) {
                    result[i++] = iterator.next()
                    if (i >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        var newSize = i * 3 + 1 ushr 1
                        if (newSize <= i) {
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = result.copyOf(newSize)
                    } else {
                        if (!iterator.hasNext()) {
                            // A grown or newly allocated array is trimmed to the count; the
                            // caller's own array is kept and gets a null marker after the last
                            // element.
                            if (result !== destination) {
                                return result.copyOf(i)
                            }
                            result[i] = null as Any?
                            return result
                        }
                    }
                }
            } else {
                // A nonzero size with no elements is treated like an empty collection.
                if (destination.isNotEmpty()) {
                    destination[0] = null as Any?
                }
                return destination
            }
        }
    }
}
