/*
 * Shows the message of each server response as a short toast, for use as a doOnNext step after a
 * request.
 */
package com.symenex.gprinter.ui.viewmodel

import com.symenex.gprinter.entity.http.response.HttpResponse
import io.reactivex.rxjava3.functions.Consumer
import xyz.mxlei.mvvmx.utils.ToastUtils

/**
 * 显示服务器响应消息
 */
object ResponseMessageConsumer : Consumer<HttpResponse> {

    override fun accept(it: HttpResponse) {
        showMessage(it)
    }

    private fun showMessage(it: HttpResponse) {
        ToastUtils.showShort(it.msg)
    }
}
