/*
 * Backs a product screen: it shows the stored product count, imports products from a spreadsheet
 * the user picks, deletes all products, and opens the library and a tutorial page. An import goes
 * through these steps: the file is picked and the reused progress dialog is shown. Sheet 0 is then
 * streamed row by row into a product list, and the list is split into new and already-stored
 * products by barcode. The user is asked whether duplicates should be overwritten, the database is
 * written, and a toast reports the count before the product count is refreshed. The cancel button
 * and the row reader share the `cancelImport` flag, which they read and write on different
 * threads.
 */
package com.symenex.print.ui.table.fragment

import com.symenex.setting.WebViewActivity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.databinding.ObservableLong
import com.symenex.print.common.poi.ExcelUtil
import com.symenex.print.common.poi.RowHandler
import com.symenex.data.DataRepository
import com.symenex.data.entity.db.Product
import com.symenex.print.R
import com.symenex.print.ui.table.FileSelectActivity
import com.symenex.print.ui.table.preview.ProductLibraryActivity
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.ToastUtils

class MyProductFragmentViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds 1 until the first count query finishes, then holds whatever
     * `DataRepository.getProductCount()` emits.
     */
    val itemCount = ObservableLong(1)

    internal var messageDialog: MessageDialog? = null
    @Volatile
    internal var cancelImport = false

    fun refreshProductCount() {
        // There is no `observeOn`, so `itemCount` is set on the io thread; errors are only printed
        // and leave the old count showing.
        DataRepository.getProductCount()
            .subscribeOn(Schedulers.io())
            .subscribe({
                itemCount.set(it)
            }) {
                it.printStackTrace()
            }
    }

    override fun onCreate() {
        super.onCreate()
        refreshProductCount()
    }

    private fun showMessageDialog() {
        // Built once and reused for every later import; the cancel button only raises the flag,
        // and the running import notices it later.
        if (messageDialog == null) {
            messageDialog = MessageDialog.build().setTitle(R.string.print_excel_reading)
                .setCancelable(false)
                .setCancelButton(android.R.string.cancel)
                .setCancelButtonClickListener { baseDialog, v ->
                    cancelImport()
                    false
                }
        }

        messageDialog?.show()
    }

    fun clickImportProduct(v: View) {
        // The dialog is shown before `importProduct` runs, so the messages that method sets appear
        // on a visible dialog.
        FileSelectActivity.start(v.context, arrayOf("xls", "xlsx")) {
            showMessageDialog()
            importProduct(it, v.context)
        }
    }

    fun clickOpenLibrary(v: View) {
        ProductLibraryActivity.start(v.context, 0L)
    }

    fun clickClearData(v: View) {
        // Asks for confirmation first; on OK the delete runs on io, and the toast shows the number
        // the delete emits before the count is refreshed.
        MessageDialog.build().setTitle(R.string.print_excel_delete_all_product)
            .setMessage(R.string.print_excel_delete_all_product_tips)
            .setOkButtonClickListener { baseDialog, v ->
                DataRepository.deleteAllProduct()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ToastUtils.showShort(
                            String.format(
                                v.context.getString(R.string.print_excel_delete_all_count),
                                it
                            )
                        )
                        refreshProductCount()
                    }, {
                        ToastUtils.showShort(R.string.print_error)
                        it.printStackTrace()
                    })
                false
            }.show()
    }

    fun clickOpenVideo(v: View) {
        WebViewActivity.start(v.context, null, "http://tutorial.example:8888/static/tutorial-android/how_to_import_excel.html")
    }

    /**
     * With the default `importFirstLine = false`, row 0 is treated as a header and skipped.
     */
    fun importProduct(file: File, context: Context, importFirstLine: Boolean = false) {
        // A missing path or a directory closes the dialog silently, with no toast.
        if (!file.exists() || !file.isFile) {
            messageDialog?.dismiss()
            return
        }
        messageDialog?.setMessage(R.string.print_excel_import_initial)
        // Cleared here so that a cancel from an earlier import does not abort this one.
        cancelImport = false
        // Time of the last progress update, used to throttle dialog messages.
        var start = System.currentTimeMillis()
        // Filled by the row handler and handed to `onSuccess` only when the sheet completes.
        val result = ArrayList<Product>()
        Single.create<List<Product>> {
            ExcelUtil.readBySax(file, 0, object : RowHandler {

                // Turns false at the first bad row; after that, later rows are ignored and
                // completion emits nothing, because the error was already sent.
                var valid = true
                override fun handleCompleted(sheetIndex: Int) {
                    if (it.isDisposed) {
                        return
                    }
                    // Valid and not cancelled gives success; valid but cancelled gives an error;
                    // invalid sends nothing here, since `handle` already reported it.
                    if (valid && !cancelImport) {
                        messageDialog?.setMessage(R.string.print_excel_import_saving)
                        it.onSuccess(result)
                    } else if (valid) {
                        it.onError(RuntimeException("cancel import"))
                    }
                }

                override fun handle(sheetIndex: Int, rowIndex: Int, rowList: MutableList<Any>?) {

                    if (it.isDisposed) {
                        return
                    }
                    // First line of Excel is table header.
                    if (!importFirstLine && rowIndex == 0) {
                        return
                    }
                    // Cancelling is noticed when the next row arrives or the read completes; the
                    // import then ends through the error path with this message.
                    if (cancelImport) {
                        // Checked before the validity test, so a cancel wins even over later bad
                        // rows.
                        it.onError(RuntimeException("cancel import"))
                        return
                    }
                    if (!valid || rowList == null) {
                        return
                    }
                    try {
                        val rowData = rowList.map { it?.toString() ?: "" }
                        // At least three cells are required, so a row with only a barcode and a
                        // name marks the import invalid.
                        if (rowData.size <= 2) {
                            valid = false
                            return
                        }
                        // Non-numeric text or an empty cell (mapped to "") makes `toLong` throw,
                        // and the catch below marks the row invalid.
                        val barcode = rowData[0].toLong()
                        val name = rowData[1]
                        // Only barcodes below 10000000000000 pass: 6901234567890 is accepted,
                        // while 10000000000000 ends the import; negative numbers also pass this
                        // check.
                        if (barcode >= 10000000000000) {
                            valid = false
                            return
                        }
                        val product = Product().apply {
                            this.barcode = barcode
                            this.name = name
                            // Keeps every cell of the row as text, including the barcode and name
                            // columns.
                            this.cells = rowData
                        }
                        result.add(product)
                        // Updates the dialog text at most about every 200 ms, showing the running
                        // product total.
                        if (System.currentTimeMillis() - start > 200) {
                            start = System.currentTimeMillis()
                            messageDialog?.setMessage(getApplication<Application>().getString(R.string.print_excel_read_count) + ": " + result.size)
                        }
                    } catch (e: Exception) {
                        valid = false
                        e.printStackTrace()
                    } finally {
                        // Runs on both the early returns and the catch, so any row that cleared
                        // `valid` sends one error naming its row index.
                        if (!valid) {
                            it.onError(
                                RuntimeException(
                                    String.format(
                                        context.getString(R.string.print_excel_import_invalid_line),
                                        rowIndex
                                    )
                                )
                            )
                        }
                    }
                }

            })
        }
            .map {
                // Do filter Repeat products.
                val newProducts = ArrayList<Product>()
                // Runs on io; a product that `getProduct` finds takes the stored id, so a later
                // update targets that record, and a lookup error counts the product as new.
                val repeatProducts = ArrayList<Product>()
                for (product in it) {
                    DataRepository.getProduct(product.barcode)
                        .subscribe({ old ->
                            product.id = old.id
                            repeatProducts.add(product)
                        }, {
                            newProducts.add(product)
                        })
                }
                (newProducts to repeatProducts)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Switched to the main thread because it may build a dialog; with no duplicates,
                // only the new products are inserted and their count is emitted.
                Single.create<Int> { e ->
                    if (it.second.isEmpty()) {
                        DataRepository.insertProduct(it.first)
                            .map {
                                it.size
                            }
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                e.onSuccess(it)
                            }, {
                                e.onError(it)
                            })
                        return@create
                    }
                    // Has repeat products ,need ask user.
                    MessageDialog.build().setTitle(R.string.print_excel_product_repeat)
                        .setMessage(
                            String.format(
                                getApplication<Application>().getString(R.string.print_excel_product_repeat_format),
                                it.second.size
                            )
                        )
                        .setOkButton(R.string.print_excel_override, { baseDialog, v ->
                            DataRepository.insertProduct(it.first)
                                .map {
                                    // Overwrite inserts the new products, then updates the
                                    // duplicates, and emits the sum; for example, 5 inserted plus
                                    // an update result of 3 gives 8.
                                    it.size
                                }
                                .flatMap { integer ->
                                    DataRepository.updateProduct(it.second)
                                        .map {
                                            integer + it
                                        }
                                }
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    e.onSuccess(it)
                                }, {
                                    e.onError(it)
                                })
                            false
                        })
                        .setCancelButtonClickListener { baseDialog, v ->
                            DataRepository.insertProduct(it.first)
                                .map {
                                    // Cancel still inserts the new products but leaves the
                                    // duplicates unchanged.
                                    it.size
                                }
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    e.onSuccess(it)
                                }, {
                                    e.onError(it)
                                })
                            false
                        }
                        .setOnBackPressedListener {
                            // Back press saves nothing and reports 0 imported.
                            e.onSuccess(0)
                            false
                        }
                        .show()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // onSuccess
                messageDialog?.dismiss()
                // Shows the number of products written, then reloads `itemCount`.
                ToastUtils.showShort(
                    String.format(
                        context.getString(
                            R.string.print_excel_import_size
                        ),
                        it
                    )
                )
                refreshProductCount()
            }, {
                // onError
                messageDialog?.dismiss()
                it.printStackTrace()
                // Shows the exception text, such as "cancel import" or the invalid-line message
                // with its row index.
                ToastUtils.showShort(it.message)
            })
    }

    fun cancelImport() {
        // Only sets the flag; the import stops when the next row arrives or the sheet completes.
        cancelImport = true
    }
}
