/*
 * Mutable record for one Excel binding. clone gives a shallow copy, and the class can be written
 * with Java serialization.
 */
package com.symenex.gprinter.entity

import java.io.Serializable

class LabelBindExcel : Cloneable, Serializable {
    companion object {
        const val  ID_PRODUCT = 0L
        /**
         * Static and shared by every instance, so Java serialization does not save it with any
         * object.
         */
        var firstRowId: Long = 1L
    }

    var id: Long = 0
    var createTime: Long = 0
    var rowCount: Long = 0

    var sid: Int = 0
    var r: Long = 1
    var name: String = ""
    var url: String = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LabelBindExcel {
        return super.clone() as LabelBindExcel
    }
}
