package com.symenex.data

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import app.config.AppRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.symenex.base.util.BitmapUtil
import com.symenex.gprinter.entity.Font
import com.symenex.data.entity.LabelBoard
import com.symenex.data.entity.SettingParam
import com.symenex.data.entity.db.Excel
import com.symenex.data.entity.db.ExcelRow
import com.symenex.data.entity.db.LabelBoardEntity
import com.symenex.data.entity.db.Product
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.data.entity.http.BtwParseResponse
import com.symenex.data.entity.http.Feedback
import com.symenex.data.entity.http.param.LoginParam
import com.symenex.data.entity.http.param.UpdatePasswordParam
import com.symenex.data.entity.http.param.UpdateUserInfoParam
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.data.entity.http.response.DeviceFilterResponse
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
import com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo
import com.symenex.data.entity.http.response.PrinterModelMapResponse
import com.symenex.data.entity.http.response.StringDataResponse
import com.symenex.data.entity.http.response.VersionResponse
import com.symenex.data.source.assets.AssetsSource
import com.symenex.data.source.db.DbDataSource
import com.symenex.data.source.http.HttpDataSource
import com.symenex.data.source.oss.OssDataSource
import com.symenex.data.source.sdcard.SdcardDataSource
import xyz.mxlei.mvvmx.utils.SPUtils
import com.symenex.data.source.sp.ShaPresDataSource
import com.symenex.data.util.NetUtil
import com.symenex.gprinter.R
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import top.zibin.luban.Luban
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog

object DataRepository {

    /**
     * Root for the page, update and object-storage helper URLs below, which are built by string
     * templates at compile time.
     */
    const val HTTP_BAST_URL = "http://labelcloud.example:8888"

    const val URL_OFFICIAL_WEBSITE = "$HTTP_BAST_URL/static/about.html"

    const val URL_PRIVACY_PROTOCOL = "$HTTP_BAST_URL/static/privacy_protocol.html"

    const val URL_USER_PROTOCOL = "$HTTP_BAST_URL/static/user_protocol.html"

    const val URL_USER_TUTORIAL = "$HTTP_BAST_URL/static/user_tutorial_android.html"

    const val URL_PRODUCT_IMPORT = "$HTTP_BAST_URL/static/tutorial-android/how_to_import_excel.html"
    const val URL_UPDATE = "$HTTP_BAST_URL/Version/getLatestVersion"
    const val URL_ONLINE_SERVICE = "https://qiyukf.com/client?k=YOUR_QIYU_APP_KEY"

    /**
     * Prefix on label image URLs that carry inline image data instead of a file path;
     * addOrUpdateLabelPrivate strips it and decodes the rest as base64.
     */
    const val URL_SCHEMA_BASE64 = "base64://"

    // BTW文件转json
    const val URL_BTW_PARSER = "http://192.168.70.173:8444/btwParser"
    /**
     * btwParse posts to URL_BTW_PARSER and btwParseEx posts to this one; both go through
     * createBtwParser.
     */
    const val URL_BTW_PARSER_EX = "http://srv.labelcloud.example:8082/btwParser"

    var lastConnectPrinterTimeStamp = 0L

    /**
     * Loaded once, on first access, from shared preferences, or a default SettingParam when none
     * is saved; later edits stay in memory until saveSettingParam writes this same instance back.
     */
    val settingParam: SettingParam by lazy {
        ShaPresDataSource.getSettingParam() ?: SettingParam()
    }

    /**
     * Java callers see this accessor as settingParam().
     */
    @JvmName("settingParam")
    fun getSettingParam() = settingParam

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Keeps the application context, not the passed one, so no Activity is held by this long-lived
     * object.
     */
    fun init(applicationContext: Context) {
        context = applicationContext.applicationContext
    }

    /**
     * 获取本地所有的标签板
     *
     * @return List<LabelBoard>
     */
    fun getLocalLabelBoards(): Single<List<LabelBoardEntity>> {
        return DbDataSource.getAllLocalLabelBoards()
    }

    fun getPageLocalLabelBoards(page: Int, pageSize: Int): Single<List<LabelBoardEntity>> {
        return DbDataSource.getPageLocalLabelBoards(page, pageSize)
    }

    fun insertLocalLabelBoard(entity: LabelBoardEntity): Single<Long> {
        return DbDataSource.insertLabelBoard(entity)
    }

