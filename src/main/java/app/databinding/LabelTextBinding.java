/*
 * Declares the abstract holder for a text label layout. It keeps a container and one TextView,
 * plus a bindable view model and LabelText for a subclass to bind. The constructor only stores the
 * two views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel;

public abstract class LabelTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  @Bindable
  protected LabelTextSourceNormalViewModel viewModel;

  /**
   * Protected and null until a subclass assigns it.
   */
  @Bindable
  protected LabelText label;

  protected LabelTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
  }
}
