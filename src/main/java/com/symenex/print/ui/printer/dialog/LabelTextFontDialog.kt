/*
 * Shows the locally stored fonts as a vertical list of preview images so the user can pick the
 * font for a LabelText. onSetLabel loads the fonts from DataRepository and finds the row whose id
 * matches the label's fontId. The adapter reads fonts and nowFontPosition at bind time to
 * highlight that row. Tapping a row writes its font id into the label, notifies labelListener and
 * closes the dialog.
 */
package com.symenex.print.ui.printer.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.symenex.data.DataRepository
import com.symenex.gprinter.entity.Font
import com.symenex.data.entity.LabelText
import com.symenex.print.R
import com.symenex.print.common.OnRecycleViewItemClickListener
import com.symenex.print.databinding.PrintDialogTextFontBinding

import xyz.mxlei.mvvmx.utils.KLog

class LabelTextFontDialog(context: Context) :
    LabelEditDialog<LabelText, PrintDialogTextFontBinding>(context) {

    /**
     * Index of the highlighted row in fonts, or -1 when the label's font is not in the list.
     */
    var nowFontPosition = 0
    var fonts: List<Font>? = null

    override fun initContentView(): Int {
        return R.layout.print_dialog_text_font
    }

    override fun initData() {
        binding.recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recycleView.adapter = FontAdapter()
        binding.recycleView.addOnItemTouchListener(object:OnRecycleViewItemClickListener(binding.recycleView){

            override fun onItemClick(vh: RecyclerView.ViewHolder, position: Int) {
                // Falls back to font id 0 when no font list is loaded.
                label?.fontId = fonts?.get(position)?.id ?: 0
                if (labelListener != null) labelListener?.onLabelUpdate(label)
                dismiss()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder, position: Int) {

            }
        })
    }

    override fun onSetLabel(label: LabelText?) {
        this.label = label
        fonts = DataRepository.getLocalFonts()
        fonts?.let {
            // the first font matching the label's font id is preselected
            nowFontPosition = -1
            for (index in it.indices) {
                if (label!!.fontId == it[index].id) {
                    nowFontPosition = index
                    break
                }
            }
        }
        KLog.d("字体数量：${fonts!!.size}")
        // The list is rebuilt after fonts and nowFontPosition are set, because binding reads both.
        binding.recycleView.adapter?.notifyDataSetChanged()
    }

    inner class FontAdapter : RecyclerView.Adapter<Holder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context).inflate(R.layout.print_adapter_font, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return fonts?.size ?: 0
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Rows whose font has no preview URL skip the image load.
            fonts?.get(position)?.previewUrl?.let { url ->
                Glide.with(holder.imageView).load(url).into(holder.imageView)
            }
            // Both branches set the background because rows are reused. Without the white reset, a
            // recycled row would keep the highlight.
            if (position == nowFontPosition) {
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.print_divider
                    )
                )
            } else {
                holder.itemView.setBackgroundColor(
                    Color.WHITE
                )
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view is looked up once per holder, so binding does not search the view tree each
         * time.
         */
        val imageView: ImageView = itemView.findViewById(R.id.image)

    }

}
