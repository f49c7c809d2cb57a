package com.symenex.print.common

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.symenex.data.source.http.HttpDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import xyz.mxlei.mvvmx.utils.KLog

/**
 * Text recognition (Baidu "accurate basic") of a picture, through the label cloud's OCR endpoint.
 * The listener gets Baidu's JSON answer ({"words_result":[{"words":...}]}) on the main thread.
 */
object BaiduOcrService {

    interface ServiceListener {
        fun onResult(result: String?)
    }

    fun recAccurateBasic(context: Context, filePath: String, listener: ServiceListener) {
        val image = Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP)
        HttpDataSource.ocr(image)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 200 && it.data != null) {
                    listener.onResult(Gson().toJson(it.data))
                } else {
                    KLog.e("OCR failed: ${it.code} ${it.msg}")
                    listener.onResult(null)
                }
            }, {
                KLog.e("OCR failed: ${it.message}")
                listener.onResult(null)
            })
    }
}