    @SuppressLint("CheckResult")
    fun deleteLocalLabelBoard(entity: LabelBoardEntity): Single<Int> {
        // The database delete runs first; only after it succeeds does map parse the row's JSON and
        // remove the preview, background and image files it names, then pass the deleted-row count
        // through unchanged.
        return DbDataSource.deleteLabelBoard(entity).map {
            val localLabelBoard = Gson().fromJson(entity.json, LabelBoard::class.java)
            // 删除文件
            if (!TextUtils.isEmpty(localLabelBoard.previewUrl)) {
                val file = File(localLabelBoard.previewUrl)
                if (file.exists()) {
                    file.delete()
                }
            }
            if (!TextUtils.isEmpty(localLabelBoard.backgroundUrl)) {
                val file = File(localLabelBoard.backgroundUrl)
                if (file.exists()) {
                    file.delete()
                }
            }
            if (localLabelBoard.labelImages.size > 0) {
                for (labelImage in localLabelBoard.labelImages) {
                    val file = File(labelImage.url)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            it
        }
    }

    /**
     * Removes only the database rows; unlike the single-entity overload it deletes none of the
     * image files those rows reference.
     */
    fun deleteLocalLabelBoard(entity: List<LabelBoardEntity>): Single<Int> {
        return DbDataSource.deleteLabelBoard(entity)
    }

    /**
     * 更新标签板
     *
     * @param entity
     * @return
     */
    fun updateLocalLabelBoard(entity: LabelBoardEntity): Single<Int> {
        return DbDataSource.updateLabelBoard(entity)
    }

    /**
     * 搜索本地LabelBoard
     *
     * @param keyword
     * @return
     */
    fun searchLocalLabelBoard(keyword: String?): Single<List<LabelBoardEntity>> {
        // A null keyword is searched as an empty string.
        return DbDataSource.search(keyword ?: "")
    }

    fun getLatest(): Single<LabelBoardEntity> {
        return DbDataSource.getLatest()
    }

    /**
     * 保存编辑时候的预览图
     *
     * @param bitmap 预览图BITMAP
     * @return file Path
     */
    fun saveEditPreviewBitmap(bitmap: Bitmap): String {
        // Turns a null path from the sdcard source into an empty string, so callers must test for
        // emptiness, not null.
        return SdcardDataSource.savePreviewBitmap(bitmap) ?: ""
    }

    /**
     * 保存在线模板的预览图
     *
     * @param url
     * @param bitmap
     * @return
     */
    fun saveLabelBoardPreViewBitmap(url: String, bitmap: Bitmap): String {
        return SdcardDataSource.saveLabelBoardPreViewBitmap(url, bitmap)
    }

    /**
     * 获取字体列表
     */
    fun getFonts(): Observable<List<Font>> {
        // getExternalFilesDir can return null when external storage is unavailable, and the !!
        // then throws.
        val file = context.getExternalFilesDir("font")!!
        val absolutePath = file.absolutePath
        val typeToken = object : TypeToken<List<Font>>() {}
        // This cache read respects expiry, unlike getLocalFonts, which accepts an expired list.
        val cache = HttpDataSource.getCache("getFonts", typeToken) as List<Font>?
        val res = Gson().toJson(cache)
        println(res)
        // Three sources in order: a non-empty unexpired cache, then the server when the network is
        // connected, then the font list bundled in assets.
        return if (cache != null && cache.isNotEmpty()) {
            adjustExist(cache, absolutePath)
        } else {
            if (NetUtil.isConnected(context)) {
                HttpDataSource.getFonts()
                    .flatMap {
                        val response = it.data.records

                        // Stores the raw records before localUrl is filled in, so each later read
                        // resolves local paths again through adjustExist.
                        HttpDataSource.setCache("getFonts", Gson().toJson(response))
                        adjustExist(it.data.records, absolutePath)
                    }
            } else {
                // Offline with no usable cache, the bundled defaults are shown and nothing is
                // cached.
                AssetsSource.getDefaultFonts(context).let {
                    adjustExist(it, absolutePath)
                }

            }
        }
    }

    /**
     * 获取本地字体。获取缓存，并且检查是否存在
     */
    fun getLocalFonts(): MutableList<Font> {
        // 获取用户字体列表
        val file = context.getExternalFilesDir("font")!!
        val absolutePath = file.absolutePath
        val typeToken = object : TypeToken<List<Font>>() {}
        // Uses the cached list even if it has expired, so fonts downloaded earlier stay usable
        // offline.
        var result: MutableList<Font>? =
            HttpDataSource.getCacheIgnoreExpiry("getFonts", typeToken) as MutableList<Font>?

        if (result != null && result.isNotEmpty()) {
            val iterator = result.iterator()
            while (iterator.hasNext()) {
                val font = iterator.next()!!
                if (TextUtils.isEmpty(font.downUrl)) {
                    font.isExist = true
                } else {
                    val fontFileName = font.downUrl.split("/").last()
                    font.localUrl = absolutePath + File.separator + fontFileName
                }
                // Entries with an empty downUrl are forced to exist above; any other font is
                // removed when isExist is false after its localUrl has been set.
                if (!font.isExist) {
                    iterator.remove()
                }
            }
        } else {
            //如果没有找到字体列表，使用默认的字体列表
            result = AssetsSource.getDefaultFonts(context).toMutableList()
        }
        return result
    }

    private fun adjustExist(
        fonts: List<Font>,
        absolutePath: String
    ): Observable<List<Font>> {
        // Mutates the given Font objects in place: fonts with a download URL get a local path in
        // the font directory, and fonts without one are marked as present.
        fonts.forEach {
            if (!TextUtils.isEmpty(it.downUrl)) {
                val fontFileName = it.downUrl.split("/").last()
                it.localUrl = absolutePath + File.separator + fontFileName
            } else {
                // 系统字体是存在的
                it.isExist = true
            }
        }
        // Emits the same list instance it changed, as one item, then completes.
        return Observable.just(fonts)
    }

    /**
     * Persists the shared settingParam instance, so any field changed on it since load is written.
     */
    fun saveSettingParam() {
        ShaPresDataSource.setSettingParam(settingParam)
    }

    fun getSearchDeviceTimeout() = 30

    /**
     * 下载字体文件，目前直接返回0
     *
     * @param font
     * @return
     */
    fun downloadFont(font: Font?): Observable<Int> {
        return if (font == null || TextUtils.isEmpty(font.localUrl) || TextUtils.isEmpty(font.downUrl)) {
            Observable.just(0)
        } else {
            Observable.just(0)
        }
    }

    /**
     * 删除多余数据
     *
     * @param file
     */
    private fun deleteFile(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()
            files?.forEach {
                deleteFile(it)
            }
            file.delete()
        } else {
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * 获取最新版本
     *
     * @return
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getLatestVersion(): Observable<VersionResponse.Version> {
        // Reads the UMENG_CHANNEL meta-data value; if the package lookup fails the channel becomes
        // "gprinter", and if the manifest has no meta-data it is null.
        val umengChannel = try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            ).metaData?.getString("UMENG_CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "gprinter"
        }
        // Package name, device brand, SDK level and version code are sent so the server can pick
        // the version to offer.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return HttpDataSource.getLatestVersion(
            packageInfo.packageName,
            umengChannel,
            Build.BRAND,
            Build.VERSION.SDK_INT,
            packageInfo.versionCode
        )
            .flatMap { response ->
                Observable.just(
                    response.data
                )
            }
    }

    /**
     * 获取我的标签栏目分类
     *
     * @return
     */
    fun getLabelCategory(): Observable<List<LabelCategoryResponse.LabelCategory>> {
        // Returns a non-empty cached list without a network call; otherwise fetches, caches the
        // records and emits them.
        val typeToken = object : TypeToken<List<LabelCategoryResponse.LabelCategory?>?>() {}
        val cache =
            HttpDataSource.getCache("getLabelCategory", typeToken) as List<LabelCategoryResponse.LabelCategory>?
        return if (cache != null && cache.size > 0) {
            Observable.just(cache)
        } else {
            HttpDataSource.getLabelCategory()
                .flatMap {
                    HttpDataSource.setCache("getLabelCategory", Gson().toJson(it.data.records))
                    Observable.just(it.data.records)
                }
        }
    }

    /**
     * 获取标签公版
     *
     * @param categoryId
     * @param current
     * @param size
     * @param keyword
     * @return
     */
    fun getLabelPublic(
        categoryId: Long,
        current: Int,
        size: Int,
        keyword: String
    ): Observable<LabelPublicResponse> {
        return HttpDataSource.getLabelPublic(categoryId, current, size, keyword, 1)
    }

    fun getLabelPublic(
        current: Int,
        size: Int,
        keyword: String
    ): Observable<LabelPublicResponse> {
        return HttpDataSource.getLabelPublic(current, size, keyword, 1)
    }

    /**
     * 获取我的wifi设备缓存
     */
    fun getMyWifiDevice(): MutableMap<String, Int> {
        return ShaPresDataSource.getWifiPrinterDevices()
    }

    fun addMyWifiDevice(ip: String, port: Int) {
        ShaPresDataSource.addWifiPrinterDevices(ip, port)
    }

    fun removeMyWifiDevice(ip: String) {
        ShaPresDataSource.removeWifiPrinterDevice(ip)
    }

    /**
     * Answers immediately from cache, ignoring expiry, and never waits for the network.
     */
    fun getDeviceFilter(): DeviceFilterResponse.DeviceFilter {
        var deviceFilterResponse: DeviceFilterResponse.DeviceFilter? = null
        try {
            val typeToken =
                object : TypeToken<DeviceFilterResponse.DeviceFilter?>() {}
            deviceFilterResponse =
                HttpDataSource.getCacheIgnoreExpiry("getDeviceFilter", typeToken) as DeviceFilterResponse.DeviceFilter?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When nothing is cached or the cache has expired, a fire-and-forget request refreshes it
        // on an io thread; the new value is only seen by a later call.
        if (deviceFilterResponse == null || HttpDataSource.isCacheExpiry("getDeviceFilter")) {
            HttpDataSource.getDeviceFilter()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only a 200 response replaces the cache, so a failed refresh keeps the old
                    // entry.
                    if (it.code == 200) {
                        HttpDataSource.setCache("getDeviceFilter", Gson().toJson(it.data))
                    }
                }, { it.printStackTrace() })
        }
        // On first launch with no cache this returns a default DeviceFilter, while the request
        // started above fills the cache.
        return deviceFilterResponse ?: DeviceFilterResponse.DeviceFilter()
    }

