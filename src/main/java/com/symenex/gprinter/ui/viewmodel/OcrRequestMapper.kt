/*
 * Turns the Base64 string from FileBase64Encoder, named path here, into the HTTP API's text
 * recognition Observable, with true as its second argument; ocrText subscribes to it through
 * flatMap.
 */
package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.entity.http.OcrResult
import com.symenex.gprinter.entity.http.response.BaseResponse
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import app.config.AppRepository

object OcrRequestMapper : Function<String, ObservableSource<BaseResponse<OcrResult>>> {
    override fun apply(
        path: String
    ): ObservableSource<BaseResponse<OcrResult>> {
        return AppRepository.INSTANCE.httpApi.recognizeText(path, true) as ObservableSource<BaseResponse<OcrResult>>
    }
}
