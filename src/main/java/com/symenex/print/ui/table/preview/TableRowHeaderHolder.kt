/*
 * Wraps a row header view, whose constructor throws ClassCastException unless the view is a
 * TextView.
 */
package com.symenex.print.ui.table.preview

import android.view.View
import android.widget.TextView

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

class TableRowHeaderHolder(itemView: View) : AbstractViewHolder(itemView) {
    val textView: TextView = itemView as TextView
}
