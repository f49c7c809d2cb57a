/*
 * Caches one Dialog per class behind a weak reference. A cached dialog is handed back only while
 * it belongs to the same running Activity as the caller's context. A miss or a stale entry drops
 * the map entry and builds a new dialog through its Context constructor by reflection. The
 * Activity is found by walking ContextWrapper base contexts. Any failure during lookup or
 * construction is printed, and the call returns null.
 */
package com.symenex.gprinter.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import java.lang.ref.WeakReference
import xyz.mxlei.mvvmx.utils.KLog

object DialogPool {

    private val dialogMap: MutableMap<Class<out Dialog>, WeakReference<Dialog>> = mutableMapOf()


    fun <T : Dialog> getDialog(context: Context?, clz: Class<T>): T? {
        return try {
            val weakReference = dialogMap[clz]
            if (weakReference?.get() == null) {
                dialogMap.remove(clz)
                // Requires a constructor taking exactly one Context; making it accessible lets
                // non-public constructors work too.
                val constructor = clz.getDeclaredConstructor(Context::class.java)
                constructor.isAccessible = true
                val dialog = constructor.newInstance(context)
                dialogMap[clz] = WeakReference(dialog)
                KLog.d("create new dialog = ${clz.simpleName}")
                dialog
            } else {
                val dialog: T = weakReference.get() as T
                val currentActivity = dialog.context.getActivityFromContext()
                // Reuse needs the cached dialog's Activity to be alive and equal to the caller's
                // Activity. Otherwise the entry is removed, so the recursive call goes down the
                // create path; a null caller context always forces this.
                if (currentActivity == null || currentActivity.isFinishing || currentActivity != context.getActivityFromContext()) {
                    dialogMap.remove(clz)
                    getDialog(context, clz)
                } else {
                    KLog.d("use cached dialog = ${clz.simpleName}")
                    weakReference.get() as T
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun clear() {

        dialogMap.clear()
    }

    private fun Context?.getActivityFromContext(): Activity? {
        this ?: return null
        try {
            var context = this
            var i = 0
            // Unwraps at most 10 layers. A Context that is not a ContextWrapper fails the cast,
            // which is caught and yields null.
            while (i < 10) {
                if (context is Activity) {
                    return context
                }
                context = (context as ContextWrapper).baseContext
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
