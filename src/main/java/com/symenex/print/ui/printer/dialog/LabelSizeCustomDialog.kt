/*
 * Lets the user type a custom label width and height in a dialog prefilled with the given size, 60
 * by 40 by default. The pair is reported through listener.onSelectLabelSize only after the OK
 * button's range checks pass.
 */
package com.symenex.print.ui.printer.dialog

import com.symenex.gprinter.ui.fragment.LabelSizePopupWindow
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.symenex.print.R

import xyz.mxlei.mvvmx.utils.ToastUtils

class LabelSizeCustomDialog(
    context: Context,
    private val listener: LabelSizePopupWindow.LabelSizeListener? = null,
    width: Int = 60,
    height: Int = 40,
) : AlertDialog(context),
    View.OnClickListener {

    private val edWidth: EditText
    private val edHeight: EditText

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.print_dialog_custom_label_size, null, false)
        edWidth = view.findViewById(R.id.edit1)
        edHeight = view.findViewById(R.id.edit2)
        edWidth.setText(width.toString())
        edHeight.setText(height.toString())
        view.findViewById<View>(R.id.ok).setOnClickListener(this)
        setView(view)
    }

    override fun onClick(v: View) {
        try {
            // Trimming drops spaces and control characters. Empty or non-numeric text makes toInt
            // throw, which lands in the catch and shows the empty-input toast.
            val swidth = edWidth.text.toString().trim { it <= ' ' }
            val iwidth = swidth.toInt()
            val sheight = edHeight.text.toString().trim { it <= ' ' }
            val iheight = sheight.toInt()
            // Width must be 10 to 220 and is checked before height, so only one message is shown.
            // For example, width 5 shows the width range, and the dialog stays open.
            if (iwidth < 10 || iwidth > 220) {
                val msg = context.getString(R.string.print_prompt_label_width_out_range)
                ToastUtils.showShort(msg.format(10, 220))
                return
            }
            if (iheight < 1 || iheight > 999) {
                val msg = context.getString(R.string.print_prompt_label_height_out_range)
                ToastUtils.showShort(msg.format(1, 999))
                return
            }
            // The dialog closes only after valid input has been passed on.
            listener?.onSelectLabelSize(iwidth, iheight)
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.print_prompt_input_empty)
        }
    }
}
