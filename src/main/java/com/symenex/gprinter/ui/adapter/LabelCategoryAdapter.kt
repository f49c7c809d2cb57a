/*
 * A ListView adapter that shows each category's nameCn as a centred black text row and paints the
 * row at selectPosition in the primary colour, all others white.
 */
package com.symenex.gprinter.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.symenex.gprinter.R
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse

class LabelCategoryAdapter : BaseAdapter() {

	var categories: List<LabelCategoryResponse.LabelCategory>? = null

	/**
	 * Setting the selection redraws the whole list so the old row loses its highlight.
	 */
	var selectPosition: Int = 0
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun getCount(): Int = categories?.size ?: 0

	/**
	 * Needs categories to be non-null; getCount reports 0 when it is null, so the list never asks.
	 */
	override fun getItem(position: Int): LabelCategoryResponse.LabelCategory = categories!![position]

	override fun getItemId(position: Int): Long = categories!![position].id.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val holder: TextView
		val view: View
		if (null == convertView) {
			holder = TextView(parent.context)
			holder.setPadding(0, 20, 0, 20)
			holder.gravity = Gravity.CENTER
			holder.textSize = 16f
			holder.setTextColor(Color.BLACK)
			// The TextView is its own tag, so a recycled convertView is reused as the holder.
			holder.tag = holder
			view = holder
		} else {
			view = convertView
			holder = convertView.tag as TextView
		}
		if (selectPosition == position) {
			view.setBackgroundResource(R.color.colorPrimary)
		} else {
			view.setBackgroundResource(android.R.color.white)
		}
		holder.text = getItem(position).nameCn
		return view
	}
}
