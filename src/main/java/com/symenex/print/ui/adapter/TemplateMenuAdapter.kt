/*
 * Shows label categories as a vertical list of centered text rows and highlights the row at
 * selectedPosition. Each bind picks the Chinese name or the default name from the device locale.
 * Changing selectedPosition redraws all rows, while setLabelCategory only stores the list.
 */
package com.symenex.print.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symenex.data.entity.http.response.LabelCategoryResponse.LabelCategory
import com.symenex.print.R
import app.util.ResourceUtils
import java.util.Locale

class TemplateMenuAdapter : RecyclerView.Adapter<TemplateMenuAdapter.Holder>() {

    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var list: List<LabelCategory?>? = null

    fun setLabelCategory(list: List<LabelCategory?>?) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateMenuAdapter.Holder {
        val itemView = TextView(parent.context)
        itemView.gravity = Gravity.CENTER
        itemView.setPadding(0, ResourceUtils.dpToPx(10f), 0, ResourceUtils.dpToPx(10f))
        itemView.textSize = 16f
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width row as tall as its text
        // plus 10dp above and below.
        itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return Holder(itemView)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0 when the list, the entry or its id is null.
        return list?.get(position)?.id?.toLong() ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as TextView).let { view ->
            if (isZh(view.context)) {
                view.text = list?.get(position)?.nameCn
            } else {
                view.text = list?.get(position)?.name
            }

            // Both branches set the background and the text color, so a recycled row never keeps
            // the highlight.
            if (selectedPosition == position) {
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorPrimary))
                view.setTextColor(Color.WHITE)
            } else {
                view.setBackgroundColor(Color.TRANSPARENT)
                view.setTextColor(Color.BLACK)
            }
        }
    }

    private fun isZh(context: Context): Boolean {
        try {
            // API 24 and later take the first locale of the LocaleList; older versions read the
            // single configuration locale.
            val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales.get(0)
            } else {
                context.resources.configuration.locale
            }
            val language = locale.language
            // The language code is matched by suffix: "zh" gives true and "en" gives false.
            return language.endsWith("zh")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so a failed lookup falls back to the Chinese name.
        return true
    }

    inner class Holder(itemView: TextView) : RecyclerView.ViewHolder(itemView)
}
