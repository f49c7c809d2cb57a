/*
 * Keeps the bind-phone screen's views and its BindPhoneViewModel in step, in both directions.
 * Observable fields of the view model (smsCode, smsCountDown, phone, password) each sit in one
 * local slot; a change sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * re-reads only the dirty fields and pushes them into the views. User edits flow back through the
 * three inverse listeners, and the two button clicks reach the view model through
 * _internalCallbackOnClick.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;

/**
 * Acts as its own click target: each OnClickListener built in the constructor calls back here with
 * the small id it was given.
 */
public class AccountActivityBindPhoneBindingImpl extends AccountActivityBindPhoneBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots after the bound views 0 to
        // 5: the toolbar takes 6 and the logo 7, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.logo, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button in slot 5 gets mCallback21 (source id 2), so a click on it runs
     * viewmodel.changePassword().
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Source id 1, set on getVerificationCode, so a click on it runs
     * viewmodel.getVerificationCode().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the password field and copies its text into
        // viewmodel.password. Setting that field fires onFieldChange for slot 3, which marks 0x8
        // dirty and writes the same text back to the view on the next rebind.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // If there is no view model yet, or it has no password field, the typed text is
            // dropped and nothing is stored.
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
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The same inverse path as for the password, but the phone text goes into viewmodel.phone,
        // which is watched in slot 2.
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;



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
        // The typed verification code goes into viewmodel.smsCode, which is watched in slot 0; a
        // missing view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;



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

    public AccountActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, located by the layout's tags plus the ids in
        // sViewsWithIds, and the private constructor then casts them by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, 0 to 3, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views, so that only
        // setRootTag's tag remains on the root.
        this.getVerificationCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.verificationCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // Both listeners must exist before invalidateAll, because the first executeBindings (flag
        // 0x20) attaches them to the buttons.
        mCallback20 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full rebind, because every section mask in
                // executeBindings (0x31, 0x32, 0x34, 0x38) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this object's own flags decide whether work
            // is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the same id that setViewmodel passes to notifyPropertyChanged; any other id is
        // refused and reported as false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x10 is also in every section mask, so a new view model makes all four fields
            // be read again and their observers moved to the new observables.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the view-model property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of each updateRegistration call in
        // executeBindings. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewmodelSmsCountDown(((androidx.databinding.ObservableInt) object), fieldId);
            case 2 :
                return onChangeViewmodelPhone(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewmodelPassword(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. Any other fieldId
        // returns false and is ignored.
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCountDown(androidx.databinding.ObservableInt ViewmodelSmsCountDown, int fieldId) {
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == com.symenex.gprinter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the bind
        // sets fresh bits and gets its own later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSmsCountDownViewGetVerificationCodeAndroidStringAccountVerifyCode = null;
        com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableInt viewmodelSmsCountDown = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        int viewmodelSmsCountDownGet = 0;
        java.lang.String viewmodelPhoneGet = null;
        java.lang.String viewmodelPasswordGet = null;
        boolean viewmodelSmsCountDownInt0 = false;

        // 0x3f covers flags 0 to 5. If none of them is set, the view model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20, 0x10 and 0x01: a full invalidation, a new view model or a changed
            // smsCode. Each of these re-reads smsCode.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewmodel.smsCode
                    viewmodelSmsCode = null;
                if (viewmodel != null) {
                    // read viewmodel.smsCode
                    viewmodelSmsCode = viewmodel.getSmsCode();
                }
                // Moves the slot-0 observer onto the current smsCode object, which may be null
                // when there is no view model, so that later set() calls reach onFieldChange.
                updateRegistration(0, viewmodelSmsCode);


                if (viewmodelSmsCode != null) {
                    // read viewmodel.smsCode.get()
                    viewmodelSmsCodeGet = viewmodelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewmodel.smsCountDown
                    viewmodelSmsCountDown = null;
                if (viewmodel != null) {
                    // read viewmodel.smsCountDown
                    viewmodelSmsCountDown = viewmodel.getSmsCountDown();
                }
                updateRegistration(1, viewmodelSmsCountDown);


                if (viewmodelSmsCountDown != null) {
                    // read viewmodel.smsCountDown.get()
                    viewmodelSmsCountDownGet = viewmodelSmsCountDown.get();
                }


                // read viewmodel.smsCountDown.get() == 0
                viewmodelSmsCountDownInt0 = (viewmodelSmsCountDownGet) == (0);
                // The count decides the button: 0 means it is ready to request a code, and any
                // other value means a countdown is still running.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodelSmsCountDownInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewmodel.phone
                    viewmodelPhone = null;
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
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewmodel.password
                    viewmodelPassword = null;
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateRegistration(3, viewmodelPassword);


                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Worked example: a countdown of 42 gives the text "42" and a disabled button; 0, or a
            // null view model (the count stays 0), gives the account_verify_code string and an
            // enabled button.
            if (viewmodelSmsCountDownInt0) {
                viewmodelSmsCountDownViewGetVerificationCodeAndroidStringAccountVerifyCode = getVerificationCode.getResources().getString(R.string.account_verify_code);
            } else {
                viewmodelSmsCountDownViewGetVerificationCodeAndroidStringAccountVerifyCode = java.lang.String.valueOf(viewmodelSmsCountDownGet);
            }
        }
        // Runs only on a full invalidation. It attaches both click listeners and the three text
        // watchers whose last argument forwards edits to the inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback20);
            this.mboundView5.setOnClickListener(mCallback21);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        // Each view is written only when its own field bit, 0x20 or 0x10 is in the snapshot, so
        // typing in one field does not reset the text of the others.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Enabled and text come from one read of smsCountDown, so the button's state and label
            // always match.
            this.getVerificationCode.setEnabled(viewmodelSmsCountDownInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, viewmodelSmsCountDownViewGetVerificationCodeAndroidStringAccountVerifyCode);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids come from the constructor: 2 for the button in slot 5 and 1 for getVerificationCode.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Clicks made while no view model is set do nothing.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.changePassword();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Calls the view model's getVerificationCode(), not the button field of the same
                // name.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.getVerificationCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.smsCode
        flag 1 (0x2L): viewmodel.smsCountDown
        flag 2 (0x4L): viewmodel.phone
        flag 3 (0x8L): viewmodel.password
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.smsCountDown.get() == 0 ? @string/account_verify_code : viewmodel.smsCountDown.get()
        flag 7 (0x80L): viewmodel.smsCountDown.get() == 0 ? @string/account_verify_code : viewmodel.smsCountDown.get()
    flag mapping end*/
}
