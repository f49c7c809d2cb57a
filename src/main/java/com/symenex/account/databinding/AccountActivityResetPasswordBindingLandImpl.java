/*
 * Connects a ResetPasswordViewModel to a password-reset layout: it writes observable values into
 * the views and writes user edits and clicks back into the view model. Slots 0 to 4 watch smsCode,
 * countDown, phone, phoneEnable and password, and a change in one ORs its bit, 0x1 to 0x10, into
 * mDirtyFlags. setViewmodel adds 0x20 and invalidateAll replaces the flags with 0x40, and both
 * request a rebind. executeBindings takes the bits, reads the observables they select, and updates
 * only the views those bits cover. Typed text returns through three InverseBindingListeners, and
 * the two button clicks return through _internalCallbackOnClick.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.account.BR;
import com.symenex.account.R;
import com.symenex.account.ResetPasswordViewModel;

/**
 * Acting as OnClickListener.Listener means both click listeners created in the constructor call
 * back into _internalCallbackOnClick with their numeric id.
 */
public class AccountActivityResetPasswordBindingLandImpl extends AccountActivityResetPasswordBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

    /**
     * Null because no bound layouts are included.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the view with id action_bar into index 6 of the array from mapBindings, where the
        // constructor reads it as an ActionBarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener for register; it reports source id 2, which ends in changePassword.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Click listener for getVerificationCode; it reports source id 1, which ends in the view
     * model's getVerificationCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on a password-field edit and stores the field's current text in
        // viewmodel.password.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(password);
            // A single read of mViewmodel keeps the check and the write on the same instance even
            // if setViewmodel runs in between.
            ResetPasswordViewModel viewmodel = mViewmodel;
            // An edit made while no view model is set, or while password returns null, is dropped.
            if (viewmodel != null) {
                ObservableField<java.lang.String> viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.set(text);
                }
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the phone field's text in viewmodel.phone, unless the view model or that
        // observable is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(phone);
            ResetPasswordViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField<java.lang.String> viewmodelPhone = viewmodel.getPhone();
                if (viewmodelPhone != null) {
                    viewmodelPhone.set(text);
                }
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Feeds the verificationCode field into viewmodel.smsCode; the names differ but they are
        // the same pair as in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            java.lang.String text = TextViewBindingAdapter.getTextString(verificationCode);
            ResetPasswordViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                ObservableField<java.lang.String> viewmodelSmsCode = viewmodel.getSmsCode();
                if (viewmodelSmsCode != null) {
                    viewmodelSmsCode.set(text);
                }
            }
        }
    };

    /**
     * mapBindings returns 7 entries: 0 is the root LinearLayout, 1 to 5 the bound views, 6 the
     * action bar found by id.
     */
    public AccountActivityResetPasswordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountActivityResetPasswordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching updateRegistration indices 0 to 4; the
        // array entries are cast to an ActionBarView, two Buttons, a TextInputEditText and two
        // EditTexts, in the order the superclass constructor takes them.
        super(bindingComponent, root, 5
            , (com.symenex.base.ui.ActionBarView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the view tags, which mapBindings has already used to place each view.
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.register.setTag(null);
        this.verificationCode.setTag(null);
        // Attaches this binding to the root view so it can be found from the root.
        setRootTag(root);
        // listeners
        mCallback17 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 must match the cases in _internalCallbackOnClick; id 1 is
        // getVerificationCode, id 2 is register.
        mCallback18 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
        // Queues the first full bind, which reads every observable and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x40 alone is enough because every read mask (0x61, 0x62,
                // 0x64, 0x68, 0x70) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit means work is waiting; executeBindings clears the bits when it starts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewmodel; for any other id nothing is stored and false is returned.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.account.ResetPasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in all five read masks, so the next pass reads every observable from the new
            // view model. With null, the views get defaults: null text, phone disabled, count
            // treated as 0.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of the viewmodel property before asking for the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by slot number from updateRegistration; a slot outside 0 to 4 returns false
        // without marking anything.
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
        // Only a BR._all notification counts, and it marks bit 0x1; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 refreshes both the button label and its enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 makes the next pass write the phone text again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhoneEnable(androidx.databinding.ObservableBoolean ViewmodelPhoneEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 affects only the phone field's enabled state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 makes the next pass write the password text again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every mask below is one observable bit plus 0x20 and 0x40. Example: after only smsCode
        // changes, the bits are 0x01, which matches 0x61 and no other read mask, so only the
        // verificationCode text is set.
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside one lock means a notification during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelCountDownGet = null;
        java.lang.String viewmodelPasswordGet = null;
        boolean viewmodelCountDownPositive = false;
        java.lang.String viewmodelSmsCodeGet = null;
        com.symenex.account.ResetPasswordViewModel viewmodel = mViewmodel;
        boolean viewmodelCountDownZero = false;
        java.lang.String viewmodelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean viewmodelPhoneEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        java.lang.String viewmodelCountDownText = null;
        ObservableBoolean viewmodelPhoneEnable = null;
        int viewmodelCountDownUnboxed = 0;
        java.lang.String viewmodelCountDownGetToString = null;

        // Skips all observable reads when none of the seven request bits is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Registering even a null value keeps slot 0 tied to whatever smsCode the
                    // current view model has, so a later set() on it reaches onFieldChange.
                    updateRegistration(0, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.get()
                        viewmodelSmsCodeGet = viewmodelSmsCode.get();
                    }
            }
            // countDown 5 gives positive true and zero false, so the label is "5" and the button
            // is disabled. A null field or value becomes 0, so the button is enabled and shows the
            // resource label. A negative count gives the resource label with the button still
            // disabled.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.countDown
                        viewmodelCountDown = viewmodel.getCountDown();
                    }
                    updateRegistration(1, viewmodelCountDown);


                    if (viewmodelCountDown != null) {
                        // read viewmodel.countDown.get()
                        viewmodelCountDownGet = viewmodelCountDown.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get())
                    viewmodelCountDownUnboxed = ViewDataBinding.safeUnbox(viewmodelCountDownGet);
                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                    viewmodelCountDownPositive = (viewmodelCountDownUnboxed) > (0);
                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                    viewmodelCountDownZero = (viewmodelCountDownUnboxed) == (0);
                // The 0x100 and 0x80 bits exist only in this local copy; 0x100 marks that the
                // number string is needed.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelCountDownPositive) {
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
            // Without a view model this stays false, which disables the phone field.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phoneEnable
                        viewmodelPhoneEnable = viewmodel.getPhoneEnable();
                    }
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
                    // Slot 4 tracks the current view model's password observable, so setting it
                    // triggers onFieldChange case 4.
                    updateRegistration(4, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
        }
        // The count is turned into text only when it is positive; zero, negative or null never
        // call toString.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewmodelCountDownGet != null) {
                viewmodelCountDownGetToString = viewmodelCountDownGet.toString();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // remaining seconds while counting down, otherwise the default label
            viewmodelCountDownText = ((viewmodelCountDownPositive) ? (viewmodelCountDownGetToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code)));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelCountDownText);
            // The button is enabled only at a count of exactly 0.
            this.getVerificationCode.setEnabled(viewmodelCountDownZero);
        }
        // Click listeners and text watchers are set only on a full bind. The inverse listeners
        // read mViewmodel each time they fire, so a later setViewmodel does not need to attach
        // them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            this.register.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs after a password change, a view model change or a full bind; a null value goes
            // to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.phone.setEnabled(viewmodelPhoneEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // smsCode fills the verificationCode field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull1 = false;
        // viewmodel
        com.symenex.account.ResetPasswordViewModel viewmodel = mViewmodel;



        // 1 comes from mCallback17 on getVerificationCode and 2 from mCallback18 on register. A
        // null view model makes both clicks do nothing, and any other id matches no case.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.getVerificationCode();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull1 = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull1) {



                    viewmodel.changePassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
