/*
 * Wraps the app's server endpoints as RxJava Observables, plus one Retrofit Call, for the rest of
 * the app. Two Retrofit services built by create carry every request, sharing HttpClient's OkHttp
 * client and Repo's Gson. Most methods pass arguments straight through; others first build a
 * paging parameter, a SHA-256 password digest or a multipart body. A lazily built RxCache keeps
 * rarely changing lists on disk, served cache-first with a one-hour or one-day timeout. Successful
 * logins save a LoginParam to ShaPresDataSource, in the shape userLoginQuiet dispatches on by
 * loginType.
 */
package com.symenex.gprinter.repo.http

import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.symenex.gprinter.entity.IconType
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.OssFile
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.gprinter.entity.http.Feedback
import com.symenex.gprinter.entity.http.OcrResult
import com.symenex.gprinter.entity.http.UploadType
import com.symenex.gprinter.entity.http.param.HttpRequestParamPage
import com.symenex.gprinter.entity.http.param.LabelPublicParamPage
import com.symenex.gprinter.entity.http.param.LoginParam
import com.symenex.gprinter.entity.http.param.UpdatePasswordParam
import com.symenex.gprinter.entity.http.param.UpdateUserInfoParam
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.gprinter.entity.http.response.DeviceFilterResponse
import com.symenex.gprinter.entity.http.response.FontResponse
import com.symenex.gprinter.entity.http.response.HttpBooleanResponse
import com.symenex.gprinter.entity.http.response.HttpResponse
import com.symenex.gprinter.entity.http.response.HttpStringResponse
import com.symenex.gprinter.entity.http.response.LabelCategoryResponse
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse
import com.symenex.gprinter.entity.http.response.LabelPublicResponse
import com.symenex.gprinter.entity.http.response.LoginResponse
import com.symenex.gprinter.entity.http.response.StringDataResponse
import com.symenex.gprinter.entity.http.response.VersionResponse
import com.symenex.gprinter.repo.HttpClient
import com.symenex.gprinter.repo.Repo
import com.symenex.gprinter.repo.http.service.HttpApi
import com.symenex.gprinter.repo.http.service.OcrApi
import com.symenex.gprinter.repo.sp.ShaPresDataSource
import com.symenex.gprinter.utils.ConvertUtil
import com.umeng.analytics.MobclickAgent
import com.zchu.rxcache.RxCache
import com.zchu.rxcache.diskconverter.GsonDiskConverter
import com.zchu.rxcache.stategy.CacheStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URLConnection
import java.nio.file.Files
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import xyz.mxlei.mvvmx.bus.RxBus

/**
 * The Context is read only for its package name, which getLatestVersion sends to the server.
 */
class HttpDataSource(private val context: Context) {

    companion object {
        /**
         * Cache timeouts are in milliseconds: 3600 * 1000 = 3,600,000 ms for one hour.
         */
        private const val CACHE_ONE_HOUR = 3600 * 1000L
        /**
         * 3,600,000 ms * 24 = 86,400,000 ms for one day.
         */
        private const val CACHE_ONE_DAY = 3600 * 1000L * 24L
    }

    /**
     * Both services are built while the object is constructed, each through create, so each gets
     * its own Retrofit instance.
     */
    private val api: HttpApi = this.create(HttpApi::class.java)
    private val ocr: OcrApi = this.create(OcrApi::class.java)

    /**
     * Stays null until the first getRxCache call builds it.
     */
    private var mRxCache: RxCache? = null

