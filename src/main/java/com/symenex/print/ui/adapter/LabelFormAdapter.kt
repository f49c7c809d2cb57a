/*
 * Renders a LabelForm as a grid of black-on-white TextViews, one per cell, sized and styled from
 * the form's cell width, cell height, text size and gravity.
 */
package com.symenex.print.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.symenex.data.entity.LabelForm

class LabelFormAdapter(label: LabelForm) : BaseAdapter() {
    private var label: LabelForm

    init {
        this.label = label
    }

    /**
     * Only swaps the form; nothing here triggers a refresh of the grid.
     */
    fun setLabel(label: LabelForm) {
        this.label = label
    }

    override fun getCount(): Int {
        // For example, a form of 3 rows and 4 columns yields 12 cells, each looked up in contents
        // by its position.
        return label.rowCount * label.columnCount
    }

    override fun getItem(position: Int): String {
        return label.contents[position] ?: ""
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Builds a new TextView on every call and ignores convertView, so each cell always picks up
     * the current label's style.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = TextView(parent!!.context)
        view.setBackgroundColor(Color.WHITE)
        view.setPadding(5, 5, 5, 5)
        view.textSize = label.textSize.toFloat()
        view.setTextColor(Color.BLACK)
        view.gravity = label.gravity
        view.layoutParams = ViewGroup.LayoutParams(
            label.cellWidth.toInt(), label.cellHeight.toInt()
        )
        view.text = getItem(position)
        return view
    }
}
