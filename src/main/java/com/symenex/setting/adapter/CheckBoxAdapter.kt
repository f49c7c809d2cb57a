/*
 * Shows a list of CheckBoxInfo items in an adapter view, one row per item with its name and
 * checked state. Each row's views come from a ViewHolder kept on the row's tag. The list-taking
 * notifyDataSetChanged swaps the data list and redraws every row.
 */
package com.symenex.setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

import com.symenex.data.entity.CheckBoxInfo

class CheckBoxAdapter(context: Context?, private var mDatas: MutableList<CheckBoxInfo>) : BaseAdapter() {
    private val mInfater: LayoutInflater = LayoutInflater.from(context)

    /*获得item个数*/
    override fun getCount(): Int {
        return mDatas.size
    }

    override fun getItem(i: Int): Any {
        return mDatas[i]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Reads the ViewHolder from convertView's tag, then copies the item's name and checked flag
     * into it; the safe calls skip any holder view that is null.
     */
    override fun getView(position: Int, convertView: View, parent: ViewGroup): View {
        var holder = ViewHolder()
        holder = convertView.tag as ViewHolder
        holder.mTextView?.text = mDatas[position].itemName
        holder.mCheckBox?.isChecked = mDatas[position].isChecked
        return convertView
    }

    inner class ViewHolder {
        var mTextView: TextView? = null
        var mCheckBox: CheckBox? = null
    }

    /**
     * Clears the old list in place only when it is a different, non-empty object, then adopts
     * nlist and redraws; passing the same list keeps its contents.
     */
    fun notifyDataSetChanged(nlist: MutableList<CheckBoxInfo>) {
        if (mDatas !== nlist && mDatas.size > 0) {
            mDatas.clear()
        }
        this.mDatas = nlist
        this.notifyDataSetChanged()
    }
}
