/*
 * Adds a language header to every OkHttp request. When the server answers 401, it logs in again
 * quietly and repeats the request once.
 */
package com.symenex.data.source.http

import android.os.Build
import android.text.TextUtils

import com.symenex.data.DataRepository

import okhttp3.Interceptor
import okhttp3.Response

import xyz.mxlei.mvvmx.utils.KLog

class TokenInterceptor : Interceptor {
    private var lang:String? = null
    init {
        try {
            val loc = if (Build.VERSION.SDK_INT >= 24)
                DataRepository.context.resources.configuration.locales[0]
            else
                DataRepository.context.resources.configuration.locale
            // A zh_CN locale gives "zh-CN". If the lookup throws, lang stays null and no header is
            // added.
            lang = "${loc.language}-${loc.country}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        if (!TextUtils.isEmpty(lang))
            requestBuilder.addHeader(LANG, lang)
        var response: Response = chain.proceed(requestBuilder.build())
        if (response.code() == AuthorizationFaileCode) {
            //token 失效
            response.close()
            // The first response is closed before the chain proceeds again. The retry uses the
            // same builder, so its headers match the first attempt. If the login result is null or
            // its code is not 200, the 401 response is returned.
            val rsp = DataRepository.userLoginQuiet()
            if (rsp != null && rsp.code == 200) {
                KLog.d("登录成功重新执行上一个请求")
                //登录成功，重新访问
                response = chain.proceed(requestBuilder.build())
            }
        }
        return response
    }

    companion object {
        const val AuthorizationFaileCode = 401
        const val LANG = "lang"
    }

}
