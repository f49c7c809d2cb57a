/*
 * Acts as the app's single data facade and wires together network, database, shared-preference and
 * file sources. Those sources are lateinit fields, so init must run before any other member is
 * touched. The current user lives in loginUser, whose setter reports sign-in and sign-out. A
 * successful login starts syncLabelPrivate, which reconciles server templates with local
 * LabelBoardEntity rows by remotePrivateId and updateTime. Template uploads start every referenced
 * image upload at once and block on a CountDownLatch until all finish, then rewrite the template
 * JSON with the returned paths. Fonts, settings, goods, file download with progress and parser
 * uploads are also routed through here.
 */
package com.symenex.gprinter.repo

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.google.gson.Gson
import com.symenex.gprinter.R
import com.symenex.gprinter.core.LabelEventTracker
import com.symenex.umeng.Umeng
import com.symenex.gprinter.core.json.GsonUtil
import com.symenex.gprinter.entity.Font
import com.symenex.gprinter.entity.LabelBoard
import com.symenex.gprinter.entity.SettingParam
import com.symenex.gprinter.entity.db.Goods
import com.symenex.gprinter.entity.db.LabelBoardEntity
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent
import com.symenex.gprinter.entity.http.BtwParseResponse
import com.symenex.gprinter.entity.http.Feedback
import com.symenex.gprinter.entity.http.UploadType
import com.symenex.gprinter.entity.http.param.UpdatePasswordParam
import com.symenex.gprinter.entity.http.param.UpdateUserInfoParam
import com.symenex.gprinter.entity.http.response.BaseResponse
import com.symenex.gprinter.entity.http.response.HttpBooleanResponse
import com.symenex.gprinter.entity.http.response.HttpResponse
import com.symenex.gprinter.entity.http.response.HttpStringResponse
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse
import com.symenex.gprinter.entity.http.response.LabelPublicResponse
import com.symenex.gprinter.entity.http.response.LoginResponse
import com.symenex.gprinter.entity.http.response.StringDataResponse
import com.symenex.gprinter.repo.db.DbDataSource
import com.symenex.gprinter.repo.http.HttpDataSource
import com.symenex.gprinter.repo.sdcard.FileDataSource
import com.symenex.gprinter.repo.sp.ShaPresDataSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import xyz.mxlei.mvvmx.bus.RxBus
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.SPUtils

object Repo {
    /**
     * Endpoint used by btwParse; the next constant is used by btwParseEx, and both go through
     * createBtwParser.
     */
    const val URL_BTW_PARSER = "http://192.168.70.173:8444/btwParser"
    const val URL_BTW_PARSER_EX = "http://parser.label-cloud.example:8082/btwParser"

    const val URL_USER_PROTOCOL = "http://label-cloud.example:8888/static/user_protocol.html"
    const val URL_PRIVACY_PROTOCOL = "http://label-cloud.example:8888/static/privacy_protocol.html"
    const val URL_USER_TUTORIAL = "http://label-cloud.example:8888/static/user_tutorial_android.html"
    const val URL_PRODUCT_IMPORT = "http://label-cloud.example:8888/static/tutorial-android/how_to_import_excel.html"

    const val URL_ONLINE_SERVICE = "https://qiyukf.com/client?k=YOUR_QIYU_APP_KEY"
    const val HTTP_BAST_URL = "http://label-cloud.example:8888"
    /**
     * Built by string templates on HTTP_BAST_URL, so changing the base constant moves every
     * derived URL at compile time.
     */
    const val URL_OFFICIAL_WEBSITE = "$HTTP_BAST_URL/static/about.html"
    const val URL_UPDATE = "$HTTP_BAST_URL/Version/getLatestVersion"

