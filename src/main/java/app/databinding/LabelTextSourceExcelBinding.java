/*
 * Abstract base binding for a row that shows a label text source, holding the layout and text view
 * plus labelText and viewModel slots for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LabelTextSourceExcelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layout;
  @NonNull
  public final android.widget.TextView textView;
  protected com.symenex.gprinter.entity.LabelText labelText;
  protected com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel viewModel;

  /**
   * The layout and text view are passed in this order by the subclass, which finds them first.
   */
  protected LabelTextSourceExcelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layout, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.textView = textView;
  }
}
