/*
 * Keeps the list of imported spreadsheets shown by a bound list, and handles import, preview,
 * deletion and reload. The item binding attaches three commands to each row: open it for row
 * binding, preview the file if it still exists on disk, and a long press that asks before deleting
 * and then reloads the list. An import starts in the file picker and asks whether the first line
 * is a title. If an entry with the same path exists, it is replaced after confirmation. Rows are
 * then read off the main thread, the sheet and its rows are saved, and the list is refreshed. One
 * progress dialog and the cancel flag are shared between the UI callbacks and the reading thread.
 */
package com.symenex.print.ui.table.fragment

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import com.symenex.print.common.poi.ExcelUtil
import com.symenex.print.common.poi.RowHandler
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.Excel
import com.symenex.data.entity.db.ExcelRow
import com.symenex.print.BR
import com.symenex.print.R
import com.symenex.print.ui.table.ExcelBindRowActivity
import com.symenex.print.ui.table.FileSelectActivity
import com.symenex.print.ui.table.preview.ExcelViewActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import me.tatarka.bindingcollectionadapter2.ItemBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.binding.BindingCommand
import xyz.mxlei.mvvmx.binding.BindingCommand3
import xyz.mxlei.mvvmx.utils.ToastUtils

class MyExcelFragmentViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The bound list source. Every reload clears it and refills it on the main thread from the
     * database.
     */
    val items: ObservableArrayList<Excel> = ObservableArrayList()

    private val itemClickListener = BindingCommand<Excel> { v, excel: Excel ->
        ExcelBindRowActivity.start(v.context, excel)
        finish()
    }

    private val itemPreviewClickListener = BindingCommand<Excel> { v, excel ->
        if (excel.url.isNotEmpty() && File(excel.url).exists()) {
            ExcelViewActivity.start(v.context, excel.url)
        } else {
            ToastUtils.showShort(R.string.print_excel_file_not_found)
        }
    }

    /**
     * Returning true at the end reports the long press as handled straight away, before the user
     * answers the dialog.
     */
    private val itemLongClickListener = BindingCommand3<Excel, Boolean> { v, excel ->
        MessageDialog.show(R.string.print_excel_delete_file, R.string.print_excel_delete_my_file, R.string.print_delete, android.R.string.cancel).setOkButtonClickListener { dialog, v ->
            DataRepository.deleteExcel(excel)
                .subscribeOn(Schedulers.io())
                .flatMap { DataRepository.getAllExcel() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t, throwable ->
                    throwable?.printStackTrace()
                    // This runs on the main thread. If the delete or reload fails, t is null, so
                    // the list is left empty rather than stale.
                    items.clear()
                    t?.let { items.addAll(it) };
                }
            true
        }
        true
    }

    val itemBinding: ItemBinding<Excel> = ItemBinding.of<Excel>(BR.item, R.layout.print_list_item_excel).bindExtra(BR.itemClickListener, itemClickListener)
        .bindExtra(BR.itemClickListener2, itemPreviewClickListener).bindExtra(BR.itemClickListener3, itemLongClickListener)

    /**
     * Built lazily on first use and reused by every import. The reading thread writes progress
     * text into it while rows stream in.
     */
    private var messageDialog: MessageDialog? = null

    fun showMessageDialog() {
        // Built only once, so later imports show the same dialog again. Its cancel button only
        // raises the flag, which the reader checks at its next row.
        if (messageDialog == null) {
            messageDialog = MessageDialog.build()
                .setTitle(R.string.print_excel_reading)
                .setCancelable(false)
                .setCancelButton(android.R.string.cancel)
                .setCancelButtonClickListener { _, _ ->
                    cancelImport()
                    false
                }
        }
        messageDialog?.show()
    }

    /**
     * Volatile because the main thread writes it through the cancel button and the io thread reads
     * it for every row.
     */
    @Volatile
    var cancelImport = false
        private set

    fun clickImportExcel(v: View) {
        FileSelectActivity.start(v.context, arrayOf("xls", "xlsx")) { file ->
            ExcelImportDialog(v.context, file) { dialog, file, firstLineIsTitle ->
                dialog.dismiss()
                // Duplicates are matched by absolute path against the list currently loaded, not
                // against the database.
                val excel = items.firstOrNull { it.url == file.absolutePath }
                if (excel == null) {
                    showMessageDialog()
                    importExcel(file, firstLineIsTitle)
                } else {
                    MessageDialog.build()
                        .setTitle(R.string.print_excel_file_exist)
                        .setMessage(R.string.print_excel_file_exist_override)
                        .setOkButton(R.string.print_excel_import) { _, _ ->
                            showMessageDialog()
                            // The old entry is deleted first, and the import starts only after the
                            // delete succeeds. If it fails, only the progress dialog is closed.
                            DataRepository.deleteExcel(excel)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess {
                                    importExcel(file, firstLineIsTitle)
                                }.doOnError {
                                    messageDialog?.dismiss()
                                }.subscribe()
                            false
                        }
                        .show()
                }
            }.show()
        }
    }

    /**
     * Precondition: the path must be an existing regular file, otherwise only the dialog is
     * dismissed. With importFirstLine false, row 0 is treated as a title and skipped.
     */
    fun importExcel(file: File, importFirstLine: Boolean = false) {
        if (file.exists() && file.isFile) {
            messageDialog?.setMessage(R.string.print_excel_import_initial)
            cancelImport = false
            // Timestamp of the last progress update, used to throttle the text refreshes below.
            var start = System.currentTimeMillis()
            val excel = Excel();
            excel.createTime = System.currentTimeMillis();
            excel.url = file.absolutePath;
            excel.name = file.name;
            excel.rowCount = 0;
            val cellData = arrayListOf<ExcelRow>()
            addSubscribe(
                Single.create<List<ExcelRow>> { emitter ->
                    ExcelUtil.readBySax(file, 0, object : RowHandler {
                        override fun handle(sheetIndex: Int, curRow: Int, rowList: List<Any>?) {
                            // After onError the emitter counts as disposed, so rows that arrive
                            // after a cancel are ignored and no second error is sent.
                            if (emitter.isDisposed) return
                            // Example: a sheet of 11 rows with a title line yields 10 ExcelRows,
                            // numbered 0 to 9.
                            if (!importFirstLine && curRow == 0) return
                            if (cancelImport) {
                                emitter.onError(RuntimeException("cancel import"))
                            } else {
                                if (rowList != null) {
                                    val row = ExcelRow()
                                    // Null cells are stored as empty strings, and every other cell
                                    // value is stored as its toString text.
                                    row.cells = rowList.map { it?.toString() ?: "" }
                                    // The sheet has no database id yet at this point; the loop
                                    // after insertExcel overwrites this value.
                                    row.excelId = excel.id
                                    // Numbered among the kept rows (0 until rowCount), as the
                                    // row pages and the label board look rows up.
                                    row.rowIndex = cellData.size.toLong()
                                    cellData.add(row)
                                    // Refresh the progress text at most every 200 ms
                                    if (System.currentTimeMillis() - start > 200) {
                                        start = System.currentTimeMillis()
                                        messageDialog?.setMessage("${getApplication<Application>().getString(R.string.print_excel_read_count)}: ${cellData.size}")
                                    }
                                }
                            }
                        }

                        // Success needs both no cancel and at least one kept row. A sheet holding
                        // only its title line fails as empty.
                        override fun handleCompleted(sheetIndex: Int) {
                            if (emitter.isDisposed) return
                            if (!cancelImport) {
                                if (cellData.isEmpty()) {
                                    emitter.onError(RuntimeException("excel file is empty"))
                                } else {
                                    excel.rowCount = cellData.size.toLong()
                                    messageDialog?.setMessage(R.string.print_excel_import_saving)
                                    emitter.onSuccess(cellData)
                                }
                            } else {
                                emitter.onError(RuntimeException("cancel import"))
                            }
                        }
                    })
                }
                    .flatMap {
                        // Saves the sheet record first. The value it emits is used as the excelId
                        // of every row.
                        DataRepository.insertExcel(excel)
                    }.map {
                        for (e in cellData) {
                            e.excelId = it
                        }
                        cellData
                    }.flatMap {
                        // Rows are saved after the sheet so that each one carries the new id.
                        DataRepository.insertExcelRow(it)
                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        messageDialog?.dismiss()
                        ToastUtils.showShort(R.string.print_excel_read_success)
                        // Reloads the whole list so the newly saved sheet appears.
                        getDbExcel()
                    }, {
                        it.printStackTrace()
                        messageDialog?.dismiss()
                        ToastUtils.showShort(R.string.print_excel_read_error)
                    })
            )
        } else {
            messageDialog?.dismiss()
        }
    }

    fun cancelImport() {
        cancelImport = true
    }

    fun getDbExcel() {
        // The list is cleared at once and refilled later, so it shows empty until the query
        // returns. On error it stays empty.
        items.clear()
        DataRepository.getAllExcel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t, error ->
                error?.printStackTrace()
                t?.let { items.addAll(it) }
            }
    }

    fun delete(excel: Excel) {
        // Deletes without waiting for a result and leaves items unchanged; the caller has to
        // reload or remove the entry itself.
        DataRepository.deleteExcel(excel).subscribeOn(Schedulers.io()).subscribe()
    }
}
