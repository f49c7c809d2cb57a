/*
 * Abstract base binding for the label upload screen: a list view, toolbar and upload button, plus
 * a viewModel slot for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class UploadLabelBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ListView listView;
  @NonNull
  public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
  @NonNull
  public final android.widget.Button uploadButton;
  protected com.symenex.gprinter.ui.viewmodel.UploadLabelViewModel viewModel;

  /**
   * The views are stored in the order the subclass passes them. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected UploadLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ListView listView, com.symenex.gprinter.ui.widget.AppToolbar toolbar,
      android.widget.Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
  }
}
