/*
 * Lists label categories as centered text rows built in code. The row at selectPosition is painted
 * with the primary color and every other row white. Setting selectPosition redraws the list, while
 * setCategories only stores the list, so any redraw after it is left to the caller.
 */
package com.symenex.setting.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.symenex.data.entity.http.response.LabelCategoryResponse
import com.symenex.setting.R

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

    /**
     * A null category list reports zero rows.
     */
    override fun getCount(): Int = categories?.size ?: 0

    override fun getItem(position: Int): LabelCategoryResponse.LabelCategory {
        return categories!![position]
    }

    /**
     * Uses the category's own id, not the row position, as the item id.
     */
    override fun getItemId(position: Int): Long {
        return categories!![position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val textView: TextView
        if (convertView == null) {
            // The TextView stores itself as its tag, so a recycled view is read back as the same
            // TextView; the padding of 20 is in pixels.
            textView = TextView(parent!!.context)
            textView.setPadding(0, 20, 0, 20)
            textView.gravity = Gravity.CENTER
            textView.textSize = 16f
            textView.setTextColor(Color.BLACK)
            textView.tag = textView
        } else {
            textView = convertView.tag as TextView
        }
        if (selectPosition == position) {
            textView.setBackgroundResource(R.color.colorPrimary)
        } else {
            textView.setBackgroundResource(android.R.color.white)
        }
        textView.text = getItem(position).nameCn
        return textView
    }

}
