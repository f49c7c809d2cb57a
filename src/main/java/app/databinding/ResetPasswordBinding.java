/*
 * Declares the abstract holder for a password reset screen. It keeps the toolbar, the account,
 * code and password inputs and two buttons, plus a bindable view model for a subclass to bind. The
 * constructor stores each view as given and holds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final EditText accountInput;

  /**
   * Protected and null until a subclass assigns it; this class never reads it.
   */
  @Bindable
  protected ResetPasswordViewModel viewModel;

  protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextInputEditText passwordInput, EditText codeInput, Button resetButton,
      AppToolbar toolbar, EditText accountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.resetButton = resetButton;
    this.toolbar = toolbar;
    this.accountInput = accountInput;
  }
}
