/*
 * A grid adapter for a table label with rowCount × columnCount cells. Each cell is a new TextView
 * sized to cellWidth × cellHeight and styled from the label's textSize and gravity, showing
 * contents[position]. The cell at selectedIndex gets the selected colour.
 */
package com.symenex.gprinter.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.symenex.gprinter.R
import com.symenex.gprinter.entity.LabelForm

class LabelFormAdapter(label: LabelForm) : BaseAdapter() {
	var label: LabelForm = label

	/**
	 * -1 means no cell is selected; any change redraws the grid.
	 */
	var selectedIndex: Int = -1
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun getCount(): Int = label.rowCount * label.columnCount

	/**
	 * contents must hold at least rowCount × columnCount entries; a null entry shows as empty.
	 */
	override fun getItem(position: Int): String = label.contents[position] ?: ""

	override fun getItemId(position: Int): Long = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// convertView is ignored, so every refresh rebuilds cells from the current label.
		val view = TextView(parent.context)
		view.setBackgroundColor(Color.WHITE)
		view.setPadding(5, 5, 5, 5)
		view.textSize = label.textSize
		view.setTextColor(Color.BLACK)
		view.gravity = label.gravity
		// Float sizes are truncated, so 40.9 becomes 40 px.
		val width = label.cellWidth.toInt()
		val height = label.cellHeight.toInt()
		val lp = ViewGroup.LayoutParams(width, height)
		view.layoutParams = lp
		if (selectedIndex == position) {
			view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.print_grid_selected))
		} else {
			view.setBackgroundColor(Color.WHITE)
		}
		view.text = getItem(position)
		return view
	}
}
