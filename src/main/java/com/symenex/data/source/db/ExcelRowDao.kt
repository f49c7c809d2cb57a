/*
 * Declares the Room queries for spreadsheet rows, each tied to its sheet through excel_id. Reads
 * fetch all rows of a sheet, a page of them, or one row by id or by position; writes insert rows
 * singly or in bulk and delete one row or a whole sheet's rows.
 */
package com.symenex.data.source.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.symenex.data.entity.db.ExcelRow
import io.reactivex.rxjava3.core.Single

@Dao
interface ExcelRowDao {

    @Query("SELECT * FROM ${ExcelRow.TABLE_NAME} WHERE excel_id = :excelId")
    fun getAll(excelId: Long): Single<List<ExcelRow>>

    /**
     * Page is 1-based within a single sheet, ordered by id: page 2 with pageSize 50 returns rows
     * 51 to 100 of that sheet.
     */
    @Query("SELECT * FROM ${ExcelRow.TABLE_NAME} WHERE excel_id = :excelId ORDER BY id limit :pageSize offset ((:page-1)*:pageSize)")
    fun getPage(excelId: Long, page: Int, pageSize: Int): Single<List<ExcelRow>>

    /**
     * Runs the same query as get(id) below.
     */
    @Query("SELECT * FROM ${ExcelRow.TABLE_NAME} WHERE id = :id LIMIT 1")
    fun getRow(id: Long): Single<ExcelRow>

    @Query("SELECT * FROM ${ExcelRow.TABLE_NAME} WHERE id = :id LIMIT 1")
    fun get(id: Long): Single<ExcelRow>

    @Query("SELECT * FROM ${ExcelRow.TABLE_NAME} WHERE excel_id = :excelId AND row_index = :rowIndex LIMIT 1")
    fun getRow(excelId: Long, rowIndex: Long): Single<ExcelRow>

    @Insert
    fun insert(excel: ExcelRow): Single<Long>

    /**
     * Returns the generated ids in input order.
     */
    @Insert
    fun insert(excelList: List<ExcelRow>): Single<List<Long>>

    @Delete
    fun delete(excel: ExcelRow): Single<Int>

    /**
     * Removes every row of one sheet and emits how many were deleted, 0 if the sheet had none.
     */
    @Query("DELETE FROM `${ExcelRow.TABLE_NAME}` WHERE excel_id = :excelId ")
    fun deleteAll(excelId: Long): Single<Int>
}
