/*
 * Runs DataRepository's Excel storage calls from a debug screen, subscribing each on the io
 * scheduler and printing the results or stack traces. read has to run first, because it fills
 * excelList. delete, writeCell and readCell act only on the first entry of that list and do
 * nothing while it is null or empty.
 */
package com.symenex.setting.debug

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.Excel
import com.symenex.data.entity.db.ExcelRow
import com.symenex.setting.R
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random

class ExcelTestActivity : AppCompatActivity() {

    private var excelList: List<Excel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activity_excel_test)
    }

    fun write(view: View) {
        val excel = Excel()
        excel.name = "名称"
        excel.url = "/sdcard/download/test.xlsx"
        excel.createTime = System.currentTimeMillis()
        excel.rowCount = 0

        DataRepository.insertExcel(excel)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun read(view: View) {
        DataRepository.getAllExcel()
            .subscribeOn(Schedulers.io())
            .subscribe { t1, t2 ->
                if (t2 != null) {
                    t2.printStackTrace()
                }
                if (t1 != null) {
                    // This assignment happens on the io thread that delivered the result, and it
                    // replaces any earlier list.
                    excelList = t1
                    println(t1)
                }
            }
    }

    fun delete(view: View) {
        if (excelList?.isNotEmpty() == true) {
            DataRepository.deleteExcel(excelList!![0])
                .subscribeOn(Schedulers.io())
                .subscribe()
        }
    }

    fun writeCell(view: View) {
        if (excelList?.isNotEmpty() != true) return
        val random = Random(100)
        val rowList = arrayListOf<ExcelRow>()
        var rowIndex = 0
        // The pre-increment makes the indices run from 1 to 10000, and every row points at the
        // first stored Excel.
        while (++rowIndex <= 10000) {
            val row = ExcelRow()
            row.excelId = excelList!![0].id!!
            row.rowIndex = rowIndex.toLong()
            rowList.add(row)
        }
        // Timing starts after the rows are built, so the printed figure covers only the insert and
        // its delivery.
        val time = System.currentTimeMillis()
        DataRepository.insertExcelRow(rowList)
            .subscribeOn(Schedulers.io())
            .subscribe { _, t2 ->
                if (t2 != null) {
                    t2.printStackTrace()
                }
                println("插入数据耗时：" + (System.currentTimeMillis() - time))
            }
    }

    fun readCell(view: View) {
        if (excelList?.isNotEmpty() != true) return
        val time = System.currentTimeMillis()
        DataRepository.getExcelRow(excelList!![0].id!!)
            .subscribeOn(Schedulers.io())
            .subscribe { t1, t2 ->
                if (t2 != null) {
                    t2.printStackTrace()
                }
                // Prints the row count and the elapsed milliseconds, then the cells of the first
                // row if there is one.
                println("读取数据${t1?.size}耗时：" + (System.currentTimeMillis() - time))
                t1?.firstOrNull()?.let { println(it.cells.joinToString()) }
            }
    }
}
