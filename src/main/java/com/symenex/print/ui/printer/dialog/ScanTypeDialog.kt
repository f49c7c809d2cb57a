/*
 * Asks which scan method to start, reporting 0 for code scan, 1 for graphic scan and 2 for voice
 * through ScanTypeListen. The layout comes from initContentView and the button clicks are wired in
 * initData. Every choice, and cancel, closes the dialog.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.view.View
import com.symenex.data.entity.Label
import com.symenex.print.R
import com.symenex.print.databinding.PrintDialogScanTypeBinding

class ScanTypeDialog (context: Context) : LabelEditDialog<Label, PrintDialogScanTypeBinding>(context), View.OnClickListener  {

    var listen: ScanTypeListen? = null

    override fun initContentView(): Int {
        return R.layout.print_dialog_scan_type
    }

    override fun initData() {
        binding.codeScan.setOnClickListener(this)
        binding.graphicScan.setOnClickListener(this)
        binding.voice.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The listener is told before dismiss, the reverse order of the save dialog; with no
            // listener the dialog just closes.
            R.id.code_scan -> {
                listen?.scanType(0)
                dismiss()
            }
            R.id.graphic_scan -> {
                listen?.scanType(1)
                dismiss()
            }
            R.id.voice -> {
                listen?.scanType(2)
                dismiss()
            }
            R.id.cancel -> dismiss()
        }
    }

    override fun onSetLabel(label: Label?) {

    }

    interface ScanTypeListen {
        fun scanType(type: Int)
    }

}
