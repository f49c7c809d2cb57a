/*
 * Backs a sign-up screen whose phone, password and SMS code fields are filled through data
 * binding. getVerificationCode checks the phone, requests a code and, on success, starts a
 * 60-second countdown the view can bind to. registerAndLogin checks all three fields, registers,
 * and on success logs in with the same values and closes the screen. Both network flows read the
 * fields at call time and report every failure only through toasts. The agreement flag is toggled
 * separately, and neither network method reads it.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.HttpResponse;

import app.util.NetworkUtils;

import app.config.AppRepository;

import app.network.ApiRepository;

import kotlin.text.Regex;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class RegisterViewModel extends BaseViewModel {
    /**
     * Log tag used when the connectivity check fails.
     */
    private final String TAG = "KPL";
    private final ObservableField<String> phone = new ObservableField<>("");
    private final ObservableField<String> password = new ObservableField<>("");
    private final ObservableField<String> smsCode = new ObservableField<>("");
    /**
     * Seconds left in the countdown; it is 0 at rest and is set from 59 down to 0 by countDown.
     */
    private final ObservableField<Integer> countDown = new ObservableField<>(0);
    /**
     * Agreement checkbox state, flipped by changeAgreeProtocol.
     */
    private final ObservableField<Boolean> agreeProtocol = new ObservableField<>(false);
    /**
     * Accepts 11 to 14 characters: one leading '+' or digit followed by 10 to 13 digits. An
     * 11-digit string passes, and so does '+' plus 10 digits. A 10-digit string fails because only
     * 9 digits follow the first character.
     */
    private final Regex regPhone = new Regex("^[\\+\\d]{1}\\d{10,13}$");
    /**
     * Requires at least six ASCII letters or digits and nothing else: 'abc123' passes, 'abc12' is
     * too short, and 'abc_123' fails on the underscore.
     */
    private final Regex regPwd = new Regex("^[a-zA-Z0-9]{6,}$");

    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public final void changeAgreeProtocol() {
        // A null value compares unequal to true, so an unset flag toggles to true.
        boolean areEqual = Intrinsics.areEqual(agreeProtocol.get(), true);
        ObservableField observableField = agreeProtocol;
        observableField.set(!areEqual);
    }

    public final ObservableField getAgreeProtocol() {
        return this.agreeProtocol;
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

    public final ObservableField getSmsCode() {
        return this.smsCode;
    }

    @SuppressLint({"CheckResult"})
    public final void getVerificationCode() {
        String phoneText = phone.get();
        boolean matches = false;
        // A null or non-matching phone ends here with a toast, before any request is made.
        if (phoneText != null && regPhone.matches(phoneText)) {
            matches = true;
        }
        if (!matches) {
            ToastUtils.showShort(R.string.login_phone_error);
        } else {
            // Requests a code for the entered phone, passing 1 as the second argument;
            // RxUtils.schedulersTransformer sets the threads for the request and the callbacks.
            AppRepository.INSTANCE.getHttpApi().sendSms(phone.get(), 1).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer() {
                public final void handleSmsResponse(HttpResponse response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Only code 200 starts the countdown; a failed send leaves countDown as it
                    // was.
                    if (response.getCode() == 200) {
                        countDown(60);
                        return;
                    }
                    // Known limit and send-failure codes get fixed messages, and any other code
                    // shows the server's own message.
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
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // Stream errors, as opposed to non-200 replies, show the generic network
                    // message.
                    ToastUtils.showShort(R.string.net_error);
                }
            });
        }
    }

    public final void registerAndLogin(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Connectivity is checked before validation, so no field errors appear while offline.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            KLog.i(TAG, "请先连接网络");
            ToastUtils.showShort(view.getContext().getString(R.string.net_error), new Object[0]);
            return;
        }
        String phoneText = phone.get();
        boolean codeEmpty = false;
        // Fields are validated in the order phone, password, SMS code, and the first failure stops
        // the flow with its own toast.
        if (!(phoneText != null && regPhone.matches(phoneText))) {
            ToastUtils.showShort(R.string.login_phone_error);
        } else {
            String passwordText = password.get();
            if (!(passwordText != null && regPwd.matches(passwordText))) {
                ToastUtils.showShort(R.string.login_pwd_error);
            } else {
                CharSequence smsCodeText = (CharSequence) smsCode.get();
                // The code is only checked for being non-empty; whether it is correct is left to
                // the server.
                if (smsCodeText == null || smsCodeText.length() == 0) {
                    codeEmpty = true;
                }
                if (codeEmpty) {
                    ToastUtils.showShort(R.string.code_empty);
                    return;
                }
                ApiRepository httpApi = AppRepository.INSTANCE.getHttpApi();
                // All three values were validated just above, so these null checks only guard the
                // casts that follow.
                Object phoneValue = phone.get();
                Intrinsics.checkNotNull(phoneValue);
                Object passwordValue = password.get();
                Intrinsics.checkNotNull(passwordValue);
                Object codeValue = smsCode.get();
                Intrinsics.checkNotNull(codeValue);
                // Register first; on success log in with the same credentials
                Observable flatMap = httpApi.register((String) phoneValue, (String) passwordValue, (String) codeValue).flatMap(new Function() {
                    public final ObservableSource handleRegisterResponse(HttpResponse response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // On a 200 registration the stream switches to a login call. The fields
                        // are read again at this point, so the login uses whatever the bindings
                        // hold when the registration reply arrives.
                        if (response.getCode() == 200) {
                            ApiRepository loginApi = AppRepository.INSTANCE.getHttpApi();
                            Object registeredPhone = getPhone().get();
                            Intrinsics.checkNotNull(registeredPhone);
                            Object registeredPassword = getPassword().get();
                            Intrinsics.checkNotNull(registeredPassword);
                            Object registeredCode = getSmsCode().get();
                            Intrinsics.checkNotNull(registeredCode);
                            return loginApi.login((String) registeredPhone, (String) registeredPassword, (String) registeredCode);
                        }
                        // Any other registration reply is passed through unchanged, so the
                        // subscriber below shows its message.
                        Observable<HttpResponse> just = Observable.just(response);
                        Intrinsics.checkNotNull(just);
                        return just;
                    }

                    @Override
                    public Object apply(Object t) {
                        return handleRegisterResponse((HttpResponse) t);
                    }
                }).subscribeOn(Schedulers.io());
                // Network work runs on the io scheduler and results arrive on the main thread,
                // where the toasts and finish run.
                Observable<HttpResponse> observeOn = flatMap != null ? flatMap.observeOn(AndroidSchedulers.mainThread()) : null;
                // addSubscribe hands the disposable to the base class.
                addSubscribe(observeOn != null ? observeOn.subscribe(new Consumer() {
                    public final void handleRegisterResponse(HttpResponse response) {
                        Intrinsics.checkNotNullParameter(response, "response");
                        // A 200 here comes from the login call, because a failed registration
                        // never reaches login. A non-200 shows the message from whichever call
                        // produced it.
                        if (response.getCode() == 200) {
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg(), new Object[0]);
                        }
                    }

                    @Override
                    public void accept(Object object) {
                        handleRegisterResponse((HttpResponse) object);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtils.showShort(R.string.net_error);
                    }
                }) : null);
            }
        }
    }

    @SuppressLint({"CheckResult"})
    private final void countDown(final int seconds) {
        // intervalRange emits 1 through seconds, the first value at once and then one per second.
        // With seconds = 60 the field shows 59, 58 and so on, reaching 0 after 59 seconds, and
        // then the stream completes.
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
}
