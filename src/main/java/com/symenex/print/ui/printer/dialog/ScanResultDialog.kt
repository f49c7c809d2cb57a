/*
 * Lets the user choose how scanned text is used: as plain text, a barcode or a QR code, indexed 0,
 * 1 and 2. The radio group updates the preview and checkedPosition, and OK passes that index to
 * callback after dismissing. The barcode choice is accepted only when content passes
 * checkBarcodeContent.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogScanResultBinding
import xyz.mxlei.mvvmx.utils.ToastUtils

class ScanResultDialog(context: Context) : AlertDialog(context) {

    private lateinit var binding: PrintDialogScanResultBinding
    private var checkedPosition = 0
    /**
     * Setting content also writes it to the preview text; binding is assigned in init, so this
     * setter works once the dialog is constructed.
     */
    var content = ""
        set(value) {
            field = value
            binding.tvPreview.text = value
        }
    var callback: ((Int)->Unit)? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.print_dialog_scan_result, null, false)
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.radio1 -> {
                    checkedPosition = 0
                    binding.tvPreview.text = content
                    binding.imgPreview.visibility = View.INVISIBLE
                    binding.imgPreview.setImageResource(R.color.transparent)
                }
                // For content that fails the check, the preview shows the error message instead of
                // the text; choosing radio1 or radio3 restores the text.
                R.id.radio2 -> {
                    checkedPosition = 1
                    if (checkBarcodeContent()) {
                        binding.imgPreview.visibility = View.VISIBLE
                        binding.imgPreview.setImageResource(R.drawable.print_barcode)
                    } else {
                        binding.imgPreview.visibility = View.INVISIBLE
                        ToastUtils.showShort(R.string.print_prompt_content_cannot_to_barcode)
                        binding.tvPreview.text = context.getString(R.string.print_prompt_content_cannot_to_barcode)
                    }
                }
                R.id.radio3 -> {
                    checkedPosition = 2
                    binding.tvPreview.text = content
                    binding.imgPreview.visibility = View.VISIBLE
                    binding.imgPreview.setImageResource(R.drawable.print_qrcode)
                }
            }
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOk.setOnClickListener {
            when {
                // The barcode choice with failing content keeps the dialog open and only shows a
                // toast, so callback never receives 1 for such content.
                checkedPosition == 1 && !checkBarcodeContent() -> {
                    ToastUtils.showShort(R.string.print_prompt_content_cannot_to_barcode)
                    return@setOnClickListener
                }
                else -> {
                    dismiss()
                    callback?.invoke(checkedPosition)
                }
            }
        }
        setView(binding.root)
    }

    private fun checkBarcodeContent(): Boolean {
        // Passes only if every character code is 127 or below: "AB-12" passes, while text with "é"
        // (code 233) or a Chinese character fails; empty content passes.
        return content.find { it.toInt() > 127 } == null // 判断是否有中文等特殊符号
    }

}
