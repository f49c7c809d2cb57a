/*
 * Keeps a cursor-based history of label changes, each entry mapping an operation code (add, modify
 * or remove) to a map of values. previous and next move the cursor and return the entry there, or
 * null when no move is possible. hasPrevious and hasNext report whether a move can happen.
 * previous, next and add are synchronized; the two checks are not.
 */
package com.symenex.gprinter.core

object LabelHistory {

    const val OPERATION_ADD = 0
    const val OPERATION_MODIFY = 1
    const val OPERATION_REMOVE = 2

    private var mCursor = 0
    private var history = ArrayList<Map<@LabelOperation Int, Map<String, Any?>>>()


    @Synchronized
    fun previous(): Map<@LabelOperation Int, Map<String, Any?>>? {
        return if (mCursor > 0) {
            history[--mCursor]
        } else {
            null
        }
    }

    @Synchronized
    fun next(): Map<@LabelOperation Int, Map<String, Any?>>? {
        return if (mCursor < history.size - 1) {
            history[++mCursor]
        } else {
            null
        }
    }

    fun hasNext(): Boolean {
        return mCursor < history.size - 1
    }

    fun hasPrevious(): Boolean {
        return mCursor > 0
    }

    @Synchronized
    fun add(
        changed: Map<@LabelOperation Int, Map<String, Any?>>
    ) {
        if (changed.isEmpty()) {
            return
        }

        // When the cursor equals the new last index, it simply advances. Otherwise entries at or
        // after the cursor, other than the new one, are dropped: with entries 0 to 4 and cursor 2,
        // this keeps 0, 1 and the new entry and sets the cursor to 3, the new size.
        if (history.add(changed)) {
            if (mCursor == history.size - 1) {
                mCursor++
            } else {
                history = history.filterIndexed { index, _ ->
                    index < mCursor || index == history.size - 1
                } as ArrayList<Map<@LabelOperation Int, Map<String, Any?>>>
                mCursor = history.size

            }
        }
    }


    /**
     * Source-only marker for the operation Int keys; it performs no runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.TYPE)
    annotation class LabelOperation
}
