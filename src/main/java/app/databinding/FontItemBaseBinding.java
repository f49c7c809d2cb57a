/*
 * Base binding for a font row: it holds the close button and icon view found in the layout, and
 * command and font slots for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FontItemBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton closeButton;
  @NonNull
  public final android.widget.ImageView iconView;
  protected xyz.mxlei.mvvmx.binding.BindingCommand command;
  protected com.symenex.gprinter.entity.Font font;

  /**
   * The subclass finds the views and passes them in this order. This class only stores them.
   */
  protected FontItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton closeButton, android.widget.ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.iconView = iconView;
  }
}
