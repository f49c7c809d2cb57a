/*
 * Runs WeChat QR-code login. onCreate asks the server to sign a fresh random nonce and timestamp,
 * then passes the same nonce, timestamp and signature to the WeChat diff-device OAuth. Its
 * listener publishes the QR image through qrcodeLiveData. When the user authorizes, the listener
 * stops the scan and sends the auth code to the server; a network error restarts the whole cycle
 * with a new nonce. stopWechatScan, also run from onCleared, detaches the listener and drops the
 * OAuth object so the next round creates a new one.
 */
package com.symenex.account

import com.symenex.gprinter.MainMenuActivity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.LoginResponse
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DefaultObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.SecureRandom
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.KLog
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class LoginWechatScanViewModel(application: Application) : BaseViewModel(application) {

    var qrcodeLiveData = MutableLiveData<Bitmap>()

    override fun onCreate() {
        super.onCreate()
        requestWechatScan()
    }

    private fun requestWechatScan() {
        // The nonce and the timestamp string in milliseconds are captured once and reused in
        // wechatScanLogin, so the auth call gets exactly the values the server signed.
        val noncestr = getRandomString(16)
        val timestamp = System.currentTimeMillis()
        addSubscribe(
                DataRepository
                        .userLoginGetWechatSignature(noncestr, timestamp.toString())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe({
                            // A null reply ends quietly and no QR code is shown.
                            it?.let {
                                wechatScanLogin(noncestr, timestamp.toString(), it.data)
                            }
                        }, { e ->
                            e.printStackTrace()
                            ToastUtils.showShort(R.string.account_login_fail)
                        })
        )

    }

    override fun onCleared() {
        super.onCleared()
        stopWechatScan()
    }

    /**
     * Does nothing once auth is null, so repeated calls, such as from onAuthFinish and then
     * onCleared, have no further effect.
     */
    fun stopWechatScan() {
        auth?.let {
            it.removeListener(oAuthListener)
            it.stopAuth()
            auth = null
        }
    }

    companion object {
        /**
         * Each character is drawn from the 26 lowercase letters and 10 digits via
         * SecureRandom.nextInt(36). Length 16 gives 16 characters, and a zero or negative length
         * returns an empty string.
         */
        fun getRandomString(length: Int): String {
            val instance = SecureRandom()
            val sb = StringBuffer()
            if (length > 0) {
                for (i in 0 until length) {
                    val rand = instance.nextInt(36)
                    sb.append("abcdefghijklmnopqrstuvwxyz0123456789"[rand])
                }
            }
            return sb.toString()
        }
    }


    private var auth: IDiffDevOAuth? = null
    private fun wechatScanLogin(noncestr: String, timestamp: String, signature: String) {
        // The OAuth object is created lazily and reused until stopWechatScan clears it.
        if (null == auth) {
            auth = DiffDevOAuthFactory.getDiffDevOAuth()
        }
        KLog.d("微信扫码登录", "调用微信授权")
        auth!!.auth("YOUR_WECHAT_APP_ID", "snsapi_userinfo", noncestr, timestamp, signature, oAuthListener)
    }


    private val oAuthListener: OAuthListener = object : OAuthListener {
        // 返回微信OA扫码授权登录二维码图片回调
        // 请把这个二维码放在app里面里面让用户扫描
        override fun onAuthGotQrcode(qrcodeImgPath: String?, imgBuf: ByteArray?) {
            if (null != imgBuf) {
                qrcodeLiveData.value = BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.size)
                // Each new QR code resets the one-shot guard so the next successful scan is
                // handled.
                used = false
            }
        }

        /**
         * 微信OA扫码授权登录回调
         * 用户授权完成后会调用这个方法。并向服务器传递了扫码完成授权的信息
         * @param oAuthErrCode 微信OA扫码授权登录错误码
         * @param authCode 授权成功后返回讯临时票据。开发者可以用这个临时票据换存授权信息
         */
        private var used = false  // 防止重复处理同一次授权结果
        override fun onAuthFinish(oAuthErrCode: OAuthErrCode, authCode: String?) {
            // The class-wide lock makes checking and setting used a single step if callbacks
            // overlap, so one auth code starts at most one server login.
            synchronized(LoginWechatScanViewModel::class.java) {
                // Error codes other than OK are only logged; the QR code stays on screen and no
                // retry is made.
                if (oAuthErrCode == OAuthErrCode.WechatAuth_Err_OK) {
                    if (authCode.isNullOrEmpty()) return
                    if (used) return
                    used = true
                    // Stopping before the network call detaches the listener, so later callbacks
                    // from this round no longer arrive.
                    stopWechatScan()
                    KLog.d("微信扫码登录", "autoCode = $authCode")
                    DataRepository.userLoginByWechat(authCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : DefaultObserver<LoginResponse>() {
                                override fun onNext(t: LoginResponse) {
                                    if (t.code == 200) {
                                        // Success opens the main menu but, unlike LoginViewModel,
                                        // does not finish the current screen.
                                        startActivity(MainMenuActivity::class.java)
                                    } else {
                                        ToastUtils.showShort(R.string.account_login_fail)
                                    }
                                }

                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                    ToastUtils.showShort(R.string.account_login_fail)
                                    // A failed exchange fetches a new signature and restarts the
                                    // scan; the next QR code then resets used.
                                    requestWechatScan()
                                }

                                override fun onComplete() {

                                }
                            })
                } else {
                    KLog.d("微信扫码登录", "oAuthErrCode = " + oAuthErrCode.code)
                }
            }
        }

        /**
         * 用户使用微信扫描二维码后的回调。
         * 这个回调不需要被处理
         */
        override fun onQrcodeScanned() {}
    }

}
