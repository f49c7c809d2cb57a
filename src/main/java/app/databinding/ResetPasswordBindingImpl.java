/*
 * Binds a reset-password screen to a ResetPasswordViewModel through five observable fields:
 * smsCode, countDown, phone, phoneEnable and password. Each field has its own registration slot,
 * and a field change or setViewModel sets a bit in dirtyFlags. executeBindings copies and clears
 * the bits under the lock and refreshes only the matching views. Three InverseBindingListener
 * instances copy typed text back into smsCode, phone and password, so those inputs are two-way.
 * The action button shows the countdown and requests a verification code through a generated click
 * callback, while the reset button calls changePassword.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel;

public class ResetPasswordBindingImpl extends ResetPasswordBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    private static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        // Slot 6 is found by view id rather than by a binding tag, and it is passed to the
        // superclass as the AppToolbar.
        idToViewMap.put(2131296969, 6);
    }

    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor and attached to actionButton only during a full refresh.
     */
    private final View.OnClickListener actionClickListener;
    /**
     * Created lazily and retargeted with setValue on each pass that involves the view model.
     */
    private ResetPasswordClickListener changePasswordListener;
    /**
     * Pulls passwordInput's text and stores it in the view model's password field; a null view
     * model or null field drops the text. Storing it fires onChangePassword, so the next pass
     * writes the same text back to the input.
     */
    private androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads codeInput and stores its text in the phone field, with the same null rules as
     * passwordChangedListener.
     */
    private androidx.databinding.InverseBindingListener phoneChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            // viewModel.getPhone() != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.getPhone()
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads accountInput and stores its text in the smsCode field, with the same null rules.
     */
    private androidx.databinding.InverseBindingListener smsCodeChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ResetPasswordBindingImpl.this.accountInput);
            // viewModel.getSmsCode()
            androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
            // viewModel
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSmsCode() != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.getSmsCode();

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 smsCode, 0x2 countDown, 0x4 phone, 0x8 phoneEnable, 0x10 password, 0x20 view
     * model, 0x40 full refresh. The -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idToViewMap));
    }

    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.EditText) bindings[1]
                , (android.widget.Button) bindings[5]
                , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[6]
                , (android.widget.EditText) bindings[2]
        );

        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.resetButton.setTag(null);
        this.accountInput.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // actionClickListener must exist before this call, because the full bind it queues is what
        // attaches that listener to actionButton.
        invalidateAll();
    }

    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // ObservableField reports set calls with field id 0, so only that id marks the field
        // dirty. The four handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhone(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneEnable(androidx.databinding.ObservableBoolean PhoneEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountDown(androidx.databinding.ObservableField<java.lang.Integer> CountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSmsCode(androidx.databinding.ObservableField<java.lang.String> SmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings: 0
        // smsCode, 1 countDown, 2 phone, 3 phoneEnable, 4 password. Changing one requires changing
        // the other.
        switch (localFieldId) {
            case 0:
                return onChangeSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeCountDown((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangePhoneEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        // Only variable id 11 is accepted; any other id returns false.
        boolean variableSet = true;
        if (11 == variable) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        // 0x40 falls in every mask in executeBindings except 0x100. A full refresh is therefore
        // the only pass that reattaches the action listener and the three text watchers.
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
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

    public void setViewModel(ResetPasswordViewModel ViewModel) {
        // Bit 0x20 falls in all five field masks, so every field is reregistered against the new
        // view model on the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel
        ResetPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.getVerificationCode();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCountDownToString = null;
        java.lang.Integer viewModelCountDownJavaLangObjectNull = null;
        java.lang.String viewModelSmsCodeJavaLangObject = null;
        boolean viewModelCountDownGreaterThan0 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCountDown = null;
        java.lang.String viewModelCountDownInteger = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewModel = this.viewModel;
        ResetPasswordBindingImpl.ResetPasswordClickListener viewModelAndroidViewViewOnClickListener = null;
        boolean viewModelCountDownEqual0 = false;
        androidx.databinding.ObservableBoolean viewModelPhoneEnable = null;
        boolean viewModelPhoneEnable1 = false;
        java.lang.String viewModelPhoneJavaLangObject = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordJavaLangObject = null;

        // 0x7f covers the seven change bits. Each nested mask pairs one field bit with 0x20 and
        // 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.getSmsCode();
                }
                // Moves the slot-0 subscription to the current smsCode field, or drops it when the
                // field is null, so set calls on it reach onFieldChange.
                updateRegistration(0, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.get()
                    viewModelSmsCodeJavaLangObject = viewModelSmsCode.get();
                }

            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countDown
                    viewModelCountDown = viewModel.getCountDown();
                }
                updateRegistration(1, viewModelCountDown);
                if (viewModelCountDown != null) {
                    // read viewModel.countDown.get()
                    viewModelCountDownJavaLangObjectNull = viewModelCountDown.get();
                }
                // safeUnbox turns a null Integer into 0. Example: 30 gives greaterThan0 true and
                // equal0 false; 0 or null gives false and true; -1 gives false for both.
                int viewModelCountDownValue = ViewDataBinding.safeUnbox(viewModelCountDownJavaLangObjectNull);
                // read viewModel.countDown.get() > 0
                viewModelCountDownGreaterThan0 = viewModelCountDownValue > 0;
                // read viewModel.countDown.get() == 0
                viewModelCountDownEqual0 = viewModelCountDownValue == 0;
                if ((dirtyFlags & 0x62L) != 0) {
                    // 0x100: show the remaining count, 0x80: show the default label
                    if (viewModelCountDownGreaterThan0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneJavaLangObject = viewModelPhone.get();
                }

            }
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::changePassword


                        viewModelAndroidViewViewOnClickListener = (((changePasswordListener == null) ? (changePasswordListener = new ResetPasswordBindingImpl.ResetPasswordClickListener()) : changePasswordListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneEnable
                    viewModelPhoneEnable = viewModel.getPhoneEnable();
                }
                updateRegistration(3, viewModelPhoneEnable);

                if (viewModelPhoneEnable != null) {
                    // read viewModel.phoneEnable.get()
                    viewModelPhoneEnable1 = viewModelPhoneEnable.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordJavaLangObject = viewModelPassword.get();
                }

            }
        }

        // Bit 0x100 is set during this pass only when the countdown is positive, so toString runs
        // only then.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModelCountDownJavaLangObjectNull != null) {
                // read viewModel.countDown.get().toString()
                viewModelCountDownInteger = viewModelCountDownJavaLangObjectNull.toString();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A positive countdown shows its number; any other value shows a fixed string resource
            // read through actionButton's resources.
            viewModelCountDownToString = viewModelCountDownGreaterThan0 ? viewModelCountDownInteger : actionButton.getResources().getString(2131820614);
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // The button is enabled only when the countdown is exactly 0. With -1 it shows the
            // default text but stays disabled.
            this.actionButton.setEnabled(viewModelCountDownEqual0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelCountDownToString);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
            // The before, on and after callbacks are null; only the inverse listener is hooked,
            // and it pushes each edit into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, phoneChangedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, smsCodeChangedListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // echoing an edit back does not rewrite the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordJavaLangObject);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null phoneEnable field leaves the value false, which disables codeInput.
            this.codeInput.setEnabled(viewModelPhoneEnable1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneJavaLangObject);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null view model gives a null listener, which removes the reset button's handler.
            this.resetButton.setOnClickListener(viewModelAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelSmsCodeJavaLangObject);
        }
    }

    public static class ResetPasswordClickListener implements android.view.View.OnClickListener {
        private ResetPasswordViewModel viewModel;

        public ResetPasswordClickListener setValue(ResetPasswordViewModel viewModel) {
            // Returns null for a null view model, so the button never holds a listener with a null
            // target.
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.changePassword(arg0);
        }
    }
}
