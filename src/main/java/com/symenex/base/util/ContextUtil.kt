package com.symenex.base.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.ViewGroup

/**
 * The Activity behind a context, unwrapping ContextWrappers; null when there is none.
 */
fun getActivity(context: Context?): Activity? {
    var c = context
    while (c is ContextWrapper) {
        if (c is Activity) return c
        c = c.baseContext
    }
    return null
}

@JvmName("findActivity")
fun Context.getActivity(): Activity? = getActivity(this)

val Context.activity: Activity?
    @JvmName("activityOf") get() = getActivity(this)

/**
 * Shows the dialog full width at the bottom of the screen.
 */
fun Dialog.showOnBottom() {
    show()
    window?.let {
        val params = it.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        it.attributes = params
    }
}
