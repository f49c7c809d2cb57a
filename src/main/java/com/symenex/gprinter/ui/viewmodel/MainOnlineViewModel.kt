/*
 * Loads data for the online label market: the categories once on creation, then pages of public
 * labels for a category and keyword. getLabel starts again at page 1 and publishes to
 * refreshLiveData. getLabelMore asks for the page after the current one and publishes to
 * loadMoreLiveData. Both publish null when the request fails or the code is not 200. Deleting a
 * label and reporting template use send requests whose results are only shown as a toast or
 * logged.
 */
package com.symenex.gprinter.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symenex.gprinter.core.LabelEventTracker
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse
import com.symenex.gprinter.entity.http.response.LabelPublicResponse
import com.symenex.gprinter.entity.http.response.HttpResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.config.AppRepository
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils

/**
 * 标签市场viewModel
 */
class MainOnlineViewModel(application: Application) : BaseViewModel(application) {

    var categoryLiveData = MutableLiveData<List<LabelCategoryResponse.LabelCategory>>()

    // 首次加载数据，刷新
    var refreshLiveData = MutableLiveData<List<LabelPublicResponse.LabelPublic>>()

    // 加载更多
    var loadMoreLiveData = MutableLiveData<List<LabelPublicResponse.LabelPublic>>()

    // 标签数据是页码
    private var page = 1

    // 标签数据是每页大小
    private val pageSize = 10

    /**
     * Asks for the category list on creation, maps it to its records and publishes them. A failure
     * is only logged, so categoryLiveData stays unset.
     */
    override fun onCreate() {
        super.onCreate()
        (AppRepository.INSTANCE.httpApi.labelCategory as Observable<LabelCategoryResponse>)
            .map(CategoryListMapper)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer {
                categoryLiveData.value = it
            }, Consumer {
                it.printStackTrace()
            })
    }

    fun getLabel(categoryId: Long, keyword: String = "") {
        // Resets paging so that a later getLabelMore asks for page 2.
        page = 1
        (AppRepository.INSTANCE.httpApi.getLabelPublic(categoryId, page, pageSize, keyword) as Observable<LabelPublicResponse>)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer {
                // A non-200 response and a failed request both set it to null, so the fragment
                // stops refreshing.
                if (it.code == 200) {
                    refreshLiveData.value = it.data.records
                } else {
                    refreshLiveData.value = null
                }
            }, Consumer {
                it.printStackTrace()
                refreshLiveData.value = null
            })
    }

    // 刷新更多
    fun getLabelMore(categoryId: Long, keyword: String = "") {
        (AppRepository.INSTANCE.httpApi.getLabelPublic(categoryId, page + 1, pageSize, keyword) as Observable<LabelPublicResponse>)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(Consumer {
                if (it.code == 200) {
                    // page moves on only when records came back, so an empty page is asked for
                    // again next time. For example, after page 1, a full page 2 sets page to 2,
                    // while an empty page 2 keeps it at 1.
                    if (it.data.records.size > 0) {
                        page++
                    }
                    loadMoreLiveData.value = it.data.records
                } else {
                    loadMoreLiveData.value = null
                }
            }, Consumer {
                it.printStackTrace()
                loadMoreLiveData.value = null
            })
    }

    /**
     * A null label is ignored. Otherwise the server's message is shown as a toast through
     * ResponseMessageConsumer, and errors are logged.
     */
    fun deleteLabel(label: LabelPublicResponse.LabelPublic?) {
        if (null != label) {
            (AppRepository.INSTANCE.httpApi.deleteLabelPublic(label) as Observable<HttpResponse>)
                .compose(RxUtils.schedulersTransformer())
                .doOnNext(ResponseMessageConsumer)
                .subscribe(Consumer {}, Consumer { it.printStackTrace() })
        }
    }

    fun statisticUseTemplate(templateId: Long) {
        // Sends the usage report on an io thread and ignores its result. LabelEventTracker.report
        // runs right after the request starts, not after it finishes.
        AppRepository.INSTANCE.httpApi.useTemplate(templateId).subscribeOn(Schedulers.io())
            .subscribe(Consumer<Any> {}, Consumer<Throwable> { it.printStackTrace() })
        LabelEventTracker.report()
    }
}
