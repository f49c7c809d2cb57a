/*
 * Backs the settings screen. It holds the login state, head image and nickname, and refreshes them
 * from the repository on every resume. Screen actions become navigation to the account, login,
 * about, font and web pages. It also runs the app-update check, which compares the server's
 * version code with the installed one. A bottom-menu night-mode pick becomes an AppCompatDelegate
 * mode, sent through a single-fire event that the fragment applies.
 */
package com.symenex.setting.fragment

import com.symenex.account.LoginActivity
import com.symenex.account.AccountActivity
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.gson.Gson
import com.symenex.base.util.getActivity
import com.symenex.data.DataRepository
import com.symenex.data.entity.http.response.VersionResponse
import com.symenex.setting.AboutUsActivity
import com.symenex.setting.FontActivity
import com.symenex.setting.R
import com.symenex.setting.WebViewActivity
import com.kongzue.dialogx.dialogs.BottomMenu
import com.vector.update_app.UpdateAppBean
import com.vector.update_app.UpdateAppManager
import com.vector.update_app.UpdateCallback
import com.vector.update_app.utils.UpdateAppHttpUtil

import androidx.core.content.pm.PackageInfoCompat

import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.bus.event.SingleLiveEvent
import xyz.mxlei.mvvmx.utils.ToastUtils

class MineViewModel(application: Application) : BaseViewModel(application) {
    var isLogin = ObservableBoolean()
    var head = ObservableField<String>()
    var nickname = ObservableField<String>()
    val changeNightMode = SingleLiveEvent<Int>()
    /**
     * Night mode is offered only on API level 29 and above.
     */
    val supportNightMode = Build.VERSION.SDK_INT >= 29
    override fun onResume() {
        super.onResume()
        refreshLoginStatus()
    }

    /**
     * Runs on every resume, so changes made on the login or account screens show when the user
     * returns; with no logged-in user, head and nickname become null.
     */
    private fun refreshLoginStatus() {
        isLogin.set(DataRepository.isUserLogin())
        head.set(DataRepository.loginUser?.head)
        nickname.set(DataRepository.loginUser?.nickname)
    }

    /**
     * Logged-in users open their account page, everyone else the login page.
     */
    fun openAccount() {
        if (DataRepository.isUserLogin()) {
            startActivity(AccountActivity::class.java)
        } else {
            startActivity(LoginActivity::class.java)
        }
    }

    fun openAboutUs() {
        startActivity(AboutUsActivity::class.java)
    }

    fun openTutorial(context: Context) {
        WebViewActivity.start(
            context,
            context.getString(R.string.setting_tutorial),
            "http://app-server.example:8888/static/user_tutorial_android.html"
        )
    }

    fun openPrintFont() {
        startActivity(FontActivity::class.java)
    }

    fun openOfficalMall(context: Context) {
        WebViewActivity.start(
            context,
            "",
            "http://app-server.example:8888/static/about.html"
        )
    }

    /**
     * Sends a GET to the version endpoint and hands the library a parser; the library's update
     * dialog works from the bean that parseJson returns.
     */
    fun checkUpdate(context: Context) {
        UpdateAppManager.Builder()
            .setActivity(getActivity(context))
            .setUpdateUrl("https://app-server.example:8889/Version/getLatestVersion")
            .setPost(false)
            .setTopPic(R.mipmap.lib_update_app_top_bg)
            .setHttpManager(UpdateAppHttpUtil())
            .build()
            .checkNewApp(object : UpdateCallback() {
                // The bean starts as "No" and becomes "Yes" only when the response parses, its
                // code is 200 and the server version code is higher than the installed one. Server
                // 12 against installed 11 fills the bean. 11 against 11 shows the latest-version
                // toast, and so does a null or non-200 response.
                override fun parseJson(json: String): UpdateAppBean {
                    val data = Gson().fromJson(json, VersionResponse::class.java)
                    val bean = UpdateAppBean()
                    bean.setUpdate("No")
                    if (data != null && data.code == 200
                        && data.data.versionCode > PackageInfoCompat.getLongVersionCode(DataRepository.getPackageInfo())
                    ) {
                        bean.setUpdate("Yes")
                        bean.setNewVersion(data.data.versionName)
                        bean.setApkFileUrl(data.data.downUrl)
                        bean.setUpdateLog(data.data.content)
                        bean.setTargetSize(data.data.downSite)
                        bean.setNewMd5(data.data.md5)
                        // The server's forceUpdate value is passed on as the bean's constraint
                        // flag.
                        bean.setConstraint(data.data.forceUpdate)
                    } else {
                        ToastUtils.showShort(R.string.setting_this_is_latest_version)
                    }
                    return bean
                }
            })
    }

    /**
     * The menu order has to match the index mapping: 0 is on, 1 is off and any other index follows
     * the system. The result goes to changeNightMode for the fragment to apply.
     */
    fun nightMode(view: View) {
        BottomMenu.show(
            listOf(
                view.context.getString(R.string.setting_night_mode_on),
                view.context.getString(R.string.setting_night_mode_off),
                view.context.getString(R.string.setting_night_mode_follow_system)
            )
        ) { dialog, text, index ->
            changeNightMode.value = when (index) {
                0 -> AppCompatDelegate.MODE_NIGHT_YES
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            false
        }
    }
}
