/*
 * Shows the locally stored label boards as a list and handles selecting, sharing, deleting and
 * syncing them. Rows are loaded page by page from the app database. Each row's JSON is parsed into
 * a LabelBoard off the main thread, and the results go into the observable `items` list that the
 * item binding renders. Clicks reach the three binding commands, and the bulk actions work on
 * every entity whose `selected` flag is set. `page`, `searching` and the stored change event are
 * shared by refresh, load-more, search and the lifecycle callbacks. Change events from RxBus
 * reload the list at once while the screen is in front, and otherwise wait for onResume.
 */
package com.symenex.gprinter.ui.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.util.FileUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import com.google.gson.JsonParseException
import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelEventTracker
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse
import com.symenex.gprinter.ui.activity.LabelEditActivity
import com.symenex.gprinter.ui.activity.LoginActivity
import com.symenex.gprinter.ui.activity.RandomLabelActivity
import com.symenex.gprinter.ui.activity.UploadLabelActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.config.AppRepository
import permission.NeedPermission
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.binding.BindingCommand3
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class MainLocalViewModel(application: Application) : BaseViewModel(application) {
    /**
     * True while multi-select is active. A click then toggles selection instead of opening the
     * editor.
     */
    val selectedMode = MutableLiveData(false)
    /**
     * Set to true when every refresh, load-more or search ends, whether it succeeded or failed.
     */
    val refreshComplete: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val items = ObservableArrayList<LabelBoardEntity>()

    /**
     * Zero-based index of the last page loaded. Example: after a refresh it is 0. A load-more that
     * returns rows moves it to 1. An empty result leaves it at 0, so the next attempt asks for
     * page 1 again.
     */
    private var page = 0
    private val pageSize = 15
    /**
     * Set by search and cleared by refresh. While it is true, load-more only ends the refresh
     * indicator, because search results are not paged.
     */
    private var searching = false

    /**
     * Starts from the current admin flag and is updated again on each local-change event.
     */
    val isLoginManagerRole = ObservableBoolean(AppRepository.INSTANCE.isAdmin)

    private val onItemClick = BindingCommand<LabelBoardEntity> { view, entity ->
        val index = items.indexOf(entity)
        // An entity no longer in the list gives index -1, and the click is ignored.
        if (index >= 0) {
            if (selectedMode.value == true) {
                items[index].selected = !items[index].selected
                items[index] = items[index]//触发刷新 需要重新调用下set方法
            } else {
                LabelEditActivity.start(view.context, items[index])
            }
        }
    }

    private val onItemLongClick = BindingCommand3<LabelBoardEntity, Boolean> { view, entity ->
        val index = items.indexOf(entity)
        // A long click always enters selection mode and toggles the pressed row. Returning true
        // marks the long click as consumed.
        selectedMode.value = true
        items[index].selected = !items[index].selected
        items[index] = items[index]//触发刷新 需要重新调用下set方法
        true
    }

    private val onClickSyncStatus = BindingCommand<LabelBoardEntity> { view, entity ->
        if (!entity.sync && !entity.selected) {
            // A logged-in user gets a confirm dialog that uploads the label. Anyone else gets a
            // dialog that opens the login screen.
            if (AppRepository.INSTANCE.isLoggedIn) {
                MessageDialog.build()
                    .setTitle(2131820930)
                    .setMessage(2131820929)
                    .setOkButton(2131820927) { dialog, which ->
                        showDialog(view.context.getString(2131820932))
                        (AppRepository.INSTANCE.uploadLabel(entity, true) as Observable<LabelPrivateItemResponse>)
                            .flatMap { response: LabelPrivateItemResponse ->
                                val index = items.indexOf(entity)
                                // The index is looked up again after the upload returns, because
                                // the list may have changed meanwhile. A non-200 code, or an
                                // entity that is gone, skips the database write and passes the
                                // index on unchanged.
                                if (response.code == 200 && index >= 0) {
                                    // Server content, id and update time are copied onto the
                                    // entity before it is persisted, so the stored row matches the
                                    // remote copy.
                                    entity.sync = true
                                    entity.json = response.data.content
                                    entity.remotePrivateId = response.data.id
                                    entity.updateTime = response.data.updateTime.time
                                    Observable.fromSingle(AppRepository.INSTANCE.database.updateLabelBoard(entity))
                                        .map { index }
                                } else {
                                    Observable.just(index)
                                }
                            }
                            .delay(200L, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.schedulersTransformer())
                            .doOnNext { index ->
                                dismissDialog()
                                if (index >= 0) {
                                    // Re-setting the same element notifies list observers, so the
                                    // row redraws with its new sync status.
                                    items[index] = items[index]
                                }
                            }
                            .doOnError {
                                dismissDialog()
                                // Errors are handled here; the empty error consumer below only
                                // keeps the subscription from raising them again.
                                ToastUtils.showShort(it.message)
                            }
                            .subscribe({ }, { })
                        false
                    }
            } else {
                MessageDialog.build()
                    .setTitle(2131820930)
                    .setMessage(2131820928)
                    .setOkButton(2131820933) { dialog, which ->
                        startActivity(LoginActivity::class.java)
                        false
                    }
            }.show()
        }
    }

    // data binding variable ids: item, click, long click, sync status click
    private val itemBinding = ItemBinding.of<LabelBoardEntity>(2, R.layout.widget_template_item)
        .bindExtra(3, onItemClick)
        .bindExtra(4, onItemLongClick)
        .bindExtra(5, onClickSyncStatus)

    /**
     * Exposes the item binding that maps each row to its layout and the three click commands.
     */
    fun getItemBinding(): ItemBinding<LabelBoardEntity> = itemBinding

    fun shareLabel(v: View) {
        // Android 11 and later check all-files access. Earlier versions go through the annotated
        // method, which needs WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            shareLabelHighSDK(v)
        } else {
            shareLabelLowSDK(v)
        }
    }

    private fun shareLabelHighSDK(v: View) {
        val context = v.context
        // Without access, this only opens the settings page for this package. The user must press
        // share again after granting it.
        if (!Environment.isExternalStorageManager()) {
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            val uri = Uri.parse("package:" + context.packageName)
            intent.data = uri
            context.startActivity(intent)
        } else {
            share(v)
        }
    }

    /**
     * Annotated to require WRITE_EXTERNAL_STORAGE, with need_external_storage_tip as the
     * explanation text.
     */
    @NeedPermission(
        info = R.string.need_external_storage_tip,
        value = [Manifest.permission.WRITE_EXTERNAL_STORAGE]
    )
    fun shareLabelLowSDK(v: View) {
        share(v)
    }

    private fun share(v: View) {
        try {
            val shareLabels = ArrayList<LabelBoardEntity>()
            for (item in items) {
                if (item.selected) {
                    shareLabels.add(item)
                }
            }
            // Only one label can be shared at a time. More than one shows a toast, and none
            // returns without any message.
            if (shareLabels.size > 1) {
                ToastUtils.showShort(R.string.cannot_share_multiply_label)
                return
            }
            shareLabels.ifEmpty {
                return
            }

            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val files = ArrayList<Uri?>()
            LabelEventTracker.logShare()

            for (label in shareLabels) {
                // Each label's JSON is resolved to a stored file. A missing file stops the whole
                // share with a toast.
                val file = AppRepository.INSTANCE.fileStorage.getFileForJson(label.json)
                if (file == null) {
                    ToastUtils.showShort(R.string.file_no_found)
                    return
                } else {
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        FileProvider.getUriForFile(v.context, FileUtils.INSTANCE.getFileProviderAuthority(v.context), file)
                    } else {
                        Uri.fromFile(file)
                    }
                    files.add(uri)
                }
            }
            // Because of the one-label rule above, `files` holds exactly one URI at this point, so
            // the single-file ACTION_SEND branch is the one that runs.
            if (files.size > 1) {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_STREAM, files)
            } else {
                intent.action = Intent.ACTION_SEND
                intent.type = "application/json"
                intent.putExtra(Intent.EXTRA_STREAM, files[0])
            }
            v.context.startActivity(intent)
            // Selection is cleared only after the activity starts. Any exception skips this step
            // and is only printed.
            exitSelectionMode(v)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadLabelToPublic(v: View) {
        val shareLabels = ArrayList<LabelBoardEntity>()
        for (item in items) {
            if (item.selected) {
                shareLabels.add(item)
            }
        }
        // Upload to public runs only when exactly one label is selected; otherwise nothing
        // happens.
        if (shareLabels.size == 1) {
            UploadLabelActivity.start(v.context, shareLabels.first())
        }
    }

    fun selectAllLabel(v: View) {
        selectedMode.value = true
        // Acts as a toggle. Example: with 3 of 5 selected, all 5 become selected; with 5 of 5,
        // none stay selected. An empty list matches (0 == 0) and takes the deselect branch, which
        // changes nothing.
        if (items.count { it.selected } == items.size) {
            items.forEach {
                it.selected = false
            }
        } else {
            items.forEach {
                it.selected = true
            }
        }
        // Every index is re-set so observers redraw all rows with their changed flags.
        for (i in items.indices) items[i] = items[i]
    }

    fun randomLabel(v: View) {
        startActivity(RandomLabelActivity::class.java)
    }

    fun deleteLabel(v: View) {
        // The selection is captured when the button is pressed. The dialog reports that count, and
        // OK deletes exactly this captured list.
        val selectItems = ArrayList<LabelBoardEntity>()
        for (item in items) {
            if (item.selected) selectItems.add(item)
        }
        // With nothing selected, no dialog is shown.
        if (selectItems.isEmpty()) {
            return
        }

        MessageDialog.build()
            .setTitle(R.string.tip)
            .setMessage(String.format(v.context.getString(R.string.format_delete_label_tips), selectItems.size))
            .setCancelButton(android.R.string.cancel)
            .setOkButton(R.string.btn_delete) { dialog, which ->
                selectItems.forEach {
                    deleteBoardEntity(it)
                }
                exitSelectionMode(v)
                false
            }
            .show()
    }

    fun enterSelectionMode(v: View) {
    }

    fun exitSelectionMode(v: View) {
        // Clears every flag, redraws all rows, then leaves selection mode.
        items.forEach {
            it.selected = false
        }
        for (i in items.indices) items[i] = items[i]
        selectedMode.value = false
    }

    fun deleteBoardEntity(entity: LabelBoardEntity) {
        // The row leaves the list at once, before the database delete finishes, and is not
        // restored if that delete fails.
        items.remove(entity)
        (AppRepository.INSTANCE.database.deleteLabelBoard(entity) as Single<Int>)
            .subscribeOn(Schedulers.io())
            .filter { AppRepository.INSTANCE.isLoggedIn }
            .flatMap<Any> { Maybe.fromObservable(AppRepository.INSTANCE.deleteLabel(entity.remotePrivateId) as Observable<Any>) }
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Set in onResume and cleared in onStop. It decides whether a change event reloads the list
     * now or is stored.
     */
    private var isShowingInFront = false //当前页面是否在前台显示
    /**
     * The latest change event that arrived while the screen was not in front. Any later event
     * replaces it. onResume replays it, and refreshLabelBoards clears it.
     */
    private var localLabelChangedEvent: LabelBoardLocalChangedEvent? = null

    override fun onCreate() {
        super.onCreate()
        addSubscribe(RxBus.getDefault().toObservable<LabelBoardLocalChangedEvent>(LabelBoardLocalChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                KLog.i("LabelBoardLocalChangedEvent")
                // In front, only the local database is reloaded, with no remote sync. Otherwise
                // the event is kept for onResume.
                if (isShowingInFront) {
                    refreshLabelBoards(false)
                } else {
                    localLabelChangedEvent = it
                }
                isLoginManagerRole.set(AppRepository.INSTANCE.isAdmin)
            })
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        isShowingInFront = true //恢复显示 重置状态
        // The stored event is replayed after its own delay in milliseconds. The refresh it
        // triggers clears the field.
        if (localLabelChangedEvent != null) {
            Observable.just(true)
                .delay(localLabelChangedEvent!!.delay, TimeUnit.MILLISECONDS)//延迟
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshLabelBoards(false)
                }
        }
    }

    override fun onStop() {
        super.onStop()
        // After this, change events are stored instead of applied.
        isShowingInFront = false
    }

    @SuppressLint("CheckResult")
    fun refreshLabelBoards(syncRemote: Boolean = true) {
        // Paging, search mode and any pending event are reset before any reload starts.
        page = 0
        searching = false
        localLabelChangedEvent = null
        // When logged in and asked to sync, remote labels are synced first. The method then calls
        // itself with false, whether the sync completes or fails, so a local page load always
        // follows. Example: refreshLabelBoards() syncs, then runs refreshLabelBoards(false), which
        // loads page 0.
        if (AppRepository.INSTANCE.isLoggedIn && syncRemote) {
            AppRepository.INSTANCE.syncLabels(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { refreshLabelBoards(false) }
                .doOnError { refreshLabelBoards(false) }
                .subscribe({ }, { (it as Throwable).printStackTrace() })
        } else {
            (AppRepository.INSTANCE.database.getLabelBoardsPage(page, pageSize) as Single<List<LabelBoardEntity>>)
                .compose(LoadLabelTransformer(getApplication<Application>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    items.clear()
                    items.addAll(it)
                    refreshComplete.value = true
                }, {
                    it.printStackTrace()
                    refreshComplete.value = true
                })
        }
    }

    @SuppressLint("CheckResult")
    fun loadMoreLabelBoards() {
        KLog.d("loadMoreLabelBoards $page")
        // Search results are not paged, so load-more only ends the indicator.
        if (searching) {
            refreshComplete.value = true
            return
        }
        (AppRepository.INSTANCE.database.getLabelBoardsPage(page + 1, pageSize) as Single<List<LabelBoardEntity>>)
            .compose(LoadLabelTransformer(getApplication<Application>()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isNotEmpty()) {
                    // The page number advances only when rows came back. The rows are appended in
                    // either case.
                    page++
                }
                items.addAll(it)
                refreshComplete.value = true
            }, {
                it.printStackTrace()
                refreshComplete.value = true
            })
    }

    /**
     * Fills `label` for each entity that lacks one by parsing its JSON with gson. Entities whose
     * JSON throws JsonParseException are dropped from the emitted list instead of failing the
     * stream. Any other exception reaches the subscriber's error callback. Because the parsing
     * runs in map, it happens on the thread where the upstream Single is subscribed.
     */
    class LoadLabelTransformer(private val context: Context) : SingleTransformer<List<LabelBoardEntity>, List<LabelBoardEntity>> {
        override fun apply(upstream: Single<List<LabelBoardEntity>>): SingleSource<List<LabelBoardEntity>> =
            upstream.map {
                val list = it.toMutableList()
                val invalidList = ArrayList<LabelBoardEntity>()
                list.forEach { entity ->
                    if (entity.label == null) {
                        try {
                            entity.label = AppRepository.INSTANCE.gson.fromJson(entity.json, LabelBoard::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            invalidList.add(entity)
                        }
                    }
                }
                // Failed entities are removed after the loop, because removing them inside forEach
                // would modify the list while iterating.
                list.removeAll(invalidList)
                list
            }
    }

    /**
     *
     * 本地模式 根据关键字检索 处理逻辑
     * 本地库检索到的结果集会mapping成entity.label;
     * 异常捕获此故障不影响其他ENTITY正常转换, 删除异常ENTITY即可;
     */
    @SuppressLint("CheckResult")
    fun search(keyword: String?) {
        KLog.d("MainLocalViewModel", "search keyword=[$keyword]")
        // The flag is set before the query, so load-more does nothing until the next refresh.
        searching = true
        (AppRepository.INSTANCE.database.searchLabelBoardsByKeyword(if (keyword.isNullOrEmpty()) "" else keyword) as Single<List<LabelBoardEntity>>)
            .doOnSuccess { KLog.d("MainLocalViewModel", "db.search result size=${it.size}") }
            .map {
                val list = it.toMutableList()
                // Same parsing as LoadLabelTransformer, except that failed entities are removed in
                // place through the iterator.
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.label == null) {
                        try {
                            item.label = AppRepository.INSTANCE.gson.fromJson(item.json, LabelBoard::class.java)
                            KLog.d("MainLocalViewModel", "entity id=${item.id}, name=${item.label?.name}, json=${item.json}")
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            iterator.remove() //移除解析异常的ENTITY
                        }
                    }
                }
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                KLog.d("MainLocalViewModel", "final items size=${it.size}")
                // Search results replace the whole list as a single unpaged set.
                items.clear()
                items.addAll(it)
                refreshComplete.value = true
            }, {
                it.printStackTrace()
                refreshComplete.value = true
            })
    }
}
