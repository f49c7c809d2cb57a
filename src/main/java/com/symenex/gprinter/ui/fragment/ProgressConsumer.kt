/*
 * Handles font download progress. Each emitted Number becomes an Int, and only a value that
 * differs from the font's downloadProgress is logged, stored and redrawn, so repeated values cause
 * no redraw.
 */
package com.symenex.gprinter.ui.fragment

import com.symenex.gprinter.entity.Font
import io.reactivex.rxjava3.functions.Consumer
import xyz.mxlei.mvvmx.utils.KLog

internal class ProgressConsumer(private val font: Font, private val fragment: LabelTextFontFragment) : Consumer<Any> {
    fun updateProgress(progress: Int) {
        if (progress != font.downloadProgress) {
            KLog.i("progress $progress")
            font.downloadProgress = progress
            fragment.adapter.notifyDataSetChanged()
        }
    }

    override fun accept(o: Any) {
        updateProgress((o as Number).toInt())
    }
}
