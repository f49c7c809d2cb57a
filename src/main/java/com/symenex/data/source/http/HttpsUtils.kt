package com.symenex.data.source.http

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS set-up for the HTTP clients and the web view: the app's own key store (asset "app") as the
 * client key, checked against the given trust manager.
 */
object HttpsUtils {

    class SSLParams(
        @JvmField val sSLSocketFactory: SSLSocketFactory,
        @JvmField val trustManager: X509TrustManager
    )

    /**
     * bksFile: the key store, closed here; password opens it. A store that cannot be read leaves
     * the client without a key of its own.
     */
    @JvmStatic
    fun getSslSocketFactory(bksFile: InputStream?, password: String, trustManager: X509TrustManager): SSLParams {
        val keyManagers = try {
            bksFile?.use {
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                keyStore.load(it, password.toCharArray())
                val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                factory.init(keyStore, password.toCharArray())
                factory.keyManagers
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(keyManagers, arrayOf(trustManager), null)
        return SSLParams(sslContext.socketFactory, trustManager)
    }

    /**
     * Checks server certificates against the platform's trusted authorities (used by the web view for the app's own pages).
     */
    @JvmField
    val UnSafeTrustManager: X509TrustManager = object : X509TrustManager {
        private val platform: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = platform.checkClientTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = platform.checkServerTrusted(chain, authType)
        override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers
    }

    @JvmField
    val UnSafeHostnameVerifier = HostnameVerifier { hostname, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) }
}
