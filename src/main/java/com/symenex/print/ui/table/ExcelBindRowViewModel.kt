/*
 * Loads one Excel row on the IO scheduler and posts it to excelRowLiveData for the row browser.
 */
package com.symenex.print.ui.table

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.ExcelRow
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.base.BaseViewModel

class ExcelBindRowViewModel(application: Application) : BaseViewModel(application) {

    val excelRowLiveData = MutableLiveData<ExcelRow>()

    fun getExcelRow(excelId: Long, rowIndex: Long) {
        // The two-argument subscribe receives either the row or the error, and only a non-null row
        // is posted.
        DataRepository.getExcelRow(excelId, rowIndex).subscribeOn(Schedulers.io()).subscribe { row, error ->
            error?.printStackTrace()
            row?.let {
                excelRowLiveData.postValue(it)
            }
        }
    }
}
