/*
 * Lists the cells of one Excel row and lets the user bind any cell to a new text, barcode or QR
 * code label. bindCellMap, keyed by cell index, is the shared state. A click on a cell's image
 * either removes its entry or opens a ListSelectDialog; the choice creates a label bound to that
 * column, then the row is rebound. Each bind of a mapped row also copies the current cell value
 * into its label, so a new excelRow refreshes bound labels as their rows are rebound.
 */
package com.symenex.print.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.symenex.data.entity.Label
import com.symenex.data.entity.LabelBarcode
import com.symenex.data.entity.LabelQRCode
import com.symenex.data.entity.LabelText
import com.symenex.data.entity.db.ExcelRow
import com.symenex.print.R
import com.symenex.print.databinding.PrintAdapterMyExcelBindBinding
import com.symenex.print.ui.printer.dialog.ListSelectDialog

class MyExcelBindAdapter(
) : RecyclerView.Adapter<MyExcelBindAdapter.Holder>() {

    /**
     * Replacing the row rebinds every item, which pushes the new cell values into labels already
     * held in bindCellMap.
     */
    var excelRow: ExcelRow? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    //cellIndex,label
    val bindCellMap = mutableMapOf<Int, Label>()

    class Holder(itemView: View, val binding: PrintAdapterMyExcelBindBinding) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PrintAdapterMyExcelBindBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.print_adapter_my_excel_bind, parent, false
            )
        return Holder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        // With no row there are no items, so the non-null assertions on excelRow in
        // onBindViewHolder run only once a row is set.
        return excelRow?.cells?.size ?: 0
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Bound cells show black titles and their label type; unbound cells show grey titles and
        // an empty subtitle.
        if (bindCellMap.containsKey(position)) {
            holder.binding.title.setTextColor(Color.BLACK);
            val label = bindCellMap[position]
            if (label is LabelText) {
                holder.binding.tvSub.setText(R.string.print_excel_to_text)
                label.content = excelRow!!.cells[position]
            } else if (label is LabelBarcode) {
                holder.binding.tvSub.setText(R.string.print_excel_to_barcode)
                label.content = excelRow!!.cells[position]
            } else if (label is LabelQRCode) {
                holder.binding.tvSub.setText(R.string.print_excel_to_qrcode)
                label.content = excelRow!!.cells[position]
            }
        } else {
            holder.binding.title.setTextColor(Color.LTGRAY);
            holder.binding.tvSub.text = ""
        }
        holder.binding.title.text = excelRow!!.cells[position]
        holder.binding.tvColumn.text = "${position + 1}"
        holder.binding.image.setImageResource(if (bindCellMap.containsKey(position)) R.drawable.print_ic_selected else R.drawable.print_ic_select)
        // The listener captures this bind's position, which serves as both the label's column and
        // its map key.
        holder.binding.image.setOnClickListener { view ->
            if (bindCellMap.containsKey(position)) {
                bindCellMap.remove(position)
                holder.binding.image.setImageResource(R.drawable.print_ic_select)
                return@setOnClickListener
            }
            val list = mutableListOf(
                holder.itemView.context.getString(R.string.print_excel_to_text),
                holder.itemView.context.getString(R.string.print_excel_to_barcode),
                holder.itemView.context.getString(R.string.print_excel_to_qrcode)
            )
            val dialog = ListSelectDialog(
                view.context,
                list
            ) { _: AdapterView<*>?, _: View?, pos: Int, _: Long ->
                when (pos) {
                    0 -> {
                        val label = LabelText()
                        label.isBindExcel = true
                        label.excelCol = position
                        label.content = holder.binding.title.text.toString()
                        bindCellMap[position] = label
                    }

                    1 -> {
                        val label = LabelBarcode()
                        label.isBindExcel = true
                        label.excelCol = position
                        label.content = holder.binding.title.text.toString()
                        bindCellMap[position] = label
                    }

                    2 -> {
                        val label = LabelQRCode()
                        label.isBindExcel = true
                        label.excelCol = position
                        label.content = holder.binding.title.text.toString()
                        bindCellMap[position] = label
                    }
                }
                // Rebinding the row refreshes its title colour, subtitle and selection icon from
                // the new map entry.
                this.notifyItemChanged(position)
            }
            dialog.show()
        }
    }
}
