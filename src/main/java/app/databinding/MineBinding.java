/*
 * Abstract base for the profile screen binding. It exposes the header, avatar, nickname, phone
 * text and two setting rows as public final views for callers, and holds the view model field that
 * subclasses fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.MineViewModel;
import com.symenex.gprinter.ui.widget.CircleImageView;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SettingItem;

public abstract class MineBinding extends ViewDataBinding {

  public final SettingItem accountItem;
  public final View headerView;
  public final DrawableTextView nicknameText;
  public final SettingItem settingsItem;
  public final TextView phoneText;
  public final CircleImageView avatarImage;
  /**
   * This constructor does not set it; it stays null until a subclass assigns it.
   */
  protected MineViewModel mViewModel;

  protected MineBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final SettingItem accountItem, final View headerView, final DrawableTextView nicknameText,
      final SettingItem settingsItem, final TextView phoneText,
      final CircleImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountItem = accountItem;
    this.headerView = headerView;
    this.nicknameText = nicknameText;
    this.settingsItem = settingsItem;
    this.phoneText = phoneText;
    this.avatarImage = avatarImage;
  }
}
