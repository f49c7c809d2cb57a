/*
 * Groups column header, row header and nested cell strings, each starting as an empty list.
 */
package com.symenex.print.ui.table.preview

data class TableModel(
    val columnHeaders: MutableList<String> = mutableListOf(),
    val rowHeaders: MutableList<String> = mutableListOf(),
    val cells: MutableList<MutableList<String>> = mutableListOf()
)
