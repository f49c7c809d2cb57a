/*
 * Converts a collection to an array when the reported size may not match what iteration yields,
 * for example if the collection changes while being copied. Each overload sizes its array from
 * size, grows it by about half when more elements keep coming, and trims it when fewer arrive. The
 * second overload writes into the caller's array when it is big enough, and otherwise allocates a
 * new array with the same component type.
 */
package collections.util

/**
 * Returned for every empty result, so empty conversions allocate nothing.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val thisSize = size
    if (thisSize == 0) {
        return EMPTY_ARRAY
    }
    val iterator = iterator()
    // Size can claim elements that iteration then does not yield; this case is treated as empty.
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var array = arrayOfNulls<Any?>(thisSize)
    var i = 0
    while (true) {
        array[i++] = iterator.next()
        if (i >= array.size) {
            if (!iterator.hasNext()) {
                return array
            }
            // The collection grew while iterating: enlarge by about half, capped near Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            array = array.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                // Fewer elements came than size promised, so only the filled prefix is kept.
                return array.copyOf(i)
            }
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val thisSize = size
    if (thisSize == 0) {
        // A null in the first slot shows the caller where the (zero) copied elements end.
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    // Reuse the given array when it is large enough, else allocate one with the same component type
    @Suppress("UNCHECKED_CAST")
    var result: Array<Any?> = if (thisSize <= array.size) {
        array
    } else {
        // Keeps the runtime element type of the passed array rather than using a plain Object
        // array.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // The collection grew while iterating: enlarge by about half, capped near Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else {
            if (!iterator.hasNext()) {
                if (result === array) {
                    // Nulls the slot just after the last copied element to mark the end; slots
                    // beyond it keep their old contents.
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}
