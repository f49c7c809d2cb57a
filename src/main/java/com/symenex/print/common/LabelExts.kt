/*
 * Map a ZXing BarcodeFormat to the encodeType string stored on label barcodes and 2D codes.
 * Formats outside each list fall back to a default, "EAN8" for LabelBarcode and "QRcode" for
 * LabelQRCode, so no format is rejected.
 */
package com.symenex.print.common

import com.google.zxing.BarcodeFormat
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelQRCode

fun LabelBarcode.setEncodeType(type: BarcodeFormat) {
    this.encodeType = when (type) {
        BarcodeFormat.UPC_A -> "UPC-A"
        BarcodeFormat.UPC_E -> "UPC-E"
        BarcodeFormat.EAN_13 -> "EAN13"
        BarcodeFormat.EAN_8 -> "EAN8"
        BarcodeFormat.ITF -> "ITF"
        BarcodeFormat.CODE_39 -> "CODE39"
        BarcodeFormat.CODE_128 -> "CODE128"
        else -> "EAN8"
    }
}

fun LabelQRCode.setEncodeType(type: BarcodeFormat) {
    this.encodeType = when (type) {
        BarcodeFormat.DATA_MATRIX -> "DATA Matrix"
        BarcodeFormat.PDF_417 -> "PDF417"
        BarcodeFormat.QR_CODE -> "QRcode"
        else -> "QRcode"
    }
}
