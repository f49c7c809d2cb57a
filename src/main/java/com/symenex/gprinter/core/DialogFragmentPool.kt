/*
 * Caches one DialogFragment per class behind a weak reference. Repeated requests reuse that
 * instance while it is still reachable and create a fresh one otherwise.
 */
package com.symenex.gprinter.core

import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

object DialogFragmentPool {

    private val pool = mutableMapOf<Class<*>, WeakReference<DialogFragment>>()

    fun <T : DialogFragment> getDialog(clz: Class<T>): T {
        val weakReference = pool[clz]
        val dialog: T = if (weakReference?.get() == null) {
            pool.remove(clz)
            // newInstance needs a public no-argument constructor; without one it throws, and
            // nothing here catches that.
            clz.newInstance().also {
                pool[clz] = WeakReference(it)
            }
        } else {
            weakReference.get() as T
        }
        return dialog
    }

    fun clear() {
        pool.clear()
    }
}
