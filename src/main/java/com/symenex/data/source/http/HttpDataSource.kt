/*
 * Builds one shared HTTPS client and exposes the app's server calls (labels, fonts, versions,
 * accounts, uploads, OCR) as RxJava observables or Retrofit calls, plus a small JSON cache kept in
 * shared preferences. Startup runs in declaration order: the init block builds okHttpClient, then
 * gson exists, then create() turns the two service interfaces into api and ocr through that
 * client. Most public methods only shape parameters and forward to api. Login methods also hash
 * passwords and save a LoginParam with a loginType, which userLoginQuiet later reads to repeat the
 * same kind of login. Cache entries are JSON strings stamped with a write time that the getters
 * compare against an age limit.
 */
package com.symenex.data.source.http

import android.os.Build
import android.text.TextUtils
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.symenex.data.DataRepository
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.http.Feedback
import com.symenex.data.entity.http.OcrResult
import com.symenex.data.entity.http.param.HttpRequestParamPage
import com.symenex.data.entity.http.param.LabelPublicParamPage
import com.symenex.data.entity.http.param.LoginParam
import com.symenex.data.entity.http.param.UpdatePasswordParam
import com.symenex.data.entity.http.param.UpdateUserInfoParam
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.data.entity.http.response.DeviceFilterResponse
import com.symenex.data.entity.http.response.FontResponse
import com.symenex.data.entity.http.response.HttpBooleanResponse
import com.symenex.data.entity.http.response.HttpResponse
import com.symenex.data.entity.http.response.HttpStringResponse
import com.symenex.data.entity.http.response.LabelCategoryResponse
import com.symenex.data.entity.http.response.LabelPrivateItemResponse
import com.symenex.data.entity.http.response.LabelPrivateResponse
import com.symenex.data.entity.http.response.LabelPrivateResponse.LabelPrivate
import com.symenex.data.entity.http.response.LabelPublicResponse
import com.symenex.data.entity.http.response.LabelPublicResponse.LabelPublic
import com.symenex.data.entity.http.response.LoginResponse
import com.symenex.data.entity.http.response.PrinterModelMapResponse
import com.symenex.data.entity.http.response.StringDataResponse
import com.symenex.data.entity.http.response.VersionResponse
import com.symenex.data.source.http.service.HttpApi
import com.symenex.data.source.http.service.OcrApi
import xyz.mxlei.mvvmx.utils.SPUtils
import com.symenex.data.source.sp.ShaPresDataSource
import app.util.HexUtils
import com.symenex.data.util.NetUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xyz.mxlei.mvvmx.http.cookie.CookieJarImpl
import xyz.mxlei.mvvmx.http.cookie.store.PersistentCookieStore
import xyz.mxlei.mvvmx.http.interceptor.HeaderInterceptor

/**
 * Singleton holding the client, the service proxies and the cache helpers; every caller shares the
 * same connection pool and cookie store.
 */
object HttpDataSource {

    /**
     * Set only in the init block below; create() reads it, so api and ocr must stay declared after
     * init.
     */
    val okHttpClient: OkHttpClient

