/*
 * A choice dialog that lets the user pick barcode or QR code and reports the pick to
 * selectConsumer as an Int. It edits no label, so it passes a null label to LabelEditDialog and
 * leaves onSetLabel empty. initData makes this dialog the click handler for all three buttons, and
 * onClick always dismisses before reporting.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.View
import com.symenex.data.entity.LabelBarcode
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogBarcodeTypeBinding
import io.reactivex.rxjava3.functions.Consumer

open class LabelBarTypeDialog @JvmOverloads constructor(
    context: Context,
    var selectConsumer: Consumer<Int>? = null,
) : LabelEditDialog<LabelBarcode, PrintDialogBarcodeTypeBinding>(context, null), View.OnClickListener {

    override fun onSetLabel(label: LabelBarcode?) {}

    override fun initContentView(): Int {
        return R.layout.print_dialog_barcode_type
    }

    override fun initData() {
        binding.barcode.setOnClickListener(this)
        binding.qrcode.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.barcode -> {
                dismiss()
                // 1: barcode
                selectConsumer?.accept(1)
            }

            R.id.qrcode -> {
                dismiss()
                // 0: QR code
                selectConsumer?.accept(0)
            }

            R.id.cancel -> {
                dismiss()
            }
        }
    }
}
