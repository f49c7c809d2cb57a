package com.symenex.gprinter.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.g_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
    extends xyz.mxlei.mvvmx.base.BaseFragment<V, VM> {
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    // Supplies the extras that default ViewModel factories receive for this fragment.
    return g_2.a(this);
  }
}
