package com.symenex.setting

import android.app.Application
import com.symenex.base.base.IApp
import com.symenex.data.DataRepository

/**
 * Setting module: refreshes the cached printer model names that the printer tab shows.
 */
class App : IApp {
    override fun init(application: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            DataRepository.getPrinterModelMap(true)
        }
    }
}
