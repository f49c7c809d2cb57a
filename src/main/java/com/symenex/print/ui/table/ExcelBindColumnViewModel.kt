/*
 * Fetches the cells of one row on the IO scheduler and publishes them through excelRowLiveData for
 * the column picker.
 */
package com.symenex.print.ui.table

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog

class ExcelBindColumnViewModel(application: Application) : BaseViewModel(application) {

    val excelRowLiveData = MutableLiveData<List<String>>()

    /**
     * postValue is used because results arrive on an IO thread; on an error the trace is only
     * printed and the live data keeps its previous value, so no new cells appear.
     */
    fun getExcelRow(excelId: Long, rowIndex: Long) {
        KLog.d("MyExcelBindChangeViewModel", "excelId = $excelId  rowIndex = $rowIndex")
        // An id of 0 means the row comes from the product table instead of an imported excel
        if (excelId == 0L) {
            DataRepository.getProductByRowIndex(rowIndex)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    excelRowLiveData.postValue(it.cells)
                }, {
                    it.printStackTrace()
                })
        } else {
            DataRepository.getExcelRow(excelId, rowIndex).subscribeOn(Schedulers.io())
                .subscribe({
                    KLog.d("MyExcelBindChangeViewModel", it.cells.joinToString())
                    excelRowLiveData.postValue(it.cells)
                }, {
                    it.printStackTrace()
                })
        }
    }
}
