/*
 * Holds the registration form state and drives two network flows. Requesting an SMS code starts a
 * 60-second countdown on success. Registering logs in with the same phone, password and code on
 * success, then closes the screen. The layout reads and writes the ObservableFields, and each
 * subscription is handed to addSubscribe. Invalid input is reported by toast before any request is
 * sent.
 */
package com.symenex.account

import android.app.Application
import androidx.databinding.ObservableField
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class RegisterViewModel(application: Application) : BaseViewModel(application) {
    val phone = ObservableField("")
    val password = ObservableField("")
    val smsCode = ObservableField("")
    val countDown = ObservableField(0)
    val agreeProtocol = ObservableField(false)

    /**
     * A null value counts as not agreed, so it flips to true.
     */
    fun changeAgreeProtocol() {
        if (agreeProtocol.get() == true) {
            agreeProtocol.set(false)
        } else {
            agreeProtocol.set(true)
        }
    }

    /**
     * Returns before any request when the phone is null or fails regPhone.
     */
    fun getVerificationCode() {
        if (phone.get() == null || !regPhone.matches(phone.get()!!)) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
            return
        }
        DataRepository.sendSms(phone.get(), 1)
            .compose<HttpResponse>(RxUtils.schedulersTransformer())
            .subscribe({ response ->
                if (response == null) return@subscribe
                // Only 200 starts the countdown; 6001, 6002 and 6003 each pick a retry-later
                // message, and any other code shows the server's msg.
                if (response.code == 200) {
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
            }, { ToastUtils.showShort(it.message ?: it.toString()) }).let { addSubscribe(it) }
    }

    private fun countDown(count: Int) {
        // intervalRange emits 1 through count, the first at once and then one per second, so with
        // count 60 the field reads 59 immediately and reaches 0 after 59 seconds.
        Observable.intervalRange(1, count.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                countDown.set(count - it.toInt())
            }.let { addSubscribe(it) }
    }

    fun registerAndLogin() {
        // Only the first failing check is shown, in this order: code, phone, blank password, then
        // a length under 6 measured on the untrimmed text.
        if (smsCode.get().isNullOrEmpty()) {
            ToastUtils.showShort(R.string.account_get_verify_code_please)
        } else if (phone.get() == null || !regPhone.matches(phone.get()!!)) {
            ToastUtils.showShort(R.string.account_phone_number_invalid)
        } else if (password.get()?.trim().isNullOrEmpty()) {
            ToastUtils.showShort(R.string.account_password_hint)
        } else if (password.get()?.length ?: 0 < 6) {
            ToastUtils.showShort(R.string.account_password_hint)
        } else {
            DataRepository.userRegister(
                phone.get()!!,
                password.get()!!,
                smsCode.get()!!
            ).flatMap {
                // Login runs only after a 200 from register; otherwise the register response
                // passes through unchanged, so the subscriber shows its msg.
                if (it.code == 200) {
                    DataRepository.userLogin(
                        phone.get()!!,
                        password.get()!!,
                        smsCode.get()!!
                    )
                } else {
                    Observable.just(it)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 200) {
                        // Only the login response reaches here on success, so the screen closes
                        // once the user is both registered and logged in.
                        finish()
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                }, { ToastUtils.showShort(it.message ?: it.toString()) }).let { addSubscribe(it) }
        }
    }

    /**
     * One leading + or digit followed by 10 to 13 digits, so 11 to 14 characters in all;
     * "12345678901" matches, "+123" does not.
     */
    private val regPhone = Regex("^[\\+\\d]{1}\\d{10,13}$")
}
