/*
 * Binds a phone-binding screen to its view model. The phone, password and SMS-code fields are
 * two-way bound, the verification-code button's label and enabled state follow a countdown, and
 * two buttons forward clicks to the view model. All shared state is the bitmask mDirtyFlags, which
 * is changed under the instance lock. setViewmodel, invalidateAll and the observable-field
 * callbacks set bits in it. executeBindings takes and clears the mask in one step, then re-reads
 * and pushes only the values whose bits were set. Inverse listeners copy typed text back into the
 * view model's observable fields. Click callbacks reach the view model through
 * _internalCallbackOnClick, which picks the action by source id.
 */
package com.symenex.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.account.BR;
import com.symenex.account.R;

public class AccountActivityBindPhoneBindingImpl extends AccountActivityBindPhoneBinding implements com.symenex.account.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so there are no include entries to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the action bar and the logo are located by resource id, in binding slots 6 and 7.
        // The other bound views are found through the binding tags that the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 6);
        sViewsWithIds.put(R.id.logo, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button in slot 5 has no public field in the base class, so it is only reachable here. It
     * receives mCallback2.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and is attached to the verification-code button. mCallback2
     * carries id 2 and is attached to the slot-5 button. Both route to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.BindPhoneViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            // If the view model or its password field is null, the typed text is dropped rather
            // than stored. mViewmodel is read once into a local so that a concurrent setViewmodel
            // cannot swap the object midway.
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
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewmodel
            com.symenex.account.BindPhoneViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.phone
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            // viewmodel.phone != null
            boolean viewmodelPhoneJavaLangObjectNull = false;



            // Same rule as the password listener: text reaches viewmodel.phone only when both the
            // view model and the field are non-null.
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
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.smsCode.get()
            //         is viewmodel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // viewmodel.smsCode != null
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            // viewmodel
            com.symenex.account.BindPhoneViewModel viewmodel = mViewmodel;
            // viewmodel.smsCode
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // Text typed into the code field is written to viewmodel.smsCode. Nothing is stored
            // while the view model or that field is null.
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
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public AccountActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, 0 to 7, which the private constructor casts to the
        // concrete view types by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots. Ids 0 to 3 are the ones passed to
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.symenex.base.ui.ActionBarView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clearing the tags removes the binding markers left on these views after mapping.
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
        mCallback2 = new com.symenex.account.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.symenex.account.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so that the first executeBindings attaches the listeners and
        // pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because 0x20 is part of every mask
                // executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false. An object of
        // another type fails the cast with a ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.account.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.account.BindPhoneViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 belongs to each of the four field masks (0x31, 0x32, 0x34 and 0x38), so a
            // new view model causes every field to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches the slot passed to updateRegistration in executeBindings. An
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSmsCountDown((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // Only a whole-object change notification (BR._all) marks the SMS-code bit. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCountDown(androidx.databinding.ObservableInt ViewmodelSmsCountDown, int fieldId) {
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
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String java8 = null;
        java.lang.String viewmodelSmsCodeGetValue = null;
        int viewmodelSmsCountDownGetValue = 0;
        boolean viewmodelSmsCountDownInt0 = false;
        java.lang.String viewmodelPhoneGetValue = null;
        java.lang.String viewmodelPasswordGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        com.symenex.account.BindPhoneViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableInt viewmodelSmsCountDown = null;

        // 0x3f is the union of the six bits set by this class. If none of them is set, every read
        // is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the full-rebind, view-model and SMS-code bits. For example, a new view
            // model (0x10) matches it and re-reads smsCode.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Registering slot 0 moves observation to the current field object. A null
                    // field leaves the slot without anything to observe.
                    updateRegistration(0, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.get()
                        viewmodelSmsCodeGetValue = viewmodelSmsCode.get();
                    }
            }
            // With a countdown of 0, the button shows the account_verify_code string and is
            // enabled. With 45 it shows "45" and is disabled. A null view model or field leaves
            // the value at 0, so the button shows the string and stays enabled.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCountDown
                        viewmodelSmsCountDown = viewmodel.getSmsCountDown();
                    }
                    updateRegistration(1, viewmodelSmsCountDown);


                    if (viewmodelSmsCountDown != null) {
                        // read viewmodel.smsCountDown.get()
                        viewmodelSmsCountDownGetValue = viewmodelSmsCountDown.get();
                    }


                    // read ((viewmodel.smsCountDown.get()) == (0))
                    viewmodelSmsCountDownInt0 = (viewmodelSmsCountDownGetValue) == (0);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelSmsCountDownInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewmodel.smsCountDown.get()) == (0) ? @string/account_verify_code : viewmodel.smsCountDown.get()
                    java8 = ((viewmodelSmsCountDownInt0) ? (getVerificationCode.getResources().getString(R.string.account_verify_code)) : (java.lang.String.valueOf(viewmodelSmsCountDownGetValue)));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    updateRegistration(2, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGetValue = viewmodelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateRegistration(3, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGetValue = viewmodelPassword.get();
                    }
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // The button can only be clicked once the countdown reaches zero.
            this.getVerificationCode.setEnabled(viewmodelSmsCountDownInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, java8);
        }
        // Click listeners and text watchers are attached only on a full rebind (0x20), not on
        // every field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            // The last argument is the inverse listener. It runs after each text change and copies
            // the text into the matching view-model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            // This prevents an echo loop with the inverse listener that triggered the change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.symenex.account.BindPhoneViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Source id 1 (the verification-code button) requests a code, and id 2 (the slot-5 button)
        // calls changePassword. Other ids, or a null view model, do nothing.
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


                    viewmodel.changePassword();
                }
                break;
            }
        }
    }
}
