/*
 * Instantiates each listed module entry class by reflection at startup and, when it implements
 * IApp, passes it the Application plus a flag saying whether the current process is the app's main
 * process. The flag is computed once before the loop, so every module gets the same value. A class
 * that cannot be found, instantiated or accessed has its stack trace printed and is skipped, and
 * the remaining modules still initialise.
 */
package com.symenex.base.base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log

object AppModuleConfig {
    /**
     * Fully qualified class names, initialised in this order; a name that cannot be resolved ends
     * in the ClassNotFoundException branch.
     */
    private val modules = arrayOf(
        "com.symenex.base.base.App",
        "com.symenex.print.App",
        "com.symenex.setting.App",
        "com.symenex.data.App"
    )

    fun initAppModules(application: Application) {
        val isMain = isMainProcess(application)
        modules.forEach {
            try {
                val instance = Class.forName(it).newInstance()
                // Classes that load but do not implement IApp are ignored without any log line.
                if (instance is IApp) {
                    instance.init(application, isMain)
                    Log.d("AppModuleConfig","init module: $it OK")
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    private fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var mainProcessName : String = ""
        // Finds the running process whose pid matches this one and keeps its name; with no match
        // the name stays empty.
        for (appProcess: ActivityManager.RunningAppProcessInfo in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                mainProcessName = appProcess.processName
            }
        }
        // Only a process named exactly like the package counts as main; any other process name, or
        // the empty fallback, gives false.
        return context.packageName.equals(mainProcessName)
    }
}
