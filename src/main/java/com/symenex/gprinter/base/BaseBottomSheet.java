/*
 * Base for bottom sheets that inflate a subclass layout through data binding and wrap it in a
 * vertical container under a thin line image, on a card background. onCreateView builds this view
 * and stores the binding. onViewCreated then calls initView, so subclasses can use getBinding
 * there. onStart adjusts the dialog window: it clears the sheet's own background, sets a light dim
 * and sets the width, and in landscape it also opens the sheet fully expanded.
 */
package com.symenex.gprinter.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symenex.gprinter.R;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheet<V extends ViewDataBinding> extends BottomSheetDialogFragment {

  protected ViewDataBinding binding;

  /**
   * Throws an uninitialized-property exception if used before onCreateView has set the binding, so
   * the null return is never reached.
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
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent and without attaching, because the root is added to the wrapper
    // layout below rather than to container.
    ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(),null,false);


    setBinding(inflate);

    LinearLayout layout=new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    ImageView imageView=new ImageView(getContext());
    // These are raw pixels (100 by 12, with 10px top and bottom margins), not dp, so the line's
    // on-screen size varies with screen density.
    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(100,12);
    params.setMargins(0,10,0,10);
    params.gravity= Gravity.CENTER_HORIZONTAL;
    imageView.setLayoutParams(params);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setImageResource(R.drawable.bottom_sheet_line);
    layout.addView(imageView);
    layout.addView(getBinding().getRoot());
    layout.setBackgroundResource(R.drawable.bg_card);
    // Guarded because getDialog and getWindow may return null.
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setWindowAnimations(R.style.SlideOnTopAnimation);
      }
    }
    return layout;
  }

  @Override
  public void onStart() {
    super.onStart();
      View view;
      Dialog dialog = getDialog();
      if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        view = window.findViewById(R.id.design_bottom_sheet);
        } else {
        view = null;
      }// 找到 Dialog 内完整的 bottom sheet view，默认会有白色的背景
    } else {
      view = null;
    }
    // Clearing the sheet's own background leaves only the wrapper's bg_card visible.
    if (view != null) {
      view.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }
    Dialog sheetDialog = getDialog();
    if (sheetDialog != null) {
      Window sheetWindow = sheetDialog.getWindow();
      if (sheetWindow != null) {
            sheetWindow.getAttributes().dimAmount =  0.2f;
            if (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) { //判断横竖屏
                sheetWindow.getAttributes().width = requireContext().getResources().getDisplayMetrics().widthPixels;
            } else {
                // In landscape the width is set to the display height, which is the shorter side
                // then. On a 1080x2400 screen the sheet is therefore 1080px wide in both
                // orientations.
                sheetWindow.getAttributes().width = requireContext().getResources().getDisplayMetrics().heightPixels;
                // Expanded in landscape so the sheet opens at full height rather than at its
                // collapsed peek height.
                BottomSheetBehavior.from(sheetWindow.getDecorView().findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            // The edited attributes object must be set back on the window for the new width and
            // dim to take effect.
            sheetWindow.setAttributes(sheetWindow.getAttributes());
        }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }
}
