/*
 * Handles a failed font download. It prints and toasts the error, resets downloadProgress to -1 so
 * a tap can start the download again, and redraws the fragment's font grid.
 */
package com.symenex.gprinter.ui.fragment

import com.symenex.gprinter.entity.Font
import io.reactivex.rxjava3.functions.Consumer
import xyz.mxlei.mvvmx.utils.ToastUtils

internal class ErrorConsumer(private val font: Font, private val fragment: LabelTextFontFragment) : Consumer<Any> {
    fun handleError(it: Throwable) {
        it.printStackTrace()
        ToastUtils.showShort(it.message)
        font.downloadProgress = -1
        fragment.adapter.notifyDataSetChanged()
    }

    override fun accept(o: Any) {
        handleError(o as Throwable)
    }
}