    /**
     * Returns null for null input. Parsing happens before the try, so malformed JSON is thrown to
     * the caller, while file errors inside the try are logged and give null.
     */
    fun saveLabelBoardForShare(labelJson: String?): File? {
        if (labelJson == null) {
            return null
        }
        //为json设置一个名字及扩展名，用于分享
        val labelBoard = Gson().fromJson(labelJson, LabelBoard::class.java)
        try {
            // Without a name the base is width X height; for example 40 by 30 gives "40X30", then
            // "_", a timestamp and ".json".
            val labelName = if (TextUtils.isEmpty(labelBoard.name)) {
                "${labelBoard.width}X${labelBoard.height}"
            } else {
                labelBoard.name
            } + "_" + SimpleDateFormat("yyyyMMddHHmmSS").format(Date()) + ".json"
            // /storage/emulated/0/Android/data/com.symenex/files/share
            val sharePath =
                context.getExternalFilesDir("share")!!.absolutePath
            val shareDir = File(sharePath, labelName)
            // A file with the same name is deleted and created again, so the write starts from an
            // empty file.
            if (shareDir.exists()) {
                shareDir.delete()
            }
            shareDir.createNewFile()
            val writer = FileWriter(shareDir)
            writer.write(labelJson)
            writer.flush()
            writer.close()
            return shareDir
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 删除share下的文件
     */
    private fun deleteFile(path: String?) {
        // Walks the tree and deletes every plain file; directories themselves are left in place,
        // so the share folder stays for the next export.
        if (path == null) {
            return
        }
        val file = File(path)
        if (file.exists()) {
            if (file.isDirectory) {
                val files = file.listFiles()
                if (files != null) {
                    for (f in files) {
                        deleteFile(f.path)
                    }
                }
            } else {
                file.delete()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun clearLabelBoardForShare() {
        val file = context.getExternalFilesDir("share")!!
        // Runs the deletion on an io thread and returns at once; callers cannot observe when it
        // finishes.
        Observable.just(file.absolutePath)
            .observeOn(Schedulers.io())
            .subscribe {
                deleteFile(it)
            }
    }

    /**
     * 点赞
     *
     * @param id
     * @return
     */
    fun labelPublicHotter(id: Long): Observable<HttpResponse> {
        return HttpDataSource.labelPublicHotter(id)
    }

    /**
     * 是否同意用户协议，true是同意
     *
     * @param agree
     */
    fun setAgreeProtocol(agree: Boolean) {
        ShaPresDataSource.setAgreeProtocol(agree)
    }

    fun isAgreeProtocol(): Boolean {
        return ShaPresDataSource.isAgreeProtocol()
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param smsType
     * @return
     */
    fun sendSms(phone: String?, smsType: Int): Observable<HttpResponse> {
        return HttpDataSource.sendSms(phone, smsType)
    }

    /**
     * 用户注册
     *
     * @param phone
     * @param password
     * @param verificationCode
     * @return
     */
    fun userRegister(
        phone: String,
        password: String,
        verificationCode: String
    ): Observable<HttpResponse> {
        return HttpDataSource.userRegister(phone, password, verificationCode)
    }

    // One login for both halves of the app: AppRepository keeps it.
    var loginUser: LoginSysUserVo?
        get() = AppRepository.INSTANCE.loginUser
        set(value) = AppRepository.INSTANCE.updateLoginUser(value)

    /**
     * 用户登录
     *
     * @param phone
     * @param password
     * @param smsCode
     * @return
     */
    fun userLogin(
        phone: String,
        password: String,
        smsCode: String
    ): Observable<LoginResponse> {
        val loginParam = LoginParam()
        loginParam.username = phone
        loginParam.password = password
        loginParam.smsCode = smsCode
        // The map step runs per response, so the side effects below happen when the caller
        // subscribes and a response arrives.
        return HttpDataSource.userLogin(loginParam)
            .map {
                // Only code 200 logs the user in; any other response passes through with no state
                // change.
                if (it.code == 200) {
                    loginUser = it.data.loginSysUserVo
                    // Starts a full, not light, sync in the background; the change event is posted
                    // when the sync ends, whether it succeeds or fails.
                    syncLabelPrivate2()
                        .doOnTerminate { RxBus.getDefault().post(LabelBoardLocalChangedEvent(60L)) }
                        .subscribe({}, { it.printStackTrace() })
                }
                // The server response is emitted unchanged, so callers still check its code
                // themselves.
                it
            }
    }

    /**
     * 静默登录
     *
     * @return
     */
    fun userLoginQuiet(): LoginResponse? {
        // Uses the credentials saved in shared preferences; with none saved it returns null
        // without any request.
        val loginParam = ShaPresDataSource.getLoginParam()
        return if (loginParam == null) {
            null
        } else {
            try {
                // execute() blocks on the calling thread, so this must not run on the Android main
                // thread.
                val execute = HttpDataSource.userLoginQuiet(loginParam)?.execute()
                val loginResponse = execute?.body()
                if (loginResponse != null && loginResponse.code == 200) {
                    loginUser = loginResponse.data.loginSysUserVo
                    // Starts a light sync, which lists server templates through the simpler
                    // endpoint and fetches content item by item only where needed.
                    syncLabelPrivate2(true)
                        .doOnTerminate { RxBus.getDefault().post(LabelBoardLocalChangedEvent(60L)) }
                        .subscribe({}, { it.printStackTrace() })
                } else {
                    // A non-200 or empty response logs the user out locally and forgets the saved
                    // credentials.
                    loginUser = null
                    ShaPresDataSource.setLoginParam(null)
                }
                loginResponse
            } catch (e: Exception) {
                // An exception, such as a network failure, returns null but keeps the saved
                // credentials and the current login.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 微信登录
     *
     * @param code
     * @return
     */
    fun userLoginByWechat(code: String): Observable<LoginResponse> {
        // Same side effects as userLogin: on code 200 it stores the user, runs a full sync and
        // posts the change event.
        return HttpDataSource.userLoginByWechat(code)
            .map {
                if (it.code == 200) {
                    loginUser = it.data.loginSysUserVo
                    syncLabelPrivate2().doOnTerminate {
                        RxBus.getDefault().post(LabelBoardLocalChangedEvent(60L))
                    }.subscribe({}, { it.printStackTrace() })
                }
                it
            }
    }

    fun userLoginByQQ(accessToken: String, openId: String): Observable<LoginResponse> {
        return HttpDataSource.userLoginByQQ(accessToken, openId).map {
            if (it.code == 200) {
                loginUser = it.data.loginSysUserVo
                syncLabelPrivate2().doOnComplete {
                    syncLabelPrivate2().doOnTerminate {
                        RxBus.getDefault().post(LabelBoardLocalChangedEvent(60L))
                    }.subscribe({}, { it.printStackTrace() })
                }.subscribe({}, { it.printStackTrace() })
            }
            it
        }
    }


    fun userLoginGetWechatSignature(
        noncestr: String?,
        timestamp: String?
    ): Observable<StringDataResponse> {
        return HttpDataSource.userLoginGetWechatSignature(noncestr, timestamp)
    }

    /**
     * 登出
     *
     * @return
     */
    fun userLogout(): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        // Local login state and saved credentials are cleared at call time, before anything
        // subscribes to the returned stream.
        loginUser = null
        ShaPresDataSource.setLoginParam(null)
        // Deletes the user's label rows from the local database first, then notifies listeners
        // that local boards changed.
        return Observable.fromSingle(DbDataSource.deleteAllUserLabelBoard())
            .map {
                RxBus.getDefault().post(LabelBoardLocalChangedEvent(60L))
            }
            .flatMap {
                // The server logout runs only after the local rows are gone; its response is what
                // the stream finally emits.
                HttpDataSource.userLogout()
            }
            // One logout for both halves: the "+" half's client (AppRepository) keeps a session of its own.
            .flatMap { AppRepository.INSTANCE.logout().ignoreElements().andThen(Observable.just(it)) }
    }

    /**
     * 删除账号
     *
     * @return
     */
    fun userDelete(): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        // Without a login, returns a made-up response with code 300 and sends nothing to the
        // server.
        if (loginUser == null || !isUserLogin()) {
            return Observable.just(
                com.symenex.data.entity.http.response.HttpResponse(
                    300,
                    ""
                )
            )
        }
        // Whatever the delete call returns, the stream continues into userLogout and emits the
        // logout response instead.
        return HttpDataSource.userDelete().flatMap {
            userLogout()
        }
    }

    fun isLoginByManagement(): Boolean {
        // A substring test: any roleCode containing "admin" counts, for example "superadmin".
        return isUserLogin() && loginUser != null && loginUser!!.roleCode?.contains("admin") == true
    }

    fun isUserLogin(): Boolean {
        return loginUser != null
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param password
     * @param verificationCode
     * @return
     */
    fun userChangePassword(
        phone: String,
        password: String,
        verificationCode: String
    ): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        val updatePasswordParam = UpdatePasswordParam()
        updatePasswordParam.newPassword = password
        updatePasswordParam.smsCode = verificationCode
        updatePasswordParam.phone = phone
        return HttpDataSource.userChangePassword(updatePasswordParam)
    }

    /**
     * 修改用户信息
     *
     * @param nickname
     * @param gender
     * @return
     */
    fun userChangeInfo(
        nickname: String,
        gender: Int
    ): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        val updatePasswordParam = UpdateUserInfoParam()
        updatePasswordParam.nickname = nickname
        updatePasswordParam.gender = gender
        return HttpDataSource.userChangeInfo(updatePasswordParam)
    }

    /**
     * 修改用户头像
     *
     * @param file
     * @return
     */
    fun userChangeProfile(file: File): Observable<HttpStringResponse> {
        return HttpDataSource.userChangeProfile(file)
    }

    /**
     * 手机号码绑定
     *
     * @param phone
     * @return
     */
    fun userBindPhone(
        phone: String?,
        verifyCode: String?
    ): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        return HttpDataSource.userBindPhone(phone, verifyCode)
    }


    /**
     * 新增分享或更新标签公版
     *
     * @param boardEntity
     * @return
     */
    fun addOrUpdateLabelPublic(
        boardEntity: LabelBoardEntity,
        categoryId: Long
    ): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        // Uses user id 1 when no one is logged in.
        val userId: Long = loginUser?.id ?: 1
        // A remotePublicId of 0 means the board was never shared, so a new public label is created
        // with id 0; otherwise the existing one with that id is updated.
        if (boardEntity.remotePublicId == 0L) {
            val labelPublic = LabelPublic()
            // Category ids of zero or below fall back to 1.
            labelPublic.categoryId = if (categoryId <= 0) 1 else categoryId
            labelPublic.createUserId = userId
            labelPublic.content = boardEntity.json
            labelPublic.departmentId = 1L
            labelPublic.id = 0L
            return HttpDataSource.addLabelPublic(labelPublic)
        } else {
            val labelPublic = LabelPublic()
            labelPublic.categoryId = if (categoryId <= 0) 1 else categoryId
            labelPublic.createUserId = userId
            labelPublic.departmentId = 1L
            labelPublic.content = boardEntity.json
            labelPublic.id = boardEntity.remotePublicId
            return HttpDataSource.updateLabelPublic(labelPublic)
        }
    }

    /**
     * 删除公版
     *
     * @param label
     * @return
     */
    fun deleteLabelPublic(label: LabelPublic?): Observable<com.symenex.data.entity.http.response.HttpResponse> {
        // A null label throws NullPointerException here, before any stream is created.
        return HttpDataSource.deleteLabelPublic(label!!)
    }


    fun uploadFile(filePath: String, serverDir: String?): Observable<StringDataResponse> {
        return HttpDataSource.uploadFile(filePath, serverDir!!)
    }

    /**
     * 上传文件到服务器
     *
     * @param filePath
     * @return
     */
    fun uploadPicture(filePath: String, serverDir: String): Observable<StringDataResponse> {
        // 0.获取缓存文件
        val file = context.getExternalFilesDir("picture")!!
        val absolutePath = file.absolutePath
        val cahcheFile = File(absolutePath, "tmp.jpg")

        // 1.压缩图片
        // 2.上传图片
        // 3.删除本地图片 /storage/emulated/0/Android/data/com.symenex/cache/111.png

        // OSS资源访问，先下载、再上传
        if (TextUtils.isEmpty(filePath)) {
            // An empty path is not uploaded; it comes back as a 200 response whose data is that
            // same empty path.
            val response = StringDataResponse(200, "", Date())
            response.data = filePath
            return Observable.just(response)
        }
        return Observable.just(filePath)
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.startsWith(OSS_URL_SCHEMA)) {
                    //需要下载
                    val responseObj = OssDataSource.getObject(it.replace(OSS_URL_SCHEMA, ""))
                    if (responseObj != null && responseObj.statusCode == 200) {
                        if (cahcheFile.exists()) {
                            cahcheFile.delete()
                        }
                        cahcheFile.createNewFile()
                        val outputStream = FileOutputStream(cahcheFile)
                        val bytes = ByteArray(1024)
                        while (true) {
                            // Copies in 1024-byte chunks until read returns -1.
                            val len = responseObj.objectContent.read(bytes, 0, 1024)
                            if (len == -1) {
                                break
                            }
                            outputStream.write(bytes, 0, len)
                        }
                        outputStream.flush()
                        outputStream.close()
                        responseObj.objectContent.close()
                        return@flatMap Observable.just(cahcheFile.absolutePath)
                    }
                }
                // Non-OSS paths, and OSS keys whose download did not return 200, go on unchanged.
                return@flatMap Observable.just(it)

            }
            .flatMap {
                // Any path starting with "http" is treated as already online and returned as the
                // data of a 200 response without upload.
                if (it.startsWith("http")) {
                    val stringDataResponse = StringDataResponse(
                        200,
                        "非OSS中的在线图片，不用上传",
                        Date()
                    )
                    stringDataResponse.data = it
                    return@flatMap Observable.just(
                        stringDataResponse
                    ) // 云端图片，
                }
                // Existing local files are compressed with Luban before upload; the compressed
                // copy is what gets sent.
                if (!TextUtils.isEmpty(it) && File(it).exists()) {
                    val newFile = Luban.with(context).get(it)
                    return@flatMap HttpDataSource.uploadFile(newFile.path, serverDir)
                        .map { response ->
                            if (response.code == 200) {
                                // After a 200 upload the source file at this path is deleted,
                                // which is either the tmp.jpg download or the caller's own file.
                                File(it).delete()
                            }
                            return@map response
                        }
                } else {
                    // Paths that name no existing file, including an OSS key whose download
                    // failed, are returned unchanged as a 200 response.
                    val stringDataResponse = StringDataResponse(
                        200,
                        "非OSS中的在线图片，不用上传",
                        Date()
                    )
                    stringDataResponse.data = it
                    return@flatMap Observable.just(
                        stringDataResponse
                    )
                }
            }
    }

    /**
     * 同步远程模板与本地模板
     *
     * @return
     */
    @SuppressLint("CheckResult")
    fun syncLabelPrivate2(lightSync: Boolean = false): Observable<Boolean> {
        // 两半的同步（还有 AppRepository.syncLabels）在同一线程上一次一个，每次等上传、下载写回本地后才结束：
        // 同一行不会在记下远程 id 之前被再次上传
        return Observable.fromCallable { syncLabelPrivate2Once(lightSync).blockingLast(false) }.subscribeOn(Schedulers.single())
    }

    /**
     * One pass of the sync: pull server-only templates into the database, then for each local row
     * push, pull or do nothing, and finally emit true.
     */
    private fun syncLabelPrivate2Once(lightSync: Boolean): Observable<Boolean> {
        return if (lightSync) {
            // Both calls ask for page 1 with size Int.MAX_VALUE, so the whole server list arrives
            // in one response.
            HttpDataSource.getLabelPrivate2Simple(1, Int.MAX_VALUE)
        } else {
            HttpDataSource.getLabelPrivate2(1, Int.MAX_VALUE)
        }

            .map {
                // Indexes server templates by id; data must be non-null or !! throws and the sync
                // ends with an error.
                return@map HashMap<Long, LabelPrivate>(it.data!!.size).apply {
                    it.data?.forEach {
                        put(it.id, it)
                    }
                }
            }
            //本地列表与远程列表比较
            .zipWith(Observable.fromSingle<List<LabelBoardEntity>>(getLocalLabelBoards()), { remote, local ->
                val localMap = HashMap<Long, LabelBoardEntity>(local.size)
                // Keyed by remotePrivateId, so local rows with the same remote id collapse into
                // one entry; that only affects the test for which server ids are missing locally.
                local.forEach {
                    localMap.put(it.remotePrivateId, it)
                }
                //下载远程存在，但是在本地不存在的模板
                remote.keys.forEach {
                    // A server id with no local row gets downloaded and inserted below.
                    val localBoard = localMap.get(it)
                    val labelPrivate = remote.get(it)
                    if (localBoard == null) {
                        //下载远程数据到本地
                        KLog.d("远程模板存在，本地模板不存在，新增到本地")
                        // When the list entry has no content, the full item is fetched and waited
                        // on; the insert runs only for a 200 response with content.
                        if (TextUtils.isEmpty(labelPrivate?.content)) {
                            getLabelPrivateItem(it).doOnNext {
                                if (it.code == 200 && it?.data?.content != null) {
                                    LabelBoardEntity().apply {
                                        remotePrivateId = it.data!!.id
                                        json = it.data!!.content
                                        updateTime = it.data!!.updateTime!!.time
                                        // The insert is fired without waiting for it.
                                        insertLocalLabelBoard(this).subscribe()
                                    }
                                }
                            }.blockingSubscribe()
                        } else {
                            LabelBoardEntity().apply {
                                remotePrivateId = labelPrivate!!.id
                                json = labelPrivate!!.content
                                updateTime = labelPrivate!!.updateTime.time
                                insertLocalLabelBoard(this).subscribe()
                            }
                        }
                    }
                }
                // The map of server templates goes on to the next step unchanged.
                remote
            })
            //远程列表与本地列表比较
            .zipWith(Observable.fromSingle<List<LabelBoardEntity>>(getLocalLabelBoards()), { remote, local ->
                return@zipWith Pair(local, remote)
            })
            .map {
                // The local list here is a fresh read, taken after the download step, so it can
                // include rows that step inserted.
                val local = it.first
                val remote = it.second
                local.forEach { entity ->
                    if (remote.get(entity.remotePrivateId) == null) {
                        KLog.d("远程模板不存在，同步到服务器")
                        // A local row whose remote id is not on the server is uploaded; after a
                        // 200 with data, the server's updateTime is written back to the row and
                        // the update is awaited.
                        addOrUpdateLabelPrivate(entity, true).filter { it.code == 200 && it.data != null }
                                .map {
                                    it.data!!.updateTime.let { date: Date ->
                                        entity.updateTime = date.time
                                    }
                                    entity
                                }
                                .flatMap {
                                    Observable.fromSingle(updateLocalLabelBoard(it))
                                }.blockingSubscribe()
                    } else {
                        // Compares millisecond timestamps: server 1000 against local 900 pulls the
                        // server copy, server 900 against local 1000 pushes the local copy, and
                        // equal values do nothing.
                        if (remote.get(entity.remotePrivateId)!!.updateTime.time > entity.updateTime) {
                            //远程模板更新
                            KLog.d("远程模板较新")
                            // If the list entry lacks content, the full item is fetched; the row
                            // takes the fetched content and time only when that content is
                            // non-null, and the row is saved either way.
                            if(TextUtils.isEmpty(remote.get(entity.remotePrivateId)?.content)){
                                //远程模板没有拉取内容
                                getLabelPrivateItem(entity.remotePrivateId).filter { it.code == 200 }
                                        .map {
                                            val labelPrivate = it.data
                                            if(labelPrivate?.content!=null){
                                                entity.json = labelPrivate?.content!!
                                                entity.updateTime = labelPrivate?.updateTime?.time!!
                                            }
                                            entity
                                        }
                                        .flatMap { Observable.fromSingle(updateLocalLabelBoard(it)) }.blockingSubscribe()
                            }else{
                                // With content present, the row is overwritten from the list entry
                                // and the database update is fired without waiting.
                                entity.json = remote.get(entity.remotePrivateId)?.content!!
                                entity.updateTime = remote.get(entity.remotePrivateId)?.updateTime?.time!!
                                updateLocalLabelBoard(entity).subscribe()
                            }

                        } else if (remote.get(entity.remotePrivateId)!!.updateTime.time < entity.updateTime) {
                            //本地模板更新,同步远程模板
                            KLog.d("本地模板较新")
                            // Pushes the local copy and, for a 200 response, stores the server's
                            // new updateTime locally so the next sync finds the two times equal.
                            addOrUpdateLabelPrivate(entity,true).filter { it.code == 200 }
                                    .map {
                                        it.data!!.updateTime.let { date: Date ->
                                            entity.updateTime = date.time
                                        }
                                        entity
                                    }
                                    .flatMap { Observable.fromSingle(updateLocalLabelBoard(it)) }.blockingSubscribe()
                        }
                    }
                }
                // Reaching here emits true; errors raised earlier end the stream with an error
                // instead.
                true
            }
    }

    fun addOrUpdateLabelPrivate(
        boardEntity: LabelBoardEntity,
        syncPreview: Boolean
    ): Observable<LabelPrivateItemResponse> {
        // Without a login, emits an empty response and touches neither storage nor the network.
        return if (!isUserLogin()) {
            Observable.just(LabelPrivateItemResponse())
        } else {

            // Originals are kept until the server accepts the label, so a failed save leaves the
            // local images in place.
            val needDeleteFiles: MutableList<File> = mutableListOf()

            // Runs on whatever thread subscribes, and the object-storage uploads inside it block
            // that thread.
            Observable.create<LabelPrivate>() {
                var json = boardEntity.json
                var result = LabelPrivate()
                // Starts as the stored JSON; the rewritten JSON replaces it only if every image
                // step below completes without throwing.
                result.content = json
                result.id = boardEntity.remotePrivateId
                result.updateTime = Date(boardEntity.updateTime)
                val tmpLabelBoard = Gson().fromJson(json, LabelBoard::class.java)
                // Any exception is only logged, and the label is still sent with the content it
                // has at that point.
                try {
                    //压缩图片后将图片根据上传逻辑替换
                    if (syncPreview && tmpLabelBoard.previewUrl?.isNotEmpty() == true) {
                        // Preview images are uploaded only when syncPreview is true and the file
                        // exists.
                        if (File(tmpLabelBoard.previewUrl).exists()) {
                            val compressFile =
                                Luban.with(context).get(tmpLabelBoard.previewUrl)
                            // Key names come from the current millisecond time, for example
                            // "preview/1700000000000.jpg".
                            val ossName = "preview/${System.currentTimeMillis()}.jpg"
                            val putObject =
                                OssDataSource.putObject(ossName, compressFile.absolutePath)
                            if (putObject.statusCode == 200) {
                                // 避免马上删除了，这里添加到删除队列，完成后继续删除。OSS操作在这里是同步操作
                                needDeleteFiles.add(File(tmpLabelBoard.previewUrl))
                                // 成功
                                tmpLabelBoard.previewUrl = OSS_URL_SCHEMA + ossName
                            }
                            // The compressed copy is deleted whether or not the upload returned
                            // 200; on failure the URL keeps its local path.
                            compressFile.delete()
                        }
                    }

                    //背景底图
                    if (!TextUtils.isEmpty(tmpLabelBoard.backgroundUrl)) {
                        // Background images are uploaded whenever the file exists, with no
                        // syncPreview check.
                        if (File(tmpLabelBoard.backgroundUrl).exists()) {
                            val compressFile =
                                Luban.with(context).get(tmpLabelBoard.backgroundUrl)
                            val ossName = "background/${System.currentTimeMillis()}.jpg"
                            val putObject =
                                OssDataSource.putObject(ossName, compressFile.absolutePath)
                            if (putObject.statusCode == 200) {
                                // 避免马上删除了，这里添加到删除队列，完成后继续删除。OSS操作在这里是同步操作
                                needDeleteFiles.add(File(tmpLabelBoard.backgroundUrl))
                                // 成功
                                tmpLabelBoard.backgroundUrl = OSS_URL_SCHEMA + ossName
                            }
                            compressFile.delete()
                        }
                    }
                    //LABELIMAGE
                    tmpLabelBoard.labelImages.forEach {
                        if (it.url!!.isNotEmpty()) {
                            // Inline base64 images are decoded and written to tmp/tmp.png, and
                            // that file is uploaded in place of the inline data.
                            var imageLocalPath = if (it.url.startsWith(URL_SCHEMA_BASE64)) {
                                val base64ToBitmap =
                                    BitmapUtil.base64ToBitmap(it.url!!.substringAfter(URL_SCHEMA_BASE64))
                                val file = File(context.getExternalFilesDir("tmp"), "tmp.png")
                                BitmapUtil.save(base64ToBitmap, file)
                                file.absolutePath
                            } else {
                                it.url
                            }
                            if (File(imageLocalPath).exists()) {
                                val compressFile = Luban.with(context).get(imageLocalPath)
                                val ossName = "labelimage/${System.currentTimeMillis()}.jpg"
                                val putObject =
                                    OssDataSource.putObject(ossName, compressFile.absolutePath)
                                if (putObject.statusCode == 200) {
                                    // 避免马上删除了，这里添加到删除队列，完成后继续删除。OSS操作在这里是同步操作
                                    needDeleteFiles.add(File(imageLocalPath))
                                    // 成功
                                    it.url = OSS_URL_SCHEMA + ossName
                                }
                                compressFile.delete()
                            }
                        }
                    }
                    // 只把上传后的地址写回原 JSON：加号编辑器的标签（type、商品字段等）原样保留
                    json = JsonParser.parseString(json).asJsonObject.apply {
                        // Only these URL fields are overwritten on the original JSON tree, so
                        // fields LabelBoard does not model survive the round trip.
                        addProperty("previewUrl", tmpLabelBoard.previewUrl)
                        addProperty("backgroundUrl", tmpLabelBoard.backgroundUrl)
                        // Index i lines up because tmpLabelBoard.labelImages was parsed from this
                        // same array in the same order.
                        getAsJsonArray("labelImages")?.forEachIndexed { i, image -> image.asJsonObject.addProperty("url", tmpLabelBoard.labelImages[i].url) }
                    }.toString()
                    result.content = json
                    result.contentName = tmpLabelBoard.name
                } catch (e: Exception) {
                    // Uploads done before the failure stay in object storage, but this label keeps
                    // its local paths.
                    e.printStackTrace()
                }
                // Emits exactly one LabelPrivate and completes, even after an exception.
                it.onNext(result)
                it.onComplete()
            }.flatMap {
                // Sends the label to the server; the id on result decides on the server side
                // whether it is added or updated.
                HttpDataSource.addOrUpdateLabelPrivate(it)
            }.flatMap {
                // Only a 200 response deletes the queued originals and updates the local row;
                // otherwise the response passes through and nothing local changes.
                if (it.code == 200) {
                    //OSS上传完成之后删除本地不需要的图片
                    needDeleteFiles.forEach {
                        it.delete()
                    }
                    // The row takes the server's time, content and id, so a first upload stores
                    // its new remote id and later syncs match it.
                    boardEntity.apply {
                        updateTime = it.data!!.updateTime.time
                        json = it.data!!.content
                        remotePrivateId = it.data!!.id
                    }.also {
                        updateLocalLabelBoard(it).subscribe()
                    }
                }
                // The server response is emitted to the caller whatever its code.
                Observable.just(it)
            }
        }


    }

    fun deleteLabelPrivate(id: Long): Observable<HttpBooleanResponse> {

        return HttpDataSource.deleteLabelPrivate(id)
    }

    fun getLabelPrivate(
        current: Int,
        size: Int,
        keyword: String
    ): Observable<LabelPrivateResponse> {
        return HttpDataSource.getLabelPrivate(current, size, keyword)
    }

    fun addFeedback(content: String, phone: String): Observable<HttpResponse> {
        val feedback = Feedback()
        feedback.content = content
        feedback.phone = phone
        // Feedback from a user who is not logged in is sent with user id 1.
        val userId = loginUser?.id ?: 1L
        feedback.userId = userId
        val packageManager = context.packageManager
        val packageName = context.packageName
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Builds "<app name>-<versionName>-<packageName>".
        feedback.appName = "${context.getString(R.string.app_name)}-${packageInfo.versionName}-${
            packageInfo.packageName
        }"
        feedback.phoneModel = "${android.os.Build.BRAND} ${android.os.Build.MODEL} ${android.os.Build.VERSION.RELEASE}"
        try {
            // API 21 and above reports all supported ABIs; older devices fall back to the two
            // legacy fields.
            val osCpuAbis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                android.os.Build.SUPPORTED_ABIS
            } else {
                arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
            }
            val sb = StringBuilder()
            // Example: ABIs arm64-v8a, armeabi-v7a and armeabi give
            // "[arm64-v8a,armeabi-v7a,armeabi]".
            osCpuAbis.forEachIndexed { index, s ->
                if (index == 0) {
                    sb.append("[").append(s).append(',')
                } else if (index == osCpuAbis.size - 1) {
                    sb.append(s).append(']')
                } else {
                    sb.append(s).append(',')
                }
            }
            feedback.osCpuAbis = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return HttpDataSource.addFeedback(feedback)
    }

    fun isNeedShowImportTemplateDialog(): Boolean {
        // Defaults to true, so the dialog shows until something stores false.
        return SPUtils.getInstance().getBoolean("isNeedShowImportTemplateDialog", true)
    }

    fun setNeedShowImportTemplateDialog(need: Boolean) {
        SPUtils.getInstance().put("isNeedShowImportTemplateDialog", need)
    }

    fun setHasNewUpdate(newUpdate: Boolean) {
        ShaPresDataSource.setHasNewUpdate(newUpdate)
    }

    fun hasNewUpdate(): Boolean {
        return ShaPresDataSource.hasNewUpdate()
    }

    fun getIgnoreUpdateVersion(): Int {
        return ShaPresDataSource.getIgnoreUpdateVersion()
    }

    fun setIgnoreUpdateVersion(versionCode: Int) {
        ShaPresDataSource.setIgnoreUpdateVersion(versionCode)
    }

    fun getLatestConnectedDevice(): BluetoothDevice? {
        return try {
            // Any exception while reading the stored device gives null.
            ShaPresDataSource.getLatestConnectedDevice()
        } catch (e: Exception) {
            null
        }

    }

    fun setLatestConnectedDevice(device: BluetoothDevice?) {
        // A null device is ignored, so the last stored device stays; write errors are swallowed.
        if (device != null) {
            try {
                ShaPresDataSource.setLatestConnectedDevice(device)
            } catch (e: Exception) {
            }
        }
    }

    fun getPrinterModelMap(refreshCache: Boolean): PrinterModelMapResponse {
        return HttpDataSource.getPrinterModelMap(refreshCache)
    }

    fun insertExcel(excel: Excel): Single<Long> {
        return DbDataSource.insertExcel(excel)
    }

    fun updateExcel(excel: Excel): Single<Int> {
        return DbDataSource.updateExcel(excel)
    }

    fun getLatestExcel(): Single<Excel> {
        return DbDataSource.getLatestExcel()
    }

    /**
     * Held only in memory: empty after each process start until setConnectedPrinterModel is
     * called.
     */
    private var connectedPrinterModel = ""
    fun getConnectedPrinterModel(): String {
        return connectedPrinterModel
    }

    fun setConnectedPrinterModel(model: String) {
        connectedPrinterModel = model
    }


    fun deleteExcel(excel: Excel): Single<Int> {
        return DbDataSource.deleteExcel(excel)
    }

    fun getAllExcel(): Single<List<Excel>> {
        return DbDataSource.getAllExcel()
    }

    fun getExcel(excelId: Long): Single<Excel> {
        return DbDataSource.getExcel(excelId)
    }

    fun insertExcelRow(excelRow: ExcelRow): Single<Long> {
        return DbDataSource.insertExcelRow(excelRow)
    }

    fun insertExcelRow(excelRow: List<ExcelRow>): Single<List<Long>> {
        return DbDataSource.insertExcelRow(excelRow)
    }

    fun getExcelRow(excelId: Long): Single<List<ExcelRow>> {
        return DbDataSource.getExcelRow(excelId)
    }

    /**
     * Weak reference to the last row read, so repeated reads of the same row skip the database
     * while the row is still reachable.
     */
    private var excelRow: WeakReference<ExcelRow>? = null

    @Synchronized
    fun getExcelRow(excelId: Long, rowIndex: Long): Single<ExcelRow> {
        return Single.create<ExcelRow>() { emitter ->
            val value = excelRow?.get()
            // A hit needs both excelId and rowIndex to match; after garbage collection get() is
            // null and the database is read again.
            if (value != null && excelId == value.excelId && rowIndex == value.rowIndex) {
                emitter.onSuccess(value)
            } else {
                DbDataSource.getExcelRow(excelId, rowIndex)
                    .subscribe({ row ->
                        row.rowIndex = rowIndex
                        // The requested rowIndex is stamped on the row before caching, so the
                        // match above works for it next time.
                        excelRow = WeakReference(row)
                        emitter.onSuccess(row)
                    }, {
                        emitter.onError(it)
                    })
            }
        }
    }

    fun insertProduct(products: List<Product>): Single<List<Long>> {
        return DbDataSource.insertProduct(products)
    }

    fun insertProduct(product: Product): Single<Long> {
        return DbDataSource.insertProduct(product)
    }

    fun getProduct(page: Int, pageSize: Int): Single<List<Product>> {
        return DbDataSource.getProduct(page, pageSize)
    }

    fun getProduct(code: Long): Single<Product> {
        return DbDataSource.getProduct(code)
    }

    fun getProductByRowIndex(rowIndex: Long): Single<Product> {
        // Reads one-item pages, so row index 0 asks for page 1 with page size 1; an empty page
        // makes get(0) throw, which reaches the subscriber as an error.
        return DbDataSource.getProduct(rowIndex.toInt() + 1, 1).map {
            it.get(0)
        }
    }

    fun getProductById(id: Long): Single<Product> {
        return DbDataSource.getProductById(id)
    }

    fun getProductCount(): Single<Long> {
        return DbDataSource.getProductCount()
    }

    fun deleteAllProduct(): Single<Int> {
        return DbDataSource.deleteAllProduct()
    }

    fun updateProduct(products: List<Product>): Single<Int> {
        return DbDataSource.updateProduct(products)
    }

    /**
     * btw解析工具
     */
    private fun createBtwParser(url: String, btwFile: File): Observable<BtwParseResponse> {
        return Observable.create<BtwParseResponse>() {
            // A new client per call, with a 10-second connect and 15-second read timeout; the
            // request runs synchronously on the subscribing thread.
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
            //构建请求分为AB两部分，A指定url，B指定post
            val requestBody: RequestBody = RequestBody
                .create(MediaType.parse("application/octet-stream"), btwFile)
            val request: Request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            //创建/Call
            val call: okhttp3.Call = client.newCall(request)
            //同步调用，返回Response，会抛出IO异常
            val response: okhttp3.Response = call.execute()
            // An exception thrown inside create, such as an IOException from execute, is delivered
            // to the subscriber as onError.
            val result = response.body()?.string()
            // A missing or empty body becomes a BtwParseResponse with code 500 instead of an
            // error.
            if (result.isNullOrEmpty()) {
                it.onNext(BtwParseResponse(500, "读取数据为空"))
            } else {
                it.onNext(Gson().fromJson(result, BtwParseResponse::class.java))
            }
            it.onComplete()
        }
    }

    fun btwParse(btwFile: File): Observable<BtwParseResponse> {
        return createBtwParser(URL_BTW_PARSER, btwFile)
    }

    fun btwParseEx(btwFile: File): Observable<BtwParseResponse> {
        return createBtwParser(URL_BTW_PARSER_EX, btwFile)
    }


    fun getLabelPrivateSimple(
        pageNum: Int = 1,
        pageSize: Int = 10,
        orderBy: String = "update_time desc",
    ): Observable<BaseResponse<List<LabelPrivate>>> {
        return HttpDataSource.getLabelPrivate2Simple(pageNum, pageSize, orderBy)
    }

    fun getLabelPrivateItem(id: Long): Observable<BaseResponse<LabelPrivate>> {
        return HttpDataSource.getLabelPrivateItem(id)
    }

    fun getPackageInfo(): PackageInfo {
        val packageManager = context.packageManager
        val packageName = context.packageName
        return packageManager.getPackageInfo(packageName, 0)
    }

    /**
     * The request runs on OkHttp's own thread through enqueue; with LATEST backpressure a slow
     * consumer sees only the most recent progress value.
     */
    fun download(url: String, filePath: String): Flowable<Float> {
        return Flowable.create<Float>({
            val okHttpClient = OkHttpClient()
            var call: okhttp3.Call?
            // 创建Request对象，设置一个url地址,设置请求方式。
            val request: Request = Request.Builder()
                .url(url)
                .build()
            //得到请求的Call对象。
            call = okHttpClient.newCall(request)

            //异步请求
            call?.enqueue(object : Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    it.onError(e)
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        // A non-2xx status becomes an IOException, reported through tryOnError
                        // below.
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                        fileOutputStream = FileOutputStream(filePath)
                        val buffer = ByteArray(1024)
                        var readLength = 0
                        // Progress is bytes read so far divided by this length.
                        val contentLength = response.body()?.contentLength() ?: 0
                        val inputStream = response.body()?.byteStream()
                        var peggedLength = 0L
                        if (inputStream != null) {
                            while (inputStream?.read(
                                    buffer,
                                    0,
                                    buffer.size
                                ).also { readLength = it!! } != -1
                            ) {
                                fileOutputStream.write(buffer, 0, readLength)
                                peggedLength += readLength
                                // Example: 512 bytes read of 2048 emits 0.25, and the last chunk
                                // emits 1.0 when the length is known.
                                it.onNext(peggedLength.toFloat() / contentLength)
                            }
                            fileOutputStream.flush()
                            fileOutputStream.close()
                            inputStream.close()
                        }
                        // Completion is signalled after the file is flushed and closed, so a
                        // subscriber can open the file as soon as it sees completion.
                        it.onComplete()
                    } catch (e: IOException) {
                        it.tryOnError(e)
                    } finally {
                        // Closes the stream and the response on every path, including errors.
                        fileOutputStream?.close()
                        response.close()
                    }
                }
            })

        }, BackpressureStrategy.LATEST)
    }

    fun getLabelPublicCategoryDefaultId(): Int {
        return 1
    }


    const val OSS_BUCKET_NAME = "gprinter-private"
    const val OSS_ENDPOINT = "oss-cn-hangzhou.aliyuncs.com"
    const val OSS_STS_SERVER_URL = "$HTTP_BAST_URL/aliyun/oss-sts"
    const val OSS_CALLBACK_URL = "$HTTP_BAST_URL/aliyun/oss-callback"
    /**
     * Marks object-storage keys in label JSON; addOrUpdateLabelPrivate writes it in front of
     * uploaded keys, and uploadPicture strips it to download them again.
     */
    const val OSS_URL_SCHEMA = "oss://"

}
