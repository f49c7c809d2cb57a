/*
 * Maps ZXing BarcodeFormat values to the format name strings that LabelBarcode and LabelQRCode
 * store. Each extension picks a name, then passes it to the String-taking setEncodeType.
 */
@file:JvmName("LabelExtsKt")

package com.symenex.gprinter.core

import com.google.zxing.BarcodeFormat
import com.symenex.gprinter.entity.LabelBarcode
import com.symenex.gprinter.entity.LabelQRCode

fun LabelBarcode.setEncodeType(type: BarcodeFormat?) {
    // Null or any unlisted format, such as CODABAR, falls back to CODE128.
    val formatStr = when (type) {
        BarcodeFormat.CODE_128 -> {
            "CODE128"
        }
        BarcodeFormat.EAN_8 -> {
            "EAN8"
        }
        BarcodeFormat.EAN_13 -> {
            "EAN13"
        }
        BarcodeFormat.UPC_A -> {
            "UPC-A"
        }
        BarcodeFormat.UPC_E -> {
            "UPC-E"
        }
        BarcodeFormat.ITF -> {
            "ITF"
        }
        BarcodeFormat.CODE_39 -> {
            "CODE39"
        }
        else -> {
            "CODE128"
        }
    }

    this.setEncodeType(formatStr)
}

fun LabelQRCode.setEncodeType(type: BarcodeFormat?) {
    // Null or any format other than Data Matrix and PDF 417 falls back to QRcode.
    val formatStr = when (type) {
        BarcodeFormat.DATA_MATRIX -> {
            "DATA Matrix"
        }
        BarcodeFormat.PDF_417 -> {
            "PDF417"
        }
        BarcodeFormat.QR_CODE -> {
            "QRcode"
        }
        else -> {
            "QRcode"
        }
    }
    this.setEncodeType(formatStr)

}
