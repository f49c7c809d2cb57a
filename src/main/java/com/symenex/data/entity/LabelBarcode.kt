package com.symenex.data.entity

/**
 * 一维码：编码类型、文字位置与对齐、严格宽度比例，递增量 increment
 */
class LabelBarcode : LabelText() {
    var encodeType: String = "CODE128"
    var textLocation: String = "BOTTOM"
    var textAlignment: String = "CENTER"
    var strictWidthScale: Boolean = false
    var increment: Int = 1
}
