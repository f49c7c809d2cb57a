package com.symenex.base.base

import android.app.Application

/**
 * Entry point of a module. AppModuleConfig creates each module's App by class name and calls init
 * once, from the Application's onCreate.
 */
interface IApp {
    fun init(application: Application, isMainProcess: Boolean)
}
