/*
 * Loads labels from the HTTP API's allLabels call and exposes them as a bindable list. refreshData
 * parses each entry's JSON content into a LabelBoard, wraps it in a LabelBoardEntity, keeps only
 * those whose preview URL uses a supported scheme, and adds them to items. refreshCompletedEvent
 * is posted on each response and on error to signal that the refresh has finished. Clicking a
 * bound row opens LabelEditActivity for that entity.
 */
package com.symenex.gprinter.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.config.AppRepository
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse
import io.reactivex.rxjava3.core.Observable
import com.symenex.gprinter.ui.activity.LabelEditActivity
import json.LabelBoardCloner
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.regex.Pattern
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * Suppressed because refreshData discards the Disposable returned by subscribe.
 */
@SuppressLint("CheckResult")
class RandomLabelViewModel(app: Application) :
    BaseViewModel(app) {

    /**
     * Passed to each row through itemBinding; entity!! throws if a row fires without an item.
     */
    val itemClickListener: BindingCommand<LabelBoardEntity> =
        BindingCommand<LabelBoardEntity> { view, entity ->
            LabelEditActivity.start(
                view.context, entity!!
            )
        }
    val items = ObservableArrayList<LabelBoardEntity>()
    // item variable id 2, layout resource, listener variable id 3
    private val itemBinding =
        ItemBinding.of<LabelBoardEntity>(2, 2131493015)
            .bindExtra(3, itemClickListener)
    val refreshCompletedEvent = MutableLiveData<Any?>()
    fun getItemBinding() = itemBinding
    /**
     * With clearOldData false, new results are appended, so refreshing twice lists the same labels
     * twice.
     */
    fun refreshData(clearOldData: Boolean = false) {
        (AppRepository.INSTANCE.httpApi.allLabels as Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>>).compose(RxUtils.schedulersTransformer())
            .doOnNext { t ->
                refreshCompletedEvent.value = null
                // When data is null, the response message is toasted and items is left unchanged.
                t.data?.let {
                    val regDet =
                        Pattern.compile("^((oss://)|(http://)|(https://)|(base64://)).*").toRegex()
                    val labelBoards = it.map { labelPrivate: LabelPrivateResponse.LabelPrivate ->
                        LabelBoardCloner.getGson().fromJson(labelPrivate.content, LabelBoard::class.java).let { board ->
                            LabelBoardEntity().apply {
                                this.id = 0
                                this.json = labelPrivate.content
                                this.selected = false
                                this.updateTime = labelPrivate.updateTime.time
                                this.label = board
                            }
                        }
                    }
                    // keep only labels whose preview points to a supported source
                    val filterLabels = labelBoards.filter {
                        it.label?.previewUrl?.let { u ->
                            regDet.matches(u)
                        } ?: false
                    }
                    if (clearOldData) {
                        items.clear()
                    }
                    items.addAll(filterLabels)
                } ?: ToastUtils.showLong(t.msg)
            }.doOnError {
                // The empty error handler in subscribe stops the failure from reaching RxJava's
                // global error handler.
                refreshCompletedEvent.value = null
            }.subscribe({ }, { })
    }

}
