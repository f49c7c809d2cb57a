/*
 * Lazily loaded fragment that binds the mine layout to a MineViewModel. It shows the installed
 * version name on the settings row and recolours the avatar border each time the view model's head
 * property changes. The base class calls the init hooks. The callback registered in
 * initViewObservable reads the avatar view from the binding, so the binding must exist before it
 * fires.
 */
package com.symenex.gprinter.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.MineViewModel;
import com.symenex.gprinter.ui.widget.CircleImageView;

import app.databinding.MineBinding;

import app.config.AppRepository;

import xyz.mxlei.mvvmx.base.BaseLazyFragment;

public final class MineFragment extends BaseLazyFragment<MineBinding, MineViewModel> {

  /**
   * Static accessor that lets the anonymous callback reach the inherited binding field; callers
   * cast the result back to MineBinding.
   */
  public static final ViewDataBinding bindingOf(final MineFragment mineFragment) {
    return mineFragment.binding;
  }

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_mine;
  }

  @Override
  public void initData() {
    try {
      super.initData();
      // Reads the app's own version name, so a versionName of "2.1.0" shows as "v2.1.0".
      // getPackageInfo can throw the checked NameNotFoundException, which the catch passes on
      // unchecked through rethrow.
      String packageName = this.requireContext().getPackageName();
      String ver = "v" + this.requireContext().getPackageManager()
        .getPackageInfo(packageName, 0).versionName;
      this.binding.settingsItem.setDesc(ver);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public int initVariableId() {
    return BR.viewModel;
  }

  @Override
  public void initViewObservable() {
    super.initViewObservable();
    this.viewModel.getHead().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(androidx.databinding.Observable observable, int propertyId) {
        AppRepository repo = AppRepository.INSTANCE;
        CircleImageView avatarImage;
        int accentColor;

        // The avatar border colour reflects the user's account status.
        if (repo.isAdmin()) {
          // Admin is tested first, so an admin who is also logged in gets the admin colour. A
          // logged-in user gets the second constant, and anyone else gets white.
          avatarImage = ((MineBinding) MineFragment.bindingOf(MineFragment.this)).avatarImage;
          accentColor = -65536;
        } else if (repo.isLoggedIn()) {
          avatarImage = ((MineBinding) MineFragment.bindingOf(MineFragment.this)).avatarImage;
          accentColor = -28928;
        } else {
          avatarImage = ((MineBinding) MineFragment.bindingOf(MineFragment.this)).avatarImage;
          accentColor = Color.WHITE;
        }
        avatarImage.setBorderColor((int) accentColor);
        // Requests a redraw of the avatar after its border colour is set.
        MineFragment.this.binding.avatarImage.invalidate();
      }
    });
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
