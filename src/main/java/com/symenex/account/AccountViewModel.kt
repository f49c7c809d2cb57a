/*
 * Holds the signed-in user's profile for the account screen and turns user actions into repository
 * calls. loginUser starts from DataRepository's cached user, or an empty LoginSysUserVo, and each
 * successful edit writes the changed user into both loginUser and the repository cache. Nickname
 * and gender edits both go through updateUserInfo, which always sends both fields together. Avatar
 * uploads arrive through updateUserProfile after the activity has cropped and compressed the
 * image, and selectAvatarEvent is how the view model asks the activity to start that picking flow.
 */
package com.symenex.account

import com.symenex.setting.PhotoViewActivity
import android.os.Bundle
import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.symenex.data.DataRepository
import com.symenex.gprinter.entity.http.response.LoginResponse.LoginSysUserVo
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.bus.event.SingleLiveEvent
import xyz.mxlei.mvvmx.utils.RxUtils
import xyz.mxlei.mvvmx.utils.ToastUtils

class AccountViewModel(app: Application) : BaseViewModel(app) {

    var loginUser = MutableLiveData<LoginSysUserVo>()

    val selectAvatarEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    override fun onCreate() {
        super.onCreate()
        // The empty fallback keeps loginUser.value non-null for the !! reads in the dialog
        // methods.
        loginUser.value = DataRepository.loginUser ?: LoginSysUserVo()
    }

    fun logout() {
        // The logout request runs in the background with empty callbacks, so its result is never
        // reported; the login screen opens and this screen closes without waiting for it.
        DataRepository.userLogout()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        startActivity(LoginActivity::class.java)
        finish()
    }

    private fun updateUserInfo(nickname: String, gender: Int) {
        DataRepository.userChangeInfo(nickname, gender)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                // Only a 200 reply copies the new nickname and gender into the cached user and
                // loginUser; other codes are dropped silently, while request errors show a toast.
                if (it.code == 200) {
                    DataRepository.loginUser!!.also { user ->
                        user.nickname = nickname
                        user.gender = gender
                        loginUser.value = user
                        DataRepository.loginUser = user
                    }
                }
            }, { ToastUtils.showShort(it.message ?: it.toString()) })
    }

    fun updateUserProfile(url: String?) {
        // Null, empty or missing paths end here, which covers the null path the activity sends
        // when compression yields no file.
        if (url.isNullOrEmpty()) {
            return
        }
        val file = File(url)
        if (!file.exists()) {
            return
        }
        DataRepository.userChangeProfile(file)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                // On 200 the reply's data becomes the new head value, the uploaded compressed file
                // is deleted, and loginUser is set again so its observers see the new avatar.
                if (it.code == 200) {
                    (loginUser.value ?: DataRepository.loginUser!!).also { user ->
                        user.head = it.data
                        DataRepository.loginUser = user
                        if (file.exists()) file.delete()
                        loginUser.value = user
                    }
                }
            }, { ToastUtils.showShort(it.message ?: it.toString()) })
    }

    fun changePassword() {
        startActivity(ResetPasswordActivity::class.java)
    }

    fun deleteAccount(view: View) {
        // A confirmation dialog guards the delete; the screen finishes only when userDelete emits
        // a value, and an error shows a toast instead.
        MessageDialog.build()
            .setTitle(R.string.account_delete)
            .setMessage(R.string.account_delete_tips)
            .setCancelButton(android.R.string.cancel)
            .setOkButton(R.string.account_delete_positive) { _, _ ->
                addSubscribe(
                    DataRepository.userDelete()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { finish() }
                        .subscribe({}, { ToastUtils.showShort(it.message ?: it.toString()) })
                )
                false
            }
            .show()
    }

    fun changeGender(context: Context) {
        BottomMenu.build()
            .setTitle(R.string.account_change_gender)
            .setMenuList(
                arrayOf(
                    context.getString(R.string.account_female),
                    context.getString(R.string.account_male)
                )
            )
            .setOnMenuItemClickListener { _, _, index ->
                loginUser.value?.gender = index
                // The menu index is stored as the gender, so index 0 is female and 1 is male in
                // menu order; loginUser.value is changed before the server replies.
                updateUserInfo(loginUser.value!!.nickname, loginUser.value!!.gender)
                return@setOnMenuItemClickListener false
            }
            .setSelection(loginUser.value!!.gender)
            .setCancelButton("")
            .show()
    }

    fun changeNickname(context: Context) {
        InputDialog.build()
            .setTitle(R.string.account_change_nickname)
            .setInputText(loginUser.value!!.nickname)
            .setOkButton(android.R.string.ok) { dialog, which, inputStr ->
                if (!inputStr.isNullOrEmpty()) {
                    // An empty input leaves the nickname as it was; otherwise the name is set on
                    // loginUser.value before the server confirms it, then both fields are sent.
                    loginUser.value!!.also {
                        it.nickname = inputStr
                        updateUserInfo(loginUser.value!!.nickname, loginUser.value!!.gender)
                    }
                }
                false
            }
            .show()
    }

    fun openPreviewAvatar() {
        // The photo viewer gets the current head value as its photo URL.
        startActivity(PhotoViewActivity::class.java, Bundle().apply {
            putString(PhotoViewActivity.INTENT_PHOTO_URL, loginUser.value!!.head)
        })
    }

    fun openSelectAvator() {
        // Setting the single-shot event triggers the activity's observer, which runs the
        // permission check and the picker.
        selectAvatarEvent.value = true
    }
}