    const val OSS_DOWN_URL = "$HTTP_BAST_URL/system/ossFile/download"
    /**
     * Nested on OSS_DOWN_URL, so it inherits both the base host and the download path.
     */
    const val OSS_OLD_ICON_PREFIX = "$OSS_DOWN_URL/gprinter/icons_old/"
    const val SCHEMA_OSS = "oss://"
    const val SCHEMA_BASE64 = "base64://"

    /**
     * All five are lateinit: reading any of them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var http: HttpDataSource
    lateinit var db: DbDataSource
    lateinit var sp: ShaPresDataSource
    lateinit var file: FileDataSource

    /**
     * Shared Gson used both to parse LabelBoard JSON and to re-serialize it after upload paths are
     * replaced.
     */
    val gson: Gson = GsonUtil.getGson()

    var connectedPrinterModel = ""

    var lastConnectPrinterTimeStamp = 0L

    /**
     * Every assignment, including null, goes through this setter and reports to analytics before
     * returning.
     */
    var loginUser: LoginResponse.LoginSysUserVo? = null
        set(value) {
            // The field is stored before reporting, so isUserLogin already sees the new value by
            // the time the events fire.
            field = value
            if (value != null) {
                // The username prefix picks the reporting path, e.g. "wx_abc" sends
                // onEventUserLogin("wx", "wx_abc"), "qq_abc" sends it with "qq", and any other
                // name goes to LabelEventTracker.signIn; null reports a logout even if no user was
                // set.
                if (value.username.startsWith("wx_"))
                    Umeng.event.onEventUserLogin("wx", value.username)
                else if (value.username.startsWith("qq_"))
                    Umeng.event.onEventUserLogin("qq", value.username)
                else LabelEventTracker.signIn(value.username)
            } else Umeng.event.onEventUserLogout()
        }

    /**
     * Must run once before any other member; the application context is kept so no Activity is
     * held by this singleton, while HttpDataSource receives the context exactly as passed.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
        this.http = HttpDataSource(context)
        this.db = DbDataSource
        this.sp = ShaPresDataSource
        this.file = FileDataSource
    }


    // ------------------------------------所有字体--------------------------------------

    fun getOnlineFonts(): Observable<List<Font>> {
        // For each font with a downUrl, the local path is fontDir plus the URL's last segment,
        // e.g. ".../f/abc.ttf" maps to fontDir/abc.ttf, and exist reflects whether that file is on
        // disk; fonts without a downUrl count as present only when id is 1.
        return http.fonts.map {
            it.data?.records?.forEach {
                if (it.downUrl.isNotEmpty()) {
                    it.localUrl = "${file.fontDir}/${it.downUrl.substringAfterLast("/")}"
                    it.exist = File(it.localUrl).exists()
                } else it.exist = 1 == it.id
            }
            // The list is persisted to preferences and also emitted; a response with null data
            // makes data!! throw, which surfaces as an error on the Observable.
            ShaPresDataSource.localFonts = it.data!!.records
            it.data!!.records
        }
    }

    /**
     * Built once, on first access, from the preference list (with exist recomputed from disk) plus
     * user-imported fonts; being a HashSet, entries equal by Font.equals collapse to one. Later
     * preference writes by getOnlineFonts do not rebuild it.
     */
    val localFonts: MutableSet<Font> by lazy {
        ShaPresDataSource.localFonts.map {
            if (it.downUrl.isNotEmpty()) it.exist = File(it.localUrl).exists()
            else it.exist = 1 == it.id
            it
        }.toMutableList().also { it.addAll(file.allUserFont) }.toHashSet()
    }

