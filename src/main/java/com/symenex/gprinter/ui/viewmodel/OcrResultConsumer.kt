/*
 * Handles recognized text: deletes the photo, closes the dialog, then posts LabelCellEvent 6 with
 * the text for the focused cell, or shows a recognition-failed toast.
 */
package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.R
import com.symenex.gprinter.entity.event.LabelCellEvent
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.ToastUtils

class OcrResultConsumer(
    private val file: File,
    private val model: LabelFormCellViewModel
) : Consumer<String> {
    override fun accept(words: String) {
        file.delete()
        model.dismissDialog()
        // The trim only decides whether the text is blank; the posted words keep any surrounding
        // whitespace.
        val trimWords = words.trim()
        if (trimWords.isNotEmpty() && model.focusedCell != null) {
            RxBus.getDefault().post(
                LabelCellEvent(
                    6, model.focusedCell,
                    words
                )
            )
            return
        } else {
            ToastUtils.showShort(R.string.recognize_fail)
        }
    }
}
