/*
 * Drives a QR-code login through a WeChat diff-device OAuth session. onCreate makes a 16-character
 * nonce and a millisecond timestamp and sends both to registerAccount. The data that call returns
 * becomes the signature for wechatScanLogin, which starts the session with the shared listener.
 * The listener decodes each QR image into a Bitmap for qrcodeLiveData. On a successful finish it
 * stops the session once and exchanges the code through loginByCode, opening the main menu on
 * response code 200. Both onStop and a submitted code go through stopWechatScan, which clears auth
 * so the next login call builds a fresh session.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.gprinter.entity.http.response.StringDataResponse;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import app.config.AppRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DefaultObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.SecureRandom;

import kotlin.Unit;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class LoginWechatScanViewModel extends BaseViewModel {
    /**
     * Holds the random-string helper; the constructor that takes a marker only delegates to the
     * private no-argument one.
     */
    public static final RandomStringGenerator Companion = new RandomStringGenerator(null);
    /**
     * Created lazily in wechatScanLogin and set back to null by stopWechatScan, so non-null means
     * a session may still be running.
     */
    private IDiffDevOAuth auth;
    /**
     * Receives the decoded QR Bitmap through setValue, which LiveData only accepts on the main
     * thread.
     */
    private MutableLiveData qrcodeLiveData = new MutableLiveData();
    private final OAuthListener oAuthListener = new OAuthListener() {
        // Makes sure only one code per QR image is exchanged; it is set when a code is submitted
        // and cleared when a new image arrives.
        private boolean codeSubmitted;

        @Override
        public void onAuthGotQrcode(String qrCodeURL, byte[] data) {
            // With null bytes nothing is published and codeSubmitted keeps its current value.
            if (data != null) {
                LoginWechatScanViewModel loginWechatScanViewModel = LoginWechatScanViewModel.this;
                // decodeByteArray gives null for bytes it cannot decode, and that null is then
                // published unchanged.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                loginWechatScanViewModel.getQrcodeLiveData().setValue(bitmap);
                this.codeSubmitted = false;
            }
        }

        @Override
        public void onQrcodeScanned() {
        }

        @Override
        public void onAuthFinish(OAuthErrCode oAuthErrCode, String autoCode) {
            Intrinsics.checkNotNullParameter(oAuthErrCode, "oAuthErrCode");
            // autoCode is null when the auth failed (that branch only logs below), so it is not checked here
            final LoginWechatScanViewModel loginWechatScanViewModel = LoginWechatScanViewModel.this;
            // The lock is on the class object, shared by every instance, so the check-then-set of
            // codeSubmitted below cannot interleave between concurrent finish callbacks.
            synchronized (LoginWechatScanViewModel.class) {
                // A failed auth is only logged: no toast, no retry, and the flag is left as it
                // was.
                if (oAuthErrCode != OAuthErrCode.WechatAuth_Err_OK) {
                    KLog.d("微信扫码登录", "oAuthErrCode = " + oAuthErrCode.getCode());
                } else if (!TextUtils.isEmpty(autoCode)) {
                    // A repeated OK callback for the same QR image returns here instead of
                    // starting a second login request.
                    if (this.codeSubmitted) {
                        return;
                    }
                    this.codeSubmitted = true;
                    // The session is stopped before the network call, which detaches this listener
                    // so no further auth callbacks arrive for this login.
                    loginWechatScanViewModel.stopWechatScan();
                    KLog.d("微信扫码登录", "autoCode = " + autoCode);
                    // The request runs on the io scheduler and its results come back on the main
                    // thread, so startActivity and the toasts below run on the UI thread.
                    Observable compose = AppRepository.INSTANCE.loginByCode(autoCode).subscribeOn(Schedulers.io());
                    if (compose != null) {
                        Observable innerThenOn = compose.observeOn(AndroidSchedulers.mainThread());
                        if (innerThenOn != null) {
                            innerThenOn.subscribe(new DefaultObserver() {
                                public void handleLoginResponse(LoginResponse loginResponse) {
                                    Intrinsics.checkNotNullParameter(loginResponse, "loginResponse");
                                    // Only code 200 counts as success; any other code shows the
                                    // same toast as a network error.
                                    if (loginResponse.getCode() == 200) {
                                        loginWechatScanViewModel.startActivity(MainMenuActivity.class);
                                    } else {
                                        ToastUtils.showShort(2131820588);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Intrinsics.checkNotNullParameter(e, "e");
                                    e.printStackTrace();
                                    ToastUtils.showShort(2131820588);
                                }

                                @Override
                                public void onNext(Object obj) {
                                    // Each emitted item is cast to LoginResponse, so an item of
                                    // another type would throw ClassCastException here.
                                    handleLoginResponse((LoginResponse) obj);
                                }
                            });
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                }
            }
        }
    };

    public final MutableLiveData getQrcodeLiveData() {
        return this.qrcodeLiveData;
    }

    public final void setQrcodeLiveData(MutableLiveData observableLiveData) {
        Intrinsics.checkNotNullParameter(observableLiveData, "<set-?>");
        this.qrcodeLiveData = observableLiveData;
    }

    public LoginWechatScanViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Nonce and timestamp are kept in finals so the same values reach both registerAccount and
        // the later auth call, matching the signature the server returns.
        final String randomString = Companion.randomString(16);
        final String valueOf = String.valueOf(System.currentTimeMillis());
        // On success the response data becomes the signature and the QR session starts; on error
        // the trace is printed, a toast is shown and no session starts.
        addSubscribe(AppRepository.INSTANCE.registerAccount(randomString, valueOf).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handleResponse(StringDataResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LoginWechatScanViewModel.this.wechatScanLogin(randomString, valueOf, it.getData());
            }

            @Override
            public void accept(Object obj) {
                handleResponse((StringDataResponse) obj);
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                ((Throwable) obj).printStackTrace();
                ToastUtils.showShort(2131820588);
            }
        }));
    }

    private final void wechatScanLogin(String noncestr, String timestamp, String signture) {
        // Reuses a running session object; a fresh one is only fetched after stopWechatScan has
        // cleared the field.
        if (this.auth == null) {
            this.auth = DiffDevOAuthFactory.getDiffDevOAuth();
        }
        KLog.d("微信扫码登录", "调用微信授权");
        IDiffDevOAuth auth = this.auth;
        Intrinsics.checkNotNull(auth);
        // Requests the snsapi_userinfo scope, and all results go to the shared oAuthListener.
        auth.auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", noncestr, timestamp, signture, this.oAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen ends the session and detaches the listener; because auth is then
        // null, a later wechatScanLogin builds a new one.
        stopWechatScan();
    }

    public final void stopWechatScan() {
        // A second call finds auth null and does nothing.
        if (this.auth != null) {
            IDiffDevOAuth auth = this.auth;
            Intrinsics.checkNotNull(auth);
            auth.removeListener(this.oAuthListener);
            auth.stopAuth();
            this.auth = null;
        }
    }

    public static final class RandomStringGenerator {
        public RandomStringGenerator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private RandomStringGenerator() {
        }

        /**
         * Each character is drawn from 36 symbols using SecureRandom, so a length of 16 gives
         * 36^16 possible strings and a length of 0 gives an empty string.
         */
        public final String randomString(int len) {
            SecureRandom random = new SecureRandom();
            String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < len; i++) {
                sb.append(chars.charAt(random.nextInt(chars.length())));
            }
            String stringBuffer = sb.toString();
            Intrinsics.checkNotNullExpressionValue(stringBuffer, "toString(...)");
            return stringBuffer;
        }
    }
}
