/*
 * Click callback contract: receives the clicked view plus an optional payload.
 */
package com.symenex.base.base

import android.view.View

interface BindingCommand<T> {
    fun onClick(v: View, t: T?)
}
