/*
 * Base for dialog fragments that inflate a subclass layout through data binding and return its
 * root as the dialog content. initView runs once the view exists, so subclasses can use getBinding
 * there.
 */
package com.symenex.gprinter.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<V extends ViewDataBinding> extends AppCompatDialogFragment {

  protected ViewDataBinding binding;

  /**
   * Starts at -1, and onAttach applies it to the window only when it is above 0.
   */
  private float dimAmount = -1f;

  /**
   * Throws an uninitialized-property exception if used before onCreateView has set the binding.
   */
  protected final ViewDataBinding getBinding() {
    ViewDataBinding viewDataBinding = binding;
    if (viewDataBinding != null) {
      return viewDataBinding;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    return null;
  }

  protected final void setBinding(ViewDataBinding viewDataBinding) {
    binding = viewDataBinding;
  }

  public abstract int getLayoutId();

  public abstract void initView();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (dimAmount > 0) {
      Dialog dialog = getDialog();
      if (dialog != null) {
        Window window = dialog.getWindow();
        if (window != null) {
          window.setDimAmount(dimAmount);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated detached; the returned root is attached by the fragment framework.
    ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(),null,false);


    setBinding(inflate);
    return getBinding().getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }
}
