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
import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;

/**
 * Login screen binding. Dirty bits: 0x1 password, 0x2 SMS code, 0x4 countdown, 0x8 phone, 0x10
 * login type, 0x20 view model, 0x40 full invalidation. Each view group checks its own field bit
 * plus 0x20 and 0x40, so a new view model or invalidateAll refreshes every group.
 */
public class LoginBindingLandImpl extends LoginBinding implements OnClickListener.Listener{

    /**
     * These views have no binding expression and are found by id. Their slots 13 to 15 follow the
     * tagged views 0 to 12 in the 16-entry bindings array.
     */
    private static final SparseIntArray sIdsMap;
    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(R.id.toolbar, 13);
        sIdsMap.put(R.id.verification_option, 14);
        sIdsMap.put(R.id.password_option, 15);
    }
    // views
    private final LinearLayout rootLayout;
    private final Button loginButton;
    private final TextView resetPasswordView;
    private final TextView registerView;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    private LoginClickListener loginClick;
    private WechatClickListener wechatClick;
    private QqClickListener qqClick;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the edited text back into the view model. If the view model or its password field
        // is null, the edit is dropped and lives only in the view.
        @Override
        public void onChange() {
            String iviewModelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            LoginViewModel viewModel = loginViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> viewModelPassword = viewModel.getPassword();

                boolean viewModelPasswordJavaLangObjectNull = false;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set(((String) (iviewModelPasswordGet)));
                }
            }
        }
    };
    /**
     * Same write-back, from the account input into the phone field.
     */
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String iviewModelPhoneGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            LoginViewModel viewModel = loginViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> viewModelPhone = viewModel.getPhone();

                boolean viewModelPhoneJavaLangObjectNull = false;
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.set(((String) (iviewModelPhoneGet)));
                }
            }
        }
    };
    /**
     * The server input feeds the SMS code field.
     */
    private InverseBindingListener serverInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String iviewModelSmsCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(serverInput);
            LoginViewModel viewModel = loginViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                ObservableField<String> viewModelSmsCode = viewModel.getSmsCode();

                boolean viewModelSmsCodeJavaLangObjectNull = false;
                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {
                    viewModelSmsCode.set(((String) (iviewModelSmsCodeGet)));
                }
            }
        }
    };
    // OnClickListeners for the handlers
    private final View.OnClickListener averifyListener;
    private final View.OnClickListener resetListener;
    private final View.OnClickListener registerListener;

    public LoginBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // 16 numBindings
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sIdsMap)
        );
    }

    private LoginBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, 0 to 4, matching the onFieldChange cases and the
        // updateRegistration indexes in executeBindings.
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
        // Clears the tags mapBindings used to locate these views, so the binding markers do not
        // stay on them.
        this.submitButton.setTag(null);
        this.progressContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.logoImage.setTag(null);
        this.clearImage.setTag(null);
        // root view
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.loginButton = (Button) bindings[10];
        this.loginButton.setTag(null);

        this.resetPasswordView = (TextView) bindings[8];
        this.resetPasswordView.setTag(null);

        this.registerView = (TextView) bindings[9];
        this.registerView.setTag(null);

        this.passwordInput.setTag(null);
        this.accountInput.setTag(null);
        this.optionGroup.setTag(null);
        this.serverInput.setTag(null);
        // assign root view listeners
        setRootTag(root);
        // initialize click listeners
        averifyListener = new OnClickListener(this, 1);
        resetListener = new OnClickListener(this, 2);
        registerListener = new OnClickListener(this, 3);
        // invalidate for values by default
        invalidateAll();
    }

    /**
     * Only a whole-field change (BR._all) marks the password dirty. Any other fieldId returns
     * false and schedules no rebind.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmsCodeChanged(androidx.databinding.ObservableField<java.lang.String> SmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownChanged(androidx.databinding.ObservableField<java.lang.Integer> CountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginTypeChanged(androidx.databinding.ObservableField<java.lang.Integer> LoginType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which every group mask includes, so every view derived from the view model is
     * recomputed on the next pass. This also holds when VM is null.
     */
    public void setViewModel(LoginViewModel VM) {
        this.loginViewModel = VM;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 11 is the same variable id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone is enough because every group mask in
            // executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 password, 1 SMS code, 2
        // countdown, 3 phone, 4 login type.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSmsCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCountDownChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onLoginTypeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int code, View view) {
        // Each branch reads loginViewModel at click time and ignores the click when it is null.
        switch(code) {
            case 1: {
                LoginViewModel viewModel = loginViewModel;
                if ((viewModel != null)) {
                    viewModel.getVerificationCode();
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = loginViewModel;
                if ((viewModel != null)) {
                    viewModel.openResetPassword();
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = loginViewModel;
                if ((viewModel != null)) {
                    viewModel.openRegister();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock. A change arriving during this pass then sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // field variables
        LoginViewModel viewModel = loginViewModel;
        LoginClickListener viewModelLoginViewLoginClickListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnLoginTypeCheckedChange = null;
        WechatClickListener viewModelOpenWechatLoginViewWechatClickListener = null;
        QqClickListener viewModelOpenQQLoginViewQQClickListener = null;
        String viewModelPasswordGet = null;
        String viewModelSmsCodeGet = null;
        Integer countDownGetValue = null;
        int countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDown = 0;
        boolean viewModelCountDownGetValueGreaterThan0 = false;
        boolean countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDownEq0 = false;
        String viewModelPhoneGet = null;
        int progressContainerVisibility = 0;
        int contentContainerVisibility = 0;

        // 0x7f covers bits 0x1 to 0x40. The branch flags from 0x80 up are only set inside this
        // block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null view model these listeners stay null, so the 0x60 block below removes
            // the click listeners and the checked-change listener.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.login(View)
                if (loginClick == null) {
                    loginClick = new LoginClickListener();
                }
                // The holder objects are created once and reused across passes, only re-pointed at
                // the current view model.
                viewModelLoginViewLoginClickListener = loginClick.setValue(viewModel);
                // read viewModel.getOnLoginTypeCheckedChange()
                viewModelOnLoginTypeCheckedChange = viewModel.getOnLoginTypeCheckedChange();
                // read viewModel.openWechatLogin(View)
                if (wechatClick == null) {
                    wechatClick = new WechatClickListener();
                }
                viewModelOpenWechatLoginViewWechatClickListener = wechatClick.setValue(viewModel);
                // read viewModel.openQQLogin(View)
                if (qqClick == null) {
                    qqClick = new QqClickListener();
                }
                viewModelOpenQQLoginViewQQClickListener = qqClick.setValue(viewModel);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                // Runs even when the field is null, so slot 0 stops observing a field from a
                // previous view model.
                updateRegistration(0, viewModelPassword);

                if(viewModelPassword != null) {
                    // read viewModel.getPassword().get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelSmsCode = null;
                if (viewModel != null) {
                    // read viewModel.getSmsCode()
                    viewModelSmsCode = viewModel.getSmsCode();
                }
                updateRegistration(1, viewModelSmsCode);

                if(viewModelSmsCode != null) {
                    // read viewModel.getSmsCode().get()
                    viewModelSmsCodeGet = viewModelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Integer> viewModelCountDown = null;
                if (viewModel != null) {
                    // read viewModel.getCountDown()
                    viewModelCountDown = viewModel.getCountDown();
                }
                updateRegistration(2, viewModelCountDown);

                if(viewModelCountDown != null) {
                    // read viewModel.getCountDown().get()
                    countDownGetValue = viewModelCountDown.get();
                }

                // A null countdown unboxes to 0, so a missing value enables the button and shows
                // the backLogin text.
                countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDown = ViewDataBinding.safeUnbox(countDownGetValue);

                viewModelCountDownGetValueGreaterThan0 = (countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDown) > (0);
                // the button is enabled only once the countdown has reached zero
                countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDownEq0 = (countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDown) == (0);
                // 0x100 marks the branch that needs the countdown as text. It is the only branch
                // flag read after the batch.
                if(viewModelCountDownGetValueGreaterThan0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(3, viewModelPhone);

                if(viewModelPhone != null) {
                    // read viewModel.getPhone().get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Integer> viewModelLoginType = null;
                if (viewModel != null) {
                    // read viewModel.getLoginType()
                    viewModelLoginType = viewModel.getLoginType();
                }
                updateRegistration(4, viewModelLoginType);

                // A null field or value unboxes to 0, which counts as "not 1".
                int loginTypeGetValue = ViewDataBinding.safeUnbox(viewModelLoginType != null ? viewModelLoginType.get() : null);

                boolean loginTypeGetValueEq1 = (loginTypeGetValue) == (1);
                if(loginTypeGetValueEq1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                // Type 1 shows the progress container and hides the content. Any other value, 0
                // included, does the reverse.
                progressContainerVisibility = loginTypeGetValueEq1 ? View.VISIBLE : View.GONE;
                contentContainerVisibility = loginTypeGetValueEq1 ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        String viewModelCountDownGetValueToString = null;
        // Only the greater-than-zero branch calls toString. Countdown 5 gives the text "5" and a
        // disabled button. 0 gives the backLogin string and an enabled button. -3 gives the
        // backLogin string with the button disabled.
        if ((dirtyFlags & 0x100L) != 0 && countDownGetValue != null) {
            viewModelCountDownGetValueToString = countDownGetValue.toString();
        }

        String countDownGetValueViewModelCountDownGetValueToStringJavaLangStringresourceReadResourceR2RStringForBackLogin = null;
        if ((dirtyFlags & 0x64L) != 0) {
            // read ((InverseBindingAdapter.getIntegerValue(viewModel.getCountDown().get())) > (0)) ? (viewModel.getCountDown().get().toString()) : (@string/backLogin)
            countDownGetValueViewModelCountDownGetValueToStringJavaLangStringresourceReadResourceR2RStringForBackLogin =
                    viewModelCountDownGetValueGreaterThan0 ? viewModelCountDownGetValueToString : submitButton.getResources().getString(R.string.account_verify_code);
        }

        // These click handlers and text-change listeners do not depend on the view model, so they
        // are attached only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(averifyListener);
            this.resetPasswordView.setOnClickListener(resetListener);
            this.registerView.setOnClickListener(registerListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serverInput, null, null, null, serverInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.submitButton.setEnabled(countDownGetValueInverseBindingAdapterGetIntegerValueViewModelCountDownEq0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, countDownGetValueViewModelCountDownGetValueToStringJavaLangStringresourceReadResourceR2RStringForBackLogin);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.progressContainer.setVisibility(progressContainerVisibility);
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        // Runs for every new view model, null included, so listeners from the old one are replaced
        // or removed.
        if ((dirtyFlags & 0x60L) != 0) {
            this.logoImage.setOnClickListener(viewModelOpenQQLoginViewQQClickListener);
            this.clearImage.setOnClickListener(viewModelOpenWechatLoginViewWechatClickListener);
            this.loginButton.setOnClickListener(viewModelLoginViewLoginClickListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.optionGroup, viewModelOnLoginTypeCheckedChange, null);
        }
        // Text is pushed into an input only when its field or the view model changed.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverInput, viewModelSmsCodeGet);
        }
    }
    // Listener Stub Implementations
    public static class WechatClickListener implements android.view.View.OnClickListener {
        private LoginViewModel value;

        /**
         * Returns null for a null model, so the view gets no listener. onClick is only reachable
         * while value is non-null.
         */
        public WechatClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWechatLogin(arg0);
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener {
        private LoginViewModel value;

        public LoginClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0);
        }
    }
    public static class QqClickListener implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public QqClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQQLogin(arg0);
        }
    }
}
