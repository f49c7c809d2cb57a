/*
 * Holds one label edit: an operation code, the label id, the field name and its new value.
 */
package com.symenex.gprinter.core

class LabelHistoryOp(
    /**
     *
     * 操作类型
     *
     */
    private val operation: Int, val labelId: Int, val labelField: String, val labelFieldValue: Any?
)
