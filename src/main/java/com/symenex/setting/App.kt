package com.symenex.setting

import android.app.Application
import com.symenex.base.base.IApp
import com.symenex.data.DataRepository
import xyz.mxlei.mvvmx.utils.ThreadPool

/**
 * Setting module: refreshes the cached printer model names that the printer tab shows, off the
 * main thread.
 */
class App : IApp {
    override fun init(application: Application, isMainProcess: Boolean) {
        if (isMainProcess) {
            ThreadPool.onPool { DataRepository.getPrinterModelMap(true) }
        }
    }
}
