/*
 * Binds a reset-password layout to a ResetPasswordViewModel in both directions. Text typed into
 * the phone, verification-code and password views is written into the view model's observable
 * fields. Changes to those fields, a countdown and a phone-enabled flag are written back to the
 * views. The shared state is mDirtyFlags: setViewmodel, invalidateAll and the onChange helpers set
 * bits under the object lock, and executeBindings takes and clears them, then refreshes only the
 * views those bits cover. Clicks on the two buttons come back through _internalCallbackOnClick,
 * which forwards them to the view model.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;

/**
 * Implements the click-listener callback interface so the two listeners built in the constructor
 * can call _internalCallbackOnClick with their source id.
 */
public class AccountActivityResetPasswordBindingImpl extends AccountActivityResetPasswordBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is found by its view id and lands in slot 6 of the bindings array, which the
        // constructor casts to the toolbar type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * This field and mCallback2 are the click listeners for source ids 1 and 2. Both are built
     * once in the constructor and attached only in a full rebind (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password view's text changes and copies that text into viewmodel.password.
        // If the view model or its password field is null, the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    // Setting the field notifies the slot 4 registration, which marks bit 0x10 and
                    // later calls setText on this same view. The library's setText adapter leaves
                    // the view alone when the text is unchanged, so the round trip stops there.
                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the phone view into viewmodel.phone, skipped when either the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel = mViewmodel;





            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhone = viewmodel.getPhone();

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    // Feeds back through registration slot 2 and bit 0x4.
                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the verificationCode view's text into viewmodel.smsCode, so the view and the
        // field it fills go by different names.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSmsCode = viewmodel.getSmsCode();

                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCode) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {




                    // Feeds back through registration slot 0 and bit 0x1.
                    viewmodelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 smsCode, 0x2 countDown, 0x4 phone, 0x8 phoneEnable, 0x10 password, 0x20 the view
     * model itself, 0x40 a full rebind. 0x80 and 0x100 are only ever set in executeBindings' local
     * copy. The initial -1 is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 still refreshes every view, because each section mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) includes 0x40.
                mDirtyFlags = 64L;
        }
        // The base class schedules executeBindings rather than running it here, so several
        // invalidations before the next pass share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is known here; the id matches the one setViewmodel passes
        // to notifyPropertyChanged. Other ids return false with no change of state, and an object
        // of the wrong type under this id fails the cast.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public AccountActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 7-slot array, indices 0 to 6, with the
        // views this binding uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, matching local field ids 0 to 4 in
        // onFieldChange. Slots 1 to 6 go to the base class's view fields; slot 0, the root
        // LinearLayout, is kept in mboundView0.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.register.setTag(null);
        this.verificationCode.setTag(null);
        // Stores this binding on the root view so the library can return the same binding for it
        // later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the cases _internalCallbackOnClick switches on.
        mCallback3 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Invalidate through binding in case of later rebind, possibly during supers
        invalidateAll();
    }


    /**
     * view 关联同一特定页面的viewmodel
     */
    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel) {
        // The field is written before the bit is set, so the scheduled pass sees the new view
        // model. Because 0x20 is in every section mask, all five fields are re-read and
        // re-registered against it.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings, so a change in one field sets only that field's bit. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCountDown((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPhoneEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // Only a whole-value change counts (BR._all, as sent by ObservableField.set). Returning
        // true tells the base class to schedule a rebind; false ignores the event.
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x2 drives both the label and the enabled state of the verification-code button.
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneEnable(androidx.databinding.ObservableBoolean ViewmodelPhoneEnable, int fieldId) {
        // An ObservableBoolean rather than a String field, but handled the same way with bit 0x8.
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCountDownGetToString = null;
        // localize variables for thread safety
        // viewmodel.countDown
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        // viewmodel.password
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        // viewmodel.phone
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        // viewmodel.countDown.get()
        java.lang.Integer viewmodelCountDownGet = null;
        // viewmodel.smsCode.get()
        java.lang.String viewmodelSmsCodeGet = null;
        // viewmodel.smsCode
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        // viewmodel.phoneEnable
        androidx.databinding.ObservableBoolean viewmodelPhoneEnable = null;
        // safeUnbox(viewmodel.countDown.get())
        int viewmodelCountDownGetInt = 0;
        // viewmodel.password.get()
        java.lang.String viewmodelPasswordGet = null;
        // viewmodel
        com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel = mViewmodel;
        // viewmodel.phoneEnable.get()
        boolean viewmodelPhoneEnableGet = false;
        // viewmodel.countDown.get() > 0
        boolean viewmodelCountDownGetViewmodelCountDownGetInt0 = false;
        // viewmodel.countDown.get() == 0
        boolean viewmodelCountDownGetIntEquals0 = false;
        // viewmodel.phone.get()
        java.lang.String viewmodelPhoneGet = null;
        // viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : @string/account_verify_code
        java.lang.String viewmodelCountDownGetViewmodelCountDownGetIntViewmodelCountDownGetToStringGetVerificationCodeGetResourcesGetStringRStringAccountVerifyCode = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // Each section reads one field when its own bit, the view model bit 0x20 or the
            // full-rebind bit 0x40 is set. For example, 0x61 is 0x40 | 0x20 | 0x1 for smsCode.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.smsCode
                    viewmodelSmsCode = viewmodel.getSmsCode();
                }
                // Runs even with a null view model: registering null drops the listener in slot 0,
                // so a replaced view model's field no longer marks this binding dirty.
                updateRegistration(0, viewmodelSmsCode);
                if (viewmodelSmsCode != null) {
                    // read viewmodel.smsCode.get()
                    viewmodelSmsCodeGet = viewmodelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.countDown
                    viewmodelCountDown = viewmodel.getCountDown();
                }
                // A null countDown field or a null value unboxes to 0 through safeUnbox, which the
                // code below treats like a finished countdown.
                updateRegistration(1, viewmodelCountDown);
                if (viewmodelCountDown != null) {
                    // read viewmodel.countDown.get()
                    viewmodelCountDownGet = viewmodelCountDown.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get())
                viewmodelCountDownGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                viewmodelCountDownGetViewmodelCountDownGetInt0 = (viewmodelCountDownGetInt) > (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                viewmodelCountDownGetIntEquals0 = (viewmodelCountDownGetInt) == (0);
                // 0x100: countdown running, show the remaining count; 0x80: show the default label
                if((dirtyFlags & 0x62L) != 0) {
                    // Example: countDown 30 is > 0, so 0x100 is set, the label becomes "30" and
                    // the button is disabled. countDown 0 sets 0x80, shows the account_verify_code
                    // string and enables the button. A count of -1 is neither > 0 nor == 0, so it
                    // shows the default label with the button disabled.
                    if(viewmodelCountDownGetViewmodelCountDownGetInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();
                }
                updateRegistration(2, viewmodelPhone);
                if (viewmodelPhone != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.phoneEnable
                    viewmodelPhoneEnable = viewmodel.getPhoneEnable();
                }
                // With no view model or a null phoneEnable, viewmodelPhoneEnableGet stays false
                // and the phone view is disabled.
                updateRegistration(3, viewmodelPhoneEnable);
                if (viewmodelPhoneEnable != null) {
                    // read viewmodel.phoneEnable.get()
                    viewmodelPhoneEnableGet = viewmodelPhoneEnable.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateRegistration(4, viewmodelPassword);
                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
        }
        // toString runs only on the branch where the count is above 0.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewmodelCountDownGet != null) {
                // read viewmodel.countDown.get().toString()
                viewmodelCountDownGetToString = viewmodelCountDownGet.toString();
            }
        }
        // The default label is read through the button's own resources.
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : getVerificationCode.getResources().getString(R.string.account_verify_code)
            viewmodelCountDownGetViewmodelCountDownGetIntViewmodelCountDownGetToStringGetVerificationCodeGetResourcesGetStringRStringAccountVerifyCode = (viewmodelCountDownGetViewmodelCountDownGetInt0) ? (viewmodelCountDownGetToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code));
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // The button is enabled only when the count is exactly 0, so a new code cannot be
                // requested while a positive count is shown.
                this.getVerificationCode.setEnabled(viewmodelCountDownGetIntEquals0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelCountDownGetViewmodelCountDownGetIntViewmodelCountDownGetToStringGetVerificationCodeGetResourcesGetStringRStringAccountVerifyCode);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners and text watchers are attached only in a full rebind, which the
            // constructor requests. A new view model does not reattach them, but the inverse
            // listeners read mViewmodel on each change and so follow it.
            this.getVerificationCode.setOnClickListener(mCallback2);
            // Only the inverse listener is given; the before, on and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.register.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Disabling the phone view leaves its text as it is; the text is only set in the 0x64
            // section below.
            this.phone.setEnabled(viewmodelPhoneEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Id 1 comes from the verification-code button's listener and 2 from the register
        // button's. Other ids, and a null view model, do nothing.
        switch(sourceId) {
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.getVerificationCode();
                }
                break;
            }
            // The view model is re-read from mViewmodel here, so this branch uses the field's
            // current value.
            case 2: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The clicked view, the register button, is passed on as the argument.
                    viewmodel.changePassword(callbackArg_0);
                }
                break;
            }
        }
    }
}
