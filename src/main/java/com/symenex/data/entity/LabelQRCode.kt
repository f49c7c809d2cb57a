package com.symenex.data.entity

/**
 * 二维码（QR、DataMatrix、PDF417），递增量 increment
 */
class LabelQRCode : LabelText() {
    var encodeType: String = "QRcode"
    var increment: Int = 1
}
