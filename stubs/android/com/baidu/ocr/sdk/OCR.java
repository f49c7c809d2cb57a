package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/**
 * Stand-in for com.baidu.ocr.sdk.OCR (Baidu OCR SDK, no registry serves it). There is no OCR
 * service here: no access token is ever obtained, so initAccessToken always reports an error and
 * getAccessToken() stays null.
 */
public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("OCR service is not available"));
    }

    /** @return the access token; null, since none is obtained */
    public AccessToken getAccessToken() {
        return null;
    }
}
