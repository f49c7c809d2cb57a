/*
 * Keeps the registration form and RegisterViewModel in two-way sync. executeBindings reads five
 * observable fields (smsCode, countDown, phone, agreeProtocol, password) according to dirty bits
 * in mDirtyFlags, pushes their values into the views and registers each field so that
 * onFieldChange sets its bit again when it changes. In the other direction, four
 * InverseBindingListeners copy typed text and the checkbox state back into the view model, and
 * three click callbacks with source ids 1 to 3 forward taps to view-model methods. The constructor
 * calls invalidateAll, whose bit 0x40 makes the first pass install every listener and read every
 * field.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.RegisterViewModel;

/**
 * Implementing Listener lets the OnClickListener instances built with this as target forward
 * clicks to _internalCallbackOnClick.
 */
public class AccountActivityRegisterBindingImpl extends AccountActivityRegisterBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is located by id; the other views are found through their layout tags,
        // so sViewsWithIds has a single entry.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 8 is the slot in the bindings array, matching the cast of bindings[8] to
        // AppToolbar in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The field suffixes differ from the source ids: mCallback4 is id 1, mCallback5 is id 2 and
     * mCallback6 is id 3, as assigned in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the password text into viewmodel.password; the set then notifies
        // onChangeViewmodelPassword, so the next rebind writes the same text back to the field.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel
            RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            // mViewmodel was copied into a local first, so the null check and the use see the same
            // object even if setViewmodel runs in between.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    // When the view model or its field is null, the edit is dropped and never
                    // reaches the model.
                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the password listener, writing the phone field's text into
        // viewmodel.phone.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel
            RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhone = viewmodel.getPhone();

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener protocolAgreeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Mirrors the checkbox state into viewmodel.agreeProtocol whenever the user toggles it.
        @Override
        public void onChange() {
            // Inverse of viewmodel.agreeProtocol.get()
            //         is viewmodel.agreeProtocol.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = protocolAgree.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.agreeProtocol
            androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;
            // viewmodel
            RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.agreeProtocol != null
            boolean viewmodelAgreeProtocolJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();

                viewmodelAgreeProtocolJavaLangObjectNull = (viewmodelAgreeProtocol) != (null);
                if (viewmodelAgreeProtocolJavaLangObjectNull) {




                    // The primitive is autoboxed into the Boolean field; setting it marks bit 0x8,
                    // which later also updates the register button's enabled state.
                    viewmodelAgreeProtocol.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the verification-code field's text into viewmodel.smsCode, skipping the write
        // while the view model or field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            RegisterViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSmsCode = viewmodel.getSmsCode();

                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCode) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {




                    viewmodelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // runtime flag
    private long mDirtyFlags = -1L;

    public AccountActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills nine slots: the tagged views at indexes 0
        // to 7 and the toolbar, by id, at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable fields are tracked, matching the ids 0 to 4 handled in
        // onFieldChange; the indexes give phone 1, verificationCode 2, getVerificationCode 3,
        // password 4, protocolAgree 5, protocolAgreeText 6 and register 7.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[8]
            , (android.widget.EditText) bindings[2]
            );
        // The tags were only markers for mapBindings, so they are cleared once the views are
        // resolved; the toolbar is skipped because it was found by id.
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.protocolAgree.setTag(null);
        this.protocolAgreeText.setTag(null);
        this.register.setTag(null);
        this.verificationCode.setTag(null);
        // Stores this binding on the root view so bind and lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Forces a full first pass; without it no listeners would be attached and no view-model
        // values shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x40 alone is enough: each group
                // mask (0x61, 0x62, 0x64, 0x68, 0x70) contains it, so 0x40 & 0x61 = 0x40 triggers
                // every read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value or listener change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (11 == variableId) {
            setViewmodel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable RegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is part of every field group mask, so a new view model causes all five
            // fields to be re-read and re-registered; it is not in 0x40, so listeners are not
            // reattached.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its view-model property changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings; returning
        // true requests a rebind, false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelCountDown((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelAgreeProtocol((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // fieldId 0 is the notification an ObservableField sends when its value is set; any other
        // id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x2 drives both the text and the enabled state of the verification-code button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        // Bit 0x4 causes only the phone field's text to be rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAgreeProtocol(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelAgreeProtocol, int fieldId) {
        // Bit 0x8 updates both the checkbox and the register button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        // Bit 0x10 causes only the password field's text to be rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSmsCodeGet = null;
        com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelCountDownGet = null;
        boolean viewmodelCountDownGetInt0Int0 = false;
        boolean viewmodelCountDownGetInt0Int1 = false;
        java.lang.String viewmodelPhoneGet = null;
        boolean viewmodelAgreeProtocolGet = false;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.String getVerificationCodeText = null;

        // 0x7f covers bits 0 to 6; bits 7 and 8 are derived inside this pass and never come from
        // mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Registering the current field (or null when the view model is null) replaces
                    // any earlier registration at slot 0, so only the current field's set calls
                    // reach onFieldChange.
                    updateRegistration(0, viewmodelSmsCode);

                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.get()
                        viewmodelSmsCodeGet = viewmodelSmsCode.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;

                    if (viewmodel != null) {
                        // read viewmodel.countDown
                        viewmodelCountDown = viewmodel.getCountDown();
                    }
                    updateRegistration(1, viewmodelCountDown);

                    if (viewmodelCountDown != null) {
                        // read viewmodel.countDown.get()
                        viewmodelCountDownGet = viewmodelCountDown.get();
                    }
                    // safeUnbox maps a null value to 0, so a missing countDown is treated as zero:
                    // the button shows the string resource and is enabled.
                    int viewmodelCountDownValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                    viewmodelCountDownGetInt0Int0 = viewmodelCountDownValue > 0;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                    viewmodelCountDownGetInt0Int1 = viewmodelCountDownValue == 0;
                // These bits pick the branch of the button-text choice, and they live only in the
                // local copy. Example: countDown 5 sets 0x100, giving text "5" with the button
                // disabled; countDown -1 sets 0x80, giving the resource text with the button also
                // disabled, since -1 is not 0.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelCountDownGetInt0Int0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;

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
                androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;

                    if (viewmodel != null) {
                        // read viewmodel.agreeProtocol
                        viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();
                    }
                    updateRegistration(3, viewmodelAgreeProtocol);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.agreeProtocol.get())
                    viewmodelAgreeProtocolGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAgreeProtocol != null ? viewmodelAgreeProtocol.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;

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
        // The numeric text is used only when the count is positive and non-null.
        if ((dirtyFlags & 0x100L) != 0 && viewmodelCountDownGet != null) {
            // read viewmodel.countDown.get().toString()
            getVerificationCodeText = viewmodelCountDownGet.toString();
        }
        // When the count is not positive, the button shows R.string.account_verify_code; the null
        // in the else branch is never applied, because setText below is guarded by the same mask.
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : @string/account_verify_code
            if (!viewmodelCountDownGetInt0Int0) {
                getVerificationCodeText = this.getVerificationCode.getResources().getString(R.string.account_verify_code);
            }
        }
        else {
            getVerificationCodeText = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, getVerificationCodeText);
            this.getVerificationCode.setEnabled(viewmodelCountDownGetInt0Int1);
        }
        // 0x40 is only set by invalidateAll, so click handlers and text watchers are attached on
        // the first pass or a full invalidation, not on every rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback4);
            // Each text watcher calls the matching InverseBindingListener when the user edits the
            // field, which pushes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.protocolAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, protocolAgreeandroidCheckedAttrChanged);
            this.protocolAgreeText.setOnClickListener(mCallback5);
            this.register.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Writes the model value into the field; the attached watcher sends it straight back
            // to the same field, so the value does not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.protocolAgree, viewmodelAgreeProtocolGet);
            // The register button is enabled only while agreeProtocol unboxes to true.
            this.register.setEnabled(viewmodelAgreeProtocolGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The smsCode value is pushed into the verification-code field whenever smsCode or the
            // view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        RegisterViewModel viewmodel = mViewmodel;


        // sourceId is the id given to each OnClickListener in the constructor: 1 is the
        // verification-code button, 2 the agreement text and 3 the register button; any click
        // while no view model is set is ignored.
        switch(sourceId) {
            case 3: {
                // viewmodel.registerAndLogin()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // The clicked view is passed through to registerAndLogin.
                    viewmodel.registerAndLogin(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewmodel.getVerificationCode()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Requests a code from the view model; the button's label and enabled state
                    // then follow countDown through bit 0x2.
                    viewmodel.getVerificationCode();
                }
                break;
            }
            case 2: {
                // viewmodel.changeAgreeProtocol()
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Taps on the agreement text go to the view model rather than toggling the
                    // checkbox directly; the checkbox reflects the change once agreeProtocol is
                    // set.
                    viewmodel.changeAgreeProtocol();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.smsCode
        flag 1 (0x2L): viewmodel.countDown
        flag 2 (0x4L): viewmodel.phone
        flag 3 (0x8L): viewmodel.agreeProtocol
        flag 4 (0x10L): viewmodel.password
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.countDown.get() > 0 is false
        flag 8 (0x100L): viewmodel.countDown.get() > 0 is true
    flag mapping end*/
}
