/*
 * Serves paged lists of locally stored label boards to the UI through two LiveData streams: one
 * for a fresh first page and one for each page added on load more. A bus subscription made in
 * onCreate keeps the latest local-change event, and onResume uses it to schedule a delayed reload
 * of the first page. A refresh can first sync private labels from the server when the user is
 * logged in. It then reloads the local list whether that sync succeeded or failed. Delete, search
 * and the usage event do not touch the paging state.
 */
package com.symenex.print.ui.printer.fragment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.umeng.Umeng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog

class TemplateLocalViewModel(application: Application) : BaseViewModel(application) {

    var refreshData: MutableLiveData<List<LabelBoardEntity>> = MutableLiveData()
    var loadMoreData: MutableLiveData<List<LabelBoardEntity>> = MutableLiveData()
    /**
     * Index of the last page delivered: refresh sets it to 0, and load more asks for page + 1.
     */
    private var page = 0
    private val pageSize = 15
    private var localLabelChangedEvent: LabelBoardLocalChangedEvent? = null

    override fun onCreate() {
        super.onCreate()
        addSubscribe(RxBus.getDefault().toObservable(LabelBoardLocalChangedEvent::class.java)
            .subscribe {
                // Only the event is kept here; the reload waits for onResume, so a change made
                // while the screen is hidden is applied when it returns.
                localLabelChangedEvent = it
            })
    }

    override fun onResume() {
        super.onResume()
        localLabelChangedEvent?.let {
            // The delay comes from the event, in milliseconds. The reload calls
            // refreshLabelBoards, which clears the stored event.
            Observable
                .just(true)
                .delay(it.delay, TimeUnit.MILLISECONDS)
                .subscribe { refreshLabelBoards(false) }
        }
    }

    fun refreshLabelBoards(sync: Boolean = true) {
        page = 0
        // Clearing the event stops onResume from reloading again for a change this refresh already
        // covers.
        localLabelChangedEvent = null

        // The nested calls pass false, so the server sync runs at most once per refresh before the
        // local query.
        if (DataRepository.isUserLogin() && sync) {
            // Sync private labels first, then reload the local first page either way
            DataRepository.syncLabelPrivate2(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { refreshLabelBoards(false) }
                .doOnError { refreshLabelBoards(false) }
                .subscribe({}, { it.printStackTrace() })
        } else {
            DataRepository
                .getPageLocalLabelBoards(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    refreshData.value = it
                }, {
                    it.printStackTrace()
                    // Observers get null on failure, which differs from an empty list.
                    refreshData.value = null
                })
        }
    }

    fun loadMoreLabelBoards() {
        KLog.d("loadMoreLabelBoards $page")

        DataRepository
            .getPageLocalLabelBoards(page + 1, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Page advances only when rows come back, so after an empty page the next call
                // asks for the same page again. For example, from page 2, fifteen returned rows
                // move page to 3.
                if (it.isNotEmpty()) page++
                loadMoreData.value = it
            }, {
                it.printStackTrace()
                loadMoreData.value = null
            })
    }

    fun deleteBoardEntity(entity: LabelBoardEntity) {
        DataRepository.deleteLocalLabelBoard(entity)
            .subscribeOn(Schedulers.io())
            .filter { DataRepository.isUserLogin() }
            .flatMap { Maybe.fromObservable(DataRepository.deleteLabelPrivate(entity.remotePrivateId)) }
            .subscribe({}, { it.printStackTrace() })
    }

    fun search(keyword: String?) {
        // A null or empty keyword is sent as an empty string.
        DataRepository.searchLocalLabelBoard(if (TextUtils.isEmpty(keyword)) "" else keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { labels: List<LabelBoardEntity>?, error: Throwable? ->
                refreshData.value = labels
                // On error labels is null, so refreshData is cleared, the same as a failed refresh.
                error?.printStackTrace()
            }
    }

    fun statisticUseTemplate() {
        Umeng.event.onEventUseLabelLocal()
    }
}
