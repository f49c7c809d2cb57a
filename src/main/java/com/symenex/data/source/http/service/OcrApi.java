package com.symenex.data.source.http.service;

import com.symenex.data.entity.http.OcrResult;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * OCR with text locations, with the data module's OcrResult; the path is that of
 * com.symenex.gprinter.repo.http.service.OcrApi.
 */
public interface OcrApi {
    @FormUrlEncoded
    @POST("/ocr/accurate")
    Observable<BaseResponse<OcrResult>> ocrWithLocation(
        @Field("detectBarcodeType") boolean detectBarcodeType,
        @Field("image") String image
    );
}
