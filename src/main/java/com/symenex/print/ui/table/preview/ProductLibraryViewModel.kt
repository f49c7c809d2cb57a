/*
 * Loads one page of products and a product count from DataRepository on the RxJava IO scheduler,
 * and exposes the results through two LiveData fields. A page becomes a list of rows, each row
 * being one product's cells list. A failed page load posts null, so observers must handle null. A
 * failed count load only prints the error and leaves the count unchanged.
 */
package com.symenex.print.ui.table.preview

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.symenex.data.DataRepository
import com.symenex.data.entity.db.Product

import io.reactivex.rxjava3.schedulers.Schedulers

import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog

class ProductLibraryViewModel(application: Application) :
    BaseViewModel(application) {

    val cellDataLiveData = MutableLiveData<List<List<String>>>()
    val cellPageCountLiveData = MutableLiveData<Long>()

    fun getPageData(page: Int, pageSize: Int) {
        KLog.d("getPageData page $page pageSize $pageSize")
        DataRepository.getProduct(page, pageSize)
            .subscribeOn(Schedulers.io())
            .subscribe({
                val cells = mutableListOf<List<String>>()
                // Rows keep the order the repository emits products in, one row per product.
                it.forEach { product ->
                    cells.add(product.cells)
                }
                // postValue is needed because this callback runs on an IO thread, not the main
                // thread.
                cellDataLiveData.postValue(cells)
            }, {
                // Null replaces the previous page, so an observer sees an empty state rather than
                // stale rows.
                cellDataLiveData.postValue(null)
                it.printStackTrace()
            })
    }

    fun getPageCount() {
        DataRepository.getProductCount()
            .subscribeOn(Schedulers.io())
            .subscribe({
                cellPageCountLiveData.postValue(it)
            }, {
                it.printStackTrace()
            })
    }
}
