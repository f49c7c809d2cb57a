package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for com.baidu.ocr.sdk.OnResultListener (Baidu OCR SDK, no registry serves it): the
 * result or the error of an OCR call.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