    init {
        // SSL settings come from the bundled asset stream and the given password string, together
        // with the platform default trust manager; HttpsUtils decides how these are combined.
        val sslParams: HttpsUtils.SSLParams = HttpsUtils.getSslSocketFactory(
            DataRepository.context.assets.open("app"), "KEYSTORE_PASSWORD",
            defaultTrustManager()
        )
        // Application interceptors run in the order they are added, so this one sees each request
        // before the logging and header interceptors.
        val tokenInterceptor = TokenInterceptor()
        // BASIC logs only request and response lines with sizes, not headers or bodies.
        val level = HttpLoggingInterceptor.Level.BASIC
        val packageManager = DataRepository.context.packageManager
        // Flag 0 asks for the basic package info, which is enough for the version code read below.
        val packageInfo = packageManager.getPackageInfo(DataRepository.context.packageName, 0)
        // 公共请求头：应用包名、系统版本,应用版本号,包名
        val headers = mapOf(
            "appId" to DataRepository.context.packageName,
            "cinfo" to "${Build.VERSION.SDK_INT},${
                PackageInfoCompat.getLongVersionCode(packageInfo)
            },${packageInfo.packageName}"
        )
        // Timeouts are 10 s to connect and write and 15 s to read; the pool keeps up to 8 idle
        // connections for 15 s each.
        okHttpClient = OkHttpClient.Builder()
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)

            .cookieJar(CookieJarImpl(PersistentCookieStore(DataRepository.context)))
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(level))
            .addInterceptor(HeaderInterceptor(headers))
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15L, TimeUnit.SECONDS))
            .build()
    }

    /**
     * Initialising the factory with a null KeyStore loads the system default trust store; first()
     * throws if no X509 trust manager comes back.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Dates are written and parsed as, for example, "2023-01-05 14:30:00"; the cache getters use a
     * fresh Gson() and so do not share this format.
     */
    private val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()
    /**
     * Must come after gson and the init block, because create() uses both during object
     * initialisation.
     */
    private val api: HttpApi = create(HttpApi::class.java)
    private val ocr: OcrApi = create(OcrApi::class.java)
    /**
     * Every cache entry and its "<key>_time" stamp live in this one preferences file, which
     * clearCache() empties.
     */
    private const val SP_CACHE_NAME = "http_cache"
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, that is 24 hours.
     */
    private const val CACHE_EXPIRY_TIME = 1000 * 60 * 60 * 24L

    /**
     * Each call builds a new Retrofit instance, but all of them share the same okHttpClient and
     * gson.
     */
    fun <T> create(service: Class<T>): T =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl("https://printcloud.example:8889")
            .build().create(service)

    /**
     * Returns the cached object only while it is younger than 24 hours or while the device is
     * offline; otherwise it returns null so the caller fetches fresh data.
     */
    fun <T> getCache(key: String, type: TypeToken<T>): T? {
        try {
            val cacheJson = SPUtils.getInstance(SP_CACHE_NAME).getString(key)
            val time = SPUtils.getInstance(SP_CACHE_NAME).getLong("${key}_time")
            // Example: saved at 10:00, read at 09:59 the next day gives 86,340,000 ms <
            // 86,400,000, so the cache is used; at 10:01 it is not, unless the network is down.
            if (System.currentTimeMillis() - time < CACHE_EXPIRY_TIME ||
                !NetUtil.isConnected(DataRepository.context)
            )
            //如果在有效期内或者无网络 返回缓存
                return Gson().fromJson(cacheJson, type.type)
        } catch (e: Exception) {
            // Parse or preference errors are only printed, and the method falls through to null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same rule as the overload above, with the caller choosing the age limit in milliseconds.
     */
    fun <T> getCache(key: String, type: TypeToken<T>, expireTime: Long): T? {
        try {
            val cacheJson = SPUtils.getInstance(SP_CACHE_NAME).getString(key)
            val time = SPUtils.getInstance(SP_CACHE_NAME).getLong("${key}_time")
            if (System.currentTimeMillis() - time < expireTime ||
                !NetUtil.isConnected(DataRepository.context)
            )
            //如果在有效期内或者无网络 返回缓存
                return Gson().fromJson(cacheJson, type.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Skips both the age check and the network check; the non-null assertion throws for a null
     * key, and that exception is caught and turned into null.
     */
    fun <T> getCacheIgnoreExpiry(key: String?, type: TypeToken<T>): T? {
        try {
            val cacheJson = SPUtils.getInstance(SP_CACHE_NAME).getString(key!!)
            return Gson().fromJson(cacheJson, type.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Stores the JSON and then the current time, so the age checks measure from this write.
     */
    fun setCache(key: String, json: String?) {
        // A null json throws here, before any timestamp is written.
        SPUtils.getInstance(SP_CACHE_NAME).put(key, json!!)
        SPUtils.getInstance(SP_CACHE_NAME).put("${key}_time", System.currentTimeMillis())
    }

    /**
     * Uses the fixed 24-hour limit, and the boundary counts as expired (>=), the exact opposite of
     * getCache's < test.
     */
    fun isCacheExpiry(key: String): Boolean {
        val time = SPUtils.getInstance(SP_CACHE_NAME).getLong("${key}_time")
        return System.currentTimeMillis() - time >= CACHE_EXPIRY_TIME
    }

    fun clearCache() {
        SPUtils.getInstance(SP_CACHE_NAME).clear()
    }

    /**
     * Forwards to the service; the filtering by category and size happens on the server side.
     */
    fun getCloudLabelBoards(
        categoryId: Int,
        width: Int,
        height: Int
    ): Observable<List<LabelBoard>> {
        return api.getLabelBoards(categoryId, width, height)
    }

    fun insertLabelBoard(
        userId: Int,
        json: String?
    ): Observable<LabelBoard> {
        return api.insertLabelBoard(userId, json)
    }

    fun getFonts(): Observable<FontResponse> {
        // Fetches the first page with up to 100 fonts.
        val param = HttpRequestParamPage(current = 0, size = 100)
        return api.getFonts(param)
    }

    fun getLatestVersion(
        appId: String?, appChannel: String?, phoneBrand: String?, osVersionCode: Int, appVersionCode: Int
    ): Observable<VersionResponse> {
        return api.getLatestVersion(appId, appChannel, phoneBrand, osVersionCode, appVersionCode)
    }

    fun getLabelCategory(): Observable<LabelCategoryResponse> {
        // Category list request: page 1, up to 100 entries.
        val param = HttpRequestParamPage(current = 1, size = 100)
        return api.getLabelCategory(param)
    }

    /**
     * Builds the paged search for public labels; departmentId is widened to Long to fit the
     * parameter field.
     */
    fun getLabelPublic(
        categoryId: Long, current: Int, size: Int, keyword: String, departmentId: Int
    ): Observable<LabelPublicResponse> {
        val param = LabelPublicParamPage()
        param.category_id = categoryId
        param.size = size
        param.keyword = keyword
        param.current = current
        param.department_id = departmentId.toLong()
        return api.getLabelPublic(param)
    }

    fun getLabelPublic(
        current: Int, size: Int, keyword: String, departmentId: Int
    ): Observable<LabelPublicResponse> {
        val param = LabelPublicParamPage()
        // This overload always searches the fixed category id 100 and otherwise matches the one
        // above.
        param.category_id = 100
        param.size = size
        param.keyword = keyword
        param.current = current
        param.department_id = departmentId.toLong()
        return api.getLabelPublic(param)
    }

    fun getDeviceFilter(): Observable<DeviceFilterResponse> {
        return api.getDeviceFilter()
    }

    /**
     * Sends only the label id; the server handles what this does to the label.
     */
    fun labelPublicHotter(id: Long): Observable<HttpResponse> {
        return api.labelPublicHotter(id)
    }

    fun sendSms(phone: String?, type: Int): Observable<HttpResponse> {
        return api.sendSms(phone, type)
    }

    /**
     * 注册
     */
    fun userRegister(phone: String, password: String, verificationCode: String): Observable<HttpResponse> {
        // Sends the SHA-256 digest of the UTF-8 password bytes as hex, never the plain password,
        // and the constant 1 as the final argument.
        try {
            val instance = MessageDigest.getInstance("SHA-256")
            val digest = instance.digest(password.toByteArray())
            val hash = HexUtils.toHexString(digest)
            return api.userRegister(phone, hash.toString(), verificationCode, 1)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when SHA-256 is not available: no request is sent, and a default
        // HttpResponse is emitted.
        return Observable.just(HttpResponse())
    }

    /**
     * 手机号 或密码登录
     */
    fun userLogin(loginParam: LoginParam): Observable<LoginResponse> {
        // Password logins change the caller's LoginParam in place, so the same object must not be
        // passed twice or its digest would be hashed again.
        try {
            if (!loginParam.password.isNullOrEmpty()) {
                val instance = MessageDigest.getInstance("SHA-256")
                val digest = instance.digest(loginParam.password!!.toByteArray())
                val hash = HexUtils.toHexString(digest)
                // The saved parameter holds the digest, so userLoginQuiet can log in again without
                // the plain password.
                loginParam.password = hash
                // Type 1 is the password branch in userLoginQuiet.
                loginParam.loginType = 1
                ShaPresDataSource.setLoginParam(loginParam)
            }
            // When the password is null or empty, the parameter is sent as given and nothing is
            // saved.
            return api.userLogin(loginParam)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return Observable.just(LoginResponse())
    }

    /**
     * 按保存的登录方式静默登录
     */
    fun userLoginQuiet(loginParam: LoginParam): Call<LoginResponse>? {
        // Chooses the synchronous call from the saved loginType (1 password, 2 from userLoginByQQ,
        // 3 from userLoginByWechat); the caller must execute the returned Call itself.
        return when (loginParam.loginType) {
            1 -> {
                api.userLoginSync(loginParam)
            }
            2 -> {
                api.userLoginByQQSync(loginParam.accessToken, loginParam.openId)
            }
            3 -> {
                api.userLoginByWechatSync("", loginParam.accessToken, loginParam.openId)
            }
            else -> {
                // Any other loginType gives null, so callers must treat null as "no saved login".
                null
            }
        }
    }

    fun userLogout(): Observable<HttpResponse> {
        return api.userLogout()
    }

    fun userDelete(): Observable<HttpResponse> {
        return api.userDelete()
    }

    /**
     * Sends the code with two empty arguments; only a response with code 200 saves a type-3
     * LoginParam, and every response is passed on unchanged.
     */
    fun userLoginByWechat(code: String?): Observable<LoginResponse> {
        return api.userLoginByWechat(code, "", "").map {
            if (it.code == 200) {
                val loginParam = LoginParam()
                loginParam.username = it.data.loginSysUserVo.username
                loginParam.accessToken = it.data.accessToken
                loginParam.openId = it.data.openId
                loginParam.loginType = 3
                ShaPresDataSource.setLoginParam(loginParam)
            }
            it
        }
    }

    /**
     * As in the Wechat login, a response with code 200 saves the returned token and openId as
     * login type 2, and other responses pass through untouched.
     */
    fun userLoginByQQ(accessToken: String, openId: String): Observable<LoginResponse> {
        return api.userLoginByQQ(accessToken, openId).map {
            if (it.code == 200) {
                val loginParam = LoginParam()
                loginParam.username = it.data.loginSysUserVo.username
                loginParam.accessToken = it.data.accessToken
                loginParam.openId = it.data.openId
                loginParam.loginType = 2
                ShaPresDataSource.setLoginParam(loginParam)
            }
            it
        }
    }

    fun userLoginGetWechatSignature(noncestr: String?, timestamp: String?): Observable<StringDataResponse> {
        return api.userLoginGetWechatSignature(noncestr, timestamp)
    }

    /**
     * Only newPassword is hashed, and it is replaced in place; a null newPassword throws a
     * NullPointerException, which the catch below does not handle.
     */
    fun userChangePassword(
        passwordParam: UpdatePasswordParam,
    ): Observable<HttpResponse> {
        try {
            val instance = MessageDigest.getInstance("SHA-256")
            val digest = instance.digest(passwordParam.newPassword!!.toByteArray())
            val hash = HexUtils.toHexString(digest)
            passwordParam.newPassword = hash
            return api.userChangePassword(passwordParam)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only if SHA-256 is missing; a default response is emitted and no request is
        // sent.
        return Observable.just(LoginResponse())
    }

    fun userChangeInfo(selfBasicInfoParam: UpdateUserInfoParam?): Observable<HttpResponse> {
        return api.userChangeInfo(selfBasicInfoParam)
    }

    /**
     * A missing file emits a default HttpStringResponse instead of failing; otherwise the file
     * goes up as the multipart part "head".
     */
    fun userChangeProfile(file: File): Observable<HttpStringResponse> {
        if (!file.exists()) {
            return Observable.just(HttpStringResponse())
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        builder.addFormDataPart("head", file.name, requestFile)
        val parts = builder.build().parts()
        return api.userChangeProfile(parts)
    }

    fun userBindPhone(phone: String?, verifyCode: String?): Observable<HttpResponse> {
        return api.userBindPhone(phone, verifyCode)
    }

    fun addLabelPublic(label: LabelPublic?): Observable<HttpResponse> {
        return api.addLabelPublic(label)
    }

    fun deleteLabelPublic(label: LabelPublic): Observable<HttpResponse> {
        return api.deleteLabelPublic(label.id)
    }

    fun updateLabelPublic(label: LabelPublic?): Observable<HttpResponse> {
        return api.updateLabelPublic(label)
    }

    fun uploadFile(filePath: String, serverDir: String): Observable<StringDataResponse> {
        // Local checks give code 201 with a message and never reach the server.
        if (TextUtils.isEmpty(filePath)) {
            return Observable.just(StringDataResponse(201, "文件路径为空"))
        }
        val file = File(filePath)
        if (!file.exists()) {
            return Observable.just(StringDataResponse(201, "文件不存在：$filePath"))
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        builder.addFormDataPart("img", file.name, requestFile)
        // The server directory always starts with a slash: "labels" becomes "/labels" and
        // "/labels" stays as it is.
        builder.addFormDataPart("dir", if (!serverDir.startsWith("/")) "/$serverDir" else serverDir)
        // Only the parts are passed on, so the service interface sets the multipart encoding.
        val parts = builder.build().parts()
        return api.upload(parts)
    }

    fun addOrUpdateLabelPrivate(label: LabelPrivate?): Observable<LabelPrivateItemResponse> {
        return api.addOrUpdateLabelPrivate(label)
    }

    fun deleteLabelPrivate(id: Long): Observable<HttpBooleanResponse> {
        return api.deleteLabelPrivate(id)
    }

    /**
     * Builds the page request for private labels from the page number, the size and the keyword.
     */
    fun getLabelPrivate(current: Int, size: Int, keyword: String): Observable<LabelPrivateResponse> {
        val param = HttpRequestParamPage()
        param.current = current
        param.size = size
        param.keyword = keyword
        return api.getLabelPrivate(param)
    }

    /**
     * The defaults ask for page 1 with 10 items, newest update first.
     */
    fun getLabelPrivate2(pageNum: Int = 1,
                         pageSize: Int = 10,
                         orderBy: String = "update_time desc",
                         ): Observable<BaseResponse<List<LabelPrivate>>> {
        return api.getLabelPrivate2(pageNum, pageSize, orderBy)
    }

    /**
     * Uses the same defaults as getLabelPrivate2, but calls the separate simple endpoint.
     */
    fun getLabelPrivate2Simple(pageNum: Int = 1,
                         pageSize: Int = 10,
                         orderBy: String = "update_time desc",
    ): Observable<BaseResponse<List<LabelPrivate>>> {
        return api.getLabelPrivate2Simple(pageNum, pageSize, orderBy)
    }

    fun getLabelPrivateItem(id: Long): Observable<BaseResponse<LabelPrivate>> {
        return api.getLabelPrivateItem(id)
    }

    fun addFeedback(feedback: Feedback?): Observable<HttpResponse> {
        return api.addFeedback(feedback)
    }

    /**
     * Returns right away from the cache and never waits on the network; with a refresh, the new
     * data only shows up on a later call.
     */
    fun getPrinterModelMap(refreshCache: Boolean): PrinterModelMapResponse {
        // Long.MAX_VALUE as the age limit means a stored map is returned however old it is.
        val all = getCache<PrinterModelMapResponse>(
            "getPrinterModelMap",
            TypeToken.get(PrinterModelMapResponse::class.java),
            Long.MAX_VALUE
        )
        if (refreshCache) {
            // Runs in the background on the io scheduler; only a response with code 200 overwrites
            // the cache, and errors are just printed.
            api.getPrinterModelMap().map {
                if (it.code == 200) {
                    setCache("getPrinterModelMap", gson.toJson(it))
                }
            }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
        }
        // With no cache yet, an empty default response is returned.
        return all ?: PrinterModelMapResponse()
    }

    /**
     * Goes through the separate OcrApi proxy, with the arguments in the order that interface
     * expects.
     */
    fun ocrWithLocation(
        image: String,
        detectBarcodeType: Boolean,
    ): Observable<BaseResponse<OcrResult>> {
        return ocr.ocrWithLocation(detectBarcodeType, image)
    }

    /**
     * Same image input as ocrWithLocation, but sent through the main api service.
     */
    fun ocr(
        image: String,
    ): Observable<BaseResponse<OcrResult>> {
        return api.ocr(image)
    }
}
