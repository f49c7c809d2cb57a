/*
 * Caches one DialogFragment per class under a weak reference, so an instance nobody else holds can
 * be collected and is then rebuilt on the next request.
 */
package com.symenex.print.common

import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

object DialogFragmentPool {

    private val pool = mutableMapOf<Class<*>, WeakReference<DialogFragment>>()

    /**
     * 获取一个dialog，将类作为key
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : DialogFragment> getDialog(
        clz: Class<T>
    ): T {
        val dialogRef = pool[clz]
        var dialog = dialogRef?.get()
        if (dialog == null) {
            pool.remove(clz)
            // newInstance needs a no-argument constructor, and any failure here is not caught and
            // reaches the caller.
            dialog = clz.newInstance()
            pool[clz] = WeakReference(dialog)
        }
        return dialog as T
    }

    /**
     * 清空缓存
     */
    fun clear() {
        pool.clear()
    }
}
