/*
 * Dialog for entering a custom label width and height, pre-filled with the given values (60 by 40
 * by default). OK checks both numbers and, when they are in range, reports them to the optional
 * listener and closes.
 */
package com.symenex.gprinter.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.symenex.gprinter.R
import com.symenex.gprinter.ui.fragment.LabelSizePopupWindow

import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelSizeCustomDialog(
    context: Context,
    private val listener: LabelSizePopupWindow.LabelSizeListener? = null,
    width : Int = 60,
    height : Int = 40
) : AlertDialog(context), View.OnClickListener {

    private val edWidth : EditText
    private val edHeight : EditText
    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.dialog_custom_label_size, null, false)
        edWidth = inflate.findViewById(R.id.edit1)
        edHeight = inflate.findViewById(R.id.edit2)
        edWidth.setText(width.toString())
        edHeight.setText(height.toString())
        inflate.findViewById<View>(R.id.ok).setOnClickListener(this)
        setView(inflate)
    }

    /**
     * Blank or non-numeric input makes toInt throw; the catch turns that into the input-empty
     * toast and leaves the dialog open.
     */
    override fun onClick(v: View) {
        try {
            val tw = edWidth.text.toString().trim { it <= ' ' }.toInt()
            val h = edHeight.text.toString().trim { it <= ' ' }.toInt()
            // Width must lie in 10..220 inclusive and is checked first, so with width 5 and height
            // 0 only the width message shows; the two numbers fill the placeholders of the range
            // message.
            if (tw < 10 || tw > 220) {
                val tip = context.getString(R.string.print_prompt_label_width_out_range)
                val format = String.format(tip, 10,220)
                ToastUtils.showShort(format)
                return
            }
            if (h < 10 || h > 9999) {
                val heightTip = context.getString(R.string.print_prompt_label_height_out_range)
                val heightMessage = String.format(heightTip, 10,9999)
                ToastUtils.showShort(heightMessage)
                return
            }
            // Dismiss happens only after both checks pass; with no listener the valid values are
            // simply dropped.
            listener?.onSelectLabelSize(tw, h)
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.print_prompt_input_empty)
        }
    }
}
