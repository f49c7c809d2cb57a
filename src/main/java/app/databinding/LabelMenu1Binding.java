/*
 * Holds the three LinearLayout menu views of a label menu layout, plus a view model slot. The
 * constructor forwards the component, root and observable-field count to ViewDataBinding, then
 * stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel;

public abstract class LabelMenu1Binding extends ViewDataBinding {
  public final LinearLayout firstMenu;

  public final LinearLayout secondMenu;

  public final LinearLayout thirdMenu;

  protected LabelMenu1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstMenu, LinearLayout secondMenu, LinearLayout thirdMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstMenu = firstMenu;
    this.secondMenu = secondMenu;
    this.thirdMenu = thirdMenu;
  }

  /**
   * Protected, so subclasses set and read it; this class never touches it.
   */
  protected LabelMenu1ViewModel viewModel;
}
