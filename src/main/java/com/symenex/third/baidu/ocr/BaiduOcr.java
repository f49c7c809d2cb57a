/*
 * Starts the OCR SDK's access-token request, passing the application context both times. The
 * outcome is only logged: a token is printed to debug output, and a null result or an error is
 * reported to Logcat with no further action.
 */
package com.symenex.third.baidu.ocr;

import android.content.Context;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class BaiduOcr {

    public static void init(Context context) {

        OCR.getInstance(context.getApplicationContext()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // A null result is treated like a failure: it is logged as an error and the
                // callback returns.
                if(result == null) {
                    Log.e("OCR", "accessToken is null");
                    return;
                }
                Log.d("OCR", result.getAccessToken());
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("OCR", "获取token失败 " + error.getMessage());
            }
        }, context.getApplicationContext());
    }
}
