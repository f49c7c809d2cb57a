/*
 * Backs a password-reset screen. getVerificationCode checks the phone, asks for a code and runs a
 * 60-second countdown. changePassword checks phone, password and code, then submits the new
 * password. On success it starts a background logout, opens the login screen, and closes both this
 * screen and AccountActivity. onCreate fills the phone from the logged-in user and clears
 * phoneEnable when a number is found.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo;
import com.symenex.gprinter.ui.activity.AccountActivity;
import com.symenex.gprinter.ui.activity.LoginActivity;

import app.util.CryptoUtils;
import app.util.NetworkUtils;

import kotlin.text.Regex;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.AppManager;
import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class ResetPasswordViewModel extends BaseViewModel {
    private final String TAG = "KPL";
    private final ObservableField<String> phone = new ObservableField<>("");
    private final ObservableField<String> password = new ObservableField<>("");
    private final ObservableField<String> smsCode = new ObservableField<>("");
    private final ObservableField<Integer> countDown = new ObservableField<>(0);
    /**
     * True while the phone field should be editable; onCreate sets it false once a stored number
     * is filled in.
     */
    private final ObservableBoolean phoneEnable = new ObservableBoolean(true);
    /**
     * Same patterns as sign-up: 11 to 14 characters led by '+' or a digit for the phone, and six
     * or more ASCII letters or digits for the password.
     */
    private final Regex regPhone = new Regex("^[\\+\\d]{1}\\d{10,13}$");
    private final Regex regPwd = new Regex("^[a-zA-Z0-9]{6,}$");

    public ResetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint({"CheckResult"})
    public final void changePassword(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Offline, the user gets a network toast and no field is validated.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            KLog.i(TAG, "请先连接网络");
            ToastUtils.showShort(view.getContext().getString(R.string.net_error), new Object[0]);
            return;
        }
        String phoneText = phone.get();
        boolean codeEmpty = false;
        // Each check returns on failure, so only the first invalid field is reported.
        if (!(phoneText != null && regPhone.matches(phoneText))) {
            ToastUtils.showShort(R.string.login_phone_error);
            return;
        }
        String passwordText = password.get();
        if (!(passwordText != null && regPwd.matches(passwordText))) {
            ToastUtils.showShort(R.string.login_pwd_error);
            return;
        }
        CharSequence smsCodeText = (CharSequence) smsCode.get();
        // An empty code is rejected locally; a wrong code is left to the server.
        if (smsCodeText == null || smsCodeText.length() == 0) {
            codeEmpty = true;
        }
        if (codeEmpty) {
            ToastUtils.showShort(R.string.code_empty);
            return;
        }
        AppRepository appRepository = AppRepository.INSTANCE;
        Object phoneValue = phone.get();
        Intrinsics.checkNotNull(phoneValue);
        Object passwordValue = password.get();
        Intrinsics.checkNotNull(passwordValue);
        Object codeValue = smsCode.get();
        Intrinsics.checkNotNull(codeValue);
        // Submits phone, new password and code together; a non-200 reply shows the server message
        // and leaves the screen open.
        appRepository.updatePassword((String) phoneValue, (String) passwordValue, (String) codeValue).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
            public final void handlePasswordChangeResponse(HttpResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.getCode() == 200) {
                    ToastUtils.showShort(R.string.toast_password_changed);
                    // Logout runs on the io scheduler, and onErrorComplete turns any failure into
                    // completion. A failed logout therefore neither reaches an error handler nor
                    // holds up the navigation that follows.
                    AppRepository.INSTANCE.logout().subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
                    // The login screen is opened first, then this screen and AccountActivity are
                    // finished.
                    startActivity(LoginActivity.class);
                    finish();
                    AppManager.getAppManager().finishActivity(AccountActivity.class);
                    return;
                }
                ToastUtils.showShort(response.getMsg(), new Object[0]);
            }

            @Override
            public void accept(Object object) {
                handlePasswordChangeResponse((HttpResponse) object);
            }
        }, throwable -> ToastUtils.showShort(R.string.net_error));
    }

    public final ObservableField getCountDown() {
        return this.countDown;
    }

    public final ObservableField getPassword() {
        return this.password;
    }

    public final ObservableField getPhone() {
        return this.phone;
    }

    public final ObservableBoolean getPhoneEnable() {
        return this.phoneEnable;
    }

    public final ObservableField getSmsCode() {
        return this.smsCode;
    }

    @SuppressLint({"CheckResult"})
    public final void getVerificationCode() {
        String phoneText = phone.get();
        boolean matches = false;
        if (phoneText != null && regPhone.matches(phoneText)) {
            matches = true;
        }
        if (!matches) {
            ToastUtils.showShort(R.string.login_phone_error);
        } else {
            // Follows the same flow as sign-up, except that the second sendSms argument is 3.
            AppRepository.INSTANCE.getHttpApi().sendSms(phone.get(), 3).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
                public final void handleSmsResponse(HttpResponse response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Only 200 starts the countdown; 6001 to 6003 get fixed messages, and any
                    // other code shows the server text.
                    if (response.getCode() == 200) {
                        countDown(60);
                        return;
                    }
                    switch (response.getCode()) {
                        case 6001:
                            ToastUtils.showShort(R.string.toast_reach_limit_phone);
                            return;
                        case 6002:
                            ToastUtils.showShort(R.string.toast_reach_limit_ip);
                            return;
                        case 6003:
                            ToastUtils.showShort(R.string.toast_send_sms_failure);
                            return;
                        default:
                            ToastUtils.showShort(response.getMsg(), new Object[0]);
                            return;
                    }
                }

                @Override
                public void accept(Object object) {
                    handleSmsResponse((HttpResponse) object);
                }
            }, throwable -> ToastUtils.showShort(R.string.net_error));
        }
    }

    @SuppressLint({"CheckResult"})
    private final void countDown(final int seconds) {
        // Counts 59 down to 0, one step per second, with the first step immediately.
        Observable.intervalRange(1L, seconds,0L,1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void updateCountDown(long number) {
                countDown.set(seconds - (int) number);
            }

            @Override
            public void accept(Object object) {
                updateCountDown(((Number) object).longValue());
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Prefill the phone of the logged-in user; the field stays editable only when none is known
        LoginSysUserVo loginUser = AppRepository.INSTANCE.getLoginUser();
        // Stays null unless a non-empty stored phone converts without error.
        String convertedPhone = null;
        String phone = loginUser != null ? loginUser.getPhone() : null;
        if (phone != null) {
            // An empty stored phone is treated like a missing one and skips conversion.
            String nonEmptyPhone = phone.length() > 0 ? phone : null;
            if (nonEmptyPhone != null) {
                try {
                    // The stored phone goes through CryptoUtils.convert with CryptoUtils.getKey()
                    // before display. If that throws, the trace is printed and the field falls
                    // back to empty and editable.
                    convertedPhone = CryptoUtils.convert(nonEmptyPhone, CryptoUtils.getKey());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // The field is editable when conversion gave nothing: no logged-in user, no stored phone,
        // or a conversion error.
        phoneEnable.set(convertedPhone == null || convertedPhone.length() == 0);
        // The local variable phone shadows the field, so the field is reached through this.
        this.phone.set(convertedPhone == null ? "" : convertedPhone);
    }
}
