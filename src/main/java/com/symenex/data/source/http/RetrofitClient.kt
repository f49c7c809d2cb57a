/*
 * Builds one shared OkHttp client and Retrofit instance the first time the object is accessed. It
 * exposes service creation, Rx subscription scheduling and token management. Initialization runs
 * in order: a disk cache under the app cache directory, SSL settings from a bundled asset plus the
 * platform trust manager, a persistent cookie jar, the token interceptor, then the logging
 * interceptor. Gson and the RxJava2 call adapter are wired into Retrofit last. Every token call
 * goes through the single TokenInterceptor held here, so all services made by create() share one
 * token.
 */
package com.symenex.data.source.http

import android.content.Context
import com.google.gson.GsonBuilder
import com.symenex.data.DataRepository
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xyz.mxlei.mvvmx.http.cookie.CookieJarImpl
import xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore
import xyz.mxlei.mvvmx.http.interceptor.logging.Level
import xyz.mxlei.mvvmx.http.interceptor.logging.LoggingInterceptor

object RetrofitClient {
    /**
     * In seconds; applied to the connect and write timeouts only.
     */
    private const val DEFAULT_TIMEOUT = 10


    private val mContext: Context = DataRepository.getContext()
    /**
     * This is the cache size in bytes despite the name: 1024 * 1024 * 10 = 10,485,760, i.e. 10
     * MiB.
     */
    private const val CACHE_TIMEOUT = 1024 * 1024 * 10
    private var cache: Cache? = null // 10M

    var okHttpClient: OkHttpClient
    var tokenInterceptor: TokenInterceptor
    private val retrofit: Retrofit

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Subscribes with upstream work and unsubscription on the io scheduler and callbacks on the
     * Android main thread. Results reach only the observer, and this method always returns null. A
     * null subscriber throws NullPointerException at the !! before anything is subscribed.
     */
    fun <T> execute(
        observable: Observable<T?>,
        subscriber: Observer<T?>?
    ): T? {
        val ob = observable
            // 线程调度
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        ob.subscribe(subscriber!!)
        return null
    }

    fun setToken(token: String) {
        tokenInterceptor.setToken(token)
    }

    fun removeToken() {
        // Removal stores an empty token in the shared interceptor; the interceptor itself stays in
        // the client chain.
        tokenInterceptor.setToken("")
    }

    fun getToken(): String? {
        return tokenInterceptor.getToken()
    }

    /**
     * Initializing with a null KeyStore makes the factory use the system's default trust anchors.
     * The first X509TrustManager found is returned, and first() throws NoSuchElementException if
     * there is none.
     */
    private fun platformTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    init {
        // A failure to create the cache is only printed, which leaves cache null and lets
        // initialization continue.
        try {
            if (cache == null) {
                //设置缓存 10M
                cache = Cache(
                    File(mContext.cacheDir, "http_cache"),
                    CACHE_TIMEOUT.toLong()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /**
         * API 证书的配置操作
         */
        val sslParams = HttpsUtils.getSslSocketFactory(
            DataRepository.getContext().assets.open("app"),
            "<keystore-password>", platformTrustManager()
        )
        // Must be assigned before the builder below, which adds this same instance first, so it
        // runs ahead of the logging interceptor for each request.
        tokenInterceptor = TokenInterceptor()
        // The departmentId passed to the logging builder is "2" only when the package is
        // com.symenex.printer, and "1" for any other package. The pool keeps up to 8 idle
        // connections, each alive for 15 seconds.
        okHttpClient = OkHttpClient.Builder()
            //配置HTTPS证书
            .sslSocketFactory(sslParams!!.sSLSocketFactory!!, sslParams.trustManager!!)
            .cookieJar(
                CookieJarImpl(
                    PersistentCookieStore(
                        mContext
                    )
                )
            )
            // 设置拦截器 ↓
            .addInterceptor(tokenInterceptor)
            .addInterceptor(
                LoggingInterceptor.Builder()
                    .loggable(xyz.mxlei.mvvmx.BuildConfig.DEBUG) //是否开启日志打印
                    .setLevel(Level.BASIC) //打印的等级
                    .log(Platform.INFO) // 打印类型
                    .request("Request")
                    .response("Response")
                    .addHeader("departmentId",
                        if (mContext.packageName == "com.symenex.printer") "2" else "1")
                    .addHeader("appId", mContext.packageName)
                    .addHeader("os", "android")
                    .build()
            )
            // 设置拦截器 ↑
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()

        //创建Gson对象
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

        //创建Retrofit实例
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://printer-api.example:8889")
            .build()
    }
}
