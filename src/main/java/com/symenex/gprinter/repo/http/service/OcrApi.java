/*
 * Declares a separate Retrofit service with one OCR endpoint that posts a barcode-detection flag
 * and an image string as form fields and returns BaseResponse<OcrResult>.
 */
package com.symenex.gprinter.repo.http.service;

import com.symenex.gprinter.entity.http.OcrResult;
import com.symenex.gprinter.entity.http.response.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OcrApi {
    @FormUrlEncoded
    @POST("/ocr/accurate")
    Observable<BaseResponse<OcrResult>> ocrWithLocation(
        @Field("detectBarcodeType") boolean detectBarcodeType,
        @Field("image") String image
    );
}
