/*
 * Turns a Base64 image into the recognition request. It returns the HTTP API's observable with the
 * second argument always true, so the flatMap can subscribe to it and pass each response on to
 * text extraction.
 */
package com.symenex.gprinter.ui.fragment;

import com.symenex.gprinter.entity.http.OcrResult;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import app.config.AppRepository;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class OcrRequester implements Function<String, ObservableSource<BaseResponse<OcrResult>>> {
    static final OcrRequester INSTANCE = new OcrRequester();

    private ObservableSource<BaseResponse<OcrResult>> requestOcr(String encodeBase64) {
        return AppRepository.INSTANCE.getHttpApi().recognizeText(encodeBase64, true);
    }

    @Override
    public ObservableSource<BaseResponse<OcrResult>> apply(String encodeBase64) {
        return requestOcr(encodeBase64);
    }
}
