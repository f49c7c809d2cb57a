/*
 * Feeds the label editor's menu of element types, one row per entry of icons with the text at the
 * same index. Each row is a DrawableTextView that shows its icon above its text. In landscape the
 * row's size is recomputed at every bind from the parent's current dimensions.
 */
package com.symenex.print.ui.adapter

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.symenex.base.ui.DrawableTextView
import com.symenex.print.R

class LabelEditMenuAdapter : RecyclerView.Adapter<LabelEditMenuAdapter.Holder>() {

    /**
     * The last two entries share the same icon and are told apart only by their texts.
     */
    private val icons = intArrayOf(
        R.drawable.print_ic_text,
        R.drawable.print_ic_barcode,
        R.drawable.print_ic_photo,
        R.drawable.print_ic_date,
        R.drawable.print_ic_table,
        R.drawable.print_ic_scan,
        R.drawable.print_ic_excel,
        R.drawable.print_ic_excel,
    )
    private val texts = intArrayOf(
        R.string.print_text,
        R.string.print_barcode,
        R.string.print_picture,
        R.string.print_date,
        R.string.print_form,
        R.string.print_scan,
        R.string.print_excel,
        R.string.print_product_lib,
    )

    /**
     * Keeps the parent so that binding can size each row from the parent's width and height.
     */
    inner class Holder(itemView: View, val textView: DrawableTextView, val parent: ViewGroup) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.print_adapter_label_edit_menu, parent, false)
        val text = itemView.findViewById<DrawableTextView>(R.id.text)
        return Holder(itemView, text, parent)
    }

    /**
     * The count follows icons, so texts must have at least as many entries or binding throws for
     * the extra rows.
     */
    override fun getItemCount(): Int {
        return icons.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val h = holder.parent.height
        val w = holder.parent.width
        //横屏时按两列四行排布
        if (holder.itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // For example, a parent of 800 by 400 pixels gives each item 400 by 100, so the eight
            // items fill the grid exactly.
            val layoutParams = AbsListView.LayoutParams(w / 2, h / 4)
            holder.itemView.layoutParams = layoutParams
        }
        holder.textView.text = holder.itemView.context.getString(texts[position])
        val drawable = ContextCompat.getDrawable(holder.textView.context, icons[position])
        holder.textView.setCompoundDrawables(null, drawable, null, null)
    }


}
