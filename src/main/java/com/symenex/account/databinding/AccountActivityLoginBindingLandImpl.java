/*
 * Binds the landscape login screen's views to a LoginViewModel. Observable fields for phone,
 * password, SMS code, countdown and login type are pushed into the views, while three text
 * watchers write typed text back into those fields. A long bitmask, mDirtyFlags, records what
 * changed: setters and field observers set bits under the object's lock and request a rebind, and
 * executeBindings later takes and clears the mask and refreshes only the views whose bits are set.
 * Clicks go two ways: views whose action needs the viewmodel get cached listener objects holding
 * it, and three others use numbered callbacks routed through _internalCallbackOnClick, which reads
 * the current viewmodel at click time.
 */
package com.symenex.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.account.BR;
import com.symenex.account.R;

/**
 * Implements the callback Listener interface so that the numbered OnClickListener objects built in
 * the constructor forward each click, with their id, to _internalCallbackOnClick.
 */
public class AccountActivityLoginBindingLandImpl extends AccountActivityLoginBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag; the number is the slot each gets in the
        // array from mapBindings, e.g. action_bar lands in bindings[13], which the constructor
        // casts to ActionBarView, and the two radio buttons land in 14 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 13);
        sViewsWithIds.put(R.id.radio1, 14);
        sViewsWithIds.put(R.id.radio2, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Views with no field in the base class, kept so executeBindings can reach them: mboundView10
     * gets the login listener, mboundView8 and mboundView9 the reset-password and register
     * callbacks.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Created once in the constructor with source ids 1, 3 and 2 respectively; the id, not the
     * field name, picks the branch in _internalCallbackOnClick, so mCallback20 (id 2) opens
     * password reset and mCallback21 (id 3) opens registration.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Created lazily and reused across rebinds; executeBindings only swaps the viewmodel inside
     * them through setValue, so each view keeps the same listener instance while a viewmodel is
     * present.
     */
    private OnClickListenerImpl mViewmodelLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOpenQQLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOpenWechatLoginAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher installed in executeBindings whenever the password EditText
        // changes; the text is dropped if the viewmodel or its password field is null. Setting the
        // field notifies onChangeViewmodelPassword, which marks bit 0x1 and pushes the same text
        // back through TextViewBindingAdapter.setText, which leaves the view alone when the text
        // is unchanged, so the round trip does not loop.
        @Override
        public void onChange() {
            // writes the entered text back to viewmodel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // viewmodel
            com.symenex.account.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.Password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                // The field is looked up on every change, so after setViewmodel typed text already
                // goes to the new viewmodel before any rebind runs.
                viewmodelPassword = viewmodel.getPassword();

                boolean viewmodelPasswordJavaLangObjectNull = false;
                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {


                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as for the password, into the phone field; a successful set marks bit
        // 0x8 and re-pushes the phone text on the next pass.
        @Override
        public void onChange() {
            // writes the entered text back to viewmodel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // viewmodel.Phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.symenex.account.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelPhone = viewmodel.getPhone();

                boolean viewmodelPhoneJavaLangObjectNull = false;
                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {


                    viewmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the SMS code field; a successful set marks bit 0x2.
        @Override
        public void onChange() {
            // writes the entered text back to viewmodel.smsCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // viewmodel
            com.symenex.account.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.SmsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelSmsCode = viewmodel.getSmsCode();

                boolean viewmodelSmsCodeJavaLangObjectNull = false;
                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCode) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {


                    viewmodelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public AccountActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array: tagged views by the index
        // in their tag, the three id-listed views in slots 13 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots; it has to match the slot ids 0 to 4 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (com.symenex.base.ui.ActionBarView) bindings[13]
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
            , (android.widget.EditText) bindings[6]
            );
        // Clearing the tags that mapBindings used to find the views keeps them from being bound a
        // second time; setRootTag then links the root view to this binding.
        this.getVerificationCode.setTag(null);
        this.layoutPassword.setTag(null);
        this.layoutVerification.setTag(null);
        this.loginQq.setTag(null);
        this.loginWechat.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
        setRootTag(root);
        // listeners
        mCallback19 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.symenex.account.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first pass, so the numbered callbacks and text
        // watchers get installed even if no viewmodel is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet it reaches every branch of executeBindings because
                // each mask there (0x60, 0x61, 0x62, 0x64, 0x68, 0x70 and the outer 0x7f) includes
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted; any other id returns false, and a value of another type
        // for that id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.account.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is part of every per-field mask, so a new viewmodel makes the next pass
            // re-read all five fields, re-register them and re-wire the listeners. A null
            // viewmodel pushes null text and null listeners; null login type unboxes to 0, showing
            // the verification layout, and null countdown unboxes to 0, enabling the code button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 password, 1 SMS code, 2
        // countdown, 3 phone, 4 login type. A true result makes the base class request a rebind.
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
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        // Only a whole-value change (BR._all, the id ObservableField.set reports) marks bit 0x1;
        // any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x4 drives both the enabled state and the label of the get-verification-code button.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginType(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelLoginType, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change arriving while views are
            // being updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelCountDownGet = null;
        java.lang.String viewmodelSmsCodeGet = null;
        int layoutPasswordAndroidVisibleViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelCountDownToString = null;
        int layoutVerificationAndroidVisibleViewGONEViewVISIBLE = 0;
        java.lang.String countDowngetVerificationCodeAndroidStringAccountVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet0 = false;
        boolean countDowngetVerificationCodeAndroidEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelLoginType = null;
        java.lang.Integer viewmodelLoginTypeGet = null;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.String viewmodelPhoneGet = null;
        // Taken before the branch bits 0x80 and above are added below; it gates the wiring that
        // depends only on the viewmodel object itself.
        long flag2 = 0x60L & dirtyFlags;
        // viewmodel
        com.symenex.account.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.LoginType.get() == 1
        boolean viewmodelLoginTypeGet1 = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelLoginTypeCheckedChange = null;
        // viewmodel.OpenQQLogin()
        android.view.View.OnClickListener viewmodelOpenQQLoginAndroidViewViewOnClickListener1 = null;
        // viewmodel.OpenWechatLogin()
        android.view.View.OnClickListener viewmodelOpenWechatLoginAndroidViewViewOnClickListener1 = null;
        // viewmodel.Login()
        android.view.View.OnClickListener viewmodelLoginAndroidViewViewOnClickListener1 = null;

        // 0x7f covers the seven tracked bits; the branch bits from 0x80 up are added only to this
        // local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewmodel != null
                    viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // The three cached listeners and the radio group's checked-change listener are
                // fetched only for a non-null viewmodel; otherwise they stay null and the views
                // lose their handlers.
                if (viewmodelJavaLangObjectNull) {
                    // read viewmodel::Login
                    viewmodelLoginAndroidViewViewOnClickListener1 = (((mViewmodelLoginAndroidViewViewOnClickListener == null) ? (mViewmodelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::OpenWechatLogin
                    viewmodelOpenWechatLoginAndroidViewViewOnClickListener1 = (((mViewmodelOpenWechatLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenWechatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOpenWechatLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::OpenQQLogin
                    viewmodelOpenQQLoginAndroidViewViewOnClickListener1 = (((mViewmodelOpenQQLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenQQLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOpenQQLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.OnLoginTypeCheckedChange
                    viewmodelLoginTypeCheckedChange = viewmodel.getOnLoginTypeCheckedChange();
                }
            }
            // Each field block re-reads the field from the viewmodel and re-registers it in its
            // slot, even when only the viewmodel changed, so observation follows the current field
            // object; a null viewmodel or field leaves the value null.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.Password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateRegistration(0, viewmodelPassword);
                    if (viewmodelPassword != null) {
                        // read viewmodel.Password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.SmsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    updateRegistration(1, viewmodelSmsCode);
                    if (viewmodelSmsCode != null) {
                        // read viewmodel.SmsCode.get()
                        viewmodelSmsCodeGet = viewmodelSmsCode.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.CountDown
                        viewmodelCountDown = viewmodel.getCountDown();
                    }
                    updateRegistration(2, viewmodelCountDown);
                    if (viewmodelCountDown != null) {
                        // read viewmodel.CountDown.get()
                        viewmodelCountDownGet = viewmodelCountDown.get();
                    }
                    // read viewmodel.CountDown.get() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet)) > (0);
                    // read viewmodel.CountDown.get() == 0
                    countDowngetVerificationCodeAndroidEnabled = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet)) == (0);
                // A null countdown unboxes to 0. Example: countdown 5 is greater than 0, so branch
                // bit 0x100 is set and the label becomes "5" with the button disabled; 0 or null
                // sets 0x80, enabling the button with the account_verify_code text; -1 is neither
                // above nor equal to 0, so the button is disabled and shows that text.
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.Phone
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    updateRegistration(3, viewmodelPhone);
                    if (viewmodelPhone != null) {
                        // read viewmodel.Phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.LoginType
                        viewmodelLoginType = viewmodel.getLoginType();
                    }
                    updateRegistration(4, viewmodelLoginType);
                    if (viewmodelLoginType != null) {
                        // read viewmodel.LoginType.get()
                        viewmodelLoginTypeGet = viewmodelLoginType.get();
                    }

                    // read viewmodel.LoginType.get() == 1
                    viewmodelLoginTypeGet1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoginTypeGet)) == (1);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelLoginTypeGet1) {
                            // Only a login type of exactly 1 counts: 1 gives the password layout
                            // VISIBLE and the verification layout GONE, while 0, 2 or null
                            // (unboxed to 0) give password GONE and verification VISIBLE.
                            dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                }


                    // read viewmodel.LoginType.get() == 1 ? View.VISIBLE : View.GONE
                    layoutPasswordAndroidVisibleViewGONEViewVISIBLE = ((viewmodelLoginTypeGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.LoginType.get() == 1 ? View.GONE : View.VISIBLE
                    layoutVerificationAndroidVisibleViewGONEViewVISIBLE = ((viewmodelLoginTypeGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // toString runs only on the countdown-above-zero branch, since the number is shown
                // only then.
                if ((dirtyFlags & 0x100L) != 0) {

                    if (viewmodelCountDownGet != null) {
                        // read viewmodel.CountDown.get().toString()
                        viewmodelCountDownToString = viewmodelCountDownGet.toString();
                    }
                }
                // The fallback label is read from the button's resources on each pass rather than
                // cached.
                if ((dirtyFlags & 0x64L) != 0) {

                        // read viewmodel.CountDown.get() > 0 ? viewmodel.CountDown.get().toString() : @string/account_verify_code
                        countDowngetVerificationCodeAndroidStringAccountVerifyCode = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet0) ? (viewmodelCountDownToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code)));
                }
        }
        // Installed only on a full invalidation: these callbacks and text watchers resolve
        // mViewmodel when they fire, so a viewmodel change needs no re-wiring here.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback19);
            this.mboundView8.setOnClickListener(mCallback20);
            this.mboundView9.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        // Re-wired whenever the viewmodel object changes or on a full pass; the radio group gets
        // the viewmodel's own checked-change listener and a null inverse listener, so this binding
        // never writes the checked radio back into the login type.
        if (flag2 != 0) {

            this.loginQq.setOnClickListener(viewmodelOpenQQLoginAndroidViewViewOnClickListener1);
            this.loginWechat.setOnClickListener(viewmodelOpenWechatLoginAndroidViewViewOnClickListener1);
            this.mboundView10.setOnClickListener(viewmodelLoginAndroidViewViewOnClickListener1);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, viewmodelLoginTypeCheckedChange, (androidx.databinding.InverseBindingListener)null);
        }
        // Each remaining block applies one field's value only when that field's bit, the viewmodel
        // bit or the full bit is set.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.getVerificationCode.setEnabled(countDowngetVerificationCodeAndroidEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, countDowngetVerificationCodeAndroidStringAccountVerifyCode);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.layoutPassword.setVisibility(layoutPasswordAndroidVisibleViewGONEViewVISIBLE);
            this.layoutVerification.setVisibility(layoutVerificationAndroidVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    /**
     * sourceId is the id given to the callback in the constructor: 1 is the get-verification-code
     * button, 2 mboundView8 (reset password), 3 mboundView9 (register). The viewmodel is read at
     * click time, and a click with no viewmodel does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        com.symenex.account.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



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
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.openResetPassword();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.openRegister();
                }
                break;
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.symenex.account.LoginViewModel value;
        /**
         * Returns null for a null viewmodel, so the view is handed no listener rather than one
         * holding null; executeBindings only passes non-null values.
         */
        public OnClickListenerImpl setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the viewmodel stored by the last setValue, not mViewmodel, passing along the
            // clicked view.
            this.value.login(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, invoking openWechatLogin on the stored viewmodel.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.account.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWechatLogin(arg0); 
        }
    }
    /**
     * Same pattern again, invoking openQQLogin on the stored viewmodel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.account.LoginViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQQLogin(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.Password
        0x2L: viewmodel.SmsCode
        0x4L: viewmodel.CountDown
        0x8L: viewmodel.Phone
        0x10L: viewmodel.LoginType
        0x20L: viewmodel
        0x40L: all bindings
    */
}
