/*
 * Abstract base binding for the registration screen. It holds the name, password and confirm
 * inputs, code and secondary buttons, agreement checkbox, hint text and toolbar, plus a viewModel
 * slot that a subclass binds. A concrete subclass finds the views and passes them in this
 * constructor's order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RegisterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.Button codeButton;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText passwordEdit;
  @NonNull
  public final android.widget.EditText nameEdit;
  @NonNull
  public final android.widget.CheckBox agreementCheckBox;
  @NonNull
  public final android.widget.TextView hintText;
  @NonNull
  public final android.widget.Button secondaryButton;
  @NonNull
  public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
  @NonNull
  public final android.widget.EditText confirmEdit;
  protected com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewModel;

  /**
   * The arguments are positional, and nameEdit and confirmEdit are both EditText, so swapping them
   * compiles but stores the wrong inputs.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button codeButton,
      com.google.android.material.textfield.TextInputEditText passwordEdit,
      android.widget.EditText nameEdit, android.widget.CheckBox agreementCheckBox,
      android.widget.TextView hintText, android.widget.Button secondaryButton,
      com.symenex.gprinter.ui.widget.AppToolbar toolbar, android.widget.EditText confirmEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeButton = codeButton;
    this.passwordEdit = passwordEdit;
    this.nameEdit = nameEdit;
    this.agreementCheckBox = agreementCheckBox;
    this.hintText = hintText;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.confirmEdit = confirmEdit;
  }
}
