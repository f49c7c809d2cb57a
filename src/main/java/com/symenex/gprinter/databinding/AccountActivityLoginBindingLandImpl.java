/*
 * Keeps the landscape login screen and a LoginViewModel in sync in both directions. A change is
 * recorded as a bit in mDirtyFlags: observable fields report through onFieldChange, setViewmodel
 * sets the viewmodel bit, and invalidateAll sets the all-bindings bit. requestRebind later runs
 * executeBindings, which takes the bits and updates only the views they cover. User edits go the
 * other way through the three InverseBindingListener fields into the viewmodel's ObservableFields.
 * Clicks reach the viewmodel either through three id-numbered callbacks handled in
 * _internalCallbackOnClick or through three cached listener objects that forward to viewmodel
 * methods.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.LoginViewModel;

/**
 * Implements the callback Listener interface so that the three id-numbered click callbacks created
 * in the constructor can call back into _internalCallbackOnClick.
 */
public class AccountActivityLoginBindingLandImpl extends AccountActivityLoginBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are looked up by id and have no binding expression; each value is the slot
     * that view takes in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots must match the indices the constructor casts: toolbar is bindings[13], radio1
        // is bindings[14] and radio2 is bindings[15].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.radio1, 14);
        sViewsWithIds.put(R.id.radio2, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Login button that receives the viewmodel's login listener in executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * mboundView8 gets callback id 2 (openResetPassword) and mboundView9 gets callback id 3
     * (openRegister).
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelLoginAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first bind with a viewmodel and then reused, and
     * only their target viewmodel is replaced on later rebinds.
     */
    @Nullable
    private OnClickListenerImpl1 mViewmodelOpenWechatLoginAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewmodelOpenQQLoginAndroidViewViewOnClickListener;
    /**
     * Each fixed callback carries a source id (1, 2 or 3) and lives as long as the binding; they
     * are attached only when the all-bindings bit is set.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the password field, copies the current text into
        // viewmodel.password, and drops the edit if the viewmodel or its field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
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




                    // Setting the field notifies with BR._all, so onChangeViewmodelPassword sets
                    // bit 0x1 and a rebind writes the same value back into the view.
                    viewmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path as the password listener, for the phone field and viewmodel.phone (bit
        // 0x8).
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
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
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same two-way path for the verificationCode field, but the target is viewmodel.smsCode
        // (bit 0x2).
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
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
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x40. All
     * reads and writes of the flags hold the lock on this.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and fills a 16-slot array, indices 0 to 15, that
     * the private constructor then casts into typed fields.
     */
    public AccountActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching the slots 0 to 4 handled in
        // onFieldChange.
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
        // Clears the tags that marked views for mapping; setRootTag then ties this binding to the
        // root view.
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
        mCallback32 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, which attaches the click callbacks and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is included in every mask that executeBindings tests directly against
                // the snapshot (0x7f, 0x60, 0x61 and so on), so this one bit makes every block
                // run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means only that some dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id used for the viewmodel variable; any other id returns false so the caller
        // knows this layout does not use it.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        // Sets bit 0x20, which is part of every viewmodel-dependent mask, so the next pass
        // re-reads each field and re-registers on the new viewmodel's observables.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 password, 1
        // smsCode, 2 countDown, 3 phone, 4 loginType. Returning true asks for a rebind, and any
        // other slot returns false.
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
        // Only a whole-value change (BR._all, as sent by ObservableField.set) marks the field
        // dirty; other field ids are ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updating sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelLoginType = null;
        boolean viewmodelCountDownInt0 = false;
        boolean viewmodelCountDownInt2 = false;
        int viewmodelLoginTypeInt1ViewVISIBLEViewGONE = 0;
        int viewmodelLoginTypeInt1ViewGONEViewVISIBLE = 0;
        java.lang.Integer viewmodelCountDownGetValue = null;
        java.lang.Integer viewmodelLoginTypeGetValue = null;
        java.lang.String viewmodelCountDownString = null;
        java.lang.String viewmodelCountDownJavaLangStringViewVerify = null;
        java.lang.String viewmodelSmsCodeGet = null;
        boolean viewmodelLoginTypeInt1 = false;
        int viewmodelLoginTypeInt = 0;
        com.symenex.gprinter.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPasswordGet = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelOnLoginTypeCheckedChange = null;
        java.lang.String viewmodelPhoneGet = null;
        int viewmodelCountDownInt = 0;
        OnClickListenerImpl viewmodelLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOpenWechatLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOpenQQLoginAndroidViewViewOnClickListener = null;

        // 0x7f covers bits 0 to 6, which is every input that can come from the viewmodel; the
        // derived bits from 0x80 up are set only inside this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // With a null viewmodel these locals stay null, so the block at 495 removes the
            // listeners from the views.
            if (((dirtyFlags & 0x60L) != 0) && (viewmodel != null)) {
                // read viewmodel::login
                viewmodelLoginAndroidViewViewOnClickListener = (((mViewmodelLoginAndroidViewViewOnClickListener == null) ? (mViewmodelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel.onLoginTypeCheckedChange
                viewmodelOnLoginTypeCheckedChange = viewmodel.getOnLoginTypeCheckedChange();
                // read viewmodel::openWechatLogin
                viewmodelOpenWechatLoginAndroidViewViewOnClickListener = (((mViewmodelOpenWechatLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenWechatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOpenWechatLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::openQQLogin
                viewmodelOpenQQLoginAndroidViewViewOnClickListener = (((mViewmodelOpenQQLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenQQLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOpenQQLoginAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        // Runs for bit 0x1, 0x20 or 0x40. updateRegistration moves the observer for slot 0 to the
        // current field object, or drops it when the field is null.
        if ((dirtyFlags & 0x61L) != 0) {


                // read viewmodel.password
                viewmodelPassword = null;
                if (viewmodel != null) {
                    viewmodelPassword = viewmodel.getPassword();
                }

                updateRegistration(0, viewmodelPassword);


                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
        if ((dirtyFlags & 0x62L) != 0) {


                // read viewmodel.smsCode
                viewmodelSmsCode = null;
                if (viewmodel != null) {
                    viewmodelSmsCode = viewmodel.getSmsCode();
                }

                // Registering slot 1 here is what lets a later smsCode.set() reach
                // onChangeViewmodelSmsCode.
                updateRegistration(1, viewmodelSmsCode);


                if (viewmodelSmsCode != null) {
                    // read viewmodel.smsCode.get()
                    viewmodelSmsCodeGet = viewmodelSmsCode.get();
                }
            }
        if ((dirtyFlags & 0x64L) != 0) {


                // read viewmodel.countDown
                viewmodelCountDown = null;
                if (viewmodel != null) {
                    viewmodelCountDown = viewmodel.getCountDown();
                }

                updateRegistration(2, viewmodelCountDown);


                if (viewmodelCountDown != null) {
                    // read viewmodel.countDown.get()
                    viewmodelCountDownGetValue = viewmodelCountDown.get();
                }


                // read viewmodel.countDown.get()
                viewmodelCountDownInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGetValue);
                // read viewmodel.countDown.get() > 0
                viewmodelCountDownInt0 = (viewmodelCountDownInt) > (0);
                // read viewmodel.countDown.get() == 0
                viewmodelCountDownInt2 = (viewmodelCountDownInt) == (0);
                // Records the derived bit: 0x100 when countDown > 0, used at 465 to build the
                // number text, otherwise 0x80.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelCountDownInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        if ((dirtyFlags & 0x68L) != 0) {


                // read viewmodel.phone
                viewmodelPhone = null;
                if (viewmodel != null) {
                    viewmodelPhone = viewmodel.getPhone();
                }

                updateRegistration(3, viewmodelPhone);


                if (viewmodelPhone != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }
            }
        if ((dirtyFlags & 0x70L) != 0) {


                // read viewmodel.loginType
                viewmodelLoginType = null;
                if (viewmodel != null) {
                    viewmodelLoginType = viewmodel.getLoginType();
                }

                updateRegistration(4, viewmodelLoginType);


                if (viewmodelLoginType != null) {
                    // read viewmodel.loginType.get()
                    viewmodelLoginTypeGetValue = viewmodelLoginType.get();
                }


                // read viewmodel.loginType.get()
                viewmodelLoginTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoginTypeGetValue);
                // read viewmodel.loginType.get() == 1
                viewmodelLoginTypeInt1 = (viewmodelLoginTypeInt) == (1);
                // Adds 0x400 and 0x1000 when loginType is 1, otherwise 0x200 and 0x800; the
                // visibility values below are computed directly from the same test.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelLoginTypeInt1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
            // read viewmodel.loginType.get() == 1 ? View.GONE : View.VISIBLE
            viewmodelLoginTypeInt1ViewGONEViewVISIBLE = ((viewmodelLoginTypeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewmodel.loginType.get() == 1 ? View.VISIBLE : View.GONE
            viewmodelLoginTypeInt1ViewVISIBLEViewGONE = ((viewmodelLoginTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Builds the number string only when countDown > 0, which is the only case in which it is
        // shown.
        if ((dirtyFlags & 0x100L) != 0) {
            // read viewmodel.countDown.get().toString()
            if (viewmodelCountDownGetValue != null) {
                viewmodelCountDownString = viewmodelCountDownGetValue.toString();
            }
        }
        // Example: countDown 30 shows "30", and countDown 0 shows the account_verify_code string.
        // A negative value such as -1 also shows that string, because it is not > 0.
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewmodel.countDown.get() > 0 ? viewmodel.countDown.get().toString() : @string/account_verify_code
            viewmodelCountDownJavaLangStringViewVerify = ((viewmodelCountDownInt0) ? (viewmodelCountDownString) : (this.getVerificationCode.getResources().getString(R.string.account_verify_code)));
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The button is enabled only when countDown == 0. With 30 it is disabled, with 0 it is
            // enabled, and with -1 it shows the default text but stays disabled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelCountDownJavaLangStringViewVerify);
            this.getVerificationCode.setEnabled(viewmodelCountDownInt2);
        }
        // Runs only on a full bind. Text watchers fire the inverse listeners on each edit, which
        // copies user input into the viewmodel.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback32);
            this.mboundView8.setOnClickListener(mCallback33);
            this.mboundView9.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        // loginType 1 shows layoutPassword and hides layoutVerification; any other value,
        // including null, does the reverse.
        if ((dirtyFlags & 0x70L) != 0) {

            this.layoutPassword.setVisibility(viewmodelLoginTypeInt1ViewVISIBLEViewGONE);
            this.layoutVerification.setVisibility(viewmodelLoginTypeInt1ViewGONEViewVISIBLE);
        }
        // Passing a null inverse listener makes the radio group one-way: checked changes go only
        // to the viewmodel's listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.loginQq.setOnClickListener(viewmodelOpenQQLoginAndroidViewViewOnClickListener);
            this.loginWechat.setOnClickListener(viewmodelOpenWechatLoginAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewmodelLoginAndroidViewViewOnClickListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewmodelOnLoginTypeCheckedChange, (androidx.databinding.InverseBindingListener)null);
        }
        // Writes viewmodel.password into the field; a null field or viewmodel gives null text.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.symenex.gprinter.ui.viewmodel.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Routes each click by source id: 1 is the getVerificationCode button, 2 is mboundView8
        // and 3 is mboundView9. With no viewmodel the click is ignored.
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
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to viewmodel.login. setValue returns null for a null viewmodel, so a
         * view never gets a listener that has no target.
         */
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // otherwise.
            this.value.login(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to openWechatLogin on the loginWechat
     * view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openWechatLogin(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to openQQLogin on the loginQq view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LoginViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.viewmodel.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openQQLogin(arg0); 
        }
    }
}
// flag mapping
//     flag 0 (0x1L): viewmodel.password
//     flag 1 (0x2L): viewmodel.smsCode
//     flag 2 (0x4L): viewmodel.countDown
//     flag 3 (0x8L): viewmodel.phone
//     flag 4 (0x10L): viewmodel.loginType
//     flag 5 (0x20L): viewmodel
//     flag 6 (0x40L): all bindings
//     flag 7 (0x80L): !(viewmodel.countDown > 0)
//     flag 8 (0x100L): viewmodel.countDown > 0
//     flag 9 (0x200L): viewmodel.loginType != 1
//     flag 10 (0x400L): viewmodel.loginType == 1
//     flag 11 (0x800L): viewmodel.loginType != 1
//     flag 12 (0x1000L): viewmodel.loginType == 1
//  end flag mapping
