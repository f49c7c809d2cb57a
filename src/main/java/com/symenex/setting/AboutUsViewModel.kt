/*
 * Supplies the About Us screen with the app's version text, and opens a web page or the feedback
 * screen from bound click handlers.
 */
package com.symenex.setting

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import xyz.mxlei.mvvmx.base.BaseViewModel

/**
 * 关于我们
 *
 */
class AboutUsViewModel(application: Application) : BaseViewModel(application) {

    val versionName: ObservableField<String> = ObservableField()

    init {
        val context = getApplication<Application>()
        // The version comes from the package manager's record for this app's own package.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        var name = packageInfo.versionName
        val baseUrl = "http://labelserver.example:8888"
        // 内网或测试服务器时在版本号后显示服务器地址
        if (baseUrl.contains("192.168") || baseUrl.contains("test.labelserver.example")){
            // When the address matches, it goes on its own line under the version, for example
            // "1.2.0" followed by a newline and the address.
            name += "\n${baseUrl}"
        }
        versionName.set(name)
    }

    fun webView(view: View, url: String) {
        WebViewActivity.start(view.context, "", url, false)
    }

    fun feedback() {
        // Opens `FeedActivity` through the base view model's `startActivity`, so no context is
        // needed here.
        startActivity(FeedActivity::class.java)
    }
}
