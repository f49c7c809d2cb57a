/*
 * Central static holder for the app's shared services and session state, plus the label, font,
 * account and feedback operations built on them. init must run first: it fills the static context,
 * config, API, database, settings and file-storage fields that the getters and operations read.
 * Label sync chains the other classes of this package: server labels are merged into the local
 * database, then local labels are uploaded, and each upload first pushes the board's image files
 * and swaps their paths for the paths the server returns. The logged-in user, a lazily built font
 * set and the shared setting object live in static fields that these flows all read.
 */
package app.config;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.filecache.CacheManager;
import app.goods.dao.GoodsLabelRepo;
import app.network.ApiRepository;
import app.state.AppSettings;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symenex.gprinter.core.LabelEventTracker;
import com.symenex.gprinter.entity.Font;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.data.entity.SettingParam;
import com.symenex.gprinter.entity.UserRole;
import com.symenex.gprinter.entity.db.LabelBoardEntity;
import com.symenex.gprinter.entity.event.LabelBoardLocalChangedEvent;
import com.symenex.gprinter.entity.http.BtwParseResponse;
import com.symenex.gprinter.entity.http.Feedback;
import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.param.LoginParam;
import com.symenex.gprinter.entity.http.param.UpdatePasswordParam;
import com.symenex.gprinter.entity.http.param.UpdateUserInfoParam;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateItemResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.umeng.umzid.R;

import kotlin.io.FilesKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import json.LabelBoardCloner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import text.StringUtils;

import xyz.mxlei.mvvmx.bus.RxBus;
import xyz.mxlei.mvvmx.utils.KLog;

/**
 * Used through INSTANCE, and the private constructor leaves that as the only instance; all state
 * is static, so every caller sees the same fields.
 */
public final class AppRepository {
    /**
     * Holds the application context set by init, so it outlives any Activity that was passed in.
     */
    public static Context context;
    public static ApiRepository httpApi;
    public static GoodsLabelRepo database;
    public static AppSettings sharedPrefs;
    public static CacheManager fileStorage;
    public static AppConfig config;
    /**
     * Null when no one is logged in. isLoggedIn, isAdmin, syncLabels, uploadLabel and
     * submitFeedback read it, and updateLoginUser is its only writer.
     */
    private static LoginResponse.LoginSysUserVo loginUser;
    private static long lastSyncTime;
    public static final AppRepository INSTANCE = new AppRepository();
    /**
     * Gson from LabelBoardCloner, used to read and write LabelBoard JSON in the upload and sync
     * code.
     */
    private static final Gson gson;
    /**
     * Built on the first getFontSet call by LocalFontSetSupplier and kept afterwards. importFont
     * adds entries to it, and onFontDownloaded changes entries in place.
     */
    private static final Lazy fontSet;
    /**
     * The data module's settings object (DataRepository.settingParam), shared with the module
     * screens. Changes made to it stay in memory until persistSettings writes them back.
     */
    private static final Lazy settingParam;
    private static String lastError;

    static {
        gson = LabelBoardCloner.getGson();
        // The lazies defer their work until first use, so no saved fonts and no data-module
        // settings are read at class load. The font set must not be read before init, because its
        // supplier reads fileStorage.
        fontSet = LazyKt.lazy(LocalFontSetSupplier.INSTANCE);
        settingParam = LazyKt.lazy(SettingParamSupplier.INSTANCE);
        lastError = "";
    }

    /**
     * Bit 0 of mask forces an incremental sync: mask 1 always gives syncLabels(false), and mask 0 passes
     * full through unchanged. marker is ignored.
     */
    public static Observable syncDefault(AppRepository repository, boolean full, int mask, Object marker) {
        return repository.syncLabels((mask & 1) != 0 ? false : full);
    }

    /**
     * Keys the local rows by remote id. When two rows share a remote id, the later one in the list
     * wins. The pair order, local map then remote map, is what RemoteLocalMergeFunction expects.
     */
    private static final Pair pairLocalWithRemote(HashMap remoteMap, List locals) {
        // local labels keyed by their remote id
        Map map = new HashMap<>(locals.size());
        for (LabelBoardEntity entity : (List<LabelBoardEntity>) locals) {
            map.put(entity.getRemotePrivateId(), entity);
        }
        return new Pair(map, remoteMap);
    }

