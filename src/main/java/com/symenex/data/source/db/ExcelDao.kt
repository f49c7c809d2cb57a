/*
 * Declares the Room queries for the excel table; Room generates the implementation and returns
 * each result as a Single.
 */
package com.symenex.data.source.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.symenex.data.entity.db.Excel
import io.reactivex.rxjava3.core.Single

@Dao
interface ExcelDao {

    @get:Query("SELECT * FROM ${Excel.TABLE_NAME}")
    val all: Single<List<Excel>>

    /**
     * Pages by ascending id with a 1-based page number: page 1 gives offset 0, page 3 with
     * pageSize 10 gives offset 20.
     */
    @Query("SELECT * FROM ${Excel.TABLE_NAME} ORDER BY id limit :pageSize offset ((:page-1)*:pageSize)")
    fun getPage(page: Int, pageSize: Int): Single<List<Excel>>

    /**
     * The highest id is treated as the most recent sheet.
     */
    @get:Query("SELECT * FROM ${Excel.TABLE_NAME} ORDER BY id DESC LIMIT 1")
    val latest: Single<Excel>

    @Query("SELECT * FROM ${Excel.TABLE_NAME} WHERE id = :excelId")
    fun get(excelId: Long): Single<Excel>

    @Insert
    fun insert(excel: Excel): Single<Long>

    @Update
    fun update(excel: Excel): Single<Int>

    @Delete
    fun delete(excel: Excel): Single<Int>
}
