/*
 * Configures and starts an in-app update prompt through UpdateAppUtils for a given APK url,
 * version label and description text. The library is initialised with the application context
 * first, then given a non-forced update config with MD5 checking and notifications, plus a custom
 * dialog layout, and finally started with update(). The optional onCancel callback receives true
 * when the dialog's cancel button is pressed.
 */
package com.symenex.base.util

import android.content.Context
import android.os.Environment

import com.symenex.base.R

import listener.OnBtnClickListener

import model.UiConfig
import model.UpdateConfig

import update.UpdateAppUtils

object UpdateUtils {
    fun update(context: Context, url:String, versionName:String, content:String, onCancel: ((Boolean) -> Unit)? = null) {
        UpdateAppUtils.init(context.applicationContext)

        val updateConfig = UpdateConfig()
        updateConfig.force = false
        updateConfig.checkWifi = false
        updateConfig.needCheckMd5 = true
        updateConfig.showNotification = true
        updateConfig.notifyImgRes = R.mipmap.ic_launcher
        // The APK goes into the Download folder under the external storage root and is named after
        // the package.
        updateConfig.apkSavePath = "${Environment.getExternalStorageDirectory().absolutePath}/Download"
        updateConfig.apkSaveName = "${context.packageName}"

        val uiConfig = UiConfig()
        uiConfig.uiType = "CUSTOM"
        uiConfig.customLayoutId = R.layout.dialog_update

        UpdateAppUtils
            .getInstance()
            .apkUrl(url)
            .updateTitle(context.getString(R.string.found_new_version) + " " + versionName)
            .updateContent(content)
            .updateConfig(updateConfig)
            .uiConfig(uiConfig)
            .setCancelBtnClickListener(object: OnBtnClickListener {
                override fun onClick(): Boolean {
                    onCancel?.invoke(true)
                    return false
                }
            })
            .update()
    }
}
