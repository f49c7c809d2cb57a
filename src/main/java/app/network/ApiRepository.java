/*
 * Wraps the app's Retrofit services in one object that turns UI requests into Observables or Calls
 * for account, label, upload, icon, font and OCR endpoints. The constructor builds both services
 * from the configured base URL. Most methods forward straight to HttpApi. Login, registration,
 * password change, feedback and SMS first encrypt the phone number with the public key, and login,
 * registration and password change replace passwords with SHA-256 hex digests. Icon lists, OSS
 * file lists and the printer model map go through a lazily built RxCache with day-long entries; a
 * successful upload evicts its type's file list and logout clears the whole cache. Login results
 * pass through the small mapper and handler classes, which save the login parameters and refresh
 * the signed-in user.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import com.zchu.rxcache.RxCache;
import com.zchu.rxcache.diskconverter.GsonDiskConverter;
import com.zchu.rxcache.stategy.CacheStrategy;
import com.zchu.rxcache.stategy.IObservableStrategy;

import com.google.gson.reflect.TypeToken;
import com.symenex.gprinter.core.ResultValueMapper;
import com.symenex.gprinter.core.RxCacheKey;
import com.symenex.gprinter.entity.IconType;
import com.symenex.gprinter.entity.OssFile;
import com.symenex.gprinter.entity.http.Feedback;
import com.symenex.gprinter.entity.http.UploadType;
import com.symenex.gprinter.entity.http.param.HttpRequestParamPage;
import com.symenex.gprinter.entity.http.param.LabelPublicParamPage;
import com.symenex.gprinter.entity.http.param.LoginParam;
import com.symenex.gprinter.entity.http.param.UpdatePasswordParam;
import com.symenex.gprinter.entity.http.param.UpdateUserInfoParam;
import com.symenex.gprinter.entity.http.response.BaseResponse;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.HttpStringResponse;
import com.symenex.gprinter.entity.http.response.LabelPrivateResponse;
import com.symenex.gprinter.entity.http.response.LabelPublicResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.gprinter.repo.http.service.HttpApi;
import com.symenex.gprinter.repo.http.service.OcrApi;
import com.umeng.analytics.MobclickAgent;

import app.config.AppRepository;
import app.config.HttpClientProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import text.StringUtils;
import kotlin.text.Charsets;

import app.util.CryptoUtils;
import app.util.HexUtils;
import app.util.ResourceUtils;

public final class ApiRepository {
    public static final Companion Companion = new Companion();
    private final Context context;
    private final HttpApi httpApi;
    private final OcrApi ocrApi;
    /**
     * Null until obtainCache first runs; read it through obtainCache, never directly.
     */
    private RxCache cache;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Both services are created once here, so the base URL and HTTP client in effect at
     * construction serve every later call on this instance.
     */
    public ApiRepository(Context context) {
        this.context = context;
        this.httpApi = (HttpApi) createService(HttpApi.class);
        this.ocrApi = (OcrApi) createService(OcrApi.class);
    }

    /**
     * These static accessors let the anonymous callbacks below reach the service and the lazily
     * built cache of a given instance.
     */
    public static final HttpApi getHttpApi(ApiRepository repository) {
        return repository.httpApi;
    }

    public static final RxCache getCache(ApiRepository repository) {
        return repository.obtainCache();
    }

    /**
     * Fills defaulted arguments from the bit mask: bit 1 resets page to 1, bit 2 resets size to
     * 10, and bit 4 resets orderBy to "update_time"; marker is ignored. For example, mask 5 gives
     * page 1 and update_time ordering but keeps the caller's size.
     */
    public static Observable getLabelPrivateDetails$default(ApiRepository apiRepository, int page, int size, String orderBy, int mask, Object marker) {
        if ((mask & 1) != 0) {
            page = 1;
        }
        if ((mask & 2) != 0) {
            size = 10;
        }
        if ((mask & 4) != 0) {
            orderBy = "update_time";
        }
        return apiRepository.getLabelPrivate(page, size, orderBy);
    }

    /**
     * Same mask rules as getLabelPrivateDetails$default, applied to the simple list.
     */
    public static Observable getLabelPrivates$default(ApiRepository apiRepository, int page, int size, String orderBy, int mask, Object marker) {
        if ((mask & 1) != 0) {
            page = 1;
        }
        if ((mask & 2) != 0) {
            size = 10;
        }
        if ((mask & 4) != 0) {
            orderBy = "update_time";
        }
        return apiRepository.getLabelPrivateSimple(page, size, orderBy);
    }

    // The response cache is built lazily on first use
    private final RxCache obtainCache() {
        if (this.cache == null) {
            // Limits are 1048576 bytes (1 MiB) in memory and 20971520 bytes (20 MiB) on disk.
            // Entries are stored as Gson JSON under the app's RxCache directory, written under app
            // version 1.
            this.cache = new RxCache.Builder().appVersion(1).diskDir(new File(AppRepository.INSTANCE.getFileStorage().getRxCacheDir())).diskConverter(new GsonDiskConverter()).memoryMax(1048576).diskMax(20971520L).build();
        }
        RxCache responseCache = this.cache;
        return responseCache;
    }

    public final Observable uploadPublicImage(File file, String serverDir) {
        // A missing file or a directory returns at once with a local code-201 response and makes
        // no request. The message is a localized string, then a fixed character, then the file
        // path.
        if (!file.exists() || file.isDirectory()) {
            Observable observableJust = Observable.just(new BaseResponse(201, this.context.getString(2131821159) + (char) 65306 + file));
            return observableJust;
        }
        MultipartBody.Builder builderType = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBodyCreate = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builderType.addFormDataPart("img", file.getName(), requestBodyCreate);
        // A missing leading slash is added, so "labels" becomes "/labels" and "/labels" is sent
        // unchanged.
        if (!StringUtils.startsWith(serverDir, "/", false, 2, (Object) null)) {
            serverDir = "/" + serverDir;
        }
        builderType.addFormDataPart("dir", serverDir);
        // The form goes out as a list of parts: the file under "img" and the normalized directory
        // under "dir".
        List<MultipartBody.Part> listParts = builderType.build().parts();
        HttpApi httpApi = this.httpApi;
        return httpApi.upload(listParts);
    }

    public final Observable uploadPrivateImage(final UploadType type, File file) throws IOException {
        String contentTypeFromName;
        if (file.exists() && !file.isDirectory()) {
            // Files.probeContentType needs API 26 (O), so older devices guess the type from the
            // file name. When neither finds a type, the body is created with a null media type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                contentTypeFromName = Files.probeContentType(file.toPath());
            } else {
                contentTypeFromName = URLConnection.guessContentTypeFromName(file.getName());
            }
            // Sent as a single "file" part for the given upload type. The doOnNext eviction runs
            // only when the returned Observable is subscribed and emits.
            return this.httpApi.uploadOssFile(type, MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(contentTypeFromName != null ? MediaType.parse(contentTypeFromName) : null, file))).doOnNext(new Consumer() {
                public final void handleUploaded(BaseResponse it) {
                    if (it.getCode() == 200) {
                        // The cached file list of this type is stale after an upload
                        ApiRepository.getCache(ApiRepository.this).remove("ossFileList_type_" + type.name());
                    }
                }

                @Override
                public void accept(Object obj) {
                    handleUploaded((BaseResponse) obj);
                }
            });
        }
        // Unlike uploadPublicImage, this failure uses a fixed English message.
        Observable observableJust = Observable.just(new BaseResponse(201, "File not found or file is a directory"));
        return observableJust;
    }

    public final Observable bindPhone(String phone, String smsCode) {
        return this.httpApi.userBindPhone(phone, smsCode);
    }

    public final Observable updateUserInfo(UpdateUserInfoParam param) {
        return this.httpApi.userChangeInfo(param);
    }

    public final Observable updatePassword(UpdatePasswordParam passwordParam) {
        // Mutates the caller's param before sending it: the phone becomes its public-key
        // ciphertext and the new password its hex SHA-256 digest. If SHA-256 is unavailable, an
        // empty LoginResponse is emitted instead and no request is made.
        try {
            String phoneEncrypted = CryptoUtils.encrypt(passwordParam.getPhone(), CryptoUtils.getPublicKey());
            passwordParam.setPhone(phoneEncrypted);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            String newPassword = passwordParam.getNewPassword();
            byte[] bytes = newPassword.getBytes(Charsets.UTF_8);
            String strBytes2HexString = HexUtils.toHexString(messageDigest.digest(bytes));
            passwordParam.setNewPassword(strBytes2HexString);
            return this.httpApi.userChangePassword(passwordParam);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Observable observableJust = Observable.just(new LoginResponse());
            return observableJust;
        }
    }

    public final Observable changeProfilePhoto(File file) {
        // Only existence is checked; a missing file yields an empty HttpStringResponse with no
        // request. The image goes in a "head" form part.
        if (!file.exists()) {
            Observable observableJust = Observable.just(new HttpStringResponse());
            return observableJust;
        }
        MultipartBody.Builder builderType = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBodyCreate = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builderType.addFormDataPart("head", file.getName(), requestBodyCreate);
        return this.httpApi.userChangeProfile(builderType.build().parts());
    }

    public final Observable deleteAccount() {
        return this.httpApi.userDelete();
    }

    public final Observable login(String phone, String password, String smsCode) {
        // The username is the encrypted phone, and the raw password and SMS code are set as given.
        // PasswordHasher then swaps a non-empty password for its digest and saves the param,
        // userLogin sends the result, and LoginSuccessHandler updates the signed-in user on code
        // 200. The encryption happens now, but the network steps run only on subscription.
        final LoginParam param = new LoginParam();
        String encrypted = CryptoUtils.encrypt(phone, CryptoUtils.getPublicKey());
        param.setUsername(encrypted);
        param.setPassword(password);
        param.setSmsCode(smsCode);
        Observable<LoginResponse> observableDoOnNext = Observable.just(param).map(new PasswordHasher(password, param)).flatMap(new Function<LoginParam, ObservableSource<? extends LoginResponse>>() {
            @Override
            public final ObservableSource<? extends LoginResponse> apply(LoginParam it) {
                return ApiRepository.getHttpApi(ApiRepository.this).userLogin(it);
            }
        }).doOnNext(LoginSuccessHandler.INSTANCE);
        return observableDoOnNext;
    }

    public final Observable qqLogin(String accessToken, String openId) {
        // On code 200, QqLoginMapper saves the access token and openId as login type 2, the type
        // loginSync dispatches to the QQ call.
        Observable map = this.httpApi.userLoginByQQ(accessToken, openId).map(QqLoginMapper.INSTANCE);
        return map;
    }

    public final Observable wechatLogin(String code) {
        // Only the code is sent; the other two arguments are empty strings. WechatLoginMapper
        // records successful logins as type 3.
        Observable map = this.httpApi.userLoginByWechat(code, "", "").map(WechatLoginMapper.INSTANCE);
        return map;
    }

    public final Observable getWechatSignature(String id, String url) {
        return this.httpApi.userLoginGetWechatSignature(id, url);
    }

    public final Call loginSync(LoginParam loginParam) {
        int loginType = loginParam.getLoginType();
        // Dispatches on the login type. Type 2 sends the QQ token and openId, type 3 sends the
        // WeChat token and openId with an empty first argument, and any other value sends the
        // whole param. These match the types written by QqLoginMapper (2), WechatLoginMapper (3)
        // and PasswordHasher (1).
        return loginType != 2 ? loginType != 3 ? this.httpApi.userLoginSync(loginParam) : this.httpApi.userLoginByWechatSync("", loginParam.getAccessToken(), loginParam.getOpenId()) : this.httpApi.userLoginByQQSync(loginParam.getAccessToken(), loginParam.getOpenId());
    }

    public final Observable logout() {
        MobclickAgent.onProfileSignOff();
        // The clear runs when subscribed here. It drops every cached list, including the per-user
        // OSS file lists, before the logout request is even returned.
        obtainCache().clear().subscribe();
        return this.httpApi.userLogout();
    }

    public final Observable register(String phone, String password, String verificationCode) {
        try {
            // The phone is encrypted with the public key before the password is hashed.
            String phoneEncrypted = CryptoUtils.encrypt(phone, CryptoUtils.getPublicKey());
            // Only the SHA-256 hex digest of the password is sent
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes(Charsets.UTF_8);
            byte[] bArrDigest = messageDigest.digest(bytes);
            return this.httpApi.userRegister(phoneEncrypted, HexUtils.toHexString(bArrDigest).toString(), verificationCode, 1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Emitted only if SHA-256 is unavailable; no request is made then.
            Observable observableJust = Observable.just(new HttpResponse());
            return observableJust;
        }
    }

    public final Observable addFeedback(Feedback param) {
        // Mutates the passed Feedback, so its phone field holds the ciphertext from here on.
        String phoneEncrypted = CryptoUtils.encrypt(param.getPhone(), CryptoUtils.getPublicKey());
        param.setPhone(phoneEncrypted);
        return this.httpApi.addFeedback(param);
    }

    public final Observable addLabelPublic(LabelPublicResponse.LabelPublic param) {
        return this.httpApi.addLabelPublic(param);
    }

    public final Observable addOrUpdateLabelPrivate(LabelPrivateResponse.LabelPrivate param) {
        return this.httpApi.addOrUpdateLabelPrivate(param);
    }

    public final Object createService(Class service) {
        AppRepository appRepository = AppRepository.INSTANCE;
        String baseUrl = appRepository.getConfig().getBaseUrl();
        // Every service shares HttpClientProvider's client, AppRepository's Gson for request and
        // response bodies, and the RxJava3 adapter, so the interface methods can return Observable
        // or Call.
        return new Retrofit.Builder().client(HttpClientProvider.getClient()).addConverterFactory(GsonConverterFactory.create(appRepository.getGson())).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).baseUrl(baseUrl).build().create(service);
    }

    public final Observable deleteLabelPrivate(long id) {
        return this.httpApi.deleteLabelPrivate(id);
    }

    public final Observable deleteLabelPublic(LabelPublicResponse.LabelPublic label) {
        // Only the label's id is sent.
        return this.httpApi.deleteLabelPublic(label.getId());
    }

    public final Observable getFonts() {
        HttpRequestParamPage paramPage = new HttpRequestParamPage(0, 100);
        return this.httpApi.getFonts(paramPage);
    }

    public final Observable getLabelCategory() {
        Context context = this.context;
        // With no context, no locale is sent. Otherwise language and country go as separate
        // values, for example "en" and "US".
        Locale locale = context != null ? ResourceUtils.getLocale(context) : null;
        return this.httpApi.getLabelCategory(new HttpRequestParamPage(1, 100), locale != null ? locale.getLanguage() : null, locale != null ? locale.getCountry() : null);
    }

    public final Observable getLabelPrivate(int page, int size, String orderBy) {
        // The sort direction is fixed to descending; only the ordering field varies.
        return this.httpApi.getLabelPrivate2(page, size, orderBy, "desc");
    }

    public final Observable getLabelPrivateSimple(int page, int size, String orderBy) {
        return this.httpApi.getLabelPrivate2Simple(page, size, orderBy, "desc");
    }

    public final Call getLabelPrivateItemSync(long id) {
        return this.httpApi.getLabelPrivateItemSync(id);
    }

    public final Observable getLabelPublic(long category, int page, int size, String keyword) {
        // Page is sent as the "current" field, and the department id is fixed at 1.
        LabelPublicParamPage param = new LabelPublicParamPage();
        param.setCategory_id(category);
        param.setSize(size);
        param.setKeyword(keyword);
        param.setCurrent(page);
        param.setDepartment_id(1L);
        return this.httpApi.getLabelPublic(param);
    }

    public final Observable getLatestVersion() {
        return this.httpApi.getLatestVersion2(this.context.getPackageName());
    }

    public final Observable fetchDeviceFilter() {
        // DeviceFilterMapper unwraps the response to its data field.
        Observable map = this.httpApi.getDeviceFilter().map(DeviceFilterMapper.INSTANCE);
        return map;
    }

    /** The server's map of printer model codes to names, kept in the response cache for a day. */
    public final Observable fetchAppConfig() {
        // The anonymous TypeToken subclass keeps the full generic type, which the Gson disk
        // converter needs to read a cached entry back.
        Type type = new TypeToken<BaseResponse<Map<String, String>>>() {}.getType();
        return this.httpApi.getPrinterModelMap().compose(obtainCache().transformObservable(RxCacheKey.PRINTER_MODEL_MAP, type, CacheStrategy.firstCacheTimeoutSync(86400000L))).map(ResultValueMapper.INSTANCE);
    }

    public final Observable getAllLabels() {
        // Requests 20 random private labels.
        return this.httpApi.getRandomLabelPrivate(20);
    }

    public final Observable useTemplate(long id) {
        return this.httpApi.labelPublicHotter(id);
    }

    public final Observable listIconTypes() {
        Observable<BaseResponse<List<IconType>>> observableListIconType = this.httpApi.listIconType();
        RxCache responseCacheObtainCache = obtainCache();
        // IconTypeListType supplies the generic type for cached entries. 86400000 ms is 24 hours,
        // so a cached list younger than a day is served first.
        Type type = new IconTypeListType().getType();
        IObservableStrategy cacheTimeoutFirstCacheTimeoutSync = CacheStrategy.firstCacheTimeoutSync(86400000L);
        Observable map = observableListIconType.compose(responseCacheObtainCache.transformObservable("iconTypeList", type, cacheTimeoutFirstCacheTimeoutSync)).map(ResultValueMapper.INSTANCE);
        return map;
    }

    public final Observable listIcons(IconType type) {
        Observable<BaseResponse<List<String>>> observableListIcons = this.httpApi.listIcons(type.getUrl());
        RxCache responseCacheObtainCache = obtainCache();
        // Keeps one cache entry per icon type; for example, id 7 gives "iconList_type_7". The list
        // itself is fetched from the type's URL.
        String cacheKey = "iconList_type_" + type.getId();
        Type responseType = new StringListType().getType();
        IObservableStrategy cacheTimeoutFirstCacheTimeoutSync = CacheStrategy.firstCacheTimeoutSync(86400000L);
        Observable map = observableListIcons.compose(responseCacheObtainCache.transformObservable(cacheKey, responseType, cacheTimeoutFirstCacheTimeoutSync)).map(ResultValueMapper.INSTANCE);
        return map;
    }

    public final Observable listOssFiles(UploadType type) {
        // Without a signed-in user, no request is made and the cache is untouched; a local
        // code-500 response is emitted instead.
        if (AppRepository.INSTANCE.getLoginUser() == null) {
            Observable observableJust = Observable.just(new BaseResponse(500, "not login"));
            return observableJust;
        }
        Observable<BaseResponse<List<OssFile>>> observableListOssFile = this.httpApi.listOssFile(type);
        RxCache responseCacheObtainCache = obtainCache();
        // Must match the key uploadPrivateImage evicts after a successful upload.
        String cacheKey = "ossFileList_type_" + type.name();
        Type responseType = new Entry().getType();
        IObservableStrategy cacheTimeoutFirstCacheTimeoutSync = CacheStrategy.firstCacheTimeoutSync(86400000L);
        Observable mapper = observableListOssFile.compose(responseCacheObtainCache.transformObservable(cacheKey, responseType, cacheTimeoutFirstCacheTimeoutSync)).map(ResultValueMapper.INSTANCE);
        return mapper;
    }

    public final Observable recognizeText(String imageUrl, boolean returnLocation) {
        // Goes to the separate OCR service, built from the same base URL and client.
        return this.ocrApi.ocrWithLocation(returnLocation, imageUrl);
    }

    public final Observable sendSms(String phone, int type) {
        // The phone is encrypted before sending; type is passed through unchanged.
        String phoneEncrypted = CryptoUtils.encrypt(phone, CryptoUtils.getPublicKey());
        return this.httpApi.sendSms(phoneEncrypted, type);
    }
}
