/*
 * Caches one Dialog per class under a weak reference and hands it back only while it belongs to
 * the same live Activity as the caller's context. getDialog builds a missing dialog through its
 * Context constructor and creates it at once. A cached dialog whose Activity is gone, finishing or
 * different is dropped and rebuilt by a recursive call. Any exception during lookup or
 * construction yields null instead of a dialog.
 */
package com.symenex.print.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import java.lang.ref.WeakReference
import xyz.mxlei.mvvmx.utils.KLog

object DialogPool {

    private val dialogMap = mutableMapOf<Class<*>, WeakReference<Dialog>>()

    /**
     * 获取一个dialog，将类作为key
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Dialog> getDialog(
        context: Context?,
        clz: Class<T>
    ): T? {
        try {
            val dialogRef = dialogMap[clz]
            var dialog = dialogRef?.get()
            if (dialog == null) {
                dialogMap.remove(clz)
                // Reflection reaches even a private (Context) constructor, and isAccessible lifts
                // the access check.
                val declaredConstructor = clz.getDeclaredConstructor(Context::class.java)
                declaredConstructor.isAccessible = true
                dialog = declaredConstructor.newInstance(context)
                // Created at once, so its views are set up before the caller fills it (onSetLabel
                // before showOnBottom); a cached dialog has been created already.
                dialog.create()
                dialogMap[clz] = WeakReference(dialog)
                KLog.d("create new dialog = ${clz.simpleName}")
            } else {
                val activity = getActivityFromContext(dialog.context)
                // If the caller's context resolves to no Activity, the comparison fails and the
                // dialog is rebuilt. After the removal the recursive call finds no entry and takes
                // the creation branch, so it recurses at most once.
                if (activity == null || activity.isFinishing || activity != getActivityFromContext(context)) {
                    dialogMap.remove(clz)
                    return getDialog(context, clz)
                }
                KLog.d("use cached dialog = ${clz.simpleName}")
            }
            return dialog as T
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * 清空缓存
     */
    fun clear() {
        dialogMap.clear()
    }

    private fun getActivityFromContext(context: Context?): Activity? {
        if (null != context) {
            var depth = 0
            val maxDepth = 10
            var tmp:Context? = context
            // Unwraps ContextWrapper layers at most ten times. A context that is neither an
            // Activity nor a ContextWrapper fails the cast and gives null.
            while (depth++ < maxDepth) {
                try{
                    if (tmp is Activity) {
                        return tmp
                    }
                    tmp = (tmp as ContextWrapper).baseContext
                }catch (ex:Exception){
                    ex.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

}
