/*
 * Supplies the views for a string table: column headers, row headers and cells are single-line
 * TextViews built in code, and the corner is an image. The table library calls each create method
 * for a view type, then the matching bind method to set text. The casts in the bind methods rely
 * on each create method returning its own holder class. Every view is sized from the companion
 * constants, so the header and cell grids line up.
 */
package com.symenex.print.ui.table.preview

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.symenex.print.R

class TableViewAdapter : AbstractTableAdapter<String, String, Any>() {
    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view = TextView(parent.context)
        view.textSize=14f
        view.setTextColor(Color.BLACK)
        view.setSingleLine()
        view.gravity = Gravity.CENTER
        // Width is CELL_WIDTH so each header sits over its column of cells, and height is
        // CORNER_HEIGHT so headers align with the corner view.
        view.layoutParams = FrameLayout.LayoutParams(CELL_WIDTH, CORNER_HEIGHT)
        // Create a column header ViewHolder
        return TableColumnHeaderHolder(view)
    }

    override fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: String?, columnPosition: Int) {
        // Set ColumnHeader data
        val columnHeaderViewHolder = holder as TableColumnHeaderHolder
        // Bind cell data
        columnHeaderViewHolder.textView.text = columnHeaderItemModel?:""
    }

    override fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: String?, rowPosition: Int) {
        // A null row header is shown as empty text
        (holder as TableRowHeaderHolder).textView.text =rowHeaderItemModel?:""
    }

    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val view = TextView(parent.context)
        view.textSize=14f
        view.setTextColor(Color.BLACK)
        view.setSingleLine()
        view.gravity = Gravity.CENTER
        // Width is CORNER_WIDTH so the row header column sits under the corner, and height is
        // CELL_HEIGHT so each header lines up with its row of cells.
        view.layoutParams = FrameLayout.LayoutParams(CORNER_WIDTH, CELL_HEIGHT)
        return TableRowHeaderHolder(view)
    }

    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val textView = TextView(parent.context)
        textView.textSize=12f
        textView.gravity = Gravity.CENTER
        textView.setSingleLine()
        // Cells use 12sp text against 14sp in both headers, and their size matches the header that
        // defines each row and column.
        textView.layoutParams = FrameLayout.LayoutParams(CELL_WIDTH, CELL_HEIGHT)
        // Create a CellViewHolder
        return TableCellHolder(textView)
    }

    override fun onCreateCornerView(parent: ViewGroup): View {
    val layout = ImageView(parent.context)
    layout.setImageResource(R.drawable.print_ic_excel)
    // Sized CORNER_WIDTH by CORNER_HEIGHT so it fills the gap where the row header column meets
    // the column header row.
    layout.layoutParams = FrameLayout.LayoutParams(CORNER_WIDTH, CORNER_HEIGHT)
    return layout
    }

    /**
     * Unlike the header bind methods, a null cell model is shown as the text "null", because
     * Kotlin's toString on a null Any? returns that string.
     */
    override fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: Any?, columnPosition: Int, rowPosition: Int) {
        // Convert abstract holder as Cell view holder
        (holder as TableCellHolder).textView.text = cellItemModel.toString()
    }

    /**
     * All cells use the single text view type.
     */
    override fun getCellItemViewType(position: Int): Int {
        return CELL_VIEW_TYPE_TEXT
    }

    /**
     * This method handle the View type of your colum header items.
     */
    override fun getColumnHeaderItemViewType(position: Int): Int {
        return CELL_VIEW_TYPE_TEXT
    }

    /**
     * This method handle the View type of your row header items
     */
    override fun getRowHeaderItemViewType(position: Int): Int {
        return CELL_VIEW_TYPE_TEXT
    }

    companion object {
        const val CELL_VIEW_TYPE_TEXT = 0
        const val CELL_VIEW_TYPE_IMAGE = 1
        const val CELL_VIEW_TYPE_DATE = 2
        /**
         * These sizes go straight into LayoutParams, which reads them as pixels. The on-screen
         * size therefore varies with screen density. For example, a cell is 300 by 60 pixels.
         */
        const val CELL_WIDTH = 300
        const val CELL_HEIGHT = 60
        const val CORNER_WIDTH = 150
        const val CORNER_HEIGHT = 60
    }
}
