/*
 * Renders a 2D code label by building a symbol with the jzint library and drawing the resulting
 * bitmap at the label's width. onSetLabel is the single path to a new image: it regenerates
 * whenever content is non-empty, and both the zoom handler and the edit dialog go through it.
 * During a zoom the image view is stretched at its current aspect ratio, and the code is then
 * regenerated at the new width. Edits from the double-click dialog are added to history once, when
 * the dialog closes.
 */
package com.symenex.print.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.prideza.jzint.JzInt
import com.prideza.jzint.JzintSymbol
import com.symenex.base.util.BitmapUtil
import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelQRCode
import com.symenex.print.common.LabelBoardManager
import com.symenex.print.ui.printer.dialog.LabelEditDialog
import com.symenex.print.ui.printer.dialog.LabelQRCodeDialog

/**
 * describe：二维码
 *
 */
@SuppressLint("ViewConstructor")
class LabelQRCodeView : LabelView<LabelQRCode> {

    private val imageView: ImageView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        imageView = ImageView(context)
        label = LabelQRCode()
        setDeleteAble(true)
        setRotateAble(false)
        setZoomAble(true)
        setExpandXAble(false)
        setExpandYAble(false)
        // Width follows the zoom, and height keeps the image view's current ratio; e.g. a 200 by
        // 100 view zoomed to w 300 becomes 300 by 150.
        setZoomListener({ w, h ->
            label.width = w.toFloat()
            val layoutParams = imageView.layoutParams
            if (layoutParams != null) {
                layoutParams.width = w
                layoutParams.height = (w.toFloat() * imageView.height / imageView.width).toInt()
            }
            imageView.requestLayout()
        }, {
            // Regenerates the symbol at the new label.width, replacing the stretched image.
            onSetLabel(label)
        })
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView)
    }

    override fun onSetLabel(label: LabelQRCode) {
        super.onSetLabel(label)
        // Empty content skips generation, so the image drawn before stays.
        if (!TextUtils.isEmpty(label.content)) {
            createQRCode(label)
        }
    }

    /**
     * 生成二维码
     */
    private fun createQRCode(label: LabelQRCode) {
        val symbol = JzintSymbol()
        // The encodeType string selects the symbology and input mode; any value not matched falls
        // to the else branch.
        when (label.encodeType) {
            "GS1 DATA Matrix" -> {
                symbol.symbology = 71
                symbol.input_mode = 2
            }
            "DATA Matrix" -> {
                symbol.symbology = 71
                symbol.input_mode = 0
            }
            "PDF417" -> {
                symbol.symbology = 55
                symbol.input_mode = 0
            }
            else -> {
                symbol.symbology = 58
                symbol.input_mode = 0
            }
        }
        symbol.show_hrt = 0
        // The symbol is rendered large and then resized to the label width below.
        symbol.scale = 20F
        val bitmap = JzInt.create(symbol, label.content)
        // A null result leaves the image view unchanged.
        bitmap?.let {
            val sizeInfo = String.format("width %d, height %d", it.width, it.height)
            println(sizeInfo)
            val layoutParams = imageView.layoutParams
            if (layoutParams != null) {
                // Wrap content so the view takes the size of the resized bitmap.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            imageView.setImageBitmap(
                BitmapUtil.resizeBitmap(
                    it,
                    label.width.toInt(),
                    (label.width * it.height / it.width).toInt()
                )
            )
        }
    }

    override fun onDoubleClick(view: LabelView<*>, x: Int, y: Int) {
        var hasChange = false
        val dialog = LabelQRCodeDialog(view.context)
        // The dialog starts from the current label, and its updates come back through onSetLabel.
        dialog.onSetLabel(label)
        dialog.labelListener = (object : LabelEditDialog.LabelListener {
            override fun onLabelUpdate(label: Label?) {
                hasChange = true
                onSetLabel(label as LabelQRCode)
            }
        })
        dialog.setOnDismissListener {
            if (hasChange) {
                LabelBoardManager.HISTORY.addHistory(label)//更新历史记录
            }
        }
        dialog.setWindowDimAmount(0.2F)
        dialog.showOnBottom()
    }

}
