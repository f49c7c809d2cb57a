/*
 * Holds the data side of the online template screen: categories, paged public templates, deletion,
 * usage counting and the manager check. Categories are requested once in onCreate. Template pages
 * are requested later by the fragment. Results go out through three LiveData fields, and null
 * stands for a failed request. getLabel starts again from page 1, while getLabelMore asks for the
 * next page, so refresh must come before load-more.
 */
package com.symenex.print.ui.printer.fragment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.LabelCategoryResponse.LabelCategory
import com.symenex.data.entity.http.response.LabelPublicResponse.LabelPublic
import com.symenex.umeng.Umeng
import io.reactivex.rxjava3.schedulers.Schedulers
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class TemplateOnlineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Refresh results replace the fragment's list, while load-more results are appended to it.
     */
    var categoryLiveData = MutableLiveData<List<LabelCategory>>()
    var refreshLiveData = MutableLiveData<List<LabelPublic>>()
    var loadMoreLiveData = MutableLiveData<List<LabelPublic>>()
    /**
     * The last page that was loaded. For example, after getLabel page is 1, so getLabelMore asks
     * for page 2; if page 2 returns records, page becomes 2 and the next call asks for page 3.
     */
    private var page: Int = 1
    private val pageSize: Int = 10

    override fun onCreate() {
        super.onCreate()
        DataRepository.getLabelCategory()
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    it?.apply { categoryLiveData.setValue(this) }
                }, {
                    it.printStackTrace()
                })
    }

    fun getLabel(categoryId: Long, keyword: String = "") {
        // The page is reset before the request is sent, so a failed refresh still makes the next
        // load-more ask for page 2.
        page = 1
        DataRepository.getLabelPublic(categoryId, page, pageSize, keyword)
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    // Only code 200 counts as success; any other code posts null, so the fragment
                    // stops refreshing and keeps its old list.
                    if (it?.code == 200) {
                        refreshLiveData.setValue(it.data?.records)
                    } else {
                        refreshLiveData.setValue(null)
                    }
                }, {
                    it.printStackTrace()
                    refreshLiveData.setValue(null)
                })
    }

    fun getLabelMore(categoryId: Long, keyword: String = "") {
        DataRepository.getLabelPublic(categoryId, page + 1, pageSize, keyword)
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    if (it != null) {
                        if (it.code == 200) {
                            // An empty page does not advance the counter, so the next load-more
                            // asks for the same page number again.
                            if (it.data!!.records.size > 0) {
                                page = page + 1
                            }
                            loadMoreLiveData.setValue(it.data?.records)
                        } else {
                            loadMoreLiveData.setValue(null)
                        }
                    }
                }, {
                    it.printStackTrace()
                    loadMoreLiveData.setValue(null)
                })
    }

    fun deleteLabel(labelPublic: LabelPublic?) {
        // The fragment has already removed the entry locally, so this only reports the server
        // result in a toast.
        DataRepository.deleteLabelPublic(labelPublic)
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    if (it != null) {
                        if (it.code == 200) {
                            ToastUtils.showShort("成功")
                        } else {
                            ToastUtils.showShort(it.msg)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
    }

    fun statisticUseTemplate(labelPublicId: Long) {
        // The popularity update runs and finishes on the io scheduler and its result is ignored;
        // the analytics event is recorded whether or not the request succeeds.
        DataRepository.labelPublicHotter(labelPublicId)
                .subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
                ?.subscribe({}, { it.printStackTrace() })
        Umeng.event.onEventUseLabelPublic()
    }

    fun hasTemplateManagerPermission(): Boolean {
        // Only a logged-in user who signed in through management can manage templates.
        if (!DataRepository.isUserLogin()) {
            return false
        }
        return DataRepository.isLoginByManagement()
    }
}
