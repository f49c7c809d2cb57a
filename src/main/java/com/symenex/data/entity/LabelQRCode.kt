package com.symenex.data.entity

/**
 * 二维码（QR、DataMatrix、PDF417），递增量 increment
 */
class LabelQRCode : Label() {
    var content: String = ""
    /** 启用递增 */
    var isIncrease: Boolean = false
    /** 绑定Excel */
    var isBindExcel: Boolean = false
    /** 绑定的Excel列，-1 为未选择 */
    var excelCol: Int = -1
    var encodeType: String = "QRcode"
    var increment: Int = 1

    // 新建时的默认大小（像素），否则控件宽高为 0
    init {
        width = 100f
        height = 100f
    }
}
