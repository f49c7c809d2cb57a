package com.symenex.data.entity

import android.graphics.Color

/**
 * 文本元素：字体、字号、样式、间距、内容，以及序号递增或绑定 Excel 列的动态内容
 */
open class LabelText : Label() {
    var fontId: Int = 1
    var fontSize: Int = 20
    var fontColor: Int = Color.BLACK
    var content: String = ""
    var isBold: Boolean = false
    var isItalic: Boolean = false
    var isUnderline: Boolean = false
    var isThru: Boolean = false
    /** 水平间距（字符间距，倍数） */
    var horizontalSpace: Float = 0f
    /** 垂直间距（行距，倍数） */
    var verticalSpace: Float = 1f
    /** 启用递增 */
    var isIncrease: Boolean = false
    /** 递增量 */
    var increase: Int = 1
    /** 绑定Excel */
    var isBindExcel: Boolean = false
    /** 绑定的Excel列，-1 为未选择 */
    var excelCol: Int = -1
}
