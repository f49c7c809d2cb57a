/*
 * Abstract binding base for a login layout. It holds the account, password and server inputs, two
 * radio buttons in a group, a submit button, a clear image, a logo, a toolbar and two frame
 * containers, plus the login view-model slot. Subclasses pass the located views to the
 * constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class LoginBinding extends ViewDataBinding {
    public final TextInputEditText passwordInput;
    public final ImageView clearImage;
    public final RadioButton modeRadio;
    public final RadioButton rememberRadio;
    public final Button submitButton;
    public final FrameLayout progressContainer;
    public final EditText accountInput;
    public final FrameLayout contentContainer;
    public final ImageView logoImage;
    public final AppToolbar toolbar;
    public final EditText serverInput;
    public final RadioGroup optionGroup;
    protected LoginViewModel loginViewModel;
    /**
     * Parameter order differs from field order. After the field count come the submit button,
     * progress container, content container, clear image, logo, password input, account input, the
     * two radio buttons, the radio group, the toolbar and the server input, and callers must
     * follow this list.
     */
    protected LoginBinding(Object bindingComponent, View root,
                           int localFieldCount, Button submitButton, FrameLayout progressContainer,
                           FrameLayout contentContainer, ImageView clearImage, ImageView logoImage,
                           TextInputEditText passwordInput, EditText accountInput, RadioButton modeRadio,
                           RadioButton rememberRadio, RadioGroup optionGroup, AppToolbar toolbar,
                           EditText serverInput) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.clearImage = clearImage;
        this.modeRadio = modeRadio;
        this.rememberRadio = rememberRadio;
        this.submitButton = submitButton;
        this.progressContainer = progressContainer;
        this.accountInput = accountInput;
        this.contentContainer = contentContainer;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.serverInput = serverInput;
        this.optionGroup = optionGroup;
    }
}
