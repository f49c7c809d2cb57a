/*
 * Lists File objects for selection, showing each file's name and its size in whole kilobytes. Taps
 * on the open button go to openListener and taps on the row body go to clickListener. Either
 * callback may be null. Replacing fileList redraws every row.
 */
package com.symenex.print.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.symenex.print.R
import com.symenex.print.databinding.PrintAdapterExcelSelectBinding

import java.io.File

class ExcelSelectAdapter : RecyclerView.Adapter<ExcelSelectAdapter.Holder>() {
    var clickListener: ((File) -> Unit)? = null
    var openListener: ((File) -> Unit)? = null

    var fileList: List<File> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.print_adapter_excel_select, parent, false)
        val binding = DataBindingUtil.bind<PrintAdapterExcelSelectBinding>(view)
        return Holder(view, binding)
    }

    override fun getItemCount() = fileList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding?.name?.text = fileList[position].name
        // Integer division truncates, so 1500 bytes shows as "1kb". Anything under 1024 bytes
        // shows as "0kb", including files whose length() returns 0.
        holder.binding?.size?.text = "${fileList[position].length()/1024}kb"

        holder.binding?.open?.setOnClickListener {
            openListener?.invoke(fileList[position])
        }

        holder.binding?.layout2?.setOnClickListener {
            clickListener?.invoke(fileList[position])
        }
    }

    inner class Holder(itemView: View, val binding: PrintAdapterExcelSelectBinding?) : RecyclerView.ViewHolder(itemView)
}
