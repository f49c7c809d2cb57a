/*
 * Keeps a reset-password layout and a ResetPasswordViewModel in step both ways. Edits in the
 * phone, verification-code and password views flow into the model's observable fields through
 * inverse listeners, while model changes flow back into the views, together with a countdown label
 * and a phone-enabled flag. mDirtyFlags is the state every method shares: setters and change
 * callbacks OR bits into it under the object lock, and executeBindings swaps it for zero and
 * updates only the views whose bits were set. Button clicks arrive at _internalCallbackOnClick and
 * are passed on to the view model.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;

/**
 * Acts as the listener target for the two click listeners it creates, receiving their source id
 * through _internalCallbackOnClick.
 */
public class AccountActivityResetPasswordBindingLandImpl extends AccountActivityResetPasswordBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is looked up by view id; it becomes slot 6 of the bindings array and is
        // cast to the toolbar type in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Together with mCallback45, holds the listener for source id 2. Both are created once in the
     * constructor and set on the buttons only when bit 0x40 is present.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in the password view and stores the text in
        // viewmodel.password. Nothing is stored while the view model or its password field is
        // null.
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




                    // The set reaches this binding's own registration in slot 4, marking 0x10 and
                    // leading to setText on the password view. The library's setText adapter skips
                    // text that matches what is shown, which ends the loop.
                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The phone view's text goes into viewmodel.phone by the same null-guarded path.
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




                    // Returns to the binding via slot 2 and bit 0x4.
                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The verificationCode view is tied to viewmodel.smsCode; the view and field names differ.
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




                    // Returns to the binding via slot 0 and bit 0x1.
                    viewmodelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 smsCode, 0x2 countDown, 0x4 phone, 0x8 phoneEnable, 0x10 password, 0x20
     * view model replaced, 0x40 everything. 0x80 and 0x100 exist only in the local copy inside
     * executeBindings. The -1 start value is overwritten with 0x40 by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough to refresh all views, since every section mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it.
                mDirtyFlags = 64L;
        }
        // Leaves the actual pass to the base class's scheduling, so repeated invalidations before
        // it runs lead to a single executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the lock that executeBindings holds while it zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the view model's id, which is also what setViewmodel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing; an object that is
        // not a ResetPasswordViewModel under this id throws on the cast.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public AccountActivityResetPasswordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into an array of 7, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountActivityResetPasswordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 sets up registration slots 0 to 4, the ids onFieldChange dispatches on. Slots 1 to 6
        // fill the base class's view fields, and slot 0 is the root LinearLayout stored in
        // mboundView0.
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
        // Attaches this binding to the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback45 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the two cases in _internalCallbackOnClick.
        mCallback46 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Invalidate through binding in case of later rebind, possibly during supers
        invalidateAll();
    }


    /**
     * view 关联同一特定页面的viewmodel
     */
    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel viewmodel) {
        // Assigning before marking 0x20 makes sure the pending pass reads the new model. Every
        // section mask holds 0x20, so all five fields are fetched again and their registrations
        // moved to the new model.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under the id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that field, so only the
        // matching bit gets set. Slots outside 0 to 4 report false.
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
        // Reacts only to BR._all, the id ObservableField.set reports. A true result has the base
        // class schedule a rebind; false lets the event pass.
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x2 controls both the text and the enabled state of the verification-code button.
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
        // The phone-enable flag is an ObservableBoolean and marks 0x8 the same way.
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
            // Reading and zeroing under one lock means a change arriving mid-pass leaves new bits
            // for the following pass rather than vanishing.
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

            // A section runs when its own bit, 0x20 or 0x40 is set. For smsCode that is 0x61 =
            // 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.smsCode
                    viewmodelSmsCode = viewmodel.getSmsCode();
                }
                // Executed even when the view model is null; registering null removes the slot 0
                // listener, so an old model's field stops marking this binding.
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
                // When the field or its value is null, safeUnbox yields 0 and the button behaves
                // as if no countdown were running.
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
                    // Example: a count of 12 is > 0, setting 0x100, so the label reads "12" and
                    // the button is disabled. A count of 0 sets 0x80, giving the
                    // account_verify_code string and an enabled button. A count of -3 fails both >
                    // 0 and == 0, so it gets the default label but stays disabled.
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
                // If the view model or phoneEnable is null, the flag stays false and the phone
                // view is disabled.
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
        // Converting the count to text happens only when it is above 0.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewmodelCountDownGet != null) {
                // read viewmodel.countDown.get().toString()
                viewmodelCountDownGetToString = viewmodelCountDownGet.toString();
            }
        }
        // The fallback label is loaded through the button's own resources.
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : getVerificationCode.getResources().getString(R.string.account_verify_code)
            viewmodelCountDownGetViewmodelCountDownGetIntViewmodelCountDownGetToStringGetVerificationCodeGetResourcesGetStringRStringAccountVerifyCode = (viewmodelCountDownGetViewmodelCountDownGetInt0) ? (viewmodelCountDownGetToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code));
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // Here the label text is applied first and the enabled state second.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelCountDownGetViewmodelCountDownGetIntViewmodelCountDownGetToStringGetVerificationCodeGetResourcesGetStringRStringAccountVerifyCode);
                // True only for a count of exactly 0, which blocks new code requests while a
                // positive count is shown.
                this.getVerificationCode.setEnabled(viewmodelCountDownGetIntEquals0);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Click listeners and text watchers are set only under 0x40, which the constructor
            // triggers. Swapping the view model does not set them again; the inverse listeners
            // read mViewmodel at call time, so they still reach the new one.
            this.getVerificationCode.setOnClickListener(mCallback45);
            // Only the inverse listener is supplied; the other three hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.register.setOnClickListener(mCallback46);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The enabled state does not touch the phone view's text, which only the 0x64 section
            // sets.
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



        // Id 1 is the verification-code button's listener and 2 the register button's. Unknown ids
        // or a null view model result in no action.
        switch(sourceId) {
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.getVerificationCode();
                }
                break;
            }
            // The view model is read again from mViewmodel, so this case acts on the current
            // value.
            case 2: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The view model receives the clicked register button as its argument.
                    viewmodel.changePassword(callbackArg_0);
                }
                break;
            }
        }
    }
}
