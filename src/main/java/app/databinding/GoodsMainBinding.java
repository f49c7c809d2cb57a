/*
 * Abstract base binding for the goods main screen. It holds final references to the toolbar,
 * title, filter text, action button and the content, left and right layouts, plus a viewModel slot
 * that a subclass binds. A concrete subclass finds these views in the inflated layout and passes
 * them in the order of the constructor parameters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class GoodsMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.widget.Button actionButton;
  @NonNull
  public final com.symenex.gprinter.ui.widget.DrawableTextView filterText;
  @NonNull
  public final android.widget.LinearLayout leftLayout;
  @NonNull
  public final android.widget.LinearLayout rightLayout;
  @NonNull
  public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
  @NonNull
  public final android.widget.TextView titleText;
  protected com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, passed to ViewDataBinding
   * unchanged. The view arguments are positional: swapping two LinearLayout arguments still
   * compiles but stores the wrong layouts.
   */
  protected GoodsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout contentLayout, android.widget.Button actionButton,
      com.symenex.gprinter.ui.widget.DrawableTextView filterText,
      android.widget.LinearLayout leftLayout, android.widget.LinearLayout rightLayout,
      com.symenex.gprinter.ui.widget.AppToolbar toolbar, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.filterText = filterText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
