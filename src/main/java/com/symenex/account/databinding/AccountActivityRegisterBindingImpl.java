/*
 * Connects a RegisterViewModel to the registration screen's views in both directions. Five
 * ObservableFields are registered in local slots 0–4; a change in any of them, or a new model from
 * setViewmodel, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Four inverse listeners,
 * attached on the first pass, write edited text and the checkbox state back into the model. Three
 * click callbacks, routed through _internalCallbackOnClick, call the model's actions, and these
 * listeners and callbacks do nothing while mViewmodel is null.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.BR;
import com.symenex.account.R;

public class AccountActivityRegisterBindingImpl extends AccountActivityRegisterBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the action bar is located by id, into bindings slot 8; mapBindings fills slots 0–7
        // with the other views, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Carries source id 3 (register's click → registerAndLogin); mCallback23 above carries id 2
     * (protocol text click → changeAgreeProtocol).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Carries source id 1: the get-verification-code button's click, dispatched to the model's
     * getVerificationCode.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the password field and copies its text into viewmodel.password. The
        // edit is dropped when the model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password.set((java.lang.String) callbackArg_0)
            boolean viewmodelPasswordJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    // ObservableField.set notifies observers when the value differs, which sets
                    // flag 0x10 and leads to a rebind that pushes the same text back into the
                    // field.
                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the phone field into viewmodel.phone; the resulting rebind is driven
        // by flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel.phone.set((java.lang.String) callbackArg_0)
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
    private androidx.databinding.InverseBindingListener protocolAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The checkbox's state is autoboxed into agreeProtocol. The rebind it triggers (flag 0x8)
        // also sets register's enabled state, so ticking the box enables registration.
        @Override
        public void onChange() {
            // Inverse of viewmodel.agreeProtocol.get()
            //         is viewmodel.agreeProtocol.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = protocolAgree.isChecked();
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.agreeProtocol
            androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;
            // viewmodel.agreeProtocol.set((java.lang.Boolean) callbackArg_0)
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
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the verification-code field into viewmodel.smsCode; the resulting rebind is
        // driven by flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel.smsCode.set((java.lang.String) callbackArg_0)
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
    // Combined Long value
    private long mDirtyFlags = -1L;

    public AccountActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 9-slot array, slot 8 coming from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed-field slots, matching the five cases in onFieldChange.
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
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.protocolAgree.setTag(null);
        this.protocolAgreeText.setTag(null);
        this.register.setTag(null);
        this.verificationCode.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.symenex.account.generated.callback.OnClickListener(this, 3);
        // These ids must match the cases in _internalCallbackOnClick: 1 for the code button, 2 for
        // the protocol text, 3 for register.
        mCallback22 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with only flag 0x40, which is enough to attach listeners and
        // read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. 0x40 is part of each field mask
                // tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so it alone forces a
                // full pass, and it alone gates listener setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has swapped the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel id is recognized; any other id returns false and changes nothing. A
        // value of another type throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.symenex.account.RegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 is in every field mask, so a new model makes the next pass re-read and
            // re-register all five fields. Listeners are not reattached, because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind schedules executeBindings; several requests before it runs are served by
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 smsCode, 1
        // countDown, 2 phone, 3 agreeProtocol, 4 password.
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
        // An unknown slot reports no change, so the base class requests no rebind.
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // Only whole-object notifications (BR._all, as sent by ObservableField.set) mark the field
        // dirty. Returning true tells the base class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Same rule for countDown's bit 0x2, which drives both the code button's text and its
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        // Same rule for phone's bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAgreeProtocol(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelAgreeProtocol, int fieldId) {
        // Same rule for agreeProtocol's bit 0x8, which drives both the checkbox and register's
        // enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        // Same rule for password's bit 0x10.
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
        // The flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        java.lang.Boolean viewmodelAgreeProtocolGet = null;
        java.lang.String viewmodelPhoneGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetInt1 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.String viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDown = null;
        boolean viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        com.symenex.account.RegisterViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownViewDGetResourcesGetStringAccountVerifyCode = null;
        java.lang.Integer viewmodelCountDownGetInt1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet = false;
        boolean viewmodelCountDownGetInt10 = false;
        boolean viewmodelCountDownGetInt10V0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;

        // 0x7f covers bits 0–6: any field, a new model or a full pass. Model values are read only
        // then, and each group below repeats the pattern of fetching the field, re-registering it
        // and reading its value.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is smsCode (0x1) plus model (0x20) plus full pass (0x40); the other masks pair
            // 0x60 with their own field bit the same way.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // updateRegistration moves slot 0's observer to the current field object, or
                    // drops it when that object is null, so a replaced field no longer triggers
                    // rebinds.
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
                        viewmodelCountDownGetInt1 = viewmodelCountDown.get();
                    }

                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGetInt1);

                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                    viewmodelCountDownGetInt10V0 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetInt1) > (0));
                    // read ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                    viewmodelCountDownGetInt10 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetInt1) == (0));
                    // These bits are set only on the local copy and choose the button label below.
                    // A count of 5 sets 0x100 and shows "5". A count of 0, a negative count or
                    // null (unboxed to 0) sets 0x80 and shows the resource string.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewmodelCountDownGetInt10V0) {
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

                    // read ViewDataBinding.safeUnbox(viewmodel.agreeProtocol.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAgreeProtocolGet);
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
        // Formats the boxed count as decimal text, e.g. 12 becomes "12".
        if ((dirtyFlags & 0x100L) != 0) {

            viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownJavaLangObjectNull = (viewmodelCountDownGetInt1) != (null);
            if (viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownJavaLangObjectNull) {

                viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDown = (viewmodelCountDownGetInt1).toString();
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // while counting down the button shows the remaining seconds, otherwise its label
            if(viewmodelCountDownGetInt10V0) {
                    viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownViewDGetResourcesGetStringAccountVerifyCode = viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDown;
            }
            else {
                    // The label comes from the button's own resources on each pass whose count is
                    // not positive.
                    viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownViewDGetResourcesGetStringAccountVerifyCode = getVerificationCode.getResources().getString(R.string.account_verify_code);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelCountDownGetJavaLangStringViewmodelCountDownGetViewmodelCountDownIsCountDownViewDGetResourcesGetStringAccountVerifyCode);
            // Enabled only when the count is exactly 0, so the button stays disabled while seconds
            // remain and also when the count is negative.
            this.getVerificationCode.setEnabled(viewmodelCountDownGetInt10);
        }
        // Listeners are attached only when 0x40 is set, that is on the first pass or after
        // invalidateAll. They survive later model swaps because they read mViewmodel when they
        // fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback22);
            // The inverse listener goes in the last slot so every text edit reaches its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            // Passing the inverse listener here makes each checked-state change reach
            // protocolAgreeandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.protocolAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, protocolAgreeandroidCheckedAttrChanged);
            this.protocolAgreeText.setOnClickListener(mCallback23);
            this.register.setOnClickListener(mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // the write-back from an edit does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.protocolAgree, androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet);
            // Register's enabled state mirrors the checkbox value.
            this.register.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Same write-back guard as password: unchanged code text is not set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor; any id other than
        // 1–3 does nothing.
        switch(sourceId) {
            case 2: {
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel1 = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel1) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // If changeAgreeProtocol updates agreeProtocol, the resulting rebind re-checks
                    // the box and sets register's enabled state to match.
                    viewmodel1.changeAgreeProtocol();
                }
                break;
            }
            case 3: {
                // viewmodel !=null
                boolean viewmodelJavaLangObjectNull1 = false;
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel2 = mViewmodel;


                viewmodelJavaLangObjectNull1 = (viewmodel2) != (null);
                if (viewmodelJavaLangObjectNull1) {
                    // Android delivers clicks only to enabled views, and register is enabled only
                    // while agreeProtocol is true, so this runs only after agreement.
                    viewmodel2.registerAndLogin();
                }
                break;
            }
            case 1: {
                // viewmodel !=null
                boolean viewmodelJavaLangObjectNull2 = false;
                // viewmodel
                com.symenex.account.RegisterViewModel viewmodel3 = mViewmodel;


                viewmodelJavaLangObjectNull2 = (viewmodel3) != (null);
                if (viewmodelJavaLangObjectNull2) {
                    // For the same reason this runs only while the button is enabled, that is
                    // while countDown is exactly 0.
                    viewmodel3.getVerificationCode();
                }
                break;
            }
        }
    }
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
