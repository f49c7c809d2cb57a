/*
 * Keeps the views of a phone, password and SMS-code form in step with a RegisterViewModel in both
 * directions. Setting the viewmodel, or a change in one of its observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reloads only the fields whose bits are set, and registers each ObservableField so its
 * later changes come back through onFieldChange. Edits in the three text boxes and the checkbox
 * flow the other way, through the inverse listeners, into the same fields. Clicks on the code
 * button, the agreement text and the register button go through _internalCallbackOnClick to
 * methods on the viewmodel.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.R;

public class AccountActivityRegisterBindingLandImpl extends AccountActivityRegisterBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar is looked up by its id, and it lands in slot 8 of the array that
        // mapBindings fills; slots 0 to 7 come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each of these click listeners forwards to _internalCallbackOnClick with id 1, 2 or 3; the
     * constructor shows which id goes with which view.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback42;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits password and copies the box's current text into
        // viewmodel.password. That field change then comes back through onFieldChange and triggers
        // a rebind that sets the same text on the box.
        @Override
        public void onChange() {
            // password text changed: write it back to viewmodel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // mViewmodel is read once into a local so that a concurrent setViewmodel cannot swap
            // it between the null check and the call. If there is no viewmodel, or the field is
            // null, the edit is dropped.
            com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back for phone; the two listeners below it do the same for the checkbox
     * and the code box.
     */
    private androidx.databinding.InverseBindingListener phoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // phone text changed: write it back to viewmodel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = viewmodel.getPhone();
                if (viewmodelPhone != null) {
                    viewmodelPhone.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * The checkbox version reads isChecked, so the Boolean it stores is never null.
     */
    private androidx.databinding.InverseBindingListener protocolAgreeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // protocolAgree checked state changed: write it back to viewmodel.agreeProtocol
            boolean callbackArg_0 = protocolAgree.isChecked();
            com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();
                if (viewmodelAgreeProtocol != null) {
                    viewmodelAgreeProtocol.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // verificationCode text changed: write it back to viewmodel.smsCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = viewmodel.getSmsCode();
                if (viewmodelSmsCode != null) {
                    viewmodelSmsCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and collects 9 views into an array, with index 0 being the
     * root LinearLayout. The private constructor then casts each slot to its field.
     */
    public AccountActivityRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountActivityRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4. These match the cases in
        // onFieldChange and the updateRegistration calls in executeBindings.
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
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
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
        mCallback43 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        // These ids come back as sourceId in _internalCallbackOnClick. executeBindings attaches id
        // 1 to getVerificationCode, id 2 to protocolAgreeText and id 3 to register.
        mCallback42 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings loads all fields and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing it in is enough, because every mask checked in
                // executeBindings includes 0x40. This one bit makes every section run, including
                // the listener setup that only 0x40 triggers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the viewmodel bit 0x20, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 11, which tells the caller that this layout
        // has no such variable.
        boolean variableSet = true;
        // 11 is the id of the "viewmodel" variable
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.RegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68 and 0x70). So a new
            // viewmodel, or null, reloads all five fields and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's viewmodel property, id 11, that it changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is smsCode, 1 countDown, 2
        // phone, 3 agreeProtocol and 4 password. An unknown slot reports no change.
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
        // An ObservableField reports a new value with fieldId 0. The bits are 0x1, 0x2, 0x4, 0x8
        // and 0x10 in slot order, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAgreeProtocol(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelAgreeProtocol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.databinding.ObservableField<java.lang.String> ViewmodelPassword, int fieldId) {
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
        // The bits are taken and cleared under the lock. A change that arrives while the views are
        // updating therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet = false;
        java.lang.String viewmodelSmsCodeGet = null;
        com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        java.lang.String viewmodelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelAgreeProtocol = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0Int0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet = false;
        java.lang.Integer viewmodelCountDownGet = null;
        java.lang.String viewmodelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0 = false;

        // 0x7f covers every bit from 0x1 to 0x40; if none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask combines one field bit with 0x20 and 0x40, for example 0x61 = 0x40 | 0x20
            // | 0x1. A field is therefore read when it changed, when the viewmodel changed, or
            // when everything was invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Registering a null field drops the observer on the previous field, and the
                    // text is then left null.
                    updateRegistration(0, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.get()
                        viewmodelSmsCodeGet = viewmodelSmsCode.get();
                    }
            }
            // countDown drives the code button: a value above 0 disables the button and shows the
            // number, and 0 enables it with the account_verify_code string. For example, 30 gives
            // a disabled button reading "30", while 0 gives an enabled one. A null field or null
            // value unboxes to 0, so the button is enabled.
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


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet)) > (0);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet)) == (0);
                if((dirtyFlags & 0x62L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.countDown.get()) > 0 ? viewmodel.countDown.get().toString() : @string/account_verify_code
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0Int0 = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0) ? (((viewmodelCountDownGet != null) ? (viewmodelCountDownGet.toString()) : (null))) : (getVerificationCode.getResources().getString(R.string.account_verify_code)));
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
            // A null agreeProtocol field or value unboxes to false, which unchecks the box and
            // disables register further down.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.agreeProtocol
                        viewmodelAgreeProtocol = viewmodel.getAgreeProtocol();
                    }
                    updateRegistration(3, viewmodelAgreeProtocol);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.agreeProtocol.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelAgreeProtocol != null) ? (viewmodelAgreeProtocol.get()) : (null));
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
        if ((dirtyFlags & 0x62L) != 0) {

            this.getVerificationCode.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, androidxDatabindingViewDataBindingSafeUnboxViewmodelCountDownGetValueInt0Int0);
        }
        // Listeners and text watchers are attached only on the first pass or after invalidateAll,
        // not on every field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback42);
            // Each inverse listener is passed as the watcher's attribute-changed callback, so
            // every text change writes back through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.protocolAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, protocolAgreeandroidCheckedAttrChanged);
            this.protocolAgreeText.setOnClickListener(mCallback43);
            this.register.setOnClickListener(mCallback44);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, null, null, null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter's setText leaves the view alone when the text already matches. This
            // stops the write-back from the inverse listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.protocolAgree, androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet);
            // register is enabled exactly when the agreement value is true.
            this.register.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelAgreeProtocolGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewmodelSmsCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the click listener in the constructor, and each case does
        // nothing while no viewmodel is set.
        switch(sourceId) {
            // Handles a click on the code button.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.getVerificationCode();
                }
                break;
            }
            // Handles a click on the agreement text.
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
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
                com.symenex.gprinter.ui.viewmodel.RegisterViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Handles a click on the register button and passes the clicked view on to the
                    // viewmodel.
                    viewmodel.registerAndLogin(callbackArg_0);
                }
                break;
            }
        }
    }
}