    fun downloadFont(font: Font): Observable<Int> {
        // Uses the same path rule as getOnlineFonts, so the stored localUrl matches what that
        // method would compute.
        val filePath = "${file.fontDir}/${font.downUrl.substringAfterLast("/")}"
        return download(font.downUrl, filePath)
            .doOnComplete {
                val localFile = File(filePath)
                // Only a non-empty file counts as a finished download.
                if (localFile.exists() && localFile.length() > 0L) {
                    font.localUrl = filePath
                    font.exist = true
                    // When this instance isn't in the set, the entry with the same downUrl is
                    // updated instead, so the set reflects the download either way before the
                    // whole set is written back to preferences.
                    if (!localFonts.contains(font))
                        localFonts.find { it.downUrl == font.downUrl }?.let { f ->
                            f.localUrl = filePath
                            f.exist = true
                        }
                    ShaPresDataSource.localFonts = localFonts.toList()
                }
            }
    }

    /**
     * Returns whatever addUserFont returns (possibly null); only an existing file becomes a Font
     * in localFonts.
     */
    fun importCustomFontFile(fontFile: File): File? {
        return file.addUserFont(fontFile)?.also {
            if (it.exists()) {
                val font = Font().also { f ->
                    f.exist = true
                    f.name = it.nameWithoutExtension
                    f.nameCn = f.name
                    f.localUrl = it.absolutePath
                    // The id is derived from the absolute path's hashCode, so importing to the
                    // same path yields the same id.
                    f.id = it.absolutePath.hashCode()
                }
                localFonts.add(font)
                ShaPresDataSource.localFonts = localFonts.toList()
            }
        }
    }

    // ------------------------------------系统设置--------------------------------------

    val settingParam: SettingParam by lazy {
        // Loaded once; callers mutate this single instance and then call saveSettingParam to
        // persist it.
        ShaPresDataSource.settingParam
    }

    fun saveSettingParam() {
        ShaPresDataSource.setSettingParam(settingParam)
    }

    // -----------------------------------用户数据--------------------------------------

