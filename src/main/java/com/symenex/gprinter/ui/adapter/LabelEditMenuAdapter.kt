/*
 * Shows the label editor's tool menu as a RecyclerView grid. Each item shows a string and an icon,
 * both taken from two parallel arrays at the item's position. Item size comes from the parent's
 * current size on every bind. In landscape an 800x400 parent gives 400x100 items, four rows of
 * two. In portrait items fill the width and are half the parent's height.
 */
package com.symenex.gprinter.ui.adapter

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.symenex.gprinter.R
import com.symenex.gprinter.ui.widget.DrawableTextView

class LabelEditMenuAdapter : RecyclerView.Adapter<LabelEditMenuAdapter.Holder>() {
	/**
	 * Must stay the same length as texts; the last two entries share the excel icon.
	 */
	private val icons = intArrayOf(
			R.drawable.ic_text,
			R.drawable.ic_barcode,
			R.drawable.ic_photo,
			R.drawable.ic_date,
			R.drawable.ic_line,
			R.drawable.ic_table,
			R.drawable.ic_excel,
			R.drawable.ic_excel
	)
	private val texts = intArrayOf(
			R.string.print_text,
			R.string.print_barcode,
			R.string.print_picture,
			R.string.print_date,
			R.string.print_shap_line,
			R.string.print_form,
			R.string.print_excel,
			R.string.print_product_lib
	)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_label_menu, parent, false)
		val holder = Holder(v, v.findViewById(R.id.text), parent)
		return holder
	}

	/**
	 * The count comes from icons, so a shorter texts array would go out of bounds in
	 * onBindViewHolder.
	 */
	override fun getItemCount(): Int = icons.size

	override fun onBindViewHolder(holder: Holder, position: Int) {
		// Read at bind time; a parent not yet laid out reports 0, giving zero-height items.
		val height = holder.parent.height
		val width = holder.parent.width
		val orientation = holder.itemView.context.resources.configuration.orientation
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			val lp = ViewGroup.LayoutParams(width / 2, height / 4)
			holder.itemView.layoutParams = lp
		} else {
			val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 2)
			holder.itemView.layoutParams = lp
		}
		holder.textView.text = holder.itemView.context.getString(texts[position])
		val drawable = ContextCompat.getDrawable(holder.textView.context, icons[position])
		holder.textView.setCompoundDrawables(null, drawable, null, null)
	}

	inner class Holder(itemView: View, val textView: DrawableTextView, val parent: ViewGroup) : RecyclerView.ViewHolder(itemView) {

	}

}