    /**
     * Uploads the preview, the background and each image of a public label in parallel on the IO
     * scheduler and waits until every upload has reported. It then writes the board, now holding
     * the returned server paths, back as the label's content and emits it once.
     */
    private static final void uploadPublicLabelAssets(LabelPublicResponse.LabelPublic label, ObservableEmitter emitter)
            throws InterruptedException {
        LabelBoard board = (LabelBoard) gson.fromJson(label.getContent(), LabelBoard.class);
        // preview, background and every label image
        CountDownLatch latch = new CountDownLatch(board.getLabelImages().size() + 2);
        File previewFile = new File(board.getPreviewUrl());
        AppRepository repository = INSTANCE;
        repository.getHttpApi().uploadPublicImage(previewFile, "preview").subscribeOn(Schedulers.io())
                .doOnNext(new PublicPreviewConsumer(previewFile, board, latch))
                .doOnError(new PublicPreviewErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        File backgroundFile = new File(board.getBackgroundUrl());
        repository.getHttpApi().uploadPublicImage(backgroundFile, "background").subscribeOn(Schedulers.io())
                .doOnNext(new PublicBackgroundConsumer(backgroundFile, board, latch))
                .doOnError(new PublicBackgroundErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        for (LabelImage image : board.getLabelImages()) {
            File file = new File(image.getUrl());
            INSTANCE.getHttpApi().uploadPublicImage(file, "labelImage").subscribeOn(Schedulers.io())
                    .doOnNext(new PublicImageConsumer(file, image, latch))
                    .doOnError(new PublicImageErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        }
        // Blocks whichever thread subscribed to the Observable until every upload has counted
        // down.
        latch.await();
        // The whole board is re-serialized, so any fields LabelBoard does not map are dropped from
        // the content. The private path below patches the JSON instead.
        String json = gson.toJson(board);
        label.setContent(json);
        emitter.onNext(label);
        emitter.onComplete();
    }

    /**
     * Does the same parallel upload and wait as the public path, but to the private upload
     * endpoint, and the preview is optional.
     */
    private static final void uploadPrivateLabelAssets(LabelPrivateResponse.LabelPrivate label, boolean withPreview,
            ObservableEmitter emitter) throws IOException, InterruptedException {
        LabelBoard board = (LabelBoard) gson.fromJson(label.getContent(), LabelBoard.class);
        int size = board.getLabelImages().size();
        // The latch size is the image count plus the background, plus the preview when withPreview
        // is set. Example: 2 images give 4 with the preview and 3 without.
        if (withPreview) {
            size += 2;
        } else {
            size++;
        }
        CountDownLatch latch = new CountDownLatch(size);
        if (withPreview) {
            String previewUrl = board.getPreviewUrl();
            File file = new File(previewUrl);
            INSTANCE.getHttpApi().uploadPrivateImage(UploadType.preview, file).subscribeOn(Schedulers.io())
                    .doOnNext(new PrivatePreviewConsumer(file, board, latch))
                    .doOnError(new PrivatePreviewErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        }
        String backgroundUrl = board.getBackgroundUrl();
        File file = new File(backgroundUrl);
        INSTANCE.getHttpApi().uploadPrivateImage(UploadType.background, file).subscribeOn(Schedulers.io())
                .doOnNext(new PrivateBackgroundConsumer(file, board, latch))
                .doOnError(new PrivateBackgroundErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        for (LabelImage image : board.getLabelImages()) {
            String url = image.getUrl();
            File imageFile = new File(url);
            INSTANCE.getHttpApi().uploadPrivateImage(UploadType.image, imageFile).subscribeOn(Schedulers.io())
                    .doOnNext(new PrivateImageConsumer(imageFile, image, latch))
                    .doOnError(new PrivateImageErrorConsumer(latch)).subscribe(result -> { }, error -> { });
        }
        latch.await();
        // The uploaded paths go into the row's own JSON, so a label of the print module's editor keeps
        // what these classes do not hold (encoded, widthOnScreen, its elements' own fields).
        JsonObject json = JsonParser.parseString(label.getContent()).getAsJsonObject();
        // When withPreview is false, the preview field is rewritten with the value parsed from
        // content, so it stays as it was.
        json.addProperty("previewUrl", board.getPreviewUrl());
        json.addProperty("backgroundUrl", board.getBackgroundUrl());
        // Index i of the JSON array is matched to index i of the parsed list, so both must list
        // the images in the same order. Only the url field of each image is replaced.
        for (int i = 0; i < board.getLabelImages().size(); i++) {
            json.getAsJsonArray("labelImages").get(i).getAsJsonObject().addProperty("url", board.getLabelImages().get(i).getUrl());
        }
        label.setContent(json.toString());
        // contentName is taken from the board's name.
        label.setContentName(board.getName());
        emitter.onNext(label);
        emitter.onComplete();
    }

    /**
     * Tells RxBus listeners that the local labels may have changed. autoLogin posts it when its
     * sync ends.
     */
    private static final void postLabelChangedEvent() {
        RxBus.getDefault().post(new LabelBoardLocalChangedEvent());
    }

    /**
     * Gives the symbol used in the sync steps' log lines; ">" means the local time is the newer
     * one.
     */
    final String compareTimes(long localTime, long remoteTime) {
        if (localTime == remoteTime) {
            return "==";
        }
        if (localTime > remoteTime) {
            return ">";
        }
        return "<";
    }

    /**
     * Deferred: nothing is sent until subscription, and the blocking call then runs on the
     * subscribing thread.
     */
    private final Observable requestBtwParse(String url, File btwFile) {
        return Observable.create(emitter -> postBtwFile(btwFile, url, emitter));
    }

    /**
     * Posts the raw file as application/octet-stream with a fresh client that has a 10 s connect
     * timeout and a 15 s read timeout.
     */
    private static final void postBtwFile(File btwFile, String url, ObservableEmitter emitter) throws IOException {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient client = builder.connectTimeout(10L, unit).readTimeout(15L, unit).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), btwFile);
        // execute is synchronous. An IOException here escapes into Observable.create and becomes
        // the stream's error.
        ResponseBody responseBody = client.newCall(new Request.Builder().url(url).post(body).build()).execute().body();
        String json;
        if (responseBody != null) {
            json = responseBody.string();
        } else {
            json = null;
        }
        Object result;
        // A null or empty body becomes a code-500 response carrying a localized string resource
        // and the current time, so subscribers get a response rather than an error.
        if (json != null && json.length() != 0) {
            result = gson.fromJson(json, BtwParseResponse.class);
        } else {
            String message = INSTANCE.getContext().getString(2131821162);
            result = new BtwParseResponse(500, message, new Date());
        }
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Starts the request asynchronously on OkHttp's dispatcher. DownloadCallback writes the file
     * and drives the emitter with progress, errors and completion.
     */
    private static final void enqueueDownload(String url, String filePath, ObservableEmitter emitter) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new DownloadCallback(emitter, filePath));
    }

    /**
     * Runs when a download completes. A missing or zero-length file leaves both the font and the
     * saved list untouched.
     */
    private static final void onFontDownloaded(String filePath, Font font) {
        File file = new File(filePath);
        if (file.exists() && file.length() > 0L) {
            font.setLocalUrl(filePath);
            font.setExist(true);
            AppRepository repository = INSTANCE;
            // If the set does not contain this object by Font equality, the first entry with the
            // same download url is marked as installed instead. The downloaded object itself is
            // not added to the set here.
            if (!repository.getFontSet().contains(font)) {
                // mark the font with the same download url as installed
                Iterator iterator = repository.getFontSet().iterator();
                Font match = null;
                while (iterator.hasNext()) {
                    Font candidate = (Font) iterator.next();
                    if (Objects.equals(candidate.getDownUrl(), font.getDownUrl())) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    match.setLocalUrl(filePath);
                    match.setExist(true);
                }
            }
            // Saves the whole set, in its iteration order, as the stored font list.
            AppSettings.INSTANCE.setFonts(CollectionsKt.toList(INSTANCE.getFontSet()));
        }
    }

    public final Context getContext() {
        return context;
    }

    public final GoodsLabelRepo getDatabase() {
        return database;
    }

    public final CacheManager getFileStorage() {
        return fileStorage;
    }

    public final Single findByCode(String code) {
        return GoodsLabelRepo.INSTANCE.findGoodsByBarcode(code);
    }

    public final Single findAll() {
        return GoodsLabelRepo.INSTANCE.getAllGoods();
    }

    public final Gson getGson() {
        return gson;
    }

    public final ApiRepository getHttpApi() {
        return httpApi;
    }

    /**
     * Any exception while reading the saved device yields null.
     */
    public final BluetoothDevice getBluetoothDevice() {
        BluetoothDevice device = null;
        try {
            device = AppSettings.INSTANCE.getLatestBluetoothDevice();
        } catch (Exception e) {
            // no remembered device
        }
        return device;
    }

    /**
     * The first call runs LocalFontSetSupplier, which needs init to have set fileStorage.
     */
    public final Set getFontSet() {
        return (Set) fontSet.getValue();
    }

    public final LoginResponse.LoginSysUserVo getLoginUser() {
        return loginUser;
    }

    /**
     * FontListFunction marks which fonts exist on disk and saves the list; the in-memory font set
     * is not updated.
     */
    public final Observable fetchFonts() {
        return getHttpApi().getFonts().map(FontListFunction.INSTANCE);
    }

    public final PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
    }

    public final SettingParam getSettingParam() {
        return (SettingParam) settingParam.getValue();
    }

    public final AppSettings getSharedPrefs() {
        return sharedPrefs;
    }

    /**
     * Copies the file through the file storage. On a null or missing result nothing is registered,
     * and that result is returned as it is.
     */
    public final File importFont(File fontFile) {
        File installFont = getFileStorage().installFont(fontFile);
        if (installFont != null && installFont.exists()) {
            Font font = new Font();
            font.setExist(true);
            font.setName(FilesKt.getNameWithoutExtension(installFont));
            font.setNameCn(font.getName());
            String absolutePath = installFont.getAbsolutePath();
            font.setLocalUrl(absolutePath);
            // The id is the hash of the absolute path, so importing again to the same path gives
            // the same id.
            font.setId(installFont.getAbsolutePath().hashCode());
            AppRepository repository = INSTANCE;
            repository.getFontSet().add(font);
            AppSettings.INSTANCE.setFonts(CollectionsKt.toList(repository.getFontSet()));
        }
        return installFont;
    }

    /**
     * Must run before the other members, because it fills the static fields the getters return.
     * The application context is stored, while AppConfig and ApiRepository receive the context
     * that was passed in.
     */
    public final void init(Context context) {
        AppRepository repository = INSTANCE;
        Context applicationContext = context.getApplicationContext();
        repository.setContext(applicationContext);
        setConfig(new AppConfig(context));
        setHttp(new ApiRepository(context));
        setDb(GoodsLabelRepo.INSTANCE);
        setSp(AppSettings.INSTANCE);
        setFile(CacheManager.INSTANCE);
    }

    /**
     * True only when a user is logged in and one of their roles has the key "adminTemplate". A
     * null role list counts as not admin.
     */
    public final boolean isAdmin() {
        LoginResponse.LoginSysUserVo user = loginUser;
        UserRole adminRole = null;
        if (user != null) {
            List<UserRole> roles = user.getRoles();
            if (roles != null) {
                for (UserRole role : roles) {
                    if ("adminTemplate".equals(role.getRoleKey())) {
                        adminRole = role;
                        break;
                    }
                }
            }
        }
        return adminRole != null;
    }

    public final boolean isLoggedIn() {
        return loginUser != null;
    }

    /**
     * Writes the shared SettingParam, including any in-memory changes, to AppSettings.
     */
    public final void persistSettings() {
        AppSettings.INSTANCE.setSettingParameter(getSettingParam());
    }

    public final void setConfig(AppConfig config) {
        AppRepository.config = config;
    }

    public final void setContext(Context context) {
        AppRepository.context = context;
    }

    public final void setDb(GoodsLabelRepo db) {
        AppRepository.database = db;
    }

    public final void setFile(CacheManager file) {
        AppRepository.fileStorage = file;
    }

    public final void setHttp(ApiRepository http) {
        AppRepository.httpApi = http;
    }

    public final void setLastSyncTime(long time) {
        lastSyncTime = time;
    }

    /**
     * A null device is ignored, and a failure to save it is swallowed, so callers never see an
     * error.
     */
    public final void rememberBluetoothDevice(BluetoothDevice device) {
        if (device != null) {
            try {
                AppSettings.INSTANCE.setLatestBluetoothDevice(device);
            } catch (Exception e) {
                // device is not persisted
            }
        }
    }

    /**
     * Stores the user, where null means logged out, and reports the sign-in or sign-out to
     * LabelEventTracker.
     */
    public final void updateLoginUser(LoginResponse.LoginSysUserVo user) {
        loginUser = user;
        if (user != null) {
            String platform;
            // Usernames starting with "wx_" or "qq_" are reported with that platform tag. For
            // example, "qq_123" gives signInWithPlatform("qq", "qq_123"), and any other name gives
            // a plain signIn.
            if (StringUtils.startsWith(user.getUsername(), "wx_", false, 2, null)) {
                platform = "wx";
            } else {
                if (!StringUtils.startsWith(user.getUsername(), "qq_", false, 2, null)) {
                    LabelEventTracker.signIn(user.getUsername());
                    return;
                }
                platform = "qq";
            }
            LabelEventTracker.signInWithPlatform(platform, user.getUsername());
        } else {
            LabelEventTracker.signOut();
        }
    }

    public final void setSp(AppSettings sp) {
        AppRepository.sharedPrefs = sp;
    }

    /**
     * Emits FALSE at once when logged out. Otherwise it emits the last value of the two-step sync,
     * or TRUE if that emits nothing. An error in either step is rethrown by blockingLast and
     * becomes this Observable's error.
     */
    public final Observable syncLabels(boolean full) {
        Observable observable;
        if (!isLoggedIn()) {
            observable = Observable.just(Boolean.FALSE);
        } else {
            // remote labels to local first, then local labels to remote
            Observable sync = (full ? ApiRepository.getLabelPrivateDetails$default(getHttpApi(), 1, Integer.MAX_VALUE, null, 4, null)
                    : ApiRepository.getLabelPrivates$default(getHttpApi(), 1, Integer.MAX_VALUE, null, 4, null))
                    .map(LabelMapFunction.INSTANCE)
                    .zipWith(Observable.fromSingle(getDatabase().getAllLabelBoards()),
                            (map, list) -> pairLocalWithRemote((HashMap) map, (List) list))
                    .map(RemoteLocalMergeFunction.INSTANCE).flatMap(PairCreateFunction.INSTANCE)
                    .flatMap(LocalSyncFunction.INSTANCE);
            // One thread runs both halves' syncs (DataRepository.syncLabelPrivate2 too) one at a time, each to its
            // end: a row's remote id is kept before the next sync reads the row, so the row is uploaded once.
            observable = Observable.fromCallable(() -> sync.blockingLast(Boolean.TRUE)).subscribeOn(Schedulers.single());
        }
        return observable;
    }

    public final Observable registerAccount(String account, String code) {
        return getHttpApi().getWechatSignature(account, code);
    }

    public final Observable updateUserInfo(String nickname, int gender) {
        UpdateUserInfoParam param = new UpdateUserInfoParam();
        param.setNickname(nickname);
        param.setGender(gender);
        return getHttpApi().updateUserInfo(param);
    }

    public final Observable updatePassword(String phone, String password, String verificationCode) {
        UpdatePasswordParam param = new UpdatePasswordParam();
        param.setNewPassword(password);
        param.setSmsCode(verificationCode);
        param.setPhone(phone);
        return getHttpApi().updatePassword(param);
    }

    /**
     * Builds the feedback on the calling thread. The user id falls back to 1 when no one is logged
     * in.
     */
    public final Observable submitFeedback(String content, String phone) {
        try {
            Feedback feedback = new Feedback();
            feedback.setContent(content);
            feedback.setPhone(phone);
            LoginResponse.LoginSysUserVo user = loginUser;
            feedback.setUserId(user != null ? user.getId() : 1L);
            PackageManager packageManager = getContext().getPackageManager();
            String packageName = getContext().getPackageName();
            int index = 0;
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // Joins the app name, version name and package name with "-".
            feedback.setAppName(getContext().getString(R.string.app_name) + "-" + packageInfo.versionName + "-"
                    + packageInfo.packageName);
            feedback.setPhoneModel(Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
            try {
                // A failure while collecting the ABIs is only printed, and the feedback is still
                // sent without them.
                String[] abis = Build.SUPPORTED_ABIS;
                StringBuilder builder = new StringBuilder();
                int length = abis.length;
                // formats the ABIs as [a,b,c]
                for (; index < length; index++) {
                    String abi = abis[index];
                    if (index == 0) {
                        builder.append("[");
                        builder.append(abi);
                        if (length == 1) {
                            builder.append(']');
                            continue;
                        }
                    } else {
                        if (index == abis.length - 1) {
                            builder.append(abi);
                            builder.append(']');
                            continue;
                        }
                        builder.append(abi);
                    }
                    builder.append(',');
                }
                feedback.setOsCpuAbis(builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return getHttpApi().addFeedback(feedback);
        } catch (Throwable thrown) {
            // getPackageInfo's checked NameNotFoundException is rethrown unchanged through
            // sneakyThrow, because this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final Observable uploadFile(File file) {
        return getHttpApi().changeProfilePhoto(file);
    }

    /**
     * A user who is not an admin gets a code-500 response with a localized string, and no request
     * is made. For an admin, the assets are uploaded first and then the label with the server
     * paths is published.
     */
    public final Observable publishPublicLabel(LabelPublicResponse.LabelPublic label) {
        Observable observable;
        if (!isAdmin()) {
            String message = getContext().getString(2131821161);
            observable = Observable.just(new BaseResponse(500, message));
        } else {
            observable = Observable.create(emitter -> uploadPublicLabelAssets(label, emitter))
                    .flatMap(PublishLabelFunction.INSTANCE);
        }
        return observable;
    }

    /**
     * With a logged-in user, calls deleteAccount and then logout, whatever the first response
     * holds. Otherwise it emits a code-300 response without any request.
     */
    public final Observable checkSession() {
        LoginResponse.LoginSysUserVo user = loginUser;
        Observable observable;
        if (isLoggedIn() && user != null) {
            observable = getHttpApi().deleteAccount().flatMap(LogoutFunction.INSTANCE);
        } else {
            observable = Observable.just(new HttpResponse(300, "", null, 4, null));
        }
        return observable;
    }

    public final Observable qqLogin(String accessToken, String openId) {
        return getHttpApi().qqLogin(accessToken, openId).map(LoginResultFunction.INSTANCE);
    }

    /**
     * When logged out, emits an empty response and touches nothing. When logged in, it uploads the
     * board's files, sends the label under the row's remote id, and SyncedLabelFunction then saves
     * the server's reply into the row. Errors are logged and still passed on.
     */
    public final Observable uploadLabel(LabelBoardEntity boardEntity, boolean withPreview) {
        Observable observable;
        if (!isLoggedIn()) {
            observable = Observable.just(new LabelPrivateItemResponse());
        } else {
            LabelPrivateResponse.LabelPrivate labelPrivate = new LabelPrivateResponse.LabelPrivate();
            labelPrivate.setContent(boardEntity.getJson());
            labelPrivate.setId(boardEntity.getRemotePrivateId());
            labelPrivate.setUpdateTime(new Date(boardEntity.getUpdateTime()));
            observable = Observable.create(emitter -> uploadPrivateLabelAssets(labelPrivate, withPreview, emitter))
                    .flatMap(PrivateLabelUploadFunction.INSTANCE)
                    .flatMap(new SyncedLabelFunction(boardEntity)).doOnError(new SyncErrorConsumer(boardEntity));
        }
        return observable;
    }

    public final Observable loginByCode(String code) {
        return getHttpApi().wechatLogin(code).map(LoginResponseFunction.INSTANCE);
    }

    public final Observable requestLogin(String account, String code) {
        return getHttpApi().bindPhone(account, code);
    }

    public final Observable parseBtwLocal(File btwFile) {
        return requestBtwParse("http://192.168.70.173:8444/btwParser", btwFile);
    }

    /**
     * Blocking: loginSync is executed on the calling thread, so this must not run on Android's
     * main thread. Returns null when no login is saved or when the request throws.
     */
    public final LoginResponse autoLogin() {
        AppSettings settings = AppSettings.INSTANCE;
        LoginParam param = settings.getLoginParam();
        if (param != null) {
            try {
                Response response = getHttpApi().loginSync(param).execute();
                LoginResponse loginResponse = (LoginResponse) response.body();
                // On code 200 the user is stored. If the user has a positive id, a full sync
                // starts in the background, and LabelBoardLocalChangedEvent is posted when the
                // sync ends, whether it succeeds or fails.
                if (loginResponse != null && loginResponse.getCode() == 200) {
                    updateLoginUser(loginResponse.getData().getLoginSysUserVo());
                    LoginResponse.LoginSysUserVo user = loginUser;
                    if ((user != null ? user.getId() : 0L) > 0L) {
                        KLog.d("auto login success. start sync user label...");
                        syncLabels(true).doOnTerminate(() -> postLabelChangedEvent()).subscribe();
                    } else {
                        KLog.e("auto login fail: " + loginResponse.getMsg());
                    }
                } else {
                    // Any other code, or an empty body, clears the user and the saved login
                    // parameters, so the next start does not retry them. An exception instead
                    // keeps them.
                    updateLoginUser(null);
                    KLog.e(new StringBuilder().append("auto login fail: ")
                            .append(loginResponse != null ? Integer.valueOf(loginResponse.getCode()) : null).append(' ')
                            .append(loginResponse != null ? loginResponse.getMsg() : null).toString());
                    settings.setLoginParam(null);
                }
                return loginResponse;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        KLog.d("login persist info not found.");
        return null;
    }

    public final Observable parseBtwFile(File btwFile) {
        return requestBtwParse("http://btw-parser.example:8082/btwParser", btwFile);
    }

    /**
     * The local session and the saved credentials are cleared before the request is made, so the
     * app is logged out even if the request fails.
     */
    public final Observable logout() {
        updateLoginUser(null);
        AppSettings.INSTANCE.setLoginParam(null);
        return getHttpApi().logout();
    }

    public final Single cleanDirtyLabels() {
        return GoodsLabelRepo.INSTANCE.cleanDirtyLabels();
    }

    public final Observable deleteLabel(long id) {
        return getHttpApi().deleteLabelPrivate(id);
    }

    /**
     * Cold: each subscription starts a new request to the same path. It emits integer percents and
     * then completes.
     */
    public final Observable download(String url, String filePath) {
        return Observable.create(emitter -> enqueueDownload(url, filePath, emitter));
    }

    public final Observable downloadFont(Font font) {
        // The file name is the part of the download url after the last "/"; for example
        // ".../fonts/Sans.ttf" goes to the font directory + "/Sans.ttf". A url with no "/" is used
        // whole.
        String filePath = getFileStorage().getFontDir() + "/"
                + StringUtils.substringAfterLast$default(font.getDownUrl(), "/", null, 2, null);
        // Only completion registers the font; an error leaves it unchanged.
        return download(font.getDownUrl(), filePath).doOnComplete(() -> onFontDownloaded(filePath, font));
    }

    public final AppConfig getConfig() {
        return config;
    }

    public final String getLastError() {
        return lastError;
    }

    private AppRepository() {
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
