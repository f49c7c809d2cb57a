/*
 * Holds a mutable progress count and a state limited to four int stages, from initial through
 * reading and saving to complete.
 */
package com.symenex.print.ui.table.fragment

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

class ExcelReadState {

    companion object {
        const val STATE_INITIAL = 1
        const val STATE_READING = 2
        const val STATE_SAVING = 3
        const val STATE_COMPLETE = 4
    }

    /**
     * With SOURCE retention the check exists only for lint at build time, so runtime code can
     * still store other ints.
     */
    @IntDef(STATE_INITIAL, STATE_READING, STATE_SAVING, STATE_COMPLETE)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class ReadState

    var progress: Int = 0
    @ReadState
    var state: Int = STATE_INITIAL
}
