/*
 * Bottom sheet offering four choices that reports the tapped one to a caller-supplied listener as
 * an index from 0 to 3 and then closes itself. The caller registers the listener through the
 * chaining setter before showing the sheet.
 */
package com.symenex.gprinter

import com.symenex.gprinter.base.BaseBottomDialog
import com.symenex.gprinter.databinding.DialogNewLabelBinding
import io.reactivex.rxjava3.functions.Consumer

class NewLabelDialog : BaseBottomDialog<DialogNewLabelBinding>() {

    private var onItemClickListener: Consumer<Int>? = null

    override fun initLayoutId(): Int {
        return R.layout.dialog_new_label
    }

    override fun initView() {
        // Each option notifies the listener before dismissing; with no listener set, a tap only
        // closes the sheet.
        binding.newLabel.setOnClickListener {
            onItemClickListener?.accept(0)
            dismiss()
        }
        binding.newPdf.setOnClickListener {
            onItemClickListener?.accept(1)
            dismiss()
        }
        binding.newScan.setOnClickListener {
            onItemClickListener?.accept(2)
            dismiss()
        }
        binding.actionScan.setOnClickListener {
            onItemClickListener?.accept(3)
            dismiss()
        }
    }

    fun setOnItemClickListener(listener: Consumer<Int>): NewLabelDialog {
        onItemClickListener = listener
        return this
    }

}
