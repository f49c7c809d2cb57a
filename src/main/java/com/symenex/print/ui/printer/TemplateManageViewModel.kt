/*
 * Holds the paging state and LiveData behind the template screen. onCreate fetches the categories
 * and then the first page of the first category. getLabel resets paging and replaces the list.
 * getLabelMore asks for the next page and appends it. A null value on either template LiveData
 * signals a failed or rejected request. deleteLabel removes the entry from the current list and
 * posts that list again.
 */
package com.symenex.print.ui.printer

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.HttpResponse
import com.symenex.data.entity.http.response.LabelCategoryResponse.LabelCategory
import com.symenex.data.entity.http.response.LabelPublicResponse
import com.symenex.data.entity.http.response.LabelPublicResponse.LabelPublic
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class TemplateManageViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The last page loaded, shared by getLabel (which resets it) and getLabelMore (which advances
     * it).
     */
    private var page = 1
    private val pageSize = 10
    var categoryLiveData: MutableLiveData<List<LabelCategory>> = MutableLiveData()
    var labelLiveData: MutableLiveData<List<LabelPublic>?> = MutableLiveData()
    var labelMoreLiveData: MutableLiveData<List<LabelPublic>?> = MutableLiveData()

    override fun onCreate() {
        super.onCreate()
        DataRepository.getLabelCategory()
            .compose(RxUtils.schedulersTransformer())
            ?.subscribe({
                // A null or empty category list posts nothing and loads no templates.
                if (it?.isNotEmpty() == true) {
                    categoryLiveData.value = it
                    getLabel(it.get(0).id)
                }
            }, {
                it.printStackTrace()
            })
    }

    fun getLabel(categoryId: Long) {
        // A fresh category always starts again from page 1.
        page = 1
        DataRepository.getLabelPublic(categoryId, page, pageSize, "")
            .compose(RxUtils.schedulersTransformer())
            .subscribe({
                // A non-200 code posts null, like a thrown error, so the screen stops refreshing.
                if ((it as LabelPublicResponse).code == 200) {
                    labelLiveData.value = it.data.records
                } else {
                    labelLiveData.value = null
                }
            }, {
                it.printStackTrace()
                labelLiveData.value = null
            })
    }

    fun getLabelMore(categoryId: Long) {
        DataRepository.getLabelPublic(categoryId, page + 1, pageSize, "")
            .compose(RxUtils.schedulersTransformer())
            .subscribe({
                if ((it as LabelPublicResponse).code == 200) {
                    // The page counter moves only when records arrive. For example, with page at
                    // 2, a request for page 3 returning 4 records sets page to 3. An empty result
                    // keeps page at 2, so the next load-more asks for page 3 again.
                    if (it.data.records.size > 0) {
                        page++
                    }
                    labelMoreLiveData.value = it.data.records
                } else {
                    labelMoreLiveData.value = null
                }
            }, {
                it.printStackTrace()
                labelMoreLiveData.value = null
            })
    }

    fun deleteLabel(labelBoard: LabelPublic?) {
        DataRepository.deleteLabelPublic(labelBoard)
            .compose(RxUtils.schedulersTransformer())
            .subscribe({
                if ((it as HttpResponse).code == 200) {
                    ToastUtils.showShort("成功")
                    // The entry is removed from the list held by labelLiveData in place. Assigning
                    // the same value back notifies the observers so the adapter refreshes.
                    if (labelLiveData.value != null) {
                        (labelLiveData.value!! as MutableCollection<LabelPublic?>).remove(labelBoard)
                        labelLiveData.value = labelLiveData.value
                    }
                } else {
                    // On a non-200 code the server's own message is shown and the list is left
                    // unchanged.
                    ToastUtils.showShort(it.msg)
                }
            }, {
                it.printStackTrace()
            })
    }
}
