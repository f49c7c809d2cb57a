/*
 * Adds no members; it fixes the binding and view-model type parameters on the mvvmx BaseFragment.
 */
package com.symenex.gprinter.base;

import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
    extends xyz.mxlei.mvvmx.base.BaseFragment<V, VM> {
}
