/*
 * Collects files whose names end in requested extensions from a fixed list of storage folders into
 * an observable list shown with one row layout. scanFile(suffix) clears the list, then on an io
 * thread (Android Q and later) copies matching files from app-data receive folders, reached
 * through document tree URIs, into the external cache. When that stream completes, the folders are
 * listed on the main thread. Row taps open PDFs, pass other files to a listener, or preview them.
 */
package com.symenex.print.ui.table

import android.app.Application
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.documentfile.provider.DocumentFile
import com.symenex.base.util.getActivity
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.ui.document.LabelDocumentActivity
import com.symenex.print.ui.table.preview.ExcelViewActivity
import com.symenex.print.utils.FileUriUtil
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import me.tatarka.bindingcollectionadapter2.ItemBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand

class FileSelectViewModel : BaseViewModel {

	/**
	 * Folder paths relative to /storage/emulated/0 that get scanned; entries under /Android/data/
	 * are also read through document URIs on Android Q and later.
	 */
	private val urls: Array<String> = arrayOf(
		"",
		"/Download",
		"/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
		"/Android/data/com.tencent.tim/Tencent/QQfile_recv",
		"/Android/data/com.tencent.tim/Tencent/TIMfile_recv",
		"/documents",
		"/QQBrowser/Download",
		"/Quark/Download",
		"/Tencent/QQfile_recv",
		"/tencent/TIMfile_recv",
		"/Tencent/weiyun",
		"/Tencent/MicroMsg/Download",
	)

	// Listeners must be initialized before itemBinding, which binds them
	private val itemClickListener = object : BindingCommand<File> {
		// PDFs, matched by lowercase extension, open in the label document screen. Any other
		// existing file goes to FileSelectActivity.selectFileListener when one is set. finish runs
		// for a null item too, but not after an exception.
		override fun call(view: View, item: File?) {
			try {
				item?.let { file ->
					if (file.exists() && file.isFile) {
						val name = file.name.lowercase()
						when {
							name.endsWith(".pdf") -> LabelDocumentActivity.start(
								view.context,
								file
							)

							else -> FileSelectActivity.selectFileListener?.invoke(file)
						}
					}
				}
				finish()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Preview opens the file's absolute path in ExcelViewActivity whatever its extension.
	 */
	private val itemPreviewClickListener = object : BindingCommand<File> {
		override fun call(view: View, item: File?) {
			try {
				item?.let {
					ExcelViewActivity.start(view.context, it.absolutePath)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	//文件集合
	val items = ObservableArrayList<File>()

	val itemBinding: ItemBinding<File> = ItemBinding.of<File>(BR.item, R.layout.print_list_item_file)
		.bindExtra(BR.itemClickListener, itemClickListener)
		.bindExtra(BR.itemPreviewClickListener, itemPreviewClickListener)

	constructor(application: Application) : super(application)

	/**
	 * Extensions from the latest scanFile call, read by the recursive scanFile, where null or
	 * empty accepts every file.
	 */
	private var suffix: Array<String>? = null
	private var scanDisposable: Disposable? = null

	private fun listFile(filePath: String) {
		filePath.split("/").filter { it.isNotEmpty() }
	}

	fun scanFile(suffix: Array<String>) {
		this.suffix = suffix
		// An unfinished previous scan is disposed, and earlier results are cleared.
		if (scanDisposable?.isDisposed == false) {
			scanDisposable?.dispose()
		}
		items.clear()
		// Emission runs on an io thread, each cached copy reaches items on the main thread through
		// doOnNext, and the folder walk starts only after onComplete.
		scanDisposable = Observable.create<File> { emitter ->
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				urls.filter { it.startsWith("/Android/data/") }
					.forEach { path ->
						val uri = Uri.parse(FileUriUtil.changeToUri(path))
						// A null tree or listing skips this path.
						val fileArr = DocumentFile.fromTreeUri(getApplication<Application>(), uri)
							?.listFiles() ?: return@forEach
						// Descends fixed-name levels (app folder, then its subfolder, then the
						// receive folder); a missing level gives null and is skipped.
						fileArr.filter { file ->
							file.name == "com.tencent.tim" || file.name == "com.tencent.mobileqq"
						}
							.map { file -> file.listFiles().firstOrNull { it.name == "Tencent" } }
							.map {
								it?.listFiles()?.firstOrNull { f -> f.name == "QQfile_recv" || f.name == "TIMfile_recv" }
							}
							.map { it?.listFiles() }
							.forEach { files ->
								files?.forEach { file ->
									for (suf in suffix) {
										// Comparison ignores case; the break copies a file once
										// even if several suffixes match.
										if (file.isFile && file.name?.endsWith(suf, true) == true) {
											getApplication<Application>().let { application ->
												val cacheFile =
													File(application.externalCacheDir, file.name!!)
												val inputStream =
													application.contentResolver.openInputStream(file.uri)
												// Reads the whole document into memory, then writes
												// it to the cache file.
												inputStream!!.use { cacheFile.writeBytes(it.readBytes()) }
												cacheFile.deleteOnExit()
												emitter.onNext(cacheFile)
											}
											break
										}
									}
								}
							}
					}
			}
			emitter.onComplete()
		}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.doOnNext { file -> items.add(file) }
			.doOnComplete {
				// Runs on the main thread; false means only files directly inside each folder are
				// added and subfolders are skipped. Missing folders return at the exists check.
				urls.forEach { scanFile(File("/storage/emulated/0${it}"), false) }
			}
			.subscribe()
			.also { addSubscribe(it) }
	}

	/**
	 * Files are checked directly; subdirectories are followed only when recursion is true.
	 */
	private fun scanFile(file: File, recursion: Boolean = true) {
		if (!file.exists()) return
		if (file.isDirectory) {
			file.listFiles()?.let { files ->
				for (f in files) {
					if (f.isDirectory) {
						if (recursion) {
							scanFile(f, recursion)
						}
					} else {
						scanFile(f, recursion)
					}
				}
			}
		} else {
			val suffix = suffix
			if (suffix.isNullOrEmpty()) {
				items.add(file)
			} else {
				for (suf in suffix) {
					// For example, "Report.XLSX" matches suffix ".xlsx".
					if (file.name.lowercase().endsWith(suf, true)) {
						items.add(file)
						break
					}
				}
			}
		}
	}

	fun showSettingDialog(view: View) {
		// The OK button calls FileUriUtil.startForRoot with request code 20 on the activity behind
		// the view's context.
		MessageDialog.show(
			R.string.print_file_permission,
			R.string.print_file_permission_desc,
			R.string.print_file_permission_go,
			android.R.string.cancel
		).setOkButtonClickListener { baseDialog, v ->
			FileUriUtil.startForRoot(getActivity(view.context), 20)
			false
		}
	}

}
