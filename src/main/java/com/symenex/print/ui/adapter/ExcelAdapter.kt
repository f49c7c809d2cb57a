/*
 * Lists stored Excel records in a RecyclerView, showing each record's name and formatted creation
 * time, and forwards taps to callbacks set by the caller. Assigning fileList replaces the data and
 * redraws every row through notifyDataSetChanged. The open button fires openListener and tapping
 * the row body fires clickListener. Either callback may stay null, and then the tap does nothing.
 */
package com.symenex.print.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.symenex.data.entity.db.Excel
import com.symenex.print.R
import com.symenex.print.databinding.PrintAdapterExcelBinding

import java.text.SimpleDateFormat

class ExcelAdapter : RecyclerView.Adapter<ExcelAdapter.Holder>() {
    var clickListener: ((Excel) -> Unit)? = null
    var openListener: ((Excel) -> Unit)? = null
    /**
     * A single formatter serves every row, producing date then 24-hour time with seconds, for
     * example 13:05:09 after the date.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    var fileList: List<Excel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.print_adapter_excel, parent, false)
        // The binding is typed as nullable, so onBindViewHolder reaches every view through safe
        // calls, and a null binding leaves the row blank.
        val binding = DataBindingUtil.bind<PrintAdapterExcelBinding>(view)
        return Holder(view, binding)
    }

    override fun getItemCount() = fileList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding?.title?.text = fileList[position].name
        holder.binding?.sub?.text = dateFormat.format(fileList[position].createTime)

        // Each click handler reads fileList at the position the holder was bound to.
        holder.binding?.open?.setOnClickListener {
            openListener?.invoke(fileList[position])
        }

        holder.binding?.layout2?.setOnClickListener {
            clickListener?.invoke(fileList[position])
        }
    }

    inner class Holder(itemView: View, val binding: PrintAdapterExcelBinding?) : RecyclerView.ViewHolder(itemView)
}
