/*
 * A RecyclerView menu of six image options: shapes, icon, picture, background and background
 * removal. Each item pairs a string from strs with a drawable from imgs at the same position.
 */
package com.symenex.gprinter.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symenex.gprinter.R
import com.symenex.gprinter.ui.widget.DrawableTextView

class LabelImageTypeAdapter : RecyclerView.Adapter<LabelImageTypeAdapter.Holder>() {
	private val imgs = intArrayOf(
			R.drawable.rounded_rectangle,
			R.drawable.ic_round,
			R.drawable.ic_logo,
			R.drawable.ic_photo,
			R.drawable.ic_background,
			R.drawable.ic_clear
	)
	/**
	 * Parallel to imgs; both must keep the same order and length.
	 */
	private val strs = intArrayOf(
			R.string.print_shap_rectangle,
			R.string.print_shap_circle,
			R.string.print_icon,
			R.string.print_image,
			R.string.print_image_background,
			R.string.print_image_background_remove
	)

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
		val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_image_type, parent, false)
		return Holder(v)
	}

	override fun onBindViewHolder(holder: Holder, position: Int) {
		holder.text.setText(strs[position])
		// Draws the icon above the text at its intrinsic size, so it needs no bounds set
		// beforehand.
		holder.text.setCompoundDrawablesWithIntrinsicBounds(0, imgs[position], 0, 0)
	}

	override fun getItemCount(): Int = imgs.size

	class Holder(v: View) : RecyclerView.ViewHolder(v) {
		val text: DrawableTextView = v.findViewById(R.id.text)
	}
}
