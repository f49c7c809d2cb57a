/*
 * Binds a RegisterViewModel to the landscape registration layout and keeps the views and the model
 * in step. The constructor maps the layout's views, creates three click callbacks and schedules a
 * full bind. After that, setViewmodel and field-change notifications set bits in mDirtyFlags, and
 * executeBindings takes and clears those bits under the object lock, then updates only the views
 * that depend on them. Each of the five observable fields (smsCode, countDown, phone,
 * agreeProtocol, password) owns one registration slot and one dirty bit. Bit 0x20 marks a new view
 * model and bit 0x40 a full rebind. User edits flow back through four inverse listeners, and
 * clicks go through _internalCallbackOnClick to the view model.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.account.BR;
import com.symenex.account.R;

/**
 * Implements the generated click-listener interface, so every bound click arrives in
 * _internalCallbackOnClick together with the numeric source id its callback was created with.
 */
public class AccountActivityRegisterBindingLandImpl extends AccountActivityRegisterBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the action bar's view id slot 8 of the bindings array, which is where the constructor
     * reads it; the other slots, 0 to 7, are filled by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Nine slots are mapped because the constructor reads views from indices 0 through 8, with the
     * action bar at 8.
     */
    public AccountActivityRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one for each observable view-model field that
        // executeBindings registers and onFieldChange can report.
        super(bindingComponent, root, 5
            , (com.symenex.base.ui.ActionBarView) bindings[8]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            );
        // Each view's tag is reset to null once the view has been captured from the bindings
        // array.
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.protocolAgree.setTag(null);
        this.protocolAgreeText.setTag(null);
        this.register.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
        // Ids 2, 3 and 1 select changeAgreeProtocol, registerAndLogin and getVerificationCode in
        // _internalCallbackOnClick; the number, not the field name, decides the action.
        mCallback5 = new com.symenex.account.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
        // Ends the constructor by requesting a full bind. The inverse listeners used by that bind
        // are field initializers, so they are already assigned by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 alone is enough, because every section in executeBindings tests a mask
        // that includes it; for example, smsCode is checked against 0x61 = 0x40 | 0x20 | 0x1.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is still set, meaning a bind was requested but
        // executeBindings has not yet taken the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the viewmodel variable. For any other id it returns false and changes nothing,
     * and a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.account.RegisterViewModel Viewmodel) {
        // The model is stored before bit 0x20 is set, so the next executeBindings re-reads all
        // five fields from it. With null, every field read stays null, so texts are set from null,
        // agreeProtocol counts as false and countDown counts as 0.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its viewmodel property changed, then schedules
        // the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 smsCode, 1
        // countDown, 2 phone, 3 agreeProtocol, 4 password. Any other slot returns false.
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
        // Only a whole-value change (BR._all) marks the field dirty and returns true.
        // Notifications for any other property id are ignored, so no rebind is scheduled for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x2 drives both the text and the enabled state of the verification-code button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAgreeProtocol(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelAgreeProtocol, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as null, zero or false, and those are the values views receive when the
        // model or one of its fields is missing.
        long dirtyFlags = 0;
        int viewmodelCountDownGetValue = 0;
        boolean viewmodelCountDownGetValueInt0 = false;
        boolean viewmodelAgreeProtocolSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        java.lang.String viewmodelCountDownGetValueToString = null;
        java.lang.String getVerificationCodeText = null;
        java.lang.Integer viewmodelCountDownGetValue1 = null;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.String viewmodelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        java.lang.String viewmodelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean viewmodelCountDownGetValue0Get = false;
        com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelAgreeProtocolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;

        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers the five field bits plus 0x20 and 0x40; values are read from the model only
        // when one of these is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 combines the smsCode bit 0x1, the new-model bit 0x20 and the full-rebind
            // bit 0x40. The sections below follow the same pattern with their own field bit: 0x62,
            // 0x64, 0x68 and 0x70.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Points slot 0 at the field just read, so later changes to that
                    // ObservableField reach onFieldChange; this runs even when the field is null.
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
                    updateRegistration(1, viewmodelCountDown);


                    if (viewmodelCountDown != null) {
                        // read viewmodel.countDown.get()
                        viewmodelCountDownGetValue1 = viewmodelCountDown.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get())
                    viewmodelCountDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGetValue1);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                    viewmodelCountDownGetValue0Get = (viewmodelCountDownGetValue) == (0);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                    viewmodelCountDownGetValueInt0 = (viewmodelCountDownGetValue) > (0);
                // Derived bits record which branch of the button text is needed: 0x100 when the
                // count is positive, so it must be turned into text, and 0x80 otherwise. These
                // bits exist only in the local copy and are never stored back into mDirtyFlags.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelCountDownGetValueInt0) {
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
                        // read viewmodel.agreeProtocol
                        viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();
                    }
                    updateRegistration(3, viewmodelAgreeProtocol);


                    if (viewmodelAgreeProtocol != null) {
                        // read viewmodel.agreeProtocol.get()
                        viewmodelAgreeProtocolGet = viewmodelAgreeProtocol.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.agreeProtocol.get())
                    viewmodelAgreeProtocolSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAgreeProtocolGet);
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
        // toString is computed only on the 0x100 path, since the count is shown only while it is
        // positive.
        if ((dirtyFlags & 0x100L) != 0) {
                    if (viewmodelCountDownGetValue1 != null) {
                        // read viewmodel.countDown.get().toString()
                        viewmodelCountDownGetValueToString = viewmodelCountDownGetValue1.toString();
                    }
        }
        // Example: a countDown of 5 makes the >0 test true and the ==0 test false, so the button
        // shows "5" and is disabled. A null count unboxes to 0, which gives the default resource
        // text and an enabled button. A negative value gives the default text but a disabled
        // button.
        if ((dirtyFlags & 0x62L) != 0) {
                // while counting down show the remaining count, otherwise the default button text
                getVerificationCodeText = ((viewmodelCountDownGetValueInt0) ? (viewmodelCountDownGetValueToString) : (this.getVerificationCode.getResources().getString(R.string.account_verify_code)));
        }
        if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, getVerificationCodeText);
            // The button is enabled only when the count is exactly zero.
            this.getVerificationCode.setEnabled(viewmodelCountDownGetValue0Get);
        }
        // Listeners never change, so they are attached only on a full rebind, not each time a
        // value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback3);

            // The last argument is the inverse listener that copies typed text back into
            // viewmodel.password; the before, on and after text callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
                // The checkbox gets no plain change listener, only the inverse listener that
                // writes its checked state back into agreeProtocol.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.protocolAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, protocolAgreeandroidCheckedAttrChanged);
            this.protocolAgreeText.setOnClickListener(mCallback4);
            this.register.setOnClickListener(mCallback5);

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // agreeProtocol drives both the checkbox and the register button, so the button
                // can be pressed only while the value is true; a null value counts as false.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.protocolAgree, viewmodelAgreeProtocolSafeUnbox);
            this.register.setEnabled(viewmodelAgreeProtocolSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each callback was created with: 1 for the verification-code
        // button, 2 for the protocol text and 3 for the register button. With no model set, a
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // mViewmodel is copied once, so the null check and the call use the same model
                // even if setViewmodel runs in between.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.getVerificationCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.changeAgreeProtocol();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.registerAndLogin();
                }
                break;
            }
        }
    }
    // Listeners
    // property type : java.lang.String
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the password view's text changes; it copies the text into
        // viewmodel.password, which closes the two-way loop.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            // Writes back only when both the model and its password field exist; otherwise the
            // edit stays in the view alone.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // property type : java.lang.String
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for the password, but from the phone view into viewmodel.phone.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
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
    // property type : java.lang.Boolean
    private androidx.databinding.InverseBindingListener protocolAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into viewmodel.agreeProtocol. The primitive isChecked value is
        // boxed before set, so it is never null here.
        @Override
        public void onChange() {
            // Inverse of viewmodel.agreeProtocol.get()
            //         is viewmodel.agreeProtocol.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = protocolAgree.isChecked();
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.agreeProtocol
            androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;
            // viewmodel.agreeProtocol != null
            boolean viewmodelAgreeProtocolJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();

                viewmodelAgreeProtocolJavaLangObjectNull = (viewmodelAgreeProtocol) != (null);
                if (viewmodelAgreeProtocolJavaLangObjectNull) {




                    viewmodelAgreeProtocol.set(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // property type : java.lang.String
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the verification-code view's text into viewmodel.smsCode whenever it changes,
        // provided the model and the field exist.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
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




                    viewmodelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