    /**
     * Builds a new Retrofit on every call. The Gson converter decodes response bodies, and the
     * RxJava3 adapter lets service methods return Observable.
     */
    fun <T> create(service: Class<T>): T {
        val retrofit = Retrofit.Builder().client(HttpClient.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Repo.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl("https://gprinter-api.example:8889")
            .build()
        return retrofit.create(service)
    }

    /**
     * The cache is built once, with a 1 MiB memory limit and a 20 MiB disk limit under
     * Repo.file.rxcacheDir, and is reused by every cached method.
     */
    private fun getRxCache(): RxCache {
        if (mRxCache == null) {
            mRxCache = RxCache.Builder().appVersion(1).diskDir(File(Repo.file.rxcacheDir))
                .diskConverter(GsonDiskConverter()).memoryMax(1024 * 1024).diskMax(20 * 1024 * 1024L)
                .build()
        }
        // The non-null assertion holds because the branch above assigns the field whenever it is
        // null.
        return mRxCache!!
    }


    fun getCloudLabelBoards(
        categoryId: Int, width: Int, height: Int
    ): Observable<List<LabelBoard>> = api.getLabelBoards(categoryId, width, height)

    fun insertLabelBoard(userId: Int, json: String?): Observable<LabelBoard> =
        api.insertLabelBoard(userId, json)

    //获取字体列表
    fun getFonts(): Observable<FontResponse> {
        val httpRequestParamPage = HttpRequestParamPage(0, 100)
        return api.getFonts(httpRequestParamPage)
    }

    //获取公共标签分类列表
    fun getLabelCategory(): Observable<LabelCategoryResponse> {
        // Uses a cache-first strategy with a one-hour timeout under the key labelPublicCategory.
        // The transformer emits a wrapper, and map unwraps its data field back to the
        // LabelCategoryResponse itself.
        return api.getLabelCategory(HttpRequestParamPage(1, 100)).compose(
            getRxCache().transformObservable<LabelCategoryResponse>(
                "labelPublicCategory",
                object : TypeToken<LabelCategoryResponse>() {}.type,
                CacheStrategy.firstCacheTimeoutSync(CACHE_ONE_HOUR)
            )
        ).map { it.data }
    }

    //获取最新的APP版本
    fun getLatestVersion(): Observable<VersionResponse> =
        api.getLatestVersion(context.packageName)


    //获取公共标签模板列表
    fun getLabelPublic(
        categoryId: Long, current: Int, size: Int, keyword: String
    ): Observable<LabelPublicResponse> {
        // department_id is fixed to 1 for every public-label query; only category, page, size and
        // keyword vary.
        val requestParamPage = LabelPublicParamPage().apply {
            this.category_id = categoryId
            this.size = size
            this.keyword = keyword
            this.current = current
            this.department_id = 1L
        }
        return api.getLabelPublic(requestParamPage)
    }

    fun addLabelPublic(label: LabelPublicResponse.LabelPublic?): Observable<BaseResponse<Any>> =
        api.addLabelPublic(label)

    fun deleteLabelPublic(label: LabelPublicResponse.LabelPublic): Observable<HttpResponse> =
        api.deleteLabelPublic(label.id)

    /**
     * 从服务器端获取原厂打印机的特征
     */
    fun getPrinterFilter(): Observable<DeviceFilterResponse.DeviceFilter> =
        api.getDeviceFilter().map { it.data }

    // 标签热度+1
    fun labelPublicHotter(id: Long): Observable<HttpResponse> =
        api.labelPublicHotter(id)

    /**
     * 发送验证码
     * @param phone 手机号
     */
    fun sendSms(phone: String?, type: Int) = api.sendSms(phone, type)

    // 注册
    fun userRegister(
        phone: String, password: String, verificationCode: String
    ): Observable<HttpResponse> {
        try {
            // Only the hex form of the SHA-256 digest of the UTF-8 password is sent, never the
            // entered text.
            val digest =
                MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
            val encryptedString = ConvertUtil.bytes2HexString(digest)
            return api.userRegister(phone, encryptedString.toString(), verificationCode, 1)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when SHA-256 is unavailable. The caller then gets an empty HttpResponse
        // instead of an error.
        return Observable.just(HttpResponse())
    }

    //登录
    fun userLogin(phone: String, password: String, smsCode: String): Observable<LoginResponse> =
        Observable.just(LoginParam().apply {
            username = phone
            this.password = password
            this.smsCode = smsCode
        }).map {
            // An empty password means an SMS-code login. The param then passes through unhashed,
            // loginType is left unchanged, and nothing is saved.
            if (password.isNotEmpty()) {
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(it.password.toByteArray(Charsets.UTF_8))
                it.password = ConvertUtil.bytes2HexString(digest)
                it.loginType = 1
                // The saved param holds the hashed password and loginType 1, the case
                // userLoginQuiet sends through userLoginSync.
                ShaPresDataSource.loginParam = it
            }
            it
        }.flatMap { api.userLogin(it) }.doOnNext {
            // On code 200 the user is stored and a private-label sync starts on the io scheduler.
            // The sync is subscribed separately, so the login result is emitted without waiting
            // for it.
            if (it.code == 200) {
                Repo.loginUser = it.data.loginSysUserVo
                Repo.syncLabelPrivate().subscribeOn(Schedulers.io())
                    .doOnTerminate {
                        // doOnTerminate fires on both completion and error, so listeners get the
                        // change event either way.
                        RxBus.getDefault().post(LabelBoardLocalChangedEvent())
                    }.subscribe()
            }
        }

    //静默登录
    fun userLoginQuiet(loginParam: LoginParam): Call<LoginResponse> = when (loginParam.loginType) {
        // Type 2 replays QQ and type 3 replays WeChat, using the saved token and openId. Any other
        // value, including 1, resends the whole param. A Call is returned rather than an
        // Observable, so the caller chooses how to run it.
        2 -> api.userLoginByQQSync(loginParam.accessToken, loginParam.openId)
        3 -> api.userLoginByWechatSync("", loginParam.accessToken, loginParam.openId)
        else -> api.userLoginSync(loginParam)
    }


    //退出
    fun userLogout(): Observable<HttpResponse> {
        // The analytics sign-off runs as soon as this method is called, before the returned
        // Observable is subscribed. It therefore happens even if the logout request never
        // succeeds.
        MobclickAgent.onProfileSignOff()
        return api.userLogout()
    }

    //注销
    fun userDelete() = api.userDelete()

    //微信登录
    fun userLoginByWechat(code: String?): Observable<LoginResponse> =
        api.userLoginByWechat(code, "", "").map {
            // On success it saves a LoginParam with type 3 and the server-issued accessToken and
            // openId but no password; these are the fields userLoginQuiet's type-3 branch reads.
            if (it.code == 200) {
                val loginParam = LoginParam()
                loginParam.username = it.data.loginSysUserVo.username
                loginParam.accessToken = it.data.accessToken
                loginParam.openId = it.data.openId
                loginParam.loginType = 3
                ShaPresDataSource.loginParam = loginParam
            }
            it
        }

    // QQ登录认证
    fun userLoginByQQ(accessToken: String, openId: String): Observable<LoginResponse> =
        api.userLoginByQQ(accessToken, openId).map {
            // Same as the WeChat path, but saved with type 2 for the QQ branch of userLoginQuiet.
            if (it.code == 200) {
                val loginParam = LoginParam()
                loginParam.username = it.data.loginSysUserVo.username
                loginParam.accessToken = it.data.accessToken
                loginParam.openId = it.data.openId
                loginParam.loginType = 2
                ShaPresDataSource.loginParam = loginParam
            }
            it
        }

    // 获取微信登录凭证
    fun userLoginGetWechatSignature(noncestr: String?, timestamp: String?): Observable<StringDataResponse> =
        api.userLoginGetWechatSignature(noncestr, timestamp)

    //修改密码
    fun userChangePassword(passwordParam: UpdatePasswordParam): Observable<HttpResponse> {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(passwordParam.newPassword.toByteArray(Charsets.UTF_8))
            // Overwrites the caller's parameter object in place, so after this call it holds the
            // hex digest, not the typed password.
            passwordParam.newPassword = ConvertUtil.bytes2HexString(digest)
            return api.userChangePassword(passwordParam)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return Observable.just(LoginResponse())
    }

    //编辑所有信息
    fun userChangeInfo(selfBasicInfoParam: UpdateUserInfoParam?) = api.userChangeInfo(selfBasicInfoParam)

    //上传头像
    fun userChangeProfile(file: File): Observable<HttpStringResponse> {
        // A missing file yields an empty HttpStringResponse without any request.
        return if (!file.exists()) {
            Observable.just(HttpStringResponse())
        } else {
            val requestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The avatar goes in a single form part named head, and the built body's parts list is
            // what the service receives.
            requestBuilder.addFormDataPart("head", file.name, requestBody)
            api.userChangeProfile(requestBuilder.build().parts())
        }
    }

    //绑定手机
    fun userBindPhone(phone: String?, verifyCode: String?) =
        api.userBindPhone(phone, verifyCode)

    //上传文件
    fun uploadFile(file:File, serverDir:String): Observable<BaseResponse<String>>{
        // A missing path or a directory returns code 201 with a message, and no request is made.
        if (!file.exists() || file.isDirectory) return Observable.just(BaseResponse(201, "文件不存在：$file"))
        val data = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        data.addFormDataPart("img", file.name,
            RequestBody.create(MediaType.parse("multipart/form-data"), file))
        // The directory is given a leading slash when it lacks one: "labels" becomes "/labels",
        // while "/labels" is sent unchanged.
        data.addFormDataPart("dir", if (serverDir.startsWith("/")) serverDir else "/"+serverDir)
        return api.upload(data.build().parts())
    }

    fun uploadOss(type:UploadType, file:File) : Observable<BaseResponse<String>>{
        if (!file.exists() || file.isDirectory) return Observable.just(BaseResponse(201, ""))
        // On API 26 and above the content type is probed from the file; below that it is guessed
        // from the name. If either returns null, application/octet-stream is used.
        val parts = RequestBody.create(
            MediaType.parse(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Files.probeContentType(file.toPath()) else
                    URLConnection.guessContentTypeFromName(file.name)) ?: "application/octet-stream"
            ), file
        ).let { MultipartBody.Part.createFormData("file", file.name, it) }
        return api.uploadOssFile(type, parts)
    }

    fun getOssFileAuthUrl(url:String) : Observable<BaseResponse<String>>{
        if (!url.startsWith("oss://")) {
            return Observable.just(BaseResponse(200, "ok", url))
        }
        val endpoint = url.substringAfter("oss://")
        return api.getOssFileAuthUrl(endpoint)
    }

    fun listOssFile(type: UploadType) : Observable<BaseResponse<List<OssFile>>>{
        // Login is judged by the saved LoginParam, not by Repo.loginUser; without one, code 500 is
        // returned and no request is made.
        if (Repo.sp.loginParam == null)
            return Observable.just(BaseResponse(500, "not login"))

        return api.listOssFile(type)
    }

    fun removeOssFile(id:Long) : Observable<BaseResponse<Any>> {
        return api.removeOssFile(id)
    }


    // 获取所有的图标类型
    fun listIconType() : Observable<BaseResponse<List<IconType>>>{
        // Icon types are cached for one day under a single key.
        return api.listIconType().compose(
            getRxCache().transformObservable(
                "iconTypeList",
                object : TypeToken<BaseResponse<List<IconType>>>() {}.type,
                CacheStrategy.firstCacheTimeoutSync(CACHE_ONE_DAY)
            )
        ).map { it.data }
    }

    // 根据图标类型获取图标列表
    fun listIcons(type:IconType) : Observable<BaseResponse<List<String>>>{
        // The request uses the type's url, but the cache key uses its id. Each type is therefore
        // cached separately for one day.
        return api.listIcons(type.url).compose(
            getRxCache().transformObservable(
                "iconList_type_${type.id}",
                object : TypeToken<BaseResponse<List<String>>>() {}.type,
                CacheStrategy.firstCacheTimeoutSync(CACHE_ONE_DAY)
            )
        ).map { it.data }
    }



    fun addOrUpdateLabelPrivate(label: LabelPrivateResponse.LabelPrivate?) : Observable<LabelPrivateItemResponse> =
        api.addOrUpdateLabelPrivate(label)

    fun deleteLabelPrivate(id:Long) : Observable<HttpBooleanResponse> =
        api.deleteLabelPrivate(id)

    fun getLabelPrivate(current:Int, size:Int, keyword: String) : Observable<LabelPrivateResponse>{
        // Unlike getLabelPublic, only paging and keyword are set here.
        val requestParamPage = HttpRequestParamPage().apply { this.current = current; this.size = size; this.keyword = keyword}
        return api.getLabelPrivate(requestParamPage)
    }

    /**
     * Sorting is always descending; the defaults request page 1 with 10 items ordered by
     * update_time.
     */
    fun getLabelPrivate2(pageNum: Int = 1, pageSize: Int = 10, orderBy: String = "update_time") : Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> =
        api.getLabelPrivate2(pageNum, pageSize, orderBy, "desc")


    /**
     * Takes the same paging and ordering arguments as getLabelPrivate2 but calls the simple
     * endpoint.
     */
    fun getLabelPrivate2Simple(pageNum: Int = 1, pageSize: Int = 10, orderBy: String = "update_time") : Observable<BaseResponse<List<LabelPrivateResponse.LabelPrivate>>> =
        api.getLabelPrivate2Simple(pageNum, pageSize, orderBy, "desc")


    fun getLabelPrivateItem(id:Long) : Observable<BaseResponse<LabelPrivateResponse.LabelPrivate>> =
        api.getLabelPrivateItem(id)


    // 意见反馈
    fun addFeedback(feedback: Feedback?) : Observable<HttpResponse> {
        return api.addFeedback(feedback)
    }

    // 获取打印机型号列表
    fun getPrinterModelMap() : Observable<BaseResponse<Map<String,String>>> {
        return api.getPrinterModelMap()
            .compose(
                getRxCache().transformObservable<BaseResponse<Map<String,String>>>(
                    "printerModelMap",
                    object : TypeToken<BaseResponse<Map<String,String>>>() {}.type,
                    CacheStrategy.firstCacheTimeoutSync(CACHE_ONE_DAY)
                )
            ).map { it.data }
    }

    /**
     * Goes through the separate OcrApi service, which takes the barcode flag before the image.
     */
    fun ocrWithLocation(image:String, detectBarcodeType:Boolean) : Observable<BaseResponse<OcrResult>> =
        this.ocr.ocrWithLocation(detectBarcodeType, image)

    /**
     * Unlike ocrWithLocation, this goes through the main HttpApi service and sends only the image.
     */
    fun ocr(image:String) : Observable<BaseResponse<OcrResult>> =
        this.api.ocr(image)
}
