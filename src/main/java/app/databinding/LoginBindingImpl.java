/*
 * Binds a login screen to a login view model in both directions. Text fields show the password,
 * phone and SMS-code observables and write user edits back to them, a count-down drives the submit
 * button's text and enabled state, and a login-type value switches two containers' visibility.
 * Each observable change, setViewModel and invalidateAll sets a bit in dirtyFlags (0x1 password,
 * 0x2 SMS code, 0x4 count-down, 0x8 phone, 0x10 login type, 0x20 view model, 0x40 all) and
 * requests a rebind. executeBindings snapshots the bits and re-registers on the current
 * observables before updating only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoginBindingImpl extends LoginBinding implements OnClickListener.Listener {

    /**
     * Three views located by resource id fill slots 13 to 15 of the sixteen-slot bindings array;
     * slots 0 to 12 hold the tagged views.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(2131296969, 13);
        viewIndexById.put(2131296782, 14);
        viewIndexById.put(2131296783, 15);
    }

    private final LinearLayout rootLayout;
    private final Button loginButton;
    private final TextView resetPasswordLink;
    private final TextView registerLink;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener verificationCodeClickListener;
    private final View.OnClickListener resetPasswordClickListener;
    /**
     * These are created lazily in executeBindings and then reused, so each rebind only swaps the
     * view model they forward to.
     */
    private LoginClickListener loginListener;
    private WechatLoginClickListener wechatLoginListener;
    private QqLoginClickListener qqLoginListener;
    /**
     * Copies the password field's text into the view model's password observable on each edit, and
     * does nothing when the view model or that observable is null.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel vm = loginViewModel;
            if ((vm != null)) {
                ObservableField<String> mPassword = vm.getPassword();
                if (mPassword != null) {
                    mPassword.set(s);
                }
            }
        }
    };
    /**
     * Writes the account input's text into the phone observable, with the same null checks.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(accountInput);
            LoginViewModel vm = loginViewModel;
            if ((vm != null)) {
                ObservableField<String> mLoginPhone = vm.getPhone();
                if (mLoginPhone != null) {
                    mLoginPhone.set(s);
                }
            }
        }
    };
    /**
     * Writes the server input's text into the SMS-code observable, with the same null checks.
     */
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(serverInput);
            LoginViewModel vm = loginViewModel;
            if ((vm != null)) {
                ObservableField<String> mSmsCode = vm.getSmsCode();
                if (mSmsCode != null) {
                    mSmsCode.set(s);
                }
            }
        }
    };
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x40.
     */
    private long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexById));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, ids 0 to 4, match the cases handled in onFieldChange.
        super(bindingComponent, root, 5
                , (Button) bindings[7]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextInputEditText) bindings[4]
                , (EditText) bindings[2]
                , (RadioButton) bindings[14]
                , (RadioButton) bindings[15]
                , (RadioGroup) bindings[1]
                , (AppToolbar) bindings[13]
                , (EditText) bindings[6]
        );
        // Clears tags on views the parent constructor already assigned, now that mapBindings has
        // placed them.
        this.submitButton.setTag(null);
        this.progressContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.logoImage.setTag(null);
        this.clearImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (Button) bindings[10];
        this.loginButton.setTag(null);
        this.resetPasswordLink = (TextView) bindings[8];
        this.resetPasswordLink.setTag(null);
        this.registerLink = (TextView) bindings[9];
        this.registerLink.setTag(null);
        this.passwordInput.setTag(null);
        this.accountInput.setTag(null);
        this.optionGroup.setTag(null);
        this.serverInput.setTag(null);
        setRootTag(root);
        // The integer given to each BindingClickListener is the sourceId that _internalCallbackOnClick switches
        // on: 1 verification code, 2 reset password, 3 register.
        this.resetPasswordClickListener = new OnClickListener(this, 2);
        this.registerClickListener = new OnClickListener(this, 3);
        this.verificationCodeClickListener = new OnClickListener(this, 1);
        // Runs after the click listeners exist, because the first pass attaches them under bit
        // 0x40.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0: only field id 0 sets bit 0x1, which selects the password text update.
     */
    private boolean onPasswordChanged(ObservableField<String> password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 selects the count-down read and the submit button's text and enabled state.
     */
    private boolean onCountDownChanged(ObservableField<Integer> countDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 selects the phone read and the account input's text.
     */
    private boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 selects the SMS-code read and the server input's text.
     */
    private boolean onSmsCodeChanged(ObservableField<String> smsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 selects the login-type read and the two containers' visibility.
     */
    private boolean onLoginTypeChanged(ObservableField<Integer> loginType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 password, 1 SMS code, 2 count-down, 3
        // phone, 4 login type; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSmsCodeChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onCountDownChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onLoginTypeChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 lies in every read mask from 0x60 to 0x70, so a new view model refreshes all texts,
     * listeners and visibility.
     */
    public void setViewModel(LoginViewModel ViewModel) {
        this.loginViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so pending bits are replaced by the one bit that every
            // mask includes.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // The view model is read at click time, so these listeners, made once in the constructor,
        // follow later setViewModel calls; a click with no view model does nothing.
        switch (sourceId) {
            case 2: {
                LoginViewModel loginViewModel = this.loginViewModel;
                boolean b = loginViewModel != null;
                if (b) {
                    loginViewModel.openResetPassword();
                }
                break;
            }
            case 3: {
                LoginViewModel loginViewModel = this.loginViewModel;
                boolean b = loginViewModel != null;
                if (b) {
                    loginViewModel.openRegister();
                }
                break;
            }
            case 1: {
                LoginViewModel loginViewModel = this.loginViewModel;
                boolean b = loginViewModel != null;
                if (b) {
                    loginViewModel.getVerificationCode();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock lets changes made during this pass set new
            // bits and trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.loginViewModel;
        LoginClickListener loginClick;
        RadioGroup.OnCheckedChangeListener onLoginTypeCheckedChange;
        WechatLoginClickListener wechatLoginClick;
        QqLoginClickListener qqLoginClick;
        String viewModelPasswordGetValue;
        Integer viewModelCountDownGetValue;
        boolean countDownFinished;
        int contentVisibility;
        int progressVisibility;
        boolean countDownRunning;
        String viewModelSmsCodeGetValue;
        String viewModelPhoneGetValue;
        if ((dirtyFlags & 0x7fL) != 0) {
            // Listeners are rebuilt only for a new view model or a full invalidation; without a
            // view model all four stay null, which removes them from their views.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                LoginClickListener loginListener = this.loginListener;
                if (loginListener == null) {
                    loginListener = new LoginClickListener();
                    this.loginListener = loginListener;
                }
                // The view model is non-null here, so setValue returns the holder itself and its
                // onClick always has a value to call.
                loginClick = loginListener.setValue(viewModel);
                onLoginTypeCheckedChange = viewModel.getOnLoginTypeCheckedChange();
                WechatLoginClickListener wechatLoginListener = this.wechatLoginListener;
                if (wechatLoginListener == null) {
                    wechatLoginListener = new WechatLoginClickListener();
                    this.wechatLoginListener = wechatLoginListener;
                }
                wechatLoginClick = wechatLoginListener.setValue(viewModel);
                QqLoginClickListener qqLoginListener = this.qqLoginListener;
                if (qqLoginListener == null) {
                    qqLoginListener = new QqLoginClickListener();
                    this.qqLoginListener = qqLoginListener;
                }
                qqLoginClick = qqLoginListener.setValue(viewModel);
            } else {
                loginClick = null;
                onLoginTypeCheckedChange = null;
                qqLoginClick = null;
                wechatLoginClick = null;
            }
            // Each block reads one observable when its own bit, the view-model bit or the
            // invalidate bit is set, and moves the registration to it; otherwise the value stays
            // null and its view is not touched.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> mPassword;
                if (viewModel != null) {
                    mPassword = viewModel.getPassword();
                } else {
                    mPassword = null;
                }
                updateRegistration(0, mPassword);
                if (mPassword != null) {
                    viewModelPasswordGetValue = (String) mPassword.get();
                } else {
                    viewModelPasswordGetValue = null;
                }
            } else {
                viewModelPasswordGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> mSmsCode;
                if (viewModel != null) {
                    mSmsCode = viewModel.getSmsCode();
                } else {
                    mSmsCode = null;
                }
                updateRegistration(1, mSmsCode);
                if (mSmsCode != null) {
                    viewModelSmsCodeGetValue = (String) mSmsCode.get();
                } else {
                    viewModelSmsCodeGetValue = null;
                }
            } else {
                viewModelSmsCodeGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Integer> mCountDown;
                if (viewModel != null) {
                    mCountDown = viewModel.getCountDown();
                } else {
                    mCountDown = null;
                }
                updateRegistration(2, mCountDown);
                if (mCountDown != null) {
                    viewModelCountDownGetValue = (Integer) mCountDown.get();
                } else {
                    viewModelCountDownGetValue = null;
                }
                // safeUnbox turns a null count into 0, so a missing count-down counts as finished.
                // For example, 5 gives running, text "5" and a disabled button; 0 gives the
                // default label and enabled; a negative value is neither running nor finished, so
                // the button is disabled with the default label.
                int countDownValue = ViewDataBinding.safeUnbox(viewModelCountDownGetValue);
                countDownRunning = countDownValue > 0;
                countDownFinished = countDownValue == 0;
                // Bit 0x100 records the running case and is read when countDownText is built.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (countDownRunning) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelCountDownGetValue = null;
                countDownFinished = false;
                countDownRunning = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> mPhone;
                if (viewModel != null) {
                    mPhone = viewModel.getPhone();
                } else {
                    mPhone = null;
                }
                updateRegistration(3, mPhone);
                if (mPhone != null) {
                    viewModelPhoneGetValue = (String) mPhone.get();
                } else {
                    viewModelPhoneGetValue = null;
                }
            } else {
                viewModelPhoneGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Integer> mLoginType;
                if (viewModel != null) {
                    mLoginType = viewModel.getLoginType();
                } else {
                    mLoginType = null;
                }
                updateRegistration(4, mLoginType);
                // A null login-type field or value unboxes to 0.
                int loginTypeValue = ViewDataBinding.safeUnbox(mLoginType != null ? (Integer) mLoginType.get() : null);
                boolean loginTypeIsOne = loginTypeValue == 1;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (loginTypeIsOne) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // Type 1 shows the progress container and hides the content; any other value,
                // including null, does the reverse.
                progressVisibility = loginTypeIsOne ? View.VISIBLE : View.GONE;
                contentVisibility = loginTypeIsOne ? View.GONE : View.VISIBLE;
            } else {
                // These values are not applied, since visibility is set only under mask 0x70.
                contentVisibility = 0;
                progressVisibility = 0;
            }
        } else {
            contentVisibility = 0;
            viewModelPhoneGetValue = null;
            progressVisibility = 0;
            loginClick = null;
            onLoginTypeCheckedChange = null;
            qqLoginClick = null;
            viewModelPasswordGetValue = null;
            countDownRunning = false;
            wechatLoginClick = null;
            viewModelSmsCodeGetValue = null;
            viewModelCountDownGetValue = null;
            countDownFinished = false;
        }
        // Only a running count yields text; otherwise countDownText stays null.
        String countDownText = (dirtyFlags & 0x100L) != 0 && viewModelCountDownGetValue != null ? viewModelCountDownGetValue.toString() : null;
        // Uses the same mask as the count-down read, so the button updates exactly when the count
        // was read.
        long countDownDirty = dirtyFlags & 0x64L;
        // while counting down the button shows the remaining count, otherwise its default label
        String submitButtonText = countDownDirty != 0 ? countDownRunning ? countDownText : this.submitButton.getResources().getString(2131820614) : null;
        // The fixed click listeners and text watchers do not depend on the view model, so they are
        // attached only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(this.verificationCodeClickListener);
            this.resetPasswordLink.setOnClickListener(this.resetPasswordClickListener);
            this.registerLink.setOnClickListener(this.registerClickListener);
            // TextViewBindingAdapter.setText leaves a field untouched when its text already
            // matches, so writing a value back through a watcher does not echo into another edit.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.serverInput, null, null, null, this.smsCodeWatcher);
        }
        if (countDownDirty != 0) {
            // The button is enabled only at exactly zero, so a running count keeps it disabled.
            this.submitButton.setEnabled(countDownFinished);
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressContainer.setVisibility(progressVisibility);
            this.contentContainer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each click target gets the holder from its nested listener class, or null, which
            // removes the listener when there is no view model.
            this.logoImage.setOnClickListener(qqLoginClick);
            this.clearImage.setOnClickListener(wechatLoginClick);
            this.loginButton.setOnClickListener(loginClick);
            RadioGroupBindingAdapter.setListeners(this.optionGroup, onLoginTypeCheckedChange, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.serverInput, viewModelSmsCodeGetValue);
        }
    }

    /**
     * Holds the view model that clicks are forwarded to; setValue returns null for a null view
     * model, so the view gets no listener at all.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;

        public app.databinding.LoginBindingImpl.LoginClickListener setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0);
        }
    }

    /**
     * Same pattern as LoginClickListener, forwarding the click to its own view-model method.
     */
    public static class WechatLoginClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;

        public app.databinding.LoginBindingImpl.WechatLoginClickListener setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWechatLogin(arg0);
        }
    }

    /**
     * Same pattern as LoginClickListener, forwarding the click to its own view-model method.
     */
    public static class QqLoginClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;

        public app.databinding.LoginBindingImpl.QqLoginClickListener setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQQLogin(arg0);
        }
    }
}
