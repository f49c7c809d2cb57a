/*
 * Lists files whose names end in the given extensions so the user can pick one, then opens or
 * returns the pick. The public scanFile starts an Rx job on the io scheduler; on Android 11 and
 * later it walks document trees under Android/data paths, copies matching entries into the
 * selection cache and emits the copies. On the main thread each copy joins fileItems, and on
 * completion the same urls are scanned directly on disk by the recursive private scanFile. The
 * isDestroyed flag, set in onDestroy, stops both scans, and onCreate clears the cache before any
 * scan fills it.
 */
package com.symenex.gprinter.ui.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.databinding.ObservableArrayList
import com.symenex.gprinter.BR
import com.symenex.gprinter.R
import com.symenex.gprinter.ui.activity.ExcelViewActivity
import com.symenex.gprinter.ui.activity.FileSelectActivity
import com.symenex.gprinter.ui.activity.PrintPdfActivity
import com.symenex.base.util.getActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import androidx.documentfile.provider.DocumentFile
import app.util.DocumentTreeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File
import app.config.AppRepository
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand

class FileSelectViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set once in onDestroy and read by both the background job and the recursive scan, so neither
     * copies or adds files after teardown.
     */
    private var isDestroyed: Boolean = false
    private val TAG = "ZYW"
    /**
     * Extensions from the latest scanFile call, matched against file names ignoring case; the
     * recursive scan reads them from here.
     */
    private var suffix: Array<String>? = null
    /**
     * True while the loading dialog is up; the first emitted file or the completion dismisses the
     * dialog and clears the flag, so it is dismissed once per scan.
     */
    private var isLoading = true
    /**
     * Kept so a new scan or onDestroy can dispose the running document-tree job.
     */
    private var scanDisposable: Disposable? = null

    val fileItems: ObservableArrayList<File> = ObservableArrayList()
    private var usingFile: File? = null

    /**
     * On a row click, a PDF opens the print screen, while an .xls or .xlsx file is returned under
     * the extra file_path with RESULT_OK and the screen closes. Other extensions only set
     * usingFile.
     */
    private val itemClickListener = BindingCommand<File> { view, item ->
        item?.also {
            // A file deleted since it was listed, or a directory, is ignored.
            if (!it.exists() || !it.isFile) {
                return@BindingCommand
            }

            usingFile = it

            when {
                it.name.lowercase().endsWith(".pdf") -> {
                    PrintPdfActivity.start(view.context, Uri.fromFile(item))
                }

                it.name.lowercase().endsWith(".xlsx") || it.name.lowercase().endsWith(".xls") -> {
                    view.context.getActivity()?.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("file_path", it.absolutePath)
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Does the same checks, but a PDF opens with the extra true flag and a spreadsheet opens in
     * ExcelViewActivity instead of being returned.
     */
    private val itemPreviewClickListener = BindingCommand<File> { view, item ->
        item?.also {
            if (!it.exists() || !it.isFile) {
                return@BindingCommand
            }

            usingFile = it

            when {
                it.name.lowercase().endsWith(".pdf") -> {
                    PrintPdfActivity.start(view.context, Uri.fromFile(item), true)
                }

                it.name.lowercase().endsWith(".xlsx") || it.name.lowercase().endsWith(".xls") -> {
                    ExcelViewActivity.Companion.startDefault(ExcelViewActivity.Companion, view.context, it.absolutePath, null, 4, null)
                }
            }
        }
    }

    /**
     * scanFile swaps in the PDF row layout when the activity is in PDF mode, keeping both click
     * commands.
     */
    var itemBinding: ItemBinding<File> = ItemBinding.of<File>(BR.item, R.layout.list_item_file)
        .bindExtra(BR.itemClickListener, itemClickListener)
        .bindExtra(BR.itemPreviewClickListener, itemPreviewClickListener)

    fun scanFile(activity: FileSelectActivity, urls: Array<String>, suffix: Array<String>) {
        this.suffix = suffix
        if (activity.isPdf) {
            itemBinding = ItemBinding.of<File>(BR.item, R.layout.list_item_pdf)
                .bindExtra(BR.itemClickListener, itemClickListener)
                .bindExtra(BR.itemPreviewClickListener, itemPreviewClickListener)
        }
        // Only an unfinished earlier scan is disposed and its results cleared; after a finished
        // scan the list stays and duplicates are skipped on add.
        if (scanDisposable != null && !scanDisposable!!.isDisposed) {
            scanDisposable!!.dispose()
            fileItems.clear()
        }

        scanDisposable = Observable.create(ObservableOnSubscribe<File> { emitter: ObservableEmitter<File> ->
            isLoading = true
            showDialog(activity.getString(R.string.loading_text))

            // From Android 11 on, QQ/TIM received files under Android/data are only reachable as document trees
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Only Android/data roots go through the document tree API, each url first turned
                // into a tree Uri by DocumentTreeUtils; urls are skipped once the screen is
                // destroyed.
                urls.filter { !isDestroyed && it.contains("/Android/data/") }
                    .forEach { url ->
                        DocumentFile.fromTreeUri(getApplication<Application>(), Uri.parse(DocumentTreeUtils.toDocumentId(url)))
                            ?.listFiles()
                            ?.filter { it.name == "com.tencent.tim" || it.name == "com.tencent.mobileqq" }
                            ?.map { app ->
                                app.listFiles().firstOrNull { other ->
                                    other.name == "Tencent"
                                }
                            }
                            ?.map { tencent ->
                                tencent?.listFiles()?.firstOrNull { other ->
                                    other.name == "QQfile_recv" || other.name == "TIMfile_recv"
                                }
                            }
                            ?.map { recv -> recv?.listFiles() }
                            ?.forEach { files ->
                                files?.forEach { file ->
                                    for (ext in suffix) {
                                        // The first matching extension wins, and break stops
                                        // testing further extensions for the same entry.
                                        if (file.isDirectory && file.name?.endsWith(ext, true) == true && !isDestroyed) {
                                            // The copy is named after the entry, so two entries
                                            // with the same name land on one cache file.
                                            val cFile = File(AppRepository.INSTANCE.fileStorage.fileSelectCacheDir, file.name!!)
                                            AppRepository.INSTANCE.fileStorage.copyUriToFile(getApplication<Application>(), file.uri, cFile)
                                            // If teardown happened during the copy, the copy is
                                            // deleted rather than emitted.
                                            if (isDestroyed) {
                                                cFile.delete()
                                                break
                                            }
                                            emitter.onNext(cFile)
                                            break
                                        }
                                    }
                                }
                            }
                    }
            }
            // Completion is reached even below Android 11 with nothing emitted, and it is what
            // starts the direct disk scan.
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (isLoading) {
                    dismissDialog()
                    isLoading = false
                }

                // A File with the same path is not added twice, for example the same cache name
                // emitted from two folders.
                if (!fileItems.contains(it)) {
                    fileItems.add(it)
                }
            }
            .doOnComplete {
                if (isLoading) {
                    dismissDialog()
                    isLoading = false
                }

                // Each url is a path under primary storage: "/Download" becomes
                // /storage/emulated/0/Download, and sub=false checks only the files directly
                // inside it.
                urls.forEach {
                    scanFile(File("/storage/emulated/0$it"), false)
                }
            }
            .subscribe()
        addSubscribe(scanDisposable!!)
    }

    /**
     * With sub true the walk descends into every directory; with sub false, child directories are
     * skipped, so only files directly inside the given folder are checked.
     */
    private fun scanFile(file: File, sub: Boolean = true) {
        if (!file.exists()) {
            return
        }

        if (isDestroyed) {
            return
        }

        if (file.isDirectory) {
            file.listFiles()?.forEach {
                if (!it.isDirectory || sub) {
                    scanFile(it, sub)
                }
            }
        } else {
            // When extensions are set, a file is added only if one matches and it isn't listed
            // yet; when none are set and the file isn't listed, it falls through and is added.
            if (!suffix.isNullOrEmpty() || fileItems.contains(file)) {
                suffix!!.forEach {
                    if (!isDestroyed && file.name.lowercase().endsWith(it, true) && !fileItems.contains(file)) {
                        fileItems.add(file)
                        return
                    }
                }

                return
            }

            fileItems.add(file)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Clears the selection cache so copies left from an earlier screen don't show up again.
        AppRepository.INSTANCE.fileStorage.clearFileSelectCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is set before disposal so a copy already under way sees it and deletes its
        // output.
        isDestroyed = true
        scanDisposable?.dispose()
    }

    /**
     * Explains why folder access is needed, and on confirm asks for Android/data tree access
     * through DocumentTreeUtils.
     */
    fun showFolderVisitDialog(view: View) {
        MessageDialog.show(
            R.string.permission_fixed,
            R.string.permission_fixed_desc,
            R.string.next,
            android.R.string.cancel
        ).setOkButtonClickListener { _, _ ->
            DocumentTreeUtils.requestAndroidDataAccess(view.context.getActivity(), 20)
            false
        }
    }
}
