/*
 * Mutable record for a stored label board, holding its JSON, two remote ids and update time, which
 * can be serialized and cloned.
 */
package com.symenex.data.entity.db

import java.io.Serializable

class LabelBoardEntity : Cloneable, Serializable {
    companion object {
        const val tableName = "label_board"
    }

    var id: Int = 0
    var remotePrivateId: Long = 0
    var remotePublicId: Long = 0
    var updateTime: Long = 0
    var json: String = ""

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LabelBoardEntity {
        return super.clone() as LabelBoardEntity
    }
}
