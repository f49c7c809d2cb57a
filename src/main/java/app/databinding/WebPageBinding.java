package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.base.BaseViewModel;

/**
 * Holds the views of a web page screen: two image views, a progress bar, a title text and a
 * WebView. The constructor forwards the component, root and observable-field count to
 * ViewDataBinding, then stores each view; viewModel is left for subclasses.
 */
public abstract class WebPageBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final WebView webView;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ProgressBar progressBar, TextView titleText,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.webView = webView;
  }

  protected BaseViewModel viewModel;
}
