/*
 * Shows label categories as a vertical menu, one centered TextView per entry, and highlights the
 * row at selectedPosition with the primary color. setLabelCategory only stores the list and does
 * not redraw. Rows change on the next notify, such as the one that assigning selectedPosition
 * triggers.
 */
package com.symenex.gprinter.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symenex.gprinter.R
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse.LabelCategory
import app.util.ResourceUtils

class TemplateMenuAdapter : RecyclerView.Adapter<TemplateMenuAdapter.Holder>() {

    var selectedPosition = 0
        set(value) {
            field = value
            // Redraws every row so the old highlight is cleared and the new one drawn; there is no
            // range check, so a value outside the list highlights no row.
            notifyDataSetChanged()
        }

    private var list: List<LabelCategory>? = null


    inner class Holder(itemView: TextView) : RecyclerView.ViewHolder(itemView)


    fun setLabelCategory(list: List<LabelCategory>?) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // 10dp is converted to pixels and used for top and bottom only, since the text is
            // centered horizontally.
            val padding = ResourceUtils.dpToPx(10f)
            setPadding(0, padding, 0, padding)
            textSize = 16f
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })
    }

    override fun getItemCount(): Int {
        // With no list set the menu has zero rows.
        return list?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0L when no list has been set.
        return list?.get(position)?.id ?: 0L
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemView = (holder.itemView as TextView)
        // The Chinese name is used when the device language ends with "zh", otherwise the default
        // name.
        if (itemView.context.isZh()) {
            itemView.text = list?.get(position)?.nameCn
        } else {
            itemView.text = list?.get(position)?.name
        }
        // Both branches set background and text color, because a recycled holder may still carry
        // the colors of its previous row.
        if (selectedPosition == position) {
            itemView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.colorPrimary)
            )
            itemView.setTextColor(Color.WHITE)
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
            itemView.setTextColor(Color.BLACK)
        }
    }

    private fun Context.isZh(): Boolean {
        try {
            // API 24 and newer read the first entry of the locale list; older versions read the
            // single locale field.
            val locale =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
            val language = locale.language
            return language.endsWith("zh")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so the menu defaults to Chinese names.
        return true
    }


}
