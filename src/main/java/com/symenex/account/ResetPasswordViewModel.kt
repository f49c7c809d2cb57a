/*
 * Holds the reset-password form. It prefills the logged-in user's phone, requests an SMS code that
 * starts a 60-second countdown, then sends the new password with the code. On success it logs out
 * in the background, opens LoginActivity and finishes this screen and AccountActivity. The
 * countdown subscription is kept in countDownDisposable, so a new countdown or onCleared can stop
 * it.
 */
package com.symenex.account

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util.CryptoUtils
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.mxlei.mvvmx.base.AppManager
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class ResetPasswordViewModel(application: Application) : BaseViewModel(application) {
    val phone = ObservableField("")
    val password = ObservableField("")
    val smsCode = ObservableField("")
    val countDown = ObservableField(0)
    val phoneEnable = ObservableBoolean(true)
    private var countDownDisposable: Disposable? = null

    /**
     * Prefills the logged-in user's phone, read from the server's encrypted value with CryptoUtils.convert; the
     * field stays editable only when no phone is known.
     */
    override fun onCreate() {
        super.onCreate()
        // runCatching turns a failed conversion into null, so a stored phone that cannot be
        // converted leaves the field empty and editable.
        val userPhone = DataRepository.loginUser?.phone?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { CryptoUtils.convert(it, CryptoUtils.getKey()) }.getOrNull() }
        phoneEnable.set(userPhone.isNullOrEmpty())
        phone.set(userPhone)
    }

    fun getVerificationCode() {
        if (phone.get() == null || !regPhone.matches(phone.get()!!)) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
            return
        }
        // Same flow as registration, sent with type 3 instead of 1.
        DataRepository.sendSms(phone.get(), 3)
            .compose<HttpResponse>(RxUtils.schedulersTransformer())
            .subscribe({ response ->
                if (response.code == 200) {
                    // Only 200 starts the countdown; the 600x codes pick retry-later messages, and
                    // anything else shows the server's msg.
                    countDown(60)
                } else if (response.code == 6001) {
                    ToastUtils.showShort(R.string.account_retry_one_minute_later)
                } else if (response.code == 6002) {
                    ToastUtils.showShort(R.string.account_retry_one_hour_later)
                } else if (response.code == 6003) {
                    ToastUtils.showShort(R.string.account_retry_one_day_later)
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }, { e -> ToastUtils.showShort(e.message ?: e.toString()) })
    }

    private fun countDown(count: Int) {
        // Disposing first stops two timers from writing to countDown at once when a code is
        // requested again.
        countDownDisposable?.dispose()
        countDownDisposable = Observable.intervalRange(1, count.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // With count 60 this shows 59 at once and reaches 0 after 59 seconds.
                countDown.set(count - it.toInt())
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it does not keep updating the field after the view model is cleared.
        countDownDisposable?.dispose()
    }

    fun changePassword() {
        if (phone.get() == null || !regPhone.matches(phone.get()!!)) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
        } else if (password.get()?.trim()?.length ?: 0 < 6) {
            ToastUtils.showShort(R.string.account_password_hint)
        } else if (smsCode.get().isNullOrEmpty()) {
            ToastUtils.showShort(R.string.account_get_verify_code_please)
        } else {
            DataRepository.userChangePassword(
                phone.get()!!,
                password.get()!!,
                smsCode.get()!!
            ).compose<HttpResponse>(RxUtils.schedulersTransformer())
                .subscribe({
                    if (it.code == 200) {
                        ToastUtils.showShort(R.string.account_success)
                        // Logout is fire-and-forget: its result and errors are ignored, and
                        // navigation does not wait for it.
                        DataRepository.userLogout()
                            .subscribeOn(Schedulers.io())
                            .subscribe({}, {})
                        startActivity(LoginActivity::class.java)
                        finish()
                        // Also asks AppManager to finish AccountActivity, so both account screens
                        // close after a successful reset.
                        AppManager.getAppManager().finishActivity(AccountActivity::class.java)
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }, { e -> ToastUtils.showShort(e.message ?: e.toString()) })
        }
    }

    /**
     * Same pattern as in RegisterViewModel: 11 to 14 characters, with an optional leading +
     * counted as the first.
     */
    private val regPhone = Regex("^[\\+\\d]{1}\\d{10,13}$")
}
