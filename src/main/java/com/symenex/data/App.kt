package com.symenex.data

import android.app.Application
import com.symenex.base.base.IApp
import xyz.mxlei.mvvmx.utils.ThreadPool

/**
 * Data module: the repository's context, then a quiet login with the saved account (which also
 * syncs the user's labels), off the main thread.
 */
class App : IApp {
    override fun init(application: Application, isMainProcess: Boolean) {
        DataRepository.init(application)
        if (isMainProcess) {
            ThreadPool.onPool { DataRepository.userLoginQuiet() }
        }
    }
}
