/*
 * Lists the values in items as numbered rows, one row per string. The number shown is 1-based, and
 * a check image is visible only on the row at bindColumnIndex.
 */
package com.symenex.print.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.symenex.print.R
import com.symenex.print.databinding.PrintAdapterMyExcelBindChangeBinding

/**
 * Changing bindColumnIndex does not notify the list, so the check moves only when rows are
 * rebound.
 */
class MyExcelBindChangeAdapter(
    var bindColumnIndex: Int = 0
) : RecyclerView.Adapter<MyExcelBindChangeAdapter.Holder>() {

    var items: List<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(itemView: View, val binding: PrintAdapterMyExcelBindChangeBinding) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PrintAdapterMyExcelBindChangeBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.print_adapter_my_excel_bind_change, parent, false
            )
        return Holder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return this.items?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
        // checked.
        holder.binding.image.visibility = if (bindColumnIndex == position) View.VISIBLE else View.INVISIBLE
        holder.binding.title.text = items!![position]
        holder.binding.tvColumn.text = "${position + 1}"
    }

}
