/*
 * Binds a login screen's views to a LoginViewModel and keeps them in step in both directions.
 * Changes arrive through setViewmodel, through five observed ObservableFields reported in
 * onFieldChange, or through invalidateAll, and each of these only sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads only the view model parts those bits cover, and updates only the views whose inputs
 * changed. Text typed into the phone, password and code fields flows back into the view model
 * through three inverse listeners. Clicks reach the view model either through the shared
 * _internalCallbackOnClick switch or through three small listener classes that hold the view model
 * they were last bound with.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;

/**
 * Implementing the callback Listener interface lets the three click callbacks built in the
 * constructor call back into _internalCallbackOnClick with their own source id.
 */
public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: toolbar to 13 and the two radio buttons to
        // 14 and 15, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.radio1, 14);
        sViewsWithIds.put(R.id.radio2, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no field in the base class are kept here: mboundView10 is the button wired to the
     * view model's login, and mboundView8 and mboundView9 are the text views whose clicks open
     * password reset and registration.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Listener objects that capture the view model at bind time; they are created lazily in
     * executeBindings and re-pointed through setValue whenever the view model changes.
     */
    private OnClickListenerImpl mViewmodelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOpenWechatLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOpenQQLoginAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the password field's text changes and copies that text into
        // viewmodel.password. If the view model or that field is null, the edit is dropped.
        // Setting the field notifies its observers, which sets bit 0x1, and executeBindings then
        // pushes the same text back; the setText adapter leaves the view alone when the text is
        // unchanged, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPasswordGet = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPasswordGet = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPasswordGet) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPasswordGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the password listener: the phone field's text is written into
        // viewmodel.phone, and the resulting change sets bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhoneGet = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPhoneGet = viewmodel.getPhone();

                viewmodelPhoneJavaLangObjectNull = (viewmodelPhoneGet) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {




                    viewmodelPhoneGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the verification-code field's text into viewmodel.smsCode, and the resulting
        // change sets bit 0x2. A null view model or field drops the edit silently.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCodeGet = null;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSmsCodeGet = viewmodel.getSmsCode();

                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCodeGet) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {




                    viewmodelSmsCodeGet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // runtime flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 16-slot array, indexes 0 to 15, which the
     * private constructor casts into typed view fields.
     */
    public AccountActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the registration ids 0 to 4 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[1]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[13]
            , (android.widget.EditText) bindings[6]
            );
        // Clears the layout tags that mapBindings used to find these views, now that each view is
        // held in a field.
        this.getVerificationCode.setTag(null);
        this.layoutPassword.setTag(null);
        this.layoutVerification.setTag(null);
        this.loginQq.setTag(null);
        this.loginWechat.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.radioGroup.setTag(null);
        this.verificationCode.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 select the branch taken in _internalCallbackOnClick: 1 requests a
        // verification code, 2 opens password reset, and 3 opens registration.
        mCallback40 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        // Queues the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Bit 0x40 is part of each mask built from the stored bits (0x40, 0x60, 0x61, 0x62, 0x64,
     * 0x68, 0x70 and 0x7f). On its own it therefore makes executeBindings refresh every view,
     * listener and text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment replaces the all-ones starting value of mDirtyFlags; no other
                // bit is needed while 0x40 is set, because 0x40 already covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings, which resets the flags to 0 when
     * it takes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x20, which reruns every view-model-dependent block in executeBindings: the
     * listener objects and the five field reads with their registrations. For example, 0x20 & 0x61
     * is nonzero, so the password field is looked up and registered again on the new view model.
     */
    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration: 0 password, 1
     * smsCode, 2 countDown, 3 phone, 4 loginType. Returning true marks the binding dirty, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCountDown((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelLoginType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableField reports on set, and other ids are
     * ignored. The five handlers each set their own bit in slot order: 0x1 here, then 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginType(androidx.databinding.ObservableField<java.lang.Integer> Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * All reads from the view model go into locals first, and the view updates follow. A null view
     * model leaves every local at its default, so the views get null text, null listeners, the
     * verify-code label and the non-password layout.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change reported during
        // binding lands in a fresh mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countDownViewmodelCountDownGetToString = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        java.lang.String viewmodelPhoneGet = null;
        int viewmodelLoginTypeGetViewVISIBLEViewGONE = 0;
        int viewmodelLoginTypeGetViewGONEViewVISIBLE = 0;
        boolean viewmodelCountDownGetSafeUnboxInt0 = false;
        boolean viewmodelCountDownGetSafeUnboxInt1 = false;
        int viewmodelCountDownGetSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        boolean viewmodelLoginTypeGetSafeUnboxInt1 = false;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.Integer viewmodelLoginTypeGet = null;
        java.lang.Integer viewmodelCountDownGet = null;
        java.lang.String viewmodelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        OnClickListenerImpl viewmodelLoginAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelLoginType = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelOnLoginTypeCheckedChange = null;
        OnClickListenerImpl1 viewmodelOpenWechatLoginAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelVerificationCodeViewResourcesGetStringR0String = null;
        OnClickListenerImpl2 viewmodelOpenQQLoginAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean viewmodelJavaLangObjectNull = false;
        // read viewmodel
        LoginViewModel viewmodel = mViewmodel;

        // 0x7f covers the five field bits, the view model bit and the full-refresh bit; any one of
        // them means something must be read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {



                if((dirtyFlags & 0x60L) != 0) {
                    // Listener objects are rebuilt only when the view model changed or on a full
                    // refresh. With a null view model the locals stay null, so the views lose
                    // their listeners below.
                    if(viewmodel!= null) {
                        // read viewmodel::login
                        viewmodelLoginAndroidViewViewOnClickListener = (((mViewmodelLoginAndroidViewViewOnClickListener == null) ? (mViewmodelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel.onLoginTypeCheckedChange
                        viewmodelOnLoginTypeCheckedChange = viewmodel.getOnLoginTypeCheckedChange();
                        // read viewmodel::openWechatLogin
                        viewmodelOpenWechatLoginAndroidViewViewOnClickListener = (((mViewmodelOpenWechatLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenWechatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOpenWechatLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::openQQLogin
                        viewmodelOpenQQLoginAndroidViewViewOnClickListener = (((mViewmodelOpenQQLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenQQLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOpenQQLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if(viewmodelJavaLangObjectNull)
                {



                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }

                    // Registration runs even when viewmodelPassword is null. That drops any
                    // listener left on the previous view model's field, so its later changes no
                    // longer mark this binding dirty.
                    updateRegistration(0, viewmodelPassword);


                if((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelPassword != null) {
                            // read viewmodel.password.get()
                            viewmodelPasswordGet = viewmodelPassword.get();
                        }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if(viewmodelJavaLangObjectNull)
                {



                    // read viewmodel.smsCode
                    viewmodelSmsCode = viewmodel.getSmsCode();
                }

                    // Slot 1 registration, paired with bit 0x2 set in onChangeViewmodelSmsCode.
                    updateRegistration(1, viewmodelSmsCode);


                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelSmsCode != null) {
                            // read viewmodel.smsCode.get()
                            viewmodelSmsCodeGet = viewmodelSmsCode.get();
                        }
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if(viewmodelJavaLangObjectNull)
                {



                    // read viewmodel.countDown
                    viewmodelCountDown = viewmodel.getCountDown();
                }

                    // Slot 2 registration, paired with bit 0x4 set in onChangeViewmodelCountDown.
                    updateRegistration(2, viewmodelCountDown);


                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelCountDown != null) {
                            // read viewmodel.countDown.get()
                            viewmodelCountDownGet = viewmodelCountDown.get();
                        }

                        // safeUnbox turns a null Integer into 0, so a missing countdown counts as
                        // finished. For example, 5 gives >0 true and ==0 false; null gives false
                        // and true; -1 gives false and false.
                        viewmodelCountDownGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet);
                        // read viewmodel.countDown.get() > 0
                        viewmodelCountDownGetSafeUnboxInt0 = (viewmodelCountDownGetSafeUnbox) > (0);
                        // read viewmodel.countDown.get() == 0
                        viewmodelCountDownGetSafeUnboxInt1 = (viewmodelCountDownGetSafeUnbox) == (0);

                    if((dirtyFlags & 0x64L) != 0) {
                        // Bit 0x100 is added to the local snapshot only when the countdown is
                        // positive, so the toString further down runs only when its text will
                        // actually be shown.
                        if(viewmodelCountDownGetSafeUnboxInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if(viewmodelJavaLangObjectNull)
                {



                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();
                }

                    // Slot 3 registration, paired with bit 0x8 set in onChangeViewmodelPhone.
                    updateRegistration(3, viewmodelPhone);


                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelPhone != null) {
                            // read viewmodel.phone.get()
                            viewmodelPhoneGet = viewmodelPhone.get();
                        }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if(viewmodelJavaLangObjectNull)
                {



                    // read viewmodel.loginType
                    viewmodelLoginType = viewmodel.getLoginType();
                }

                    // Slot 4 registration, paired with bit 0x10 set in onChangeViewmodelLoginType.
                    updateRegistration(4, viewmodelLoginType);


                if((dirtyFlags & 0x70L) != 0) {
                    // Only a loginType of exactly 1 counts as the password mode, and null unboxes
                    // to 0. With 1 the password layout is visible and the verification layout
                    // gone; any other value gives the reverse, so exactly one of the two layouts
                    // shows.
                    if(viewmodelLoginType != null) {
                            // read viewmodel.loginType.get()
                            viewmodelLoginTypeGet = viewmodelLoginType.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loginType.get()) == 1
                        viewmodelLoginTypeGetSafeUnboxInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoginTypeGet)) == (1);

                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewmodelLoginTypeGetSafeUnboxInt1) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loginType.get()) == 1 ? android.widget.FrameLayout.VISIBLE : android.widget.FrameLayout.GONE
                        viewmodelLoginTypeGetViewVISIBLEViewGONE = ((viewmodelLoginTypeGetSafeUnboxInt1) ? (android.widget.FrameLayout.VISIBLE) : (android.widget.FrameLayout.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.loginType.get()) == 1 ? android.widget.FrameLayout.GONE : android.widget.FrameLayout.VISIBLE
                        viewmodelLoginTypeGetViewGONEViewVISIBLE = ((viewmodelLoginTypeGetSafeUnboxInt1) ? (android.widget.FrameLayout.GONE) : (android.widget.FrameLayout.VISIBLE));
                }
            }
        }
        // This block is reached only through bit 0x100, set above when the countdown is positive,
        // so viewmodelCountDownGet is non-null whenever the conversion runs.
        if ((dirtyFlags & 0x100L) != 0) {



                // read viewmodel.countDown.get().toString()
                if (viewmodelCountDownGet != null) {
                    countDownViewmodelCountDownGetToString = viewmodelCountDownGet.toString();
                }
        }

        // For example, a countdown of 30 shows "30" and disables the button. A countdown of 0 or
        // null shows the account_verify_code string and enables it. A negative value shows that
        // string but leaves the button disabled, since only exactly 0 enables it.
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : @string/account_verify_code
            viewmodelVerificationCodeViewResourcesGetStringR0String = ((viewmodelCountDownGetSafeUnboxInt0) ? (countDownViewmodelCountDownGetToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code)));

            this.getVerificationCode.setEnabled(viewmodelCountDownGetSafeUnboxInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelVerificationCodeViewResourcesGetStringR0String);
        }
        // These are attached only on a full refresh. The id-based click callbacks and the inverse
        // listeners read mViewmodel at the moment they fire, so neither needs rebinding when the
        // view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback39);
            this.mboundView8.setOnClickListener(mCallback40);
            this.mboundView9.setOnClickListener(mCallback41);
            // Each watcher calls its inverse listener after a text change, which feeds the typed
            // text back into the matching view model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility values come from the loginType branch above; the two layouts always get
            // opposite values.
            this.layoutPassword.setVisibility(viewmodelLoginTypeGetViewVISIBLEViewGONE);
            this.layoutVerification.setVisibility(viewmodelLoginTypeGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These listener objects hold the current view model through setValue, so they are
            // replaced whenever bit 0x20 or 0x40 is set.
            this.loginQq.setOnClickListener(viewmodelOpenQQLoginAndroidViewViewOnClickListener);
            this.loginWechat.setOnClickListener(viewmodelOpenWechatLoginAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewmodelLoginAndroidViewViewOnClickListener);
            // Hands the view model's checked-change listener to the radio group; the null second
            // argument means no inverse-binding listener is attached for its checked state.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, viewmodelOnLoginTypeCheckedChange, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Pushes the field value into the password view. This also runs after an edit echoed
            // back through the inverse listener, where the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Same as above, for the phone field and bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Same as above, for the verification-code field and bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        LoginViewModel viewmodel = mViewmodel;



        // sourceId is the id given to each callback in the constructor. An unknown id does
        // nothing, and so does any click while no view model is set.
        switch(sourceId) {
            case 3: {
                // viewmodel.openRegister()

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.openRegister();
                }
                break;
            }
            case 1: {
                // viewmodel.getVerificationCode()

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.getVerificationCode();
                }
                break;
            }
            case 2: {
                // viewmodel.openResetPassword()

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.openResetPassword();
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Stores the view model and returns this listener, or returns null for a null view model
         * so the caller sets a null listener on the view.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to login on the view model captured by the last setValue.
            this.value.login(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to openWechatLogin on the view model captured by the last
            // setValue.
            this.value.openWechatLogin(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to openQQLogin on the view model captured by the last
            // setValue.
            this.value.openQQLogin(arg0);
        }
    }
}
