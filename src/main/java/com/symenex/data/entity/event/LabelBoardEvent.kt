/*
 * Event carrying one action code for a label board, with an optional label id and up to two
 * untyped parameters.
 */
package com.symenex.data.entity.event

import androidx.annotation.IntDef

class LabelBoardEvent(@param:EventType val eventType: Int, val labelId: Long = 0, val param1: Any? = null, val param2: Any? = null) {
    /**
     * SOURCE retention keeps this annotation for lint checks only, so it is absent at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(EventType.DELETE, EventType.COPY, EventType.ADD, EventType.BACKGROUND, EventType.UNDO, EventType.REDO, EventType.ZOOM_OUT, EventType.ZOOM_IN, EventType.ROTATE, EventType.MULTI_SELECT, EventType.LOCK, EventType.MOVE_LEFT, EventType.MOVE_RIGHT, EventType.MOVE_TOP, EventType.MOVE_BOTTOM, EventType.ALIGN_LEFT, EventType.ALIGN_RIGHT, EventType.ALIGN_WIDTH, EventType.ALIGN_TOP, EventType.ALIGN_BOTTOM, EventType.BIND_EXCEL, EventType.UNBIND_EXCEL)
    annotation class EventType {
        companion object {
            const val DELETE = 1
            const val COPY = 2
            const val ADD = 3
            const val BACKGROUND = 4
            const val UNDO = 5
            const val REDO = 6
            const val ZOOM_OUT = 7
            const val ZOOM_IN = 8
            const val ROTATE = 9
            const val MULTI_SELECT = 10
            const val LOCK = 11
            const val MOVE_LEFT = 12
            const val MOVE_RIGHT = 13
            const val MOVE_TOP = 14
            const val MOVE_BOTTOM = 15
            const val ALIGN_LEFT = 16
            const val ALIGN_RIGHT = 17
            const val ALIGN_WIDTH = 18
            const val ALIGN_TOP = 19
            const val ALIGN_BOTTOM = 20
            const val BIND_EXCEL = 21
            const val UNBIND_EXCEL = 22
        }
    }

}
