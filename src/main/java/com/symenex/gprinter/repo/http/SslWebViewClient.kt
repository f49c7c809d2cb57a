/*
 * Routes a WebView's navigation and resource loading. Links whose scheme is not http or https are
 * handed to the system as ACTION_VIEW intents. Requests under one fixed label-server prefix are
 * fetched by the app and returned to the WebView. Each callback pair, the WebResourceRequest form
 * and the deprecated String form, applies the same checks. Fetches go through processRequest,
 * which uses the socket factory built at construction for HTTPS connections and splits
 * Content-Type into MIME type and charset.
 */
package com.symenex.gprinter.repo.http

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.symenex.data.source.http.HttpsUtils
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * 给WebView设置SSL证书，解决不信任证书问题的WebViewClient
 */
open class SslWebViewClient(val context: Context) : WebViewClient() {

    /**
     * Built once per client from the bundled asset and reused for every intercepted HTTPS
     * connection; the asset is opened in the constructor, so a missing asset makes creating the
     * client fail.
     */
    private val sslParams = HttpsUtils.getSslSocketFactory(
        context.assets.open("app"),
        "KEYSTORE_PASSWORD",
        HttpsUtils.UnSafeTrustManager
    )

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // Returning true tells the WebView not to load the URL itself, even when the intent could
        // not be started and the exception was only printed; http and https URLs get the default
        // handling.
        return if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        } else
            super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        } else
            super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val url = request?.url?.toString()
        // Only URLs under the fixed label-server prefix are fetched here; anything else, including
        // a null request, falls back to the WebView's default loading.
        return if (request != null && url != null && url.startsWith("http://label-server.example:8888")) {
            val uri = request.url
            processRequest(uri)
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return if (url != null && url.startsWith("http://label-server.example:8888")) {
            val uri = Uri.parse(url)
            processRequest(uri)
        } else super.shouldInterceptRequest(view, url)
    }

    /**
     * Returns null when the URL is malformed or the connection fails, which lets the WebView load
     * the resource on its own.
     */
    private fun processRequest(uri: Uri): WebResourceResponse? {
        try {
            val connection = URL(uri.toString()).openConnection()
            if (connection is HttpsURLConnection) {
                connection.sslSocketFactory = sslParams.sSLSocketFactory
                connection.hostnameVerifier = HttpsUtils.UnSafeHostnameVerifier
            }
            val inputStream = connection.getInputStream()
            var contentType = connection.getContentType()
            var charset: String? = null
            // Example: a header of text/html; charset="UTF-8" yields MIME type text/html and
            // charset UTF-8 once the quotes are trimmed; a header with no semicolon keeps its
            // whole value as the MIME type, and the charset stays null.
            if (contentType != null && contentType.contains(";")) {
                charset = contentType.split(";").drop(1).map { it.split("=", limit = 2) }
                    .firstOrNull { it.size == 2 && it[0].trim().equals("charset", ignoreCase = true) }
                    ?.get(1)?.trim()?.trim('"')
                contentType = contentType.split(";").toTypedArray().get(0).trim({ it <= ' ' })
            }
            return WebResourceResponse(contentType, charset, inputStream)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
