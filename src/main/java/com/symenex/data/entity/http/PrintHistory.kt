/*
 * Mutable record of one print job: user, printer, copy count, content, script language and
 * coordinates, defaulting to one copy, TSC and 0.0.
 */
package com.symenex.data.entity.http

import java.util.Date

/**
 * 打印历史
 *
 */
class PrintHistory {
    /**
     * 保存后的id
     */
    var id: Long = 0

    /**
     * 用户
     */
    var userId = 1L

    /**
     * 打印使用的打印机名称
     */
    var printerId = ""

    /**
     * 使用打印机的型号
     */
    var printerModel = ""

    /**
     * 打印的份数
     */
    var printCount = 1

    /**
     * 所打印的相关数据
     */
    var printContent = ""

    /**
     * 创建时间
     */
    var createTime = Date()

    /**
     * 打印用的脚本语言
     */
    var instruction = "TSC"

    /**
     * 打印位置的经纬度
     */
    var latitude = 0.0
    var longitude = 0.0
}
