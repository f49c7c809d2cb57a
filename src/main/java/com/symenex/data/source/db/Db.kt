package com.symenex.data.source.db

import androidx.room.RoomDatabase

/**
 * Room database "gprinter" of the data module (version 3): label_board, excel, excel_row and
 * product. Db_Impl supplies the bodies.
 */
abstract class Db : RoomDatabase() {
    abstract fun labelBoardEntityDao(): LabelBoardEntityDao
    abstract fun excelDao(): ExcelDao
    abstract fun excelRowDao(): ExcelRowDao
    abstract fun productDao(): ProductDao
}
