/*
 * Shows a list of strings as text rows, inflating each row once and reusing it through a
 * ViewHolder stored on the view's tag. The list-taking notifyDataSetChanged replaces the list and
 * redraws. The companion object offers a dp-to-pixel helper.
 */
package com.symenex.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.symenex.setting.R

class DialogSelectAdapter : BaseAdapter {
    private val mcontext: Context
    private var list: List<String>

    constructor(mcontext: Context, list: List<String> = emptyList()) : super() {
        this.mcontext = mcontext
        this.list = list
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(i: Int): Any {
        return list[i]
    }

    /**
     * A null convertView gets a newly inflated row with its holder saved in the tag, and a
     * recycled view hands back its holder from the tag, so both paths end with a holder whose text
     * is then set.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        var v = convertView
        if (v == null) {
            v = LayoutInflater.from(mcontext)
                .inflate(R.layout.setting_widget_list_text_item, parent, false)
            holder = ViewHolder()
            holder.mTextView = v.findViewById<View>(R.id.text) as TextView
            v.tag = holder
        } else {
            holder = v.tag as ViewHolder
        }
        holder.mTextView!!.text = list[position]
        return v!!
    }

    fun notifyDataSetChanged(nlist: List<String>) {
        list = nlist
        notifyDataSetChanged()
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    inner class ViewHolder {
        var mTextView: TextView? = null
    }

    companion object {
        // dp转px
        fun dip2px(context: Context, dipValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dipValue * scale + 0.5f).toInt()
        }
    }
}
