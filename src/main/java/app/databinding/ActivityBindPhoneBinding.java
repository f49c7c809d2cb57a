/*
 * Holds the typed views of a phone-binding screen layout (a confirm button, a logo, phone, code
 * and password inputs, and a toolbar) plus a protected BindPhoneViewModel slot. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and stores each
 * view exactly as it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    /**
     * Never assigned in this class, so only subclasses can fill it; it starts as null.
     */
    protected BindPhoneViewModel viewModel;
    public final Button confirmButton;
    public final ImageView logo;
    public final TextInputEditText phoneInput;
    public final EditText codeInput;
    public final AppToolbar toolbar;
    public final EditText passwordInput;

    protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, ImageView logo, TextInputEditText phoneInput, EditText codeInput,
            AppToolbar toolbar, EditText passwordInput) {
        // The superclass call must come first, and the view fields are final, so each is set once
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.logo = logo;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
    }
}
