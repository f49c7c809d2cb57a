/*
 * Mutable record for one spreadsheet row, linked to its parent by excelId.
 */
package com.symenex.data.entity.db

class ExcelRow {
    companion object {
        const val TABLE_NAME = "excel_row"
    }

    var id: Long = 0
    var excelId: Long = 0
    var rowIndex: Long = 0
    var cells: List<String> = emptyList()
}
