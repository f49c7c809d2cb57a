/*
 * Lets a WebView open non-web links in other apps and fetch one fixed local-server prefix through
 * the app itself. Both URL-loading overloads apply the same scheme check and launch an ACTION_VIEW
 * intent for anything that is not http or https. Both interception overloads pass matching URLs to
 * processRequest. processRequest opens a URLConnection, applies the SSL parameters built in the
 * constructor when the connection is HTTPS, and wraps the stream in a WebResourceResponse.
 */
package com.symenex.data.source.http

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import javax.net.ssl.HttpsURLConnection

open class SslWebViewClient(val context: Context): WebViewClient() {

    /**
     * Built once in init from the "app" asset; if that asset cannot be opened, the constructor
     * throws and no client exists.
     */
    private val sslParams: HttpsUtils.SSLParams

    init {
        sslParams = HttpsUtils.getSslSocketFactory(context.assets.open("app"), "KEYSTORE_PASSWORD", HttpsUtils.UnSafeTrustManager)
    }

    ///拦截跳转其他App
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A link such as "tel:" or "mailto:" takes this path and returns true, so the WebView
        // never loads it. A null URL returns true as well. A failed launch, such as no app
        // handling the scheme, is printed and swallowed.
        if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }catch (e: Exception){
                e.printStackTrace()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    ///拦截跳转其他App
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (url == null || (!url.startsWith("http://") && !url.startsWith("https://"))) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }catch (e: Exception){
                e.printStackTrace()
            }
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    //本地服务的请求通过自定义SSL连接加载
    @Suppress("CascadeIf")
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?  {
        val uri = request?.url
        if (uri==null  || !uri.toString().startsWith("http://local-server.example:8888"))
            return super.shouldInterceptRequest(view, request)
        return processRequest(uri)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url==null || !url.startsWith("http://local-server.example:8888"))
            return super.shouldInterceptRequest(view, url)
        return processRequest(Uri.parse(url))
    }

    private fun processRequest(uri: Uri): WebResourceResponse? {
        try {
            val url = URL(uri.toString())
            val connection = url.openConnection()

            // Plain HTTP connections skip this block and are read as opened.
            if (connection is HttpsURLConnection) {
                connection.sslSocketFactory = sslParams.sSLSocketFactory
                connection.hostnameVerifier = HttpsUtils.UnSafeHostnameVerifier
            }

            val inputStream = connection.inputStream
            var mineeType = connection.contentType
            val encoding = connection.contentEncoding

            //"text/html;charset=UTF-8"==>"text/html"
            if (mineeType!=null && mineeType.contains(";")){
                val list = mineeType.split(";").toTypedArray()
                mineeType = list[0].trim { it <= ' ' }
            }
            return WebResourceResponse(mineeType, encoding, inputStream)
        }catch (e: MalformedURLException) {
            e.printStackTrace()
        }catch (e: IOException) {
            e.printStackTrace()
        }
        // Returning null lets the WebView load the resource itself.
        return null
    }


}
