package com.symenex.base.base

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

/**
 * Base module: applies the night mode chosen in the settings before the first screen opens.
 */
class App : IApp {
    override fun init(application: Application, isMainProcess: Boolean) {
        BaseActivity.nightMode = BaseActivity.savedNightMode()
        AppCompatDelegate.setDefaultNightMode(BaseActivity.nightMode)
    }
}
