/*
 * Backs the bind-phone screen: the user fills phone, password and SMS code through observable
 * fields, requests a code, then submits. A successful SMS send starts a 60-step counter in
 * smsCountDown. Submission checks the inputs locally, binds the phone, and only after a 200 bind
 * reply changes the password with the same phone and code, so one action performs both requests in
 * order.
 */
package com.symenex.account

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class BindPhoneViewModel(app: Application) : BaseViewModel(app) {

    var phone = ObservableField<String>()
    var password = ObservableField<String>()
    var smsCode = ObservableField<String>()

    var smsCountDown = ObservableInt(0)

    /**
     * One leading + or digit, then 10 to 13 digits: 12345678901 (11 digits) and +1234567890123 (+
     * and 13 digits) both match.
     */
    private val regPhone = "^[\\+\\d]{1}\\d{10,13}\$".toRegex()

    /**
     * Emits 1 through count, one per second, starting at once, so countDown(60) moves smsCountDown
     * up from 1 to 60, where it stays.
     */
    private fun countDown(count: Long) {
        addSubscribe(
            Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { smsCountDown.set(it.toInt()) }
                .subscribe()
        )
    }

    fun getVerificationCode() {
        // Only an empty phone is rejected here; the format check runs only on submit.
        if (phone.get().isNullOrEmpty()) {
            return
        }
        addSubscribe(
            DataRepository.sendSms(phone.get(), 1)
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    it?.run {
                        if (code == 200) {
                            countDown(60)
                        } else {
                            // Codes 6001, 6002 and 6003 map to the one-minute, one-hour and
                            // one-day retry messages; any other code shows the server's msg.
                            when (code) {
                                6001 -> {
                                    ToastUtils.showShort(R.string.account_retry_one_minute_later)
                                }
                                6002 -> {
                                    ToastUtils.showShort(R.string.account_retry_one_hour_later)
                                }
                                6003 -> {
                                    ToastUtils.showShort(R.string.account_retry_one_day_later)
                                }
                                else -> {
                                    ToastUtils.showShort(msg)
                                }
                            }
                        }
                    }
                }, { ToastUtils.showShort(it.message ?: it.toString()) })
        )
    }

    fun changePassword() {
        // Checks stop at the first failure: phone format, then a password of at least 6 characters
        // with null counted as empty, then a non-empty SMS code.
        if (phone.get().isNullOrEmpty() || !regPhone.matches(phone.get()!!)) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
            return
        }
        if ((password.get() ?: "").length < 6) {
            ToastUtils.showShort(R.string.account_password_hint)
            return
        }
        if (smsCode.get().isNullOrEmpty()) {
            ToastUtils.showShort(R.string.account_get_verify_code_please)
            return
        }

        addSubscribe(
            DataRepository.userBindPhone(phone.get(), smsCode.get())
                .flatMap {
                    if (it.code == 200) {
                        // The cached user, if there is one, takes the new phone before the
                        // password step, so it stays updated even if the password change then
                        // fails.
                        DataRepository.loginUser?.apply {
                            phone = this@BindPhoneViewModel.phone.get() ?: ""
                            DataRepository.loginUser = this
                        }
                        // The SMS code already used for the bind is sent again with the password
                        // change.
                        DataRepository.userChangePassword(
                            phone.get() ?: "",
                            password.get() ?: "",
                            smsCode.get() ?: ""
                        )
                    } else {
                        // The bind's own response, with its error msg, is passed on to the
                        // subscriber.
                        Observable.just(it)
                    }
                }
                .compose(RxUtils.schedulersTransformer())
                .subscribe({
                    it?.run {
                        // A 200 here can only come from the password change, since a failed bind
                        // arrives with its own non-200 code.
                        if (code == 200) {
                            ToastUtils.showShort(R.string.account_success)
                            finish()
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }
                }, { ToastUtils.showShort(it.message ?: it.toString()) })
        )
    }
}
