package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.entity.http.OcrResult
import com.symenex.gprinter.entity.http.response.BaseResponse
import io.reactivex.rxjava3.functions.Function

object OcrTextExtractor : Function<BaseResponse<OcrResult>, String> {
    override fun apply(response: BaseResponse<OcrResult>): String {
        val ocrResults = StringBuilder()
        // Null data yields an empty string. Empty entries are skipped, but a newline already added
        // before a trailing empty entry stays, so "a","" gives "a\n".
        val results = response.data?.words_result?.size ?: 0
        response.data?.words_result?.forEachIndexed { index, wordsResult ->
            if (!wordsResult.words.isNullOrEmpty()) {
                ocrResults.append(wordsResult.words)
                if (index < results - 1) ocrResults.append("\n")
            }
        }
        return ocrResults.toString()
    }
}
