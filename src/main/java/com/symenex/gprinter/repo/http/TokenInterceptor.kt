/*
 * Adds the device language to each request and retries once after an unauthorized reply. The
 * language tag is read once at construction; on a 401 a quiet login runs through Repo, and the
 * request is resent only if that login reports code 200.
 */
package com.symenex.gprinter.repo.http

import android.os.Build
import com.symenex.gprinter.repo.Repo
import okhttp3.Interceptor
import okhttp3.Response
import xyz.mxlei.mvvmx.utils.KLog
import java.util.Locale

class TokenInterceptor : Interceptor {

    companion object {
        const val LANG = "lang"

        /**
         * 未授权的HTTP状态码
         */
        const val AuthorizationFaileCode = 401

    }

    private var lang: String? = null

    init {
        try {
            val locale: Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = Repo.context.resources.configuration.locales[0]
            } else {
                locale = Repo.context.resources.configuration.locale
            }
            // Example: English in the United States gives en-US; if reading the configuration
            // throws, lang stays null and no header is added.
            lang = "${locale.language}-${locale.country}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (!lang.isNullOrEmpty()) {
            builder.addHeader(LANG, lang!!)
        }

        var response = chain.proceed(builder.build())

        if (response.code() == AuthorizationFaileCode) {
            // The first response is closed before the login and retry so its resources are
            // released; if login does not return 200, this 401 response is what the caller
            // receives.
            response.close()
            val result = Repo.userLoginQuiet()
            if (result != null && result.code == 200) {
                KLog.d("登录成功重新执行上一个请求")
                response = chain.proceed(builder.build())
            }
        }
        return response
    }
}
