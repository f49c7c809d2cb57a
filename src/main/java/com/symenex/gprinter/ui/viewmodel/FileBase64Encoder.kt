/*
 * Reads the whole file named by the path and returns its bytes as one Base64 string with no line
 * breaks, for use as an RxJava map step.
 */
package com.symenex.gprinter.ui.viewmodel

import android.util.Base64
import io.reactivex.rxjava3.functions.Function
import java.io.File

object FileBase64Encoder : Function<String, String> {

    override fun apply(path: String): String {
        return encodeFileToBase64(File(path))
    }

    private fun encodeFileToBase64(path: File): String =
        Base64.encodeToString(path.readBytes(), Base64.NO_WRAP)
}
