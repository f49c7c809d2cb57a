package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

/**
 * Holds the views of a form screen: an action button, an input text, a radio group with two radio
 * buttons, and a toolbar. The constructor forwards the component, root and observable-field count
 * to ViewDataBinding, then stores each view; viewModel is a protected slot for subclasses.
 */
public abstract class ToolbarFormBinding extends ViewDataBinding {
  public final Button actionButton;

  public final EditText inputText;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioGroup radioGroup;

  public final AppToolbar toolbar;

  protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, EditText inputText, RadioButton firstRadio, RadioButton secondRadio,
      RadioGroup radioGroup, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputText = inputText;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  protected BaseViewModel viewModel;
}
