package com.symenex.base.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A Dialog whose content is the data-binding layout of initContentView. The binding is inflated
 * when the dialog is created, so it can be filled before the dialog is shown; initData runs in
 * onCreate: on create(), which DialogPool calls as it makes a dialog, or else on the first show.
 */
abstract class BaseDialog<V : ViewDataBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    protected val binding: V by lazy {
        DataBindingUtil.inflate<V>(LayoutInflater.from(context), initContentView(), null, false)
    }

    abstract fun initContentView(): Int

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
    }
}