    fun userLoginQuiet(): LoginResponse? {
        // Blocking: execute() runs the request on the calling thread, so this must not be called
        // from the main thread. With no stored loginParam it returns null without any network
        // call.
        ShaPresDataSource.loginParam?.let {
            try {
                val httpResponse = http.userLoginQuiet(it).execute()
                val body = httpResponse.body()
                // On code 200 the user is set and a one-by-one sync starts; any other response
                // clears both the user and the stored credentials, so later quiet logins skip the
                // network.
                if (body != null && body.code == 200) {
                    loginUser = body.data.loginSysUserVo
                    // The sync runs in the background and is not awaited; doOnTerminate posts the
                    // refresh event after success or error, so listeners reload local boards
                    // either way.
                    syncLabelPrivate(true).doOnTerminate {
                        RxBus.getDefault().post(LabelBoardLocalChangedEvent())
                    }.subscribe({ }, { e -> e.printStackTrace() })
                } else {
                    loginUser = null
                    ShaPresDataSource.loginParam = null
                }
                return body
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        return null
    }


    /**
     * Non-200 responses pass through unchanged and leave loginUser as it was; on 200 a full sync
     * (list including content) starts without being awaited.
     */
    fun userLoginByWechat(code: String): Observable<LoginResponse> = http.userLoginByWechat(code)
        .map {
            if (it.code == 200) {
                loginUser = it.data.loginSysUserVo
                syncLabelPrivate().doOnTerminate {
                    RxBus.getDefault().post(LabelBoardLocalChangedEvent())
                }.subscribe()
            }
            it
        }

    fun userLoginByQQ(
        accessToken: String,
        openId: String
    ): Observable<LoginResponse> = http.userLoginByQQ(accessToken, openId).map {
        // On 200, a full sync runs, and when it completes a second sync runs whose termination
        // posts the refresh event.
        if (it.code == 200) {
            loginUser = it.data.loginSysUserVo
            syncLabelPrivate().doOnComplete {
                syncLabelPrivate().doOnTerminate {
                    RxBus.getDefault().post(LabelBoardLocalChangedEvent())
                }.subscribe()
            }.subscribe()
        }
        it
    }

    fun userLoginGetWechatSignature(
        noncestr: String?, timestamp: String?
    ): Observable<StringDataResponse> = http.userLoginGetWechatSignature(noncestr, timestamp)

    /**
     * Local state is cleared before the server call is even subscribed, so the app is logged out
     * locally whatever the request returns.
     */
    fun userLogout(): Observable<HttpResponse> {
        loginUser = null
        ShaPresDataSource.loginParam = null
        return http.userLogout()
    }

    /**
     * Without a user it answers HttpResponse(300, "") and sends nothing; otherwise the server
     * delete response is replaced by the logout call chained after it, whatever its code.
     */
    fun userDelete(): Observable<HttpResponse> {
        if (this.isUserLogin() && loginUser != null) {
            return http.userDelete().flatMap { userLogout() }
        }
        return Observable.just(HttpResponse(300, ""))
    }

    fun isLoginByManagement(): Boolean {
        // True only when some role has roleKey "adminTemplate"; a null user or null role list
        // gives false.
        val result = loginUser?.roles?.find { it.roleKey == "adminTemplate" } != null
        return result
    }

    fun isUserLogin() = loginUser != null

    fun userChangePassword(
        phone: String,
        password: String,
        verificationCode: String
    ): Observable<HttpResponse> = http.userChangePassword(UpdatePasswordParam().apply {
        newPassword = password
        smsCode = verificationCode
        this.phone = phone
    })

    fun userChangeInfo(nickname: String, gender: Int): Observable<HttpResponse> =
        http.userChangeInfo(UpdateUserInfoParam().apply {
            this.nickname = nickname
            this.gender = gender
        })

    fun userChangeProfile(file: File): Observable<HttpStringResponse> = http.userChangeProfile(file)
    fun userBindPhone(phone: String?, verifyCode: String?): Observable<HttpResponse> =
        http.userBindPhone(phone, verifyCode)

    // -----------------------------------线上数据--------------------------------------

    fun syncLabelPrivate(syncOneByOne: Boolean = false) =
        // 获取服务器模板
        (if (syncOneByOne) http.getLabelPrivate2Simple(1, Integer.MAX_VALUE) else http.getLabelPrivate2(
            1,
            Integer.MAX_VALUE
        )).map {
            // data!! turns a missing list into an error. Remote templates are keyed by id; a
            // repeated id keeps the last entry.
            val data = it.data!!
            val map = HashMap<Long, LabelPrivateResponse.LabelPrivate>(data.size)
            data.forEach {
                map[it.id] = it
            }
            map
        }
            // 获取本地模板数据
            .zipWith(
                Observable.fromSingle(db.getAllLocalLabelBoards())
            ) { m, list ->
                val map = HashMap<Long, LabelBoardEntity>(list.size)
                // Local boards are keyed by remotePrivateId; boards sharing one id collapse to the
                // last in the list.
                list.forEach {
                    map[it.remotePrivateId] = it
                }
                Pair(map, m)
            }.map {
                // First pass: every remote id with no local row is inserted locally, marked sync,
                // with the remote updateTime.
                val localMap = it.first
                val remoteMap = it.second
                remoteMap.keys.forEach { l ->
                    val local = localMap[l]
                    val remote = remoteMap[l]
                    if (local == null) {  // 远程模板存在，本地模板不存在，新增到本地
                        KLog.d("远程模板存在，本地模板不存在，新增到本地")
                        // The simple listing may carry no content, so the full item is fetched
                        // first and inserted only if it answers 200 with content; these inserts
                        // run in the background and are not awaited.
                        if (remote?.content.isNullOrEmpty()) {  // content为空，请求远程模板详情
                            getLabelPrivateItem(l)
                                .doOnNext {
                                    if (it.code == 200 && it.data?.content != null) {
                                        db.insertLabelBoard(LabelBoardEntity().apply {
                                            sync = true
                                            remotePrivateId = it.data!!.id!!
                                            json = it.data!!.content!!
                                            updateTime = it.data!!.updateTime!!.time
                                        }).subscribe()
                                    }
                                }.subscribe()
                        } else db.insertLabelBoard(LabelBoardEntity().apply {
                            remotePrivateId = remote!!.id
                            json = remote.content
                            updateTime = remote.updateTime.time
                            sync = true
                        }).subscribe()
                    }
                }
                // The remote map is passed on and local rows are read again, so the second pass
                // also covers rows the first pass managed to insert.
                remoteMap
            }.zipWith(
                Observable.fromSingle(db.getAllLocalLabelBoards())
            ) { remote, local ->
                Pair(local, remote)
            }.map {
                // Second pass, per local row: no remote match means upload it; a newer remote time
                // means pull; a newer local time means push; equal times change nothing. For
                // example, remote 1000 and local 900 pulls the remote content.
                val localList = it.first
                val remoteMap = it.second
                localList.forEach { local ->
                    val remote = remoteMap[local.remotePrivateId]
                    if (remote == null) {  // 远程模板不存在，同步到服务器
                        KLog.d("远程模板不存在，同步到服务器")
                        // After a 200 upload, the row takes the server's updateTime, so both sides
                        // compare equal on the next sync.
                        addOrUpdateLabelPrivate(local, true)
                            .filter { response -> response.code == 200 }
                            .map { local.apply {
                                sync = true
                                updateTime = it.data!!.updateTime!!.time
                            } }
                            .flatMap { Observable.fromSingle(db.updateLabelBoard(it)) }
                            .subscribe()
                    } else if (remote.updateTime.time > local.updateTime) { // 远程模板较新
                        KLog.d("远程模板较新")
                        // As in the first pass, missing content in the list forces a per-item
                        // fetch; if that item has no content the row is written back unchanged.
                        if (remote.content.isNullOrEmpty()) {  // content为空，请求远程模板详情
                            getLabelPrivateItem(local.remotePrivateId)
                                .filter { response -> response.code == 200 }
                                .map {
                                    if (it.data?.content != null) {
                                        local.apply {
                                            sync = true
                                            json = it.data!!.content!!
                                            updateTime = it.data!!.updateTime!!.time
                                        }
                                    } else local
                                }.flatMap { Observable.fromSingle(db.updateLabelBoard(it)) }
                                .subscribe()
                        } else
                            db.updateLabelBoard(local.apply {
                                json = remote.content
                                updateTime = remote.updateTime.time
                                sync = true
                            }).subscribe()
                    } else if (remote.updateTime.time < local.updateTime) { // 本地模板较新
                        KLog.d("本地模板较新")
                        addOrUpdateLabelPrivate(local, true)
                            .filter { response -> response.code == 200 }
                            .map { local.apply {
                                sync = true
                                updateTime = it.data!!.updateTime!!.time
                            } }
                            .flatMap { Observable.fromSingle(db.updateLabelBoard(it)) }
                            .subscribe()
                    }
                }
                // Emits true once every update has been scheduled; the nested database and network
                // calls run on their own and are not awaited.
                true
            }

    fun addOrUpdateLabelPrivate(
        boardEntity: LabelBoardEntity, syncPreview: Boolean
    ): Observable<LabelPrivateItemResponse> {
        // Without a login, an empty response object is returned and nothing is uploaded.
        if (!isUserLogin()) return Observable.just(LabelPrivateItemResponse())
        val bean = LabelPrivateResponse.LabelPrivate().apply {
            content = boardEntity.json
            id = boardEntity.remotePrivateId
            updateTime = Date(boardEntity.updateTime)
        }
        // This source blocks in latch.await until all uploads finish, so it must be subscribed on
        // a background thread.
        return Observable.create<LabelPrivateResponse.LabelPrivate> {
            val board = gson.fromJson(bean.content, LabelBoard::class.java)
            // One count per label image plus one for the background, plus one for the preview when
            // syncPreview is set; e.g. 3 images with syncPreview gives 5. Each upload counts down
            // on success and on error, so await returns once all have finished.
            val latch = CountDownLatch(if (syncPreview) board.labelImages.size + 2 else board.labelImages.size + 1)
            if (syncPreview) {
                val file = File(board.previewUrl)
                http.uploadOss(UploadType.preview, file)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        // On success the local file is deleted and its path in the board is
                        // replaced by the returned value; a failed upload leaves the local path in
                        // the JSON.
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file.delete()
                            board.previewUrl = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            }
            // The do/while(false) only scopes the file variable; the body runs exactly once.
            do {
                val file = File(board.backgroundUrl)
                http.uploadOss(UploadType.background, file)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file.delete()
                            board.backgroundUrl = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            } while (false)
            for (labelImage in board.labelImages) {
                val file1 = File(labelImage.url)
                http.uploadOss(UploadType.image, file1)
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file1.delete()
                            labelImage.url = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            }
            latch.await()
            // The board is re-serialized with the replaced paths, and contentName is taken from
            // the board name.
            val newContent = gson.toJson(board)
            bean.content = newContent
            bean.contentName = board.name
            it.onNext(bean)
            it.onComplete()
        }.flatMap { http.addOrUpdateLabelPrivate(it) }
            .flatMap {
                // On 200, the server's updateTime, content and id are written into the same entity
                // and saved, so the next syncLabelPrivate sees both sides equal; other codes are
                // passed through untouched.
                if (it.code == 200)
                    db.updateLabelBoard(boardEntity.apply {
                        updateTime = it.data.updateTime.time
                        json = it.data.content
                        remotePrivateId = it.data.id
                    }).map { _ -> it }.toObservable()
                else
                    Observable.just(it)
            }
    }

    fun addLabelPublic(label: LabelPublicResponse.LabelPublic): Observable<BaseResponse<Any>> {
        // Only admin-template users may publish; others get a 500 response and no uploads are
        // made.
        if (!isLoginByManagement()) return Observable.just(BaseResponse(500, "未登陆管理员帐号"))
        return Observable.create<LabelPublicResponse.LabelPublic> {
            val board = gson.fromJson(label.content, LabelBoard::class.java)
            // The preview is always uploaded here, so the count is images plus 2; each upload
            // counts down whether it succeeds or fails.
            val latch = CountDownLatch(board.labelImages.size + 2)
            do {
                val file = File(board.previewUrl)
                // Uses uploadFile with a type string rather than uploadOss; success handling
                // matches addOrUpdateLabelPrivate.
                http.uploadFile(file, "preview")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file.delete()
                            board.previewUrl = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            } while (false)
            do {
                val file = File(board.backgroundUrl)
                http.uploadFile(file, "background")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file.delete()
                            board.backgroundUrl = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            } while (false)
            for (labelImage in board.labelImages) {
                val file1 = File(labelImage.url)
                http.uploadFile(file1, "labelImage")
                    .subscribeOn(Schedulers.io())
                    .doOnNext {
                        if (it.code == 200 && !it.data.isNullOrEmpty()) {
                            file1.delete()
                            labelImage.url = it.data!!
                        }
                        latch.countDown()
                    }
                    .doOnError {
                        latch.countDown()
                    }
                    .subscribe()
            }

            latch.await()
            val newContent = gson.toJson(board)
            // The passed label is mutated in place with the rewritten JSON before it is posted.
            label.content = newContent
            it.onNext(label)
            it.onComplete()
        }.flatMap { http.addLabelPublic(it) }
    }

    fun deleteLabelPrivate(id: Long): Observable<HttpBooleanResponse> = http.deleteLabelPrivate(id)

    fun getLabelPrivate(current: Int, size: Int, keyword: String) =
        http.getLabelPrivate(current, size, keyword)

    // ------------------------------------设置相关--------------------------------------

    fun addFeedback(content: String, phone: String): Observable<HttpResponse> {
        val feedback = Feedback().apply {
            this.content = content
            this.phone = phone
            // Falls back to user id 1 when nobody is logged in.
            this.userId = loginUser?.id ?: 1
        }
        val pm = context.packageManager
        val packageName = context.packageName
        val pi = pm.getPackageInfo(packageName, 0)
        // Formatted as app name, versionName and package joined by dashes.
        feedback.appName =
            "${context.getString(R.string.app_name)}-${pi.versionName}-${pi.packageName}"
        feedback.phoneModel = "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}"
        // Any failure here only leaves osCpuAbis unset; the feedback is still sent.
        try {
            // SUPPORTED_ABIS exists from API 21; older devices report the two legacy ABI fields.
            val supportedAbis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Build.SUPPORTED_ABIS
            } else {
                arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
            }
            val sb = StringBuilder()
            // Produces a bracketed comma list, e.g. ["arm64-v8a","armeabi-v7a","armeabi"] becomes
            // "[arm64-v8a,armeabi-v7a,armeabi]".
            for (index in supportedAbis.indices) {
                val string = supportedAbis[index]
                if (index == 0) sb.append("[").append(string).append(',')
                else if (index == (supportedAbis.size - 1)) sb.append(string).append("]")
                else sb.append(string).append(',')
            }
            feedback.osCpuAbis = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return http.addFeedback(feedback)
    }

    fun setHasNewUpdate(hasNew: Boolean) {
        ShaPresDataSource.setHasNewUpdate(hasNew)
    }

    fun hasNewUpdate() = ShaPresDataSource.hasNewUpdate()

    fun setIgnoreUpdateVersion(versionCode: Int) {
        ShaPresDataSource.setIgnoreUpdateVersion(versionCode)
    }

    fun getIgnoreUpdateVersion() = ShaPresDataSource.getIgnoreUpdateVersion()

    /**
     * Any exception while reading the stored device is turned into null.
     */
    fun getLatestConnectedDevice(): BluetoothDevice? =
        try { ShaPresDataSource.getLatestConnectedDevice() } catch (e: Exception) {null}

    fun setLatestConnectedDevice(dev: BluetoothDevice?) {
        // A null device is ignored, and save failures are swallowed.
        dev?.let {
            try {
                ShaPresDataSource.setLatestConnectedDevice(it)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Defaults to true, so the dialog shows until setNeedShowImportTemplateDialog(false) is
     * stored.
     */
    fun isNeedShowImportTemplateDialog() =
        SPUtils.getInstance().getBoolean("isNeedShowImportTemplateDialog", true)

    fun setNeedShowImportTemplateDialog(need: Boolean) {
        SPUtils.getInstance().put("isNeedShowImportTemplateDialog", need)
    }

    // ------------------------------------商品数据--------------------------------------

    fun insertGoods(goods: List<Goods>): Single<List<Long>> = DbDataSource.insertGoods(goods)

    fun insertGoods(goods: Goods): Single<Long> = DbDataSource.insertGoods(goods)

    fun getGoods(page: Int, pageSize: Int): Single<List<Goods>> = DbDataSource.getGoods(page, pageSize)

    fun getGoods(code: String): Single<Goods> = DbDataSource.getGoods(code)

    /**
     * Requests page rowIndex with size 1 and takes element 0; an empty result makes it[0] throw,
     * which the Single delivers as an error.
     */
    fun getGoodsByRowIndex(rowIndex: Long): Single<Goods> = DbDataSource.getGoods(rowIndex.toInt(), 1).map { it[0] }

    fun getGoodsById(id: Long): Single<Goods> = DbDataSource.getProductById(id)

    fun getGoodsCount(): Single<Long> = DbDataSource.getGoodsCount()

    fun deleteAllGoods(): Single<Int> = DbDataSource.deleteAllGoods()

    fun updateGoods(goods: List<Goods>): Single<Int> = DbDataSource.updateGoods(goods)

    // ------------------------------------other--------------------------------------

    private fun createBtwParser(url: String, btwFile: File) = Observable.create<BtwParseResponse> {
        // A new client is built for each parse, with a 10 s connect and 15 s read timeout.
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()

        // The whole file is sent as a raw octet-stream body.
        val body = RequestBody.create(
            MediaType.parse("application/octet-stream"), btwFile
        )
        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()
        // execute() blocks, so subscribe off the main thread. An exception thrown here is routed
        // by Observable.create to onError.
        val result = client.newCall(request).execute().body()?.string()
        // A missing or empty body becomes a 500 response with a message, not an error.
        if (!result.isNullOrEmpty()) {
            it.onNext(gson.fromJson(result, BtwParseResponse::class.java))
        } else it.onNext(BtwParseResponse(500, "读取数据为空"))
        it.onComplete()
    }

    fun btwParse(btwFile: File): Observable<BtwParseResponse> {
        return createBtwParser(URL_BTW_PARSER, btwFile)
    }

    fun btwParseEx(btwFile: File): Observable<BtwParseResponse> {
        return createBtwParser(URL_BTW_PARSER_EX, btwFile)
    }

    /**
     * Defaults fetch the first 10 templates, newest update first.
     */
    fun getLabelPrivateSimple(
        pageNum: Int = 1,
        pageSize: Int = 10,
        orderBy: String = "update_time desc",
    ) = http.getLabelPrivate2Simple(pageNum, pageSize, orderBy)

    fun getLabelPrivateItem(id: Long) = http.getLabelPrivateItem(id)

    fun getPackageInfo(): PackageInfo {
        val pm = context.packageManager
        return pm.getPackageInfo(context.packageName, 0)
    }

    fun download(url: String, filePath: String): Observable<Int> = Observable.create {
        // The request is enqueued on OkHttp's own threads, so events arrive off the subscriber's
        // thread.
        OkHttpClient().newCall(Request.Builder().url(url).build())
            .enqueue(object : Callback {
                // Starts at -1, so the first computed percentage always differs and is emitted.
                private var progress: Int = -1

                override fun onFailure(call: Call, e: IOException) {
                    it.onError(e)
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val fileName = filePath
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(fileName)
                        val buf = ByteArray(1024)
                        var fileSizeDownloaded = 0L
                        // contentLength may be -1 when unknown, which the total > 0 check below
                        // treats like 0.
                        val total = response.body()?.contentLength() ?: 0L
                        val inputStream: InputStream? = response.body()?.byteStream()
                        if (inputStream != null) {
                            while (true) {
                                val length = inputStream.read(buf, 0, buf.size)
                                if (length == -1) {
                                    break
                                }
                                fos.write(buf, 0, length)
                                fileSizeDownloaded = length.toLong() + fileSizeDownloaded
                                // Percent is the bytes so far over the total, e.g. 512 of 2048
                                // gives 25; with an unknown total it stays at the previous value,
                                // so no progress is emitted before completion.
                                val pro = if (total > 0) (100f * fileSizeDownloaded / total).toInt() else this.progress
                                // Only changes in the whole-number percent are emitted, so a
                                // known-length download emits at most 101 values.
                                if (this.progress != pro) {
                                    this.progress = pro
                                    it.onNext(this.progress)
                                }
                            }
                            fos.flush()
                            fos.close()
                            inputStream.close()
                            it.onComplete()
                        } else {
                            // tryOnError avoids an undeliverable-error crash if the subscriber has
                            // already been disposed.
                            it.tryOnError(IOException("Response body is empty"))
                        }
                    } catch (e: IOException) {
                        it.tryOnError(e)
                    } finally {
                        // The stream is closed again here so exception paths do not leave it open,
                        // and the response is always closed to release the connection.
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                        response.close()
                    }
                }
            })
    }

}
