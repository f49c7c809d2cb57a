/*
 * Drives the login screen's three routes to the server: phone with password or SMS code, QQ, and
 * WeChat. Bound fields hold the phone, password, code, chosen mode and resend countdown.
 * getVerificationCode and login check the phone number first, then call DataRepository through Rx
 * and hand each subscription to addSubscribe. QQ login runs the Tencent SDK, and its listener
 * passes the returned token to loginWithQQAccessToken. A 200 reply to password, code or QQ login
 * opens MainMenuActivity and finishes this screen.
 */
package com.symenex.account

import com.symenex.gprinter.MainMenuActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.HttpResponse
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.text.Regex
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class LoginViewModel(application: Application) : BaseViewModel(application) {

    val phone = ObservableField("")
    val password = ObservableField("")
    val smsCode = ObservableField<String>()

    val loginType = ObservableField(1)  // 1: 密码 2: 验证码
    val countDown = ObservableField(0)

    /**
     * Any checked id other than radio1 selects code login (2), so any further radio button would
     * also map to 2.
     */
    val onLoginTypeCheckedChange = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        if (checkedId == R.id.radio1) {
            loginType.set(1)
        } else {
            loginType.set(2)
        }
    }

    val request_code_register: Int = 0x0078

    var tencent: Tencent? = null
    private var api: IWXAPI? = null

    /**
     * Must run before openWechatLogin; until it does, api stays null and WeChat login always opens
     * the QR-scan screen instead.
     */
    fun registerAppToWX(context: Context) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, "YOUR_WECHAT_APP_ID", true)
        // 将应用的appId注册到微信
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Accepts one leading '+' or digit followed by 10 to 13 digits, so 11 to 14 characters in all;
     * e.g. "12345678901" passes and "1234567890" fails.
     */
    private val regPhone = Regex("^[\\+\\d]{1}\\d{10,13}$")

    /**
     * 获取验证码
     */
    fun getVerificationCode() {
        // A null phone counts as invalid, so no request is sent.
        val valid = phone.get()?.matches(regPhone) ?: false
        if (!valid) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
            return
        }
        addSubscribe(
            DataRepository
                .sendSms(phone.get(), 2)
                .compose(RxUtils.schedulersTransformer()) // 线程调度
                .subscribe({
                    it?.let {
                        // Only a 200 starts the 60-second resend countdown; a null reply does
                        // nothing at all.
                        if (it.code == 200) {
                            countDown(60)
                        } else {
                            // Codes 6001, 6002 and 6003 show the one-minute, one-hour and one-day
                            // retry messages; any other code shows the server's own msg.
                            when (it.code) {
                                6001 -> ToastUtils.showShort(R.string.account_retry_one_minute_later)
                                6002 -> ToastUtils.showShort(R.string.account_retry_one_hour_later)
                                6003 -> ToastUtils.showShort(R.string.account_retry_one_day_later)
                                else -> ToastUtils.showShort(it.msg)
                            }
                        }
                    }
                }, { e -> ToastUtils.showShort(e.message ?: e.toString()) })
        )
    }

    fun openResetPassword() {
        startActivity(ResetPasswordActivity::class.java)
    }

    fun openRegister() {
        startActivityForResult(RegisterActivity::class.java, request_code_register)
    }

    /**
     * intervalRange emits 1..count, the first value at once and then one per second, so count 60
     * sets the field to 59, 58 and so on, reaching 0 after about 59 seconds.
     */
    private fun countDown(count: Int) {
        addSubscribe(
            io.reactivex.rxjava3.core.Observable.intervalRange(1, count.toLong(), 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i ->
                    countDown.set(count - i.toInt())
                }
        )
    }

    /**
     * 登录
     */
    fun login(v: View) {
        val valid = phone.get()?.matches(regPhone) ?: false
        if (!valid) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
            return
        }
        // Each mode clears the other mode's field, so the request carries an empty password for
        // code login or an empty code for password login; this also keeps both !! reads below
        // non-null in these two modes.
        when (loginType.get()) {
            1 -> {
                // Parsed as (length ?: 0) < 6, so a null password, or one shorter than 6
                // characters after trimming, is rejected.
                if (password.get()?.trim()?.length ?: 0 < 6) {
                    ToastUtils.showShort(R.string.account_password_hint)
                    return
                } else {
                    smsCode.set("")
                }
            }
            2 -> {
                if (smsCode.get().isNullOrEmpty()) {
                    ToastUtils.showShort(R.string.account_get_verify_code_please)
                    return
                } else {
                    password.set("")
                }
            }
        }
        showDialog(v.context.getString(R.string.account_please_wait))
        val disposable = DataRepository.userLogin(phone.get()!!, password.get()!!, smsCode.get()!!)
                .compose(RxUtils.schedulersTransformer())
                .map { it is HttpResponse && it.code == 200 }
                .doOnTerminate { dismissDialog() }
                .subscribe({
                    if (it) {
                        startActivity(MainMenuActivity::class.java)
                        finish()
                    } else {
                        ToastUtils.showShort(R.string.account_login_fail)
                    }
                }, { ToastUtils.showShort(R.string.account_login_fail) })
        addSubscribe(disposable)
    }

    var qqLoginListener: QQLoginListener? = null

    /**
     * Same success path as login, but the threads are set with subscribeOn and observeOn directly
     * instead of the RxUtils transformer.
     */
    fun loginWithQQAccessToken(context: Context, accessToken: String, openId: String) {
        showDialog(context.getString(R.string.account_please_wait))
        addSubscribe(DataRepository
                .userLoginByQQ(accessToken, openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { dismissDialog() }
                .subscribe({
                    if (it.code == 200) {
                        startActivity(MainMenuActivity::class.java)
                        finish()
                    } else {
                        ToastUtils.showShort(R.string.account_login_fail)
                    }
                }, { ToastUtils.showShort(R.string.account_login_fail) }))
    }

    /**
     * Creates the Tencent instance and the listener once and reuses them. A login starts only
     * while the current session is not valid, so a tap with a valid session does nothing.
     */
    fun openQQLogin(v: View) {
        val context = v.context
        if (null == tencent) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.applicationContext)
        }
        if (null == qqLoginListener) {
            qqLoginListener = object : QQLoginListener() {
                override fun onQQLoginSuccess(accessToken: String, openid: String) {
                    // The SDK session is logged out first, then the token and openid go to the
                    // server using the application context.
                    tencent?.logout(getApplication<Application>())
                    loginWithQQAccessToken(getApplication<Application>(), accessToken, openid)
                }
            }
        }
        if (tencent != null && !tencent!!.isSessionValid) {
            // getActivityByContext can return null when the view's context chain holds no
            // Activity.
            tencent!!.login(getActivityByContext(context), "all", qqLoginListener, true)
        }
    }

    /**
     * 微信登录
     */
    private val scope = "snsapi_userinfo"
    fun openWechatLogin(v: View) {
        if (api != null && api!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = scope
            // Sets the OAuth state value that travels with this authorization request.
            req.state = "fdasofj23gagfdsv0jfdlas"
            api!!.sendReq(req)
            showDialog(v.context.getString(R.string.account_please_wait))
        } else {
            // 扫码登录
            startActivity(LoginWechatScanActivity::class.java)
        }
    }

    /**
     * Follows baseContext links through ContextWrapper layers until it reaches an Activity. For
     * example, a ContextThemeWrapper around an Activity returns that Activity on the second step,
     * while a chain ending in a non-wrapper base returns null.
     */
    private fun getActivityByContext(input: Context?): Activity? {
        var context = input
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
