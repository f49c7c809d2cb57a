/*
 * Binds a login screen layout to a LoginViewModel. Values from the model's observable fields
 * (password, smsCode, countDown, phone, loginType) are pushed into the views, and user edits to
 * three text fields flow back into those fields through inverse listeners. Clicks are routed to
 * model methods. All work is coordinated through one bitmask, mDirtyFlags: setters and
 * field-change callbacks set bits and request a rebind, and executeBindings takes a snapshot of
 * the mask, clears it, and updates only the views whose bits are set. The constructor must end
 * with invalidateAll so that the first pass attaches the listeners.
 */
package com.symenex.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.account.BR;
import com.symenex.account.R;
import com.symenex.account.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the three fixed click callbacks created in the
 * constructor all arrive in _internalCallbackOnClick, told apart by source ids 1 to 3.
 */
public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so nothing is passed for them to mapBindings.
        sIncludes = null;
        // Registers the views that have an id but no binding expression, placing them in slots 13
        // to 15 of the bindings array. These slot numbers must match the casts in the private
        // constructor: action_bar as the ActionBarView, and the two RadioButtons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 13);
        sViewsWithIds.put(R.id.radio1, 14);
        sViewsWithIds.put(R.id.radio2, 15);
    }

    /**
     * Two-way path for the password field. On each text change, the current text is read and
     * written into viewmodel.password. The write is skipped when either the model or its field is
     * null. The set call notifies onChangeViewmodelPassword, which sets bit 0x1 and schedules a
     * rebind.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordText = TextViewBindingAdapter.getTextString(password);

            com.symenex.account.LoginViewModel viewmodel = mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
            boolean viewmodelPasswordJavaLangObjectNull = false;
            
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPassword = viewmodel.getPassword();
                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {
                    // The text that was just typed goes back into the field. The rebind it causes
                    // calls setText with the same string.
                    viewmodelPassword.set(passwordText);
                }
            }
        }
    };
    /**
     * Same two-way path as the password listener, but for the phone field. Its writes raise bit
     * 0x8 through onFieldChange case 3.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneText = TextViewBindingAdapter.getTextString(phone);

            com.symenex.account.LoginViewModel viewmodel = mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
            boolean viewmodelPhoneJavaLangObjectNull = false;
            
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPhone = viewmodel.getPhone();
                viewmodelPhoneJavaLangObjectNull = (viewmodelPhone) != (null);
                if (viewmodelPhoneJavaLangObjectNull) {
                    viewmodelPhone.set(phoneText);
                }
            }
        }
    };
    /**
     * Same two-way path for the verification code input, which writes into viewmodel.smsCode. Its
     * writes raise bit 0x2 through onFieldChange case 1.
     */
    private InverseBindingListener verificationCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String smsCodeText = TextViewBindingAdapter.getTextString(verificationCode);

            com.symenex.account.LoginViewModel viewmodel = mViewmodel;
            boolean viewmodelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
            boolean viewmodelSmsCodeJavaLangObjectNull = false;
            
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelSmsCode = viewmodel.getSmsCode();
                viewmodelSmsCodeJavaLangObjectNull = (viewmodelSmsCode) != (null);
                if (viewmodelSmsCodeJavaLangObjectNull) {
                    viewmodelSmsCode.set(smsCodeText);
                }
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 10 holds the button that triggers viewmodel.login. Its listener is rebuilt whenever the
     * model changes.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Slot 8 is wired to fixed callback 2, which calls openResetPassword.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slot 9 is wired to fixed callback 3, which calls openRegister.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewmodelLoginAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and then reused across rebinds. Only its target model is
     * swapped through setValue.
     */
    private OnClickListenerImpl1 mViewmodelOpenWechatLoginAndroidViewViewOnClickListener;
    /**
     * Same lazy, reused holder as the others, used for the QQ login view.
     */
    private OnClickListenerImpl2 mViewmodelOpenQQLoginAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills a 16-slot array (indices 0 to 15). It uses the
     * view-id table above for slots 13 to 15.
     */
    public AccountActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. It matches the localFieldId cases 0 to 4 in
        // onFieldChange and the updateRegistration calls in executeBindings. The casts must follow
        // the base class's constructor parameter order; a wrong slot index fails with a
        // ClassCastException.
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
        // Tags are cleared on every view that mapBindings located through the layout. The three
        // id-only views in slots 13 to 15 are left as they are.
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
        // Associates the root view with this binding instance.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        // Forces a complete first pass. Without it, the fixed listeners and text watchers, which
        // are attached only under bit 0x40, would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here. Every group mask tested in
                // executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70) includes 0x40, so this
                // single bit refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 from invalidateAll, counts as pending work. The lock
            // matches the writers that OR bits in from other callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable belongs to this layout. Any other id returns false so the
        // caller knows it was not applied.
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
        // The field is written before the bit is raised, so the rebind reads the new model. Bit
        // 0x20 is part of every group mask, so a new model, or null, refreshes all views and
        // re-registers all five observable slots.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies anyone observing this binding itself that its viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 password, 1 smsCode, 2
        // countDown, 3 phone, 4 loginType. Returning true asks the base class to rebind. Unknown
        // slots return false and are ignored.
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
        // ObservableField.set reports its change as BR._all, so only that id marks password dirty.
        // Other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSmsCode(androidx.databinding.ObservableField<java.lang.String> ViewmodelSmsCode, int fieldId) {
        // Bit 0x2 feeds the verification code input through the 0x62 group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCountDown(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCountDown, int fieldId) {
        // Bit 0x4 drives both the text and the enabled state of the get-code button through the
        // 0x64 group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        // Bit 0x8 feeds the phone input through the 0x68 group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoginType(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelLoginType, int fieldId) {
        // Bit 0x10 switches which of the two input layouts is visible through the 0x70 group.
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
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelCountDownGet = null;
        int viewmodelLoginTypeInt1ViewVISIBLEViewGONE = 0;
        int viewmodelLoginTypeInt1ViewGONEViewVISIBLE = 0;
        android.widget.RadioGroup.OnCheckedChangeListener viewmodelOnLoginTypeCheckedChange = null;
        boolean viewmodelLoginTypeInt1 = false;
        java.lang.String viewmodelPhoneGet = null;
        java.lang.String getVerificationCodeText = null;
        java.lang.String viewmodelPasswordGet = null;
        boolean viewmodelCountDownInt0 = false;
        boolean viewmodelCountDownIntEquals0 = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelLoginType = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelCountDownGetToString = null;
        com.symenex.account.LoginViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelSmsCode = null;
        android.view.View.OnClickListener viewmodelOpenQQLoginAndroidViewViewOnClickListener = null;
        java.lang.Integer viewmodelLoginTypeGet = null;
        android.view.View.OnClickListener viewmodelOpenWechatLoginAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelCountDown = null;
        android.view.View.OnClickListener viewmodelLoginAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;

        // 0x7f covers bits 0 to 6, the only bits that callers set. Bits 0x80 to 0x1000 exist only
        // in the local copy and are raised below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The click listeners and the radio callback depend only on the model object. So they
            // are rebuilt only when the model changes (0x20) or on a full refresh (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a null model, all four locals stay null, and the views further down get
                    // null listeners.
                    if (viewmodel != null) {
                        // read viewmodel::login
                        viewmodelLoginAndroidViewViewOnClickListener = (((mViewmodelLoginAndroidViewViewOnClickListener == null) ? (mViewmodelLoginAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::onLoginTypeCheckedChange
                        viewmodelOnLoginTypeCheckedChange = viewmodel.getOnLoginTypeCheckedChange();
                        // read viewmodel::openWechatLogin
                        viewmodelOpenWechatLoginAndroidViewViewOnClickListener = (((mViewmodelOpenWechatLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenWechatLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOpenWechatLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel::openQQLogin
                        viewmodelOpenQQLoginAndroidViewViewOnClickListener = (((mViewmodelOpenQQLoginAndroidViewViewOnClickListener == null) ? (mViewmodelOpenQQLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOpenQQLoginAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // 0x61 means the password field changed, the model changed, or a full refresh is
            // running.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    // Points slot 0 at the current field so that its later set calls reach
                    // onFieldChange. This runs even when the field is null, so a field from a
                    // previous model stops triggering this binding.
                    updateRegistration(0, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.get()
                        viewmodelPasswordGet = viewmodelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.smsCode
                        viewmodelSmsCode = viewmodel.getSmsCode();
                    }
                    // Same re-registration for slot 1, the smsCode field.
                    updateRegistration(1, viewmodelSmsCode);


                    if (viewmodelSmsCode != null) {
                        // read viewmodel.smsCode.get()
                        viewmodelSmsCodeGet = viewmodelSmsCode.get();
                    }
            }
            // safeUnbox turns a null count into 0. For example, a count of 30 gives Int0 true and
            // Equals0 false, so the button is disabled and shows "30". Null or 0 enables it with
            // the default label. A value of -1 makes both flags false, so the button is disabled
            // yet shows the default label.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.countDown
                        viewmodelCountDown = viewmodel.getCountDown();
                    }
                    // Same re-registration for slot 2, the countDown field.
                    updateRegistration(2, viewmodelCountDown);


                    if (viewmodelCountDown != null) {
                        // read viewmodel.countDown.get()
                        viewmodelCountDownGet = viewmodelCountDown.get();
                    }


                    // read viewmodel.countDown.get() > 0
                    viewmodelCountDownInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet) > 0;
                    // read viewmodel.countDown.get() == 0
                    viewmodelCountDownIntEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCountDownGet) == 0;
                // Records the chosen branch in local bit 0x100 (count above zero) or 0x80. Only
                // 0x100 is read later, to decide whether the number string is needed.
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

                    if (viewmodel != null) {
                        // read viewmodel.phone
                        viewmodelPhone = viewmodel.getPhone();
                    }
                    // Same re-registration for slot 3, the phone field.
                    updateRegistration(3, viewmodelPhone);


                    if (viewmodelPhone != null) {
                        // read viewmodel.phone.get()
                        viewmodelPhoneGet = viewmodelPhone.get();
                    }
            }
            // A null loginType unboxes to 0. Only the value 1 shows the password layout and hides
            // the verification layout; any other value, such as 0 or 2, shows the verification
            // layout instead.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loginType
                        viewmodelLoginType = viewmodel.getLoginType();
                    }
                    // Same re-registration for slot 4, the loginType field.
                    updateRegistration(4, viewmodelLoginType);


                    if (viewmodelLoginType != null) {
                        // read viewmodel.loginType.get()
                        viewmodelLoginTypeGet = viewmodelLoginType.get();
                    }


                    // read viewmodel.loginType.get() == 1
                    viewmodelLoginTypeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLoginTypeGet) == 1;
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


                    // read (viewmodel.loginType.get() == 1) ? View.VISIBLE : View.GONE
                    viewmodelLoginTypeInt1ViewVISIBLEViewGONE = (viewmodelLoginTypeInt1) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (viewmodel.loginType.get() == 1) ? View.GONE : View.VISIBLE
                    viewmodelLoginTypeInt1ViewGONEViewVISIBLE = (viewmodelLoginTypeInt1) ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // The string is built only when the count is positive. For example, Integer 45 becomes
        // "45". Otherwise it stays null and is never shown.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewmodelCountDownGet != null) {

                    // read viewmodel.countDown.get().toString()
                    viewmodelCountDownGetToString = viewmodelCountDownGet.toString();
                }
        }

        // Chooses between the countdown string and the account_verify_code resource. The resource
        // is looked up through the button's own Resources on each such pass.
        if ((dirtyFlags & 0x64L) != 0) {

                // read (viewmodel.countDown.get() > 0) ? viewmodel.countDown.get().toString() : R.string.account_verify_code
                getVerificationCodeText = ((viewmodelCountDownInt0) ? (viewmodelCountDownGetToString) : (getVerificationCode.getResources().getString(R.string.account_verify_code)));
        }
        // Runs only on a full refresh. The fixed click callbacks and the text watchers read
        // mViewmodel when they fire, so they are attached once rather than on every model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.getVerificationCode.setOnClickListener(mCallback14);
            this.mboundView8.setOnClickListener(mCallback15);
            this.mboundView9.setOnClickListener(mCallback16);
            // Only the after-change hook is used, and it drives the inverse listener. The
            // before-change and on-change hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The button is enabled only when the count unboxes to exactly 0; a null count counts
            // as 0.
            this.getVerificationCode.setEnabled(viewmodelCountDownIntEquals0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getVerificationCode, getVerificationCodeText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The two layouts always get opposite visibilities, so exactly one of them is shown.
            this.layoutPassword.setVisibility(viewmodelLoginTypeInt1ViewVISIBLEViewGONE);
            this.layoutVerification.setVisibility(viewmodelLoginTypeInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // These listeners are null when there is no model, which detaches any handler left
            // from a previous model.
            this.loginQq.setOnClickListener(viewmodelOpenQQLoginAndroidViewViewOnClickListener);
            this.loginWechat.setOnClickListener(viewmodelOpenWechatLoginAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(viewmodelLoginAndroidViewViewOnClickListener);
            // The model's checked-change callback is attached with a null inverse listener. So the
            // checked radio button is not written back into loginType by this binding; only the
            // model's own callback sees the change.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, viewmodelOnLoginTypeCheckedChange, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // So the echo caused by the inverse listener ends here instead of looping.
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId comes from the OnClickListener constructor calls: 1 is the get-code button, 2
        // is the slot-8 view, and 3 is the slot-9 view. If there is no model when the click
        // arrives, the click is dropped.
        switch(sourceId) {
            case 1: {
                com.symenex.account.LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.getVerificationCode();
                }
                break;
            }
            case 2: {
                com.symenex.account.LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.openResetPassword();
                }
                break;
            }
            case 3: {
                com.symenex.account.LoginViewModel viewmodel = mViewmodel;
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.openRegister();
                }
                break;
            }
        }
    }
    /**
     * Created once in the constructor and attached only under bit 0x40 in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.symenex.account.LoginViewModel value;
        /**
         * Returns null for a null model, so the caller hands the view a null listener. A view
         * holds this instance only while it refers to a non-null model.
         */
        public OnClickListenerImpl setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The view is passed through to the model's login method.
            this.value.login(view);
        }
    }
    /**
     * Same adapter pattern, forwarding clicks to openWechatLogin.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.symenex.account.LoginViewModel value;
        /**
         * As in the first adapter, a null model yields null, which clears the click listener on
         * loginWechat.
         */
        public OnClickListenerImpl1 setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openWechatLogin(view);
        }
    }
    /**
     * Same adapter pattern, forwarding clicks to openQQLogin.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.symenex.account.LoginViewModel value;
        /**
         * A null model yields null, which clears the click listener on loginQq.
         */
        public OnClickListenerImpl2 setValue(com.symenex.account.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openQQLogin(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.password
        flag 1 (0x2L): viewmodel.smsCode
        flag 2 (0x3L): viewmodel.countDown
        flag 3 (0x8L): viewmodel.phone
        flag 4 (0x10L): viewmodel.loginType
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): all bindings (invalidateAll)
        flag 7 (0x80L): viewmodel.countDown.get() > 0 is false
        flag 8 (0x100L): viewmodel.countDown.get() > 0 is true
        flags 9-12 (0x200L-0x1000L): branches of viewmodel.loginType.get() == 1
    flag mapping end*/
}
