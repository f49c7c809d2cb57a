/*
 * Shows label categories as centred black text rows and highlights the row at selectPosition with
 * the primary colour, while the other rows stay white. Categories arrive through setCategories and
 * the selection through selectPosition. Only the selection setter refreshes the list. After new
 * categories are set, the list is redrawn only when notifyDataSetChanged is called or
 * selectPosition changes.
 */
package com.symenex.print.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.symenex.data.entity.http.response.LabelCategoryResponse
import com.symenex.print.R

class LabelCategoryAdapter : BaseAdapter() {
    private var categories: List<LabelCategoryResponse.LabelCategory>? = null

    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setCategories(categories: List<LabelCategoryResponse.LabelCategory>?) {
        this.categories = categories
    }

    override fun getCount(): Int {
        // A null list counts as empty, so getItem and getItemId are not reached while there are no
        // categories.
        return if (categories == null) 0 else categories!!.size
    }

    override fun getItem(position: Int): LabelCategoryResponse.LabelCategory {
        return categories!![position]
    }

    override fun getItemId(position: Int): Long {
        // The category's own id serves as the item id.
        return categories!![position].id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val views: View
        val holder: TextView
        if (convertView == null) {
            // Rows are built in code rather than inflated. The TextView stores itself as its own
            // tag, which is why a recycled convertView is cast back to TextView.
            views = parent!!.context.let { TextView(it) }
            // Padding is in raw pixels: 20 above and 20 below, none at the sides.
            views.setPadding(0, 20, 0, 20)
            views.gravity = Gravity.CENTER
            views.textSize = 16f
            views.setTextColor(Color.BLACK)
            views.tag = views
            holder = views
        } else {
            views = convertView
            holder = convertView.tag as TextView
        }

        if (selectPosition == position) {
            holder.setBackgroundResource(R.color.colorPrimary)
        } else {
            holder.setBackgroundResource(android.R.color.white)
        }

        // Displays the category's nameCn field.
        holder.text = getItem(position).nameCn
        return views
    }
}
