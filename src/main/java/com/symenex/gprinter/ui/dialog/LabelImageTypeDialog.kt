/*
 * Bottom dialog showing LabelImageTypeAdapter's rows; a tap closes the dialog and reports the
 * tapped row view and its position to the listener set through setOnItemClickListener.
 */
package com.symenex.gprinter.ui.dialog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symenex.gprinter.R
import com.symenex.gprinter.base.BaseBottomDialog
import com.symenex.gprinter.databinding.DialogLabelImageTypeBinding
import com.symenex.gprinter.ui.adapter.LabelImageTypeAdapter

import io.reactivex.rxjava3.functions.BiConsumer

import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener

class LabelImageTypeDialog : BaseBottomDialog<DialogLabelImageTypeBinding>() {

    private var onItemClickListener: BiConsumer<View, Int>? = null

    override fun initLayoutId(): Int {
        return R.layout.dialog_label_image_type
    }

    override fun initView() {
        binding.recyclerView.adapter = LabelImageTypeAdapter()
        binding.recyclerView.addOnItemTouchListener(object : OnRecycleViewItemClickListener(){
            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int): Boolean {

                // The dialog is dismissed before the listener runs, and it closes even when no
                // listener is set.
                dismiss()
                onItemClickListener?.accept(vh.itemView, position)

                return true
            }
        })
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setOnItemClickListener(listener: BiConsumer<View, Int>): LabelImageTypeDialog{
        onItemClickListener = listener
        return this
    }

}
