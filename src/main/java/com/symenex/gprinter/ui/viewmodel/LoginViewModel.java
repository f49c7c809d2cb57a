/*
 * Backs the login screen. Bound fields hold the phone, password, SMS code, resend countdown and
 * login mode, and click handlers validate them before calling the HTTP API or starting QQ or
 * WeChat sign-in. Password and SMS modes share one login call; the credential not in use is
 * blanked to an empty string first. A successful login opens the main menu and finishes this
 * screen, and failures show as toasts. Most subscriptions go through addSubscribe so the base view
 * model holds them; the QQ token login is the exception.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import app.config.AppRepository;

import app.util.NetworkUtils;

import com.symenex.gprinter.MainMenuActivity;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.http.response.HttpResponse;
import com.symenex.gprinter.entity.http.response.LoginResponse;
import com.symenex.gprinter.ui.activity.LoginWechatScanActivity;
import com.symenex.gprinter.ui.activity.QqLoginListener;
import com.symenex.gprinter.ui.activity.RegisterActivity;
import com.symenex.gprinter.ui.activity.ResetPasswordActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.kongzue.dialogx.dialogs.WaitDialog;

import permission.NeedPermission;

import kotlin.text.Regex;

import com.symenex.base.util.ContextUtilKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.utils.KLog;
import xyz.mxlei.mvvmx.utils.RxUtils;
import xyz.mxlei.mvvmx.utils.ToastUtils;

public final class LoginViewModel extends BaseViewModel {

    private final String TAG = "LOGIN";
    private final ObservableField<String> phone = new ObservableField<>("");
    private final ObservableField<String> password = new ObservableField<>("");
    /**
     * Starts as null, unlike phone and password. In password mode, login sets it to an empty
     * string before it reaches requireNonNull.
     */
    private final ObservableField<String> smsCode = new ObservableField<>();
    /**
     * Seconds left before another SMS can be requested; countDown updates it after a successful
     * send.
     */
    private final ObservableField<Integer> countDown = new ObservableField<>(0);
    /**
     * 1 means password login and 2 means SMS-code login. onLoginTypeCheckedChange sets 1 for
     * radio1 and 2 for any other button.
     */
    private final ObservableField<Integer> loginType = new ObservableField<>(1);
    private final RadioGroup.OnCheckedChangeListener onLoginTypeCheckedChange;
    private Tencent tencent;
    private QqLoginListener qqLoginListener;
    private final int REQUEST_CODE_REGISTER = 120;
    /**
     * Accepts one plus sign or digit followed by 10 to 13 digits, so 11 to 14 characters in all.
     * For example, 12345678901 passes and 123456789 fails.
     */
    private final Regex regPhone = new Regex("^[\\+\\d]{1}\\d{10,13}$");
    /**
     * Requires at least six ASCII letters or digits; any other character makes the match fail.
     */
    private final Regex regPwd = new Regex("^[a-zA-Z0-9]{6,}$");
    private IWXAPI iwxapi;

    public final ObservableField<Integer> getCountDown() {
        return this.countDown;
    }

    public final ObservableField<Integer> getLoginType() {
        return this.loginType;
    }

    public final RadioGroup.OnCheckedChangeListener getOnLoginTypeCheckedChange() {
        return this.onLoginTypeCheckedChange;
    }

    public final ObservableField<String> getPassword() {
        return this.password;
    }

    public final ObservableField<String> getPhone() {
        return this.phone;
    }

    public LoginViewModel(Application application) {
        super(application);

        this.onLoginTypeCheckedChange = (group, checkedId) -> getLoginType().set(checkedId == R.id.radio1 ? 1 : 2);
    }

    /**
     * Sends an SMS-code request for the bound phone, passing 2 as the second argument, and starts
     * a 60-second countdown only when the reply code is 200.
     */
    public final void getVerificationCode() {
        String phoneNumber = this.phone.get();
        boolean isPhone = phoneNumber != null && this.regPhone.matches(phoneNumber);
        if (!isPhone) {
            ToastUtils.showShort(R.string.prompt_phone);
        } else {
            Disposable disposable = ((Observable<HttpResponse>) AppRepository.INSTANCE.getHttpApi().sendSms(this.phone.get(), 2))
                    .compose(RxUtils.schedulersTransformer()).subscribe(it -> {
                      if (it.getCode() == 200) {
                        this.countDown(60);
                      } else {
                          int resId;
                          // Codes 6001 to 6003 map to localized string resources. Any other
                          // non-200 code shows the server's own msg and returns before the
                          // resource toast.
                          switch (it.getCode()) {
                              case 6001:
                                  resId = R.string.error_sms_limit;
                                  break;
                              case 6002:
                                  resId = R.string.error_try_again_five;
                                  break;
                              case 6003:
                                  resId = R.string.error_try_again_five_min;
                                  break;
                              default:
                                  ToastUtils.showShort(it.getMsg(), new Object[0]);
                                  return;
                          }
                          ToastUtils.showShort(resId);
                      }
                    }, ErrorToastConsumer.instance);
            this.addSubscribe(disposable);
        }
    }

    /**
     * Checks connectivity, then the phone format, then the credential for the current mode,
     * stopping with a toast at the first failure. Only after all three pass does it show the
     * loading dialog and send the request.
     */
    public final void login(View view) {
        boolean connect = NetworkUtils.isNetworkAvailable(view.getContext());
        if (!connect) {
            KLog.i(this.TAG, "请先连接网络");
            ToastUtils.showShort(view.getContext().getString(R.string.prompt_network_state), new Object[0]);
        } else {
            String phoneNumber = this.phone.get();
            boolean isPhone = phoneNumber != null && this.regPhone.matches(phoneNumber);
            if (!isPhone) {
                ToastUtils.showShort(R.string.prompt_phone);
            } else {
                Integer type = this.loginType.get();
                boolean valid;
                if (type != null && type == 1) {
                    String pwd = this.password.get();
                    valid = pwd != null && this.regPwd.matches(pwd);
                    if (!valid) {
                        ToastUtils.showShort(R.string.error_password);
                        return;
                    }

                    // Password mode sends an empty SMS code, so the requireNonNull calls below
                    // accept a field that started as null.
                    this.smsCode.set("");
                }

                type = this.loginType.get();
                if (type != null && type == 2) {
                    // Here valid is true when the code is missing or empty, so it marks the
                    // failing case.
                    valid = this.smsCode.get() == null || this.smsCode.get().length() == 0;
                    if (valid) {
                        ToastUtils.showShort(R.string.error_verification_code);
                        return;
                    }

                    // SMS mode sends an empty password in place of whatever was typed.
                    this.password.set("");
                }

                this.showDialog(view.getContext().getString(R.string.loading));
                Disposable disposable = AppRepository.INSTANCE.getHttpApi()
                        .login(Objects.requireNonNull(this.phone.get()), Objects.requireNonNull(this.password.get()),
                                Objects.requireNonNull(this.smsCode.get()))
                        .compose(RxUtils.schedulersTransformer())
                        .map(LoginSuccessMapper.instance)
                        .doOnTerminate(() -> {
                          this.dismissDialog();
                        })
                        .subscribe(it -> {
                          if (!(Boolean) it) {
                            ToastUtils.showShort(R.string.error_username_password);
                          } else {
                            this.startActivity(MainMenuActivity.class);
                            this.finish();
                          }
                        }, ErrorToastConsumer.instance);
                this.addSubscribe(disposable);
            }
        }
    }

    /**
     * Exchanges a QQ access token and openId for a login through the repository. On code 200 it
     * opens the main menu and finishes the screen; otherwise it shows the wrong-credentials toast.
     * doOnError toasts failures, and the empty error consumer then absorbs them. The returned
     * Disposable is not kept.
     */
    @SuppressLint({"CheckResult"})
    public final void loginWithQQAccessToken(String accessToken, String openId) {
        ((Observable<LoginResponse>) AppRepository.INSTANCE.qqLogin(accessToken, openId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ErrorToastConsumer.instance).subscribe(it -> {
                    if (it.getCode() == 200) {
                        this.startActivity(MainMenuActivity.class);
                        this.finish();
                    } else {
                        ToastUtils.showShort(R.string.error_username_password);
                    }
        }, error -> { });
    }

    // Runs only after the phone-state permission has been granted
    @NeedPermission(
            value = "android.permission.READ_PHONE_STATE",
            info = R.string.no_permission
    )
    @SuppressLint({"CheckResult"})
    public final void openQQLogin(final View view) {
        Context context = view.getContext();
        boolean connect = NetworkUtils.isNetworkAvailable(context);
        if (!connect) {
            KLog.i(this.TAG, "请先连接网络");
            ToastUtils.showShort(view.getContext().getString(R.string.prompt_network_state), new Object[0]);
        } else {
            // Creates the Tencent client once per view model from the application context and
            // flags the SDK permission as granted; later clicks reuse it.
            if (this.tencent == null) {
                this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
                Tencent.setIsPermissionGranted(true);
            }

            if (this.qqLoginListener == null) {
                // The callback holds this view model and the clicked view's context. When a token
                // arrives it calls loginWithQQAccessToken.
                this.qqLoginListener = new QqLoginCallback(this, context);
            }

            Tencent current = this.tencent;
            // Starts the QQ login flow, with the all scope, only when no valid session exists.
            // With a valid session the click does nothing further.
            boolean needsLogin = current != null && !current.isSessionValid();
            if (needsLogin) {
                current = this.tencent;
                if (current != null) {
                    current.login(ContextUtilKt.findActivity(context), "all", this.qqLoginListener, true);
                }

            }
        }
    }

    /**
     * Starts registration with request code 120, which getREQUEST_CODE_REGISTER exposes so the
     * result can be matched.
     */
    public final void openRegister() {
        this.startActivityForResult(RegisterActivity.class, this.REQUEST_CODE_REGISTER);
    }

    public final void openResetPassword() {
        this.startActivity(ResetPasswordActivity.class);
    }

    /**
     * Starts WeChat auth with a global WaitDialog when the WeChat app is installed; otherwise it
     * opens the QR-scan login screen. The API object is created and registered once, then reused.
     */
    public final void openWechatLogin(final View view) {
        Context context = view.getContext();
        boolean connect = NetworkUtils.isNetworkAvailable(context);
        if (!connect) {
            KLog.i(this.TAG, "请先连接网络");
            ToastUtils.showShort(view.getContext().getString(R.string.prompt_network_state), new Object[0]);
        } else {
            if (this.iwxapi == null) {
                this.iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                IWXAPI created = this.iwxapi;
                if (created != null) {
                    created.registerApp("YOUR_WECHAT_APP_ID");
                }
            }

            IWXAPI api = this.iwxapi;
            if (api != null) {
                if (api.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The request carries the snsapi_userinfo scope and a fixed state string. The
                    // response does not come back through this method, and nothing in this class
                    // dismisses the WaitDialog.
                    req.state = "fdasofj23gagfdsv0jfdlas";
                    api = this.iwxapi;
                    api.sendReq(req);
                    WaitDialog.show(view.getContext().getString(R.string.loading));
                } else {
                    this.startActivity(LoginWechatScanActivity.class);
                }
            }
        }
    }

    /**
     * Emits 1 through second, the first value at once and then one per second, and stores second
     * minus the count on the main thread. For second = 60, the field goes 59, 58 and so on down to
     * 0.
     */
    private final void countDown(final int second) {
        Disposable disposable = Observable
                .intervalRange(1L, second, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> countDown.set(second - count.intValue()));
        this.addSubscribe(disposable);
    }
    
    public final QqLoginListener getQqLoginListener() {
        return this.qqLoginListener;
    }

    public final int getREQUEST_CODE_REGISTER() {
        return this.REQUEST_CODE_REGISTER;
    }

    public final ObservableField<String> getSmsCode() {
        return this.smsCode;
    }

    public final Tencent getTencent() {
        return this.tencent;
    }

    /**
     * A listener set here before openQQLogin runs is used as is, because a QqLoginCallback is only
     * created while this field is null.
     */
    public final void setQqLoginListener(final QqLoginListener qqLoginListener) {
        this.qqLoginListener = qqLoginListener;
    }

    public final void setTencent(final Tencent tencent) {
        this.tencent = tencent;
    }
}
