/*
 * Joins the words of the OCR result entries into one string, one entry per line, for
 * OcrResultConsumer to post.
 */
package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.entity.http.OcrResult
import com.symenex.gprinter.entity.http.response.BaseResponse
import io.reactivex.rxjava3.functions.Function

object OcrTextExtractor : Function<BaseResponse<OcrResult>, String> {
    override fun apply(response: BaseResponse<OcrResult>): String {
        val ocrResults = StringBuilder()
        // Null data yields an empty string. Empty entries are skipped, so "a","" gives "a".
        response.data?.words_result?.forEach { wordsResult ->
            if (!wordsResult.words.isNullOrEmpty()) {
                // The separator goes before each entry after the first, so "a","b" gives "a\nb"
                // with no trailing newline.
                if (ocrResults.isNotEmpty()) ocrResults.append("\n")
                ocrResults.append(wordsResult.words)
            }
        }
        return ocrResults.toString()
    }
}
