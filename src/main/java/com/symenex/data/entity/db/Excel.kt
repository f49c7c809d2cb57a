/*
 * Mutable record for one stored spreadsheet, with its table name held as a constant.
 */
package com.symenex.data.entity.db

class Excel {
    companion object {
        const val TABLE_NAME = "excel"
    }

    var id: Long = 0

    /**
     * 内容
     */
    var url = ""

    /**
     * 名称
     */
    var name = ""

    /**
     * 创建时间
     */
    var createTime: Long = 0

    /**
     * 行数
     */
    var rowCount: Long = 0

    /**
     * Joins all five fields as key=value pairs inside braces, so an empty url or name prints
     * nothing after its equals sign.
     */
    override fun toString(): String {
        return "{" +
                "id=" + id +
                " url=" + url +
                " name=" + name +
                " createTime=" + createTime +
                " rowCount=" + rowCount +
                "}"
    }
}
