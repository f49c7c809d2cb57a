/*
 * Backs a screen that sets a phone number and password: three bound fields hold the phone, new
 * password and SMS code. getVerificationCode asks the server for a code and starts a 60-second
 * countdown. changePassword validates the fields, sends a login request with phone and code, and
 * on success stores the phone on the cached login user before calling the password update. Every
 * subscription is registered with addSubscribe, and a successful update finishes the screen.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;

import app.config.AppRepository;

import kotlin.text.Regex;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class BindPhoneViewModel extends BaseViewModel {
    /**
     * Raw ObservableFields bound to the inputs; their values are cast to String or CharSequence
     * when read, and the setters can replace the objects.
     */
    private androidx.databinding.ObservableField phone;
    private androidx.databinding.ObservableField password;
    private androidx.databinding.ObservableField smsCode;
    /**
     * Seconds left before another code can be requested; starts at 0 and is written only by
     * countDown.
     */
    private ObservableInt smsCountDown;
    /**
     * One leading plus sign or digit, then 10 to 13 digits, so 11 to 14 characters in all; spaces
     * or dashes make the match fail.
     */
    private final Regex regPhone;

    public BindPhoneViewModel(Application application) {
        super(application);
        this.phone = new androidx.databinding.ObservableField();
        this.password = new androidx.databinding.ObservableField();
        this.smsCode = new androidx.databinding.ObservableField();
        this.smsCountDown = new ObservableInt(0);
        this.regPhone = new Regex("^[\\+\\d]{1}\\d{10,13}$");
    }

    /**
     * Emits 1 up to seconds, the first at once and then one per second, so the field counts down
     * from seconds - 1. With seconds = 60 it reaches 0 after 59 seconds. The subscription is
     * registered with addSubscribe.
     */
    private final void countDown(long seconds) {
        // observeOn puts each tick on the Android main thread before the bound field is written.
        Disposable disposableSubscribe = Observable.intervalRange(1L, seconds, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                BindPhoneViewModel.this.getSmsCountDown().set((int) (seconds - tick.longValue()));
            }
        }).subscribe();
        addSubscribe(disposableSubscribe);
    }

    /**
     * Checks run in order and stop at the first failure with its own toast: phone format, then
     * password length, then a non-empty code.
     */
    public final void changePassword() {
        String phoneValue = (String) this.phone.get();
        if (!(phoneValue != null && this.regPhone.matches(phoneValue))) {
            ToastUtils.showShort(R.string.sign_up_alert_phone);
            return;
        }
        String passwordValue = (String) this.password.get();
        // A null password counts as length 0 and fails the six-character minimum; exactly six
        // characters passes.
        if ((passwordValue != null ? passwordValue.length() : 0) < 6) {
            ToastUtils.showShort(R.string.sign_up_alert_password);
            return;
        }
        CharSequence smsCodeValue = (CharSequence) this.smsCode.get();
        if (smsCodeValue == null || smsCodeValue.length() == 0) {
            ToastUtils.showShort(R.string.retrieve_password_alert_code);
            return;
        }
        // The phone and code go to the login request first; the password update is chained only
        // after that call returns.
        Disposable disposableSubscribe = ((Observable<HttpResponse>) AppRepository.INSTANCE.requestLogin((String) this.phone.get(), (String) this.smsCode.get())).flatMap(new Function<HttpResponse, ObservableSource<HttpResponse>>() {
            @Override
            public final ObservableSource<HttpResponse> apply(HttpResponse httpResponse) {
                // On a login code of 200 the cached login user, if there is one, gets the current
                // phone (empty string if the field is null) and is saved before the update request
                // is built.
                if (httpResponse.getCode() == 200) {
                    LoginResponse.LoginSysUserVo loginUser = AppRepository.INSTANCE.getLoginUser();
                    if (loginUser != null) {
                        String newPhone = (String) BindPhoneViewModel.this.phone.get();
                        if (newPhone == null) {
                            newPhone = "";
                        }
                        loginUser.setPhone(newPhone);
                        AppRepository.INSTANCE.updateLoginUser(loginUser);
                    }
                    AppRepository appRepository = AppRepository.INSTANCE;
                    String phoneText = (String) BindPhoneViewModel.this.phone.get();
                    if (phoneText == null) {
                        phoneText = "";
                    }
                    String passwordText = (String) BindPhoneViewModel.this.password.get();
                    if (passwordText == null) {
                        passwordText = "";
                    }
                    String smsCodeText = (String) BindPhoneViewModel.this.smsCode.get();
                    // Null fields are sent as empty strings rather than null.
                    return (Observable<HttpResponse>) appRepository.updatePassword(phoneText, passwordText, smsCodeText != null ? smsCodeText : "");
                }
                // Any other login code skips the update and passes a locally built response down,
                // which the subscriber handles through its code check like a server reply.
                return Observable.just(new HttpResponse(0, null, null, 7, null));
            }
        }).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<HttpResponse>() {
            public final void accept(HttpResponse it) {
                BindPhoneViewModel bindPhoneViewModel = BindPhoneViewModel.this;
                // Only code 200 from the update closes the screen; otherwise the response message
                // is shown and the fields stay for another try.
                if (it.getCode() == 200) {
                    ToastUtils.showShort(R.string.retrieve_password_changed);
                    bindPhoneViewModel.finish();
                } else {
                    ToastUtils.showShort(it.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                String msg = e.getMessage();
                // Errors without a message produce no toast.
                if (msg != null) {
                    ToastUtils.showShort(msg);
                }
            }
        });
        addSubscribe(disposableSubscribe);
    }

    public final androidx.databinding.ObservableField getPassword() {
        return this.password;
    }

    public final androidx.databinding.ObservableField getPhone() {
        return this.phone;
    }

    public final androidx.databinding.ObservableField getSmsCode() {
        return this.smsCode;
    }

    public final ObservableInt getSmsCountDown() {
        return this.smsCountDown;
    }

    /**
     * Only a non-empty phone is needed here; the format check is left to changePassword, and an
     * empty field returns without a toast.
     */
    public final void getVerificationCode() {
        CharSequence phoneValue = (CharSequence) this.phone.get();
        if (phoneValue == null || phoneValue.length() == 0) {
            return;
        }
        Disposable disposableSubscribe = ((Observable<HttpResponse>) AppRepository.INSTANCE.getHttpApi().sendSms((String) this.phone.get(), 1)).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<HttpResponse>() {
            public final void accept(HttpResponse it) {
                BindPhoneViewModel bindPhoneViewModel = BindPhoneViewModel.this;
                if (it.getCode() == 200) {
                    // The countdown starts only after the server accepts the request, so the field
                    // shows 59 down to 0.
                    bindPhoneViewModel.countDown(60L);
                    return;
                }
                // Three server codes have their own toast texts; any other non-200 code shows the
                // server's message.
                switch (it.getCode()) {
                    case 6001:
                        ToastUtils.showShort(R.string.sms_error_too_frequent);
                        break;
                    case 6002:
                        ToastUtils.showShort(R.string.sms_error_empty_for_phone);
                        break;
                    case 6003:
                        ToastUtils.showShort(R.string.sms_error_num_exceed_for_phone);
                        break;
                    default:
                        ToastUtils.showShort(it.getMsg());
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable e) {
                String msg = e.getMessage();
                if (msg != null) {
                    ToastUtils.showShort(msg);
                }
            }
        });
        addSubscribe(disposableSubscribe);
    }

    /**
     * Replacing a field only changes which object later reads in this view model use.
     */
    public final void setPassword(androidx.databinding.ObservableField observableField) {
        this.password = observableField;
    }

    public final void setPhone(androidx.databinding.ObservableField observableField) {
        this.phone = observableField;
    }

    public final void setSmsCode(androidx.databinding.ObservableField observableField) {
        this.smsCode = observableField;
    }

    public final void setSmsCountDown(ObservableInt observableInt) {
        this.smsCountDown = observableInt;
    }
}
