/*
 * Handles a failed OCR chain: prints the stack trace, deletes the photo file, closes the model's
 * dialog and shows the error message as a toast.
 */
package com.symenex.gprinter.ui.viewmodel

import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import xyz.mxlei.mvvmx.utils.ToastUtils

class OcrErrorConsumer(
    private val file: File,
    private val model: LabelFormCellViewModel
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        file.delete()
        model.dismissDialog()
        ToastUtils.showShort(t.message)
    }
}
