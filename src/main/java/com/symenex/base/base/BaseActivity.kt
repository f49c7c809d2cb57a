package com.symenex.base.base

import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.ViewDataBinding
import xyz.mxlei.mvvmx.base.BaseViewModel
import xyz.mxlei.mvvmx.utils.SPUtils

/**
 * Base of the module screens: the mvvmx activity plus the app-wide night mode.
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel?> : xyz.mxlei.mvvmx.base.BaseActivity<V, VM>() {

    companion object {
        private const val KEY_NIGHT_MODE = "night_mode"

        /**
         * One of AppCompatDelegate.MODE_NIGHT_YES / MODE_NIGHT_NO / MODE_NIGHT_FOLLOW_SYSTEM.
         */
        var nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

        /**
         * The mode saved by changeNightNode; -1 (follow system) when none was saved.
         */
        fun savedNightMode() = SPUtils.getInstance().getInt(KEY_NIGHT_MODE)
    }

    /**
     * Switches the whole app to the given night mode and keeps it for the next start.
     */
    fun changeNightNode(mode: Int) {
        nightMode = mode
        SPUtils.getInstance().put(KEY_NIGHT_MODE, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
