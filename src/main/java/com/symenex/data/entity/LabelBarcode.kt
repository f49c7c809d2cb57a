package com.symenex.data.entity

/**
 * 一维码：编码类型、文字位置与对齐、严格宽度比例，递增量 increment
 */
class LabelBarcode : Label() {
    var content: String = ""
    var fontSize: Int = 20
    /** 启用递增 */
    var isIncrease: Boolean = false
    /** 绑定Excel */
    var isBindExcel: Boolean = false
    /** 绑定的Excel列，-1 为未选择 */
    var excelCol: Int = -1
    var encodeType: String = "CODE128"
    var textLocation: String = "BOTTOM"
    var textAlignment: String = "CENTER"
    var strictWidthScale: Boolean = false
    var increment: Int = 1

    // 新建时的默认大小（像素），否则控件宽高为 0
    init {
        width = 200f
        height = 80f
    }
}
