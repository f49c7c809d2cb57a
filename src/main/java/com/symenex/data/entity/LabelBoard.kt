package com.symenex.data.entity

import com.google.gson.Gson
import com.symenex.gprinter.entity.LabelBindExcel
import java.io.Serializable

/**
 * 标签板：尺寸（毫米）、名称、图片与各类元素。encoded 时元素的位置和大小以毫米计，否则以屏幕像素计。
 */
class LabelBoard : Cloneable, Serializable {
    companion object {
        /**
         * 当前绑定的 Excel（编辑中的标签共用）
         */
        var excel: LabelBindExcel? = null
    }

    var id: Int = 0
    var version: Int = 1
    var encoded: Boolean = false
    var name: String = ""
    var width: Int = 60
    var height: Int = 40
    var widthOnScreen: Int = 0
    var heightOnScreen: Int = 0
    var previewUrl: String = ""
    var backgroundUrl: String = ""
    var excel: LabelBindExcel? = null
    var labelTexts: MutableList<LabelText> = ArrayList()
    var labelDates: MutableList<LabelDate> = ArrayList()
    var labelBarcodes: MutableList<LabelBarcode> = ArrayList()
    var labelQRCodes: MutableList<LabelQRCode> = ArrayList()
    var labelShapes: MutableList<LabelShape> = ArrayList()
    var labelImages: MutableList<LabelImage> = ArrayList()
    var labelForms: MutableList<LabelForm> = ArrayList()

    /**
     * Empties every element list in place.
     */
    fun clear() {
        labelTexts.clear()
        labelDates.clear()
        labelBarcodes.clear()
        labelQRCodes.clear()
        labelShapes.clear()
        labelImages.clear()
        labelForms.clear()
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    /**
     * Copies the board without its elements: the clone gets empty element lists of its own.
     */
    public override fun clone(): LabelBoard {
        val board = super.clone() as LabelBoard
        board.labelTexts = ArrayList()
        board.labelDates = ArrayList()
        board.labelBarcodes = ArrayList()
        board.labelQRCodes = ArrayList()
        board.labelShapes = ArrayList()
        board.labelImages = ArrayList()
        board.labelForms = ArrayList()
        return board
    }

    /**
     * The board as JSON, as it is stored.
     */
    override fun toString(): String = Gson().toJson(this)
}
