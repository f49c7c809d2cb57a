/*
 * Draws a LabelBarcode as a JzInt bitmap inside a FIT_XY ImageView and lets the user resize it
 * with the zoom handle. onChanged applies position and rotation, optionally snaps the width to a
 * multiple of strictWidth, then calls createBarcode. Dragging writes label.width and label.height
 * directly and redraws; release snaps again. strictWidth is shared: measureMinBarcodeWidth writes
 * and returns it, and the snapping code divides by it.
 */
package com.symenex.gprinter.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.prideza.jzint.JzInt
import com.prideza.jzint.JzintSymbol
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelBarcode
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.ui.dialog.TextInputDialog
import kotlin.math.round

/**
 * 条形码
 */
@SuppressLint("ViewConstructor")
class LabelBarcodeView(context: Context, label: LabelBarcode) : LabelView<LabelBarcode>(context, label) {

    /**
     * createBarcode sizes this box to the label's width and height, and FIT_XY stretches the
     * bitmap to fill it.
     */
    private val imageView = ImageView(context).also {
        it.id = R.id.image
    }

    /**
     * Width step for snapping; 1 only rounds the width to a whole number.
     */
    private var strictWidth = 1

    init {
        this.isZoomAble = true
        // The new size is the size at ACTION_DOWN plus the raw finger offset, so it does not
        // depend on this view's own coordinates.
        zoomImageView.setOnTouchListener(object : OnTouchListener {
            private var downX = 0f
            private var downY = 0f
            private var downW = 0
            private var downH = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        downW = width
                        downH = height
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val w = downW + event.rawX - downX
                        val h = downH + event.rawY - downY
                        var b = false
                        // Each dimension is accepted separately, only above 120 px wide or 60 px
                        // high.
                        if (w > 120) {
                            label.width = w
                            b = true
                        }
                        if (h > 60) {
                            label.height = h
                            b = true
                        }
                        if (b) {
                            createBarcode()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Example: strictWidth 3 and width 200 gives 200/3 = 66.67, which rounds
                        // to 67, so the width becomes 201.
                        if (label.strictWidthScale) {
                            strictWidth = measureMinBarcodeWidth()
                            label.width =
                                strictWidth * round((label.width / strictWidth).toDouble())
                                    .toFloat()
                            createBarcode()
                        }
                    }
                }
                return true
            }
        })
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addView(imageView)
    }


    override fun onChanged(label: LabelBarcode) {
        x = label.x
        y = label.y
        rotation = label.rotation
        // The width is measured only when strictWidthScale is set.
        strictWidth = if (label.strictWidthScale) measureMinBarcodeWidth() else 1
        label.width = strictWidth * round((label.width / strictWidth).toDouble()).toFloat()
        createBarcode()
    }

    /**
     * Renders the content at scale 0.5 with no text and height 1, then scales its width to view
     * pixels. It uses the same type map as createBarcode and also assigns strictWidth.
     */
    private fun measureMinBarcodeWidth(): Int {

        val barcode = label.value!!
        val jzintSymbol = JzintSymbol()
        jzintSymbol.symbology = when (barcode.encodeType) {
            "EAN8" -> 13
            "EAN13" -> 13
            "UPC-A" -> 34
            "UPC-E" -> 37
            "ITF" -> 89
            "CODE128" -> 20
            "CODE39" -> 8
            else -> 20
        }

        jzintSymbol.input_mode = 0
        jzintSymbol.show_hrt = 0
        jzintSymbol.height = 1
        jzintSymbol.scale = 0.5f
        strictWidth = JzInt.create(jzintSymbol, barcode.content).width

        val parent = parent
        // Example: minimal width 100, parent 600 px, dpi 200 (8 dots/mm), labelWidth 50 gives
        // 100*600/400 = 150. With no View parent, the unscaled width is kept.
        if (parent is View) {
            //根据参考宽度计算符合打印机尺寸的strictWidth
            val dotPerMM =
                if (Repo.settingParam.dpi == 200) 8f else 12f
            strictWidth =
                (strictWidth * parent.width / (dotPerMM * Repo.settingParam.labelWidth)).toInt()
                    .coerceAtLeast(1)
        }
        return strictWidth
    }

    /**
     * Both the bitmap and the ImageView box come from the label's current width and height, so
     * callers set those first.
     */
    private fun createBarcode() {

        val barcode = label.value!!
        val jzintSymbol = JzintSymbol()
        jzintSymbol.symbology = when (barcode.encodeType) {
            "EAN8" -> 13
            "EAN13" -> 13
            "UPC-A" -> 34
            "UPC-E" -> 37
            "ITF" -> 89
            "CODE128" -> 20
            "CODE39" -> 8
            else -> 20
        }

        jzintSymbol.input_mode = 0
        jzintSymbol.show_hrt = 1
        // fontSize is in sp and is converted to pixels for the current display.
        jzintSymbol.fontsize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            barcode.fontSize.toFloat(),
            resources.displayMetrics
        ).toInt()
        jzintSymbol.height = barcode.height.toInt()

        // Any other value, null included, falls to the else branch.
        val textVerticalPosition = when (barcode.textLocation) {
            "NONE" -> 0
            "TOP" -> 1
            else -> 2
        }
        val textAlignment = when (barcode.textAlignment) {
            "LEFT" -> 0
            "RIGHT" -> 2
            "JUSTIFY" -> 3
            else -> 1
        }

        jzintSymbol.scale = 2f
        jzintSymbol.width = round(barcode.width).toInt()

        // A null prefix or suffix counts as empty; only the middle part is padded or cut.
        val bitmap = JzInt.create(
            jzintSymbol,
            StringBuilder()
                .append(barcode.prefix ?: "")
                .append(formatBarcodeContent(barcode.content))
                .append(barcode.suffix ?: "")
                .toString(),
            Typeface.DEFAULT,
            true,
            true,
            textVerticalPosition,
            textAlignment
        )

        imageView.layoutParams.width = barcode.width.toInt()
        imageView.layoutParams.height = barcode.height.toInt()

        imageView.setImageBitmap(bitmap)
        // Changing fields of the existing params requests no layout; setting them back does.
        imageView.layoutParams = imageView.layoutParams
    }

    //按编码类型截断或补零到固定长度
    private fun formatBarcodeContent(content: String): String {
        // Types not listed keep their length, so they return unchanged. Example: EAN13 "12345"
        // gains 7 zeros to become "123450000000".
        val fixedLength = when (label.value!!.encodeType) {
            "EAN8" -> 7
            "EAN13" -> 12
            "UPC-A" -> 11
            "UPC-E" -> 7
            "ITF" -> 13
            else -> content.length
        }
        if (fixedLength == content.length) return content
        if (content.length > fixedLength) return content.substring(0, fixedLength)
        val sb = StringBuilder(content)
        for (i in 0 until fixedLength - content.length)
            sb.append("0")
        return sb.toString()
    }


    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        val barcode = label.value!!
        // Content type 3 is not editable here.
        if (barcode.contentType != 3) {
            TextInputDialog(view.context)
                .setInputContent(barcode.content)
                .setInputHint(barcode.content)
                .setInputListener {
                    barcode.content = it
                    notifyLabelChanged()
                }
                .show()
        }
    }
}
