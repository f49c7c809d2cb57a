/*
 * Shows the cells of a scanned Product as title and value rows. The title depends only on the
 * row's position, and the value is the cell at that index. Setting product rebinds the whole list,
 * and a null product shows no rows.
 */
package com.symenex.print.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symenex.data.entity.db.Product
import com.symenex.print.R

class ScanResultAdapter : RecyclerView.Adapter<ScanResultAdapter.Holder>() {

    //0条码，1名称，2+自定义
    var product: Product? = Product().apply {
        // The initial product holds six cells, so six rows show before any scan result is
        // assigned.
        cells = listOf("235132351", "名称", "fa", "fdsafa", "fsaf", "fdsgaga")
    }
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(itemView: View, val tvTitle: TextView, val tvSub: TextView) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.print_adapter_scan_result,
                parent,
                false
            )
        val tvTitle = view.findViewById<TextView>(R.id.text1)
        val tvSub = view.findViewById<TextView>(R.id.text2)
        return Holder(view, tvTitle, tvSub)
    }

    override fun getItemCount(): Int {
        return product?.cells?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Titles are fixed per position, so the order of cells in the product decides which value
        // appears under each title.
        when (position) {
            0 -> holder.tvTitle.text = "条码"
            1 -> holder.tvTitle.text = "名称"
            else -> holder.tvTitle.text = "自定义"
        }
        // The non-null assertion holds because getItemCount returns 0 while product is null.
        holder.tvSub.text = product!!.cells[position]
        println("onBindViewHolder $position")
    }
}
