/*
 * Holds a label board as JSON with remote ids and sync state. clone returns a shallow copy.
 */
package com.symenex.gprinter.entity.db

import com.symenex.gprinter.entity.LabelBoard

import java.io.Serializable

class LabelBoardEntity : Cloneable, Serializable {
    var id: Int = 0

    /**
     * Transient fields are skipped by serialization, so label comes back null and selected comes
     * back false.
     */
    @Transient
    var label: LabelBoard? = null
    var json: String = ""

    //云端id
    var remotePublicId: Long = 0

    //私有id
    var remotePrivateId: Long = 0
    var sync: Boolean = false
    var updateTime: Long = 0

    //是否被选中
    @Transient
    var selected: Boolean = false

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LabelBoardEntity {
        return super.clone() as LabelBoardEntity
    }

}
