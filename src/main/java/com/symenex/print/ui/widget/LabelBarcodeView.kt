/*
 * Renders a barcode label as a bitmap inside an ImageView and keeps the label's width, height and
 * content in step with what is drawn. Every path that changes the label, whether the expand drags,
 * onSetLabel or the edit dialog, ends in createBarcode. createBarcode rebuilds the bitmap from the
 * current label fields and resizes the ImageView to match. When strictWidthScale is set,
 * measureMinBarcodeWidth supplies a unit width, and label.width is snapped to a whole multiple of
 * it before drawing.
 */
package com.symenex.print.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.prideza.jzint.JzInt
import com.prideza.jzint.JzintSymbol
import com.symenex.data.DataRepository
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBarcode
import com.symenex.print.R
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.printer.dialog.LabelBarcodeDialog
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import kotlin.math.round

/**
 * 条形码控件
 */
class LabelBarcodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LabelView<LabelBarcode>(context, attrs, defStyleAttr) {
    private val imageView = ImageView(context).apply {
        id = R.id.image
    }
    /**
     * Unit that label.width is snapped to. A value of 1 only rounds the width to a whole number.
     * measureMinBarcodeWidth also writes this field as a side effect.
     */
    private var strictWidth: Int = 1

    init {
        label = LabelBarcode()

        setDeleteAble(true)
        setRotateAble(false)

        setExpandXListener({ value ->
            if (label.width + value > 120f) {
                label.width += value
                createBarcode()
            }
        }, {
            // The second callback snaps the dragged width to a multiple of the measured unit. For
            // example, width 250 with a unit of 40 gives round(6.25) * 40 = 240.
            if (label.strictWidthScale) {
                // 严格按照比例放大
                strictWidth = measureMinBarcodeWidth()
                label.width = round(label.width / strictWidth) * strictWidth
                createBarcode()
            }
        })

        setExpandYListener({ value ->
            if (label.height + value > 60f) {
                label.height += value
                createBarcode()
            }
        })

        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // imageView is added before onSetLabel runs because createBarcode writes into
        // imageView.layoutParams, which are only assigned once the view has a parent.
        addView(RelativeLayout(context).apply {
            addView(imageView)
        })
        onSetLabel(label)
    }


    override fun onSetLabel(l: LabelBarcode) {
        // Empty content is replaced with a fixed sample so the encoder always gets input.
        if (l.content.isEmpty()) {
            l.content = "12345678"
        }
        // label is assigned before measuring because measureMinBarcodeWidth reads encodeType and
        // content from it.
        label = l
        strictWidth = if (l.strictWidthScale) measureMinBarcodeWidth() else 1
        label.width = round(label.width / strictWidth) * strictWidth
        super.onSetLabel(l)
        createBarcode()
    }

    /**
     * 测量最小条形码真实宽度
     */
    private fun measureMinBarcodeWidth(): Int {
        val symbol = JzintSymbol()
        when (label.encodeType) {
            "CODE128" -> symbol.symbology = 20
            "UPC-E" -> symbol.symbology = 37
            "UPC-A" -> symbol.symbology = 34
            "ITF" -> symbol.symbology = 89
            "CODE39" -> symbol.symbology = 8
            "EAN8" -> symbol.symbology = 13
            "EAN13" -> symbol.symbology = 13
            else -> symbol.symbology = 20
        }
        symbol.input_mode = 0 // raw data mode
        symbol.show_hrt = 0 // 不显示内容
        symbol.height = 1

        symbol.scale = 0.5f

        strictWidth = JzInt.create(
            symbol,
            label.content,
        ).width
        // Before the view is attached, parent is null and the raw bitmap width is returned.
        // Otherwise that width is rescaled to the parent and truncated. For example, bitmap width
        // 100, parent width 600, labelWidth 50 and the 200 setting (factor 8) give 100*600/400 =
        // 150.
        when (val parent = parent) {
            is View -> {
                val dpi: Float = if (DataRepository.settingParam.dpi == 200) {
                    8f
                } else {
                    12f
                }
                strictWidth =
                    ((strictWidth * parent.width) / (DataRepository.settingParam.labelWidth * dpi)).toInt()
            }
        }
        return strictWidth
    }

    /**
     * 创建条形码
     */
    private fun createBarcode() {
        val symbol = JzintSymbol()
        when (label.encodeType) {
            "CODE128" -> symbol.symbology = 20
            "UPC-E" -> symbol.symbology = 37
            "UPC-A" -> symbol.symbology = 34
            "ITF" -> symbol.symbology = 89
            "CODE39" -> symbol.symbology = 8
            "EAN8" -> symbol.symbology = 13
            "EAN13" -> symbol.symbology = 13
            else -> symbol.symbology = 20
        }
        symbol.input_mode = 0 // raw data mode
        symbol.show_hrt = 1 // human readable text
        symbol.fontsize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            label.fontSize.toFloat(),
            resources.displayMetrics
        ).toInt()
        symbol.height = label.height.toInt()
        // An unknown text location falls back to the same code as BOTTOM, and an unknown alignment
        // falls back to CENTER.
        val textLocation = when (label.textLocation) {
            "TOP" -> 1
            "BOTTOM" -> 2
            "NONE" -> 0
            else -> 2
        }

        val textAlignment = when (label.textAlignment) {
            "LEFT" -> 0
            "CENTER" -> 1
            "RIGHT" -> 2
            "JUSTIFY" -> 3
            else -> 1
        }

        symbol.scale = 2f


        symbol.width = round(label.width).toInt()

        val bitmap = JzInt.create(
            symbol, label.content, Typeface.DEFAULT, true, true, textLocation, textAlignment
        )


        val layoutParams = imageView.layoutParams
        layoutParams.width = label.width.toInt()
        layoutParams.height = label.height.toInt()
        imageView.setImageBitmap(bitmap)
        // Reassigning the same params object makes the view request a new layout, so the changed
        // width and height take effect.
        imageView.layoutParams = imageView.layoutParams
    }


    private fun resizeBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        var h = (bitmap.width * 0.4).toInt()
        if (bitmap.height < h) {
            h = (bitmap.width * 0.3).toInt()
        }
        if (bitmap.height < h) {
            h = (bitmap.width * 0.2).toInt()
        }
        return Bitmap.createBitmap(
            bitmap,
            0,
            if (label.textLocation == "TOP") 0 else bitmap.height - h,
            bitmap.width,
            h,
            null,
            false
        )
    }

    override fun onDoubleClick(labelView: LabelView<*>, x: Int, y: Int) {
        // Set by any update, so dismissing the dialog records one history entry however many edits
        // were applied while it was open.
        var contentChange = false
        LabelBarcodeDialog(labelView.context).apply {
            onSetLabel(this@LabelBarcodeView.label)
            labelListener = (object : LabelEditDialog.LabelListener {
                override fun onLabelUpdate(label: Label?) {
                    contentChange = true
                    this@LabelBarcodeView.onSetLabel(label as LabelBarcode)
                }
            })
            setOnDismissListener {
                if (contentChange) {
                    LabelBoardManager.HISTORY.addHistory(this@LabelBarcodeView.label)
                }
            }
            setWindowDimAmount(0.2f)
        }.showOnBottom()
    }
}
