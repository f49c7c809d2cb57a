/*
 * Binds a registration form to a RegisterViewModel in both directions. Five ObservableFields
 * (smsCode, countDown, phone, agreeProtocol, password) feed the edit texts, the check box and the
 * code button. Text watchers and a check-box listener write user edits back into the same fields.
 * Each field has observer slot 0–4 and dirty bit 0x1–0x10; the view model is bit 0x20 and a full
 * rebind is 0x40. Setters and field callbacks raise bits and request a rebind, and executeBindings
 * clears them and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.RegisterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;

public class RegisterBindingLandImpl extends RegisterBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds;

    static {
        // toolbar has no binding tag, so mapBindings finds it by id and stores it at index 8 of
        // the nine-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Created on the first bind with a view model and reused afterwards.
     */
    @Nullable
    private RegisterClickListener mViewModelRegisterAndroidViewViewOnClickListener;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegisterBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views, indices 0 to 8, are collected here and cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RegisterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: observer slots 0 to 4, matching the onFieldChange cases and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (Button) bindings[3]
            , (TextInputEditText) bindings[4]
            , (EditText) bindings[1]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[7]
            , (AppToolbar) bindings[8]
            , (EditText) bindings[2]
            );
        // The tags have already served mapBindings, so each bound view's tag is cleared.
        this.codeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.hintText.setTag(null);
        this.secondaryButton.setTag(null);
        this.confirmEdit.setTag(null);
        setRootTag(root);
        // Source ids pick the case in _internalCallbackOnClick. Id 1 requests a verification code and id 2
        // toggles the agreement.
        mCallback18 = new OnClickListener(this, 1);
        mCallback19 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone matches every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70,
            // 0x60). One pass therefore re-reads all fields and attaches the watchers and
            // listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the id setViewModel reports, is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every per-field mask, so a new view model makes the next pass re-read and
     * re-register all five fields and rebuild the register listener.
     */
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSmsCodeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCountDownChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onPhoneChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAgreeProtocolChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onPasswordChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSmsCodeChanged(ObservableField<java.lang.String> ViewModelSmsCode, int fieldId) {
        // Only a whole-field change (BR._all) counts; returning true makes ViewDataBinding
        // schedule a rebind, and bit 0x1 refreshes confirmEdit through mask 0x61.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownChanged(ObservableField<java.lang.Integer> ViewModelCountDown, int fieldId) {
        // Bit 0x2 refreshes only the code button's text and enabled state, through mask 0x62.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // Bit 0x4 refreshes nameEdit. When the change came from its own watcher, the same text
        // returns and the adapter leaves the view as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgreeProtocolChanged(ObservableField<java.lang.Boolean> ViewModelAgreeProtocol, int fieldId) {
        // Bit 0x8 refreshes the check box and the enabled state of secondaryButton.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Bit 0x10 refreshes passwordEdit.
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
        // Snapshot and clear under one lock; bits raised while the views update schedule another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGet = null;
        java.lang.Boolean viewModelAgreeProtocolGet = null;
        boolean viewModelAgreeProtocolJavaLangObjectNull = false;
        java.lang.String viewModelPhoneJavaLangObjectNull = null;
        java.lang.Integer viewModelCountDownGet = null;
        RegisterViewModel viewModel = this.viewModel;
        boolean viewModelCountDownGetViewModelCountDownInteger0ModelCntDo = false;
        boolean viewModelCountDownGetViewModelCountDownInteger0 = false;
        java.lang.String viewModelSmsCodeJavaLangObjectNull = null;
        java.lang.String codeButtonText = null;
        android.view.View.OnClickListener viewModelRegisterAndroidViewViewOnClickListener = null;

        ObservableField<java.lang.String> viewModelSmsCode = null;
        ObservableField<java.lang.Integer> viewModelCountDown = null;
        ObservableField<java.lang.String> viewModelPhone = null;
        ObservableField<java.lang.Boolean> viewModelAgreeProtocol = null;
        ObservableField<java.lang.String> viewModelPassword = null;

        // Outer guard for any variable or field bit; bits 0x80 and 0x100 are only raised inside
        // it, during this pass.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.getSmsCode();
                }
                // Re-points slot 0 at the current field; a null view model or field clears the
                // slot, so an old field stops triggering rebinds.
                updateRegistration(0, viewModelSmsCode);


                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.get()
                    viewModelSmsCodeJavaLangObjectNull = viewModelSmsCode.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countDown
                    viewModelCountDown = viewModel.getCountDown();
                }
                updateRegistration(1, viewModelCountDown);


                // safeUnbox below turns a null countdown into 0, so a missing value behaves like
                // an idle countdown.
                if (viewModelCountDown != null) {
                    // read viewModel.countDown.get()
                    viewModelCountDownGet = viewModelCountDown.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.countDown.get())
                int countDownValue = ViewDataBinding.safeUnbox(viewModelCountDownGet);


                // read ViewDataBinding.safeUnbox(viewModel.countDown.get()) > 0
                viewModelCountDownGetViewModelCountDownInteger0ModelCntDo = (countDownValue) > (0);
                // read ViewDataBinding.safeUnbox(viewModel.countDown.get()) == 0
                viewModelCountDownGetViewModelCountDownInteger0 = countDownValue == 0;
            // 0x100 when the countdown is above 0, 0x80 otherwise; both stay local and choose the
            // button text below.
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelCountDownGetViewModelCountDownInteger0ModelCntDo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneJavaLangObjectNull = viewModelPhone.get();
                }
            }
            // safeUnbox makes a null agreement value false, which unchecks the box and disables
            // secondaryButton.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.agreeProtocol
                    viewModelAgreeProtocol = viewModel.getAgreeProtocol();
                }
                updateRegistration(3, viewModelAgreeProtocol);


                if (viewModelAgreeProtocol != null) {
                    // read viewModel.agreeProtocol.get()
                    viewModelAgreeProtocolGet = viewModelAgreeProtocol.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.agreeProtocol.get())
                viewModelAgreeProtocolJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelAgreeProtocolGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // Mask 0x60 covers only a view model change or a full rebind; setValue returns null
            // for a null view model, which detaches the secondary button's click handler.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::registerAndLogin
                        viewModelRegisterAndroidViewViewOnClickListener = (((mViewModelRegisterAndroidViewViewOnClickListener == null) ? (mViewModelRegisterAndroidViewViewOnClickListener = new RegisterClickListener()) : mViewModelRegisterAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // 0x100 is raised only for an unboxed countdown above 0, so the value is non-null here.
        // Example: 42 gives the button text "42", and the button is disabled.
        if ((dirtyFlags & 0x100L) != 0 && viewModelCountDownGet != null) {
                // read viewModel.countDown.get().toString()
                codeButtonText = viewModelCountDownGet.toString();
        }
        // A countdown of 0 or below, null included, shows the account_verify_code string. Example:
        // -1 shows that string, yet the button stays disabled because it is enabled only at
        // exactly 0.
        if ((dirtyFlags & 0x62L) != 0) {
                if(!viewModelCountDownGetViewModelCountDownInteger0ModelCntDo) {
                        codeButtonText = this.codeButton.getResources().getString(R.string.account_verify_code);
                }
        }
        else {
                codeButtonText = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeButton, codeButtonText);
            this.codeButton.setEnabled(viewModelCountDownGetViewModelCountDownInteger0);
        }
        // Only a full rebind attaches the click callbacks and two-way listeners. Each of them
        // reads this.viewModel when it fires, so a later view model change needs no new attach.
        if ((dirtyFlags & 0x40L) != 0) {

            this.codeButton.setOnClickListener(mCallback18);
            // Edits in passwordEdit go through passwordEditandroidTextAttrChanged into
            // viewModel.password; the set raises bit 0x10, and the next pass binds the same text
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEdittextPhoneattrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, agreementCheckBoxandroidCheckedAttrChanged);
            this.hintText.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, confirmEdittextSmsCodeattrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The adapter's setText returns early when the text already matches, so a value
            // written back by a watcher does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelPhoneJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // setChecked changes the box only when its state differs, so a write-back from the
            // check-box listener does not fire it again. secondaryButton is enabled exactly when
            // the agreement is true.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelAgreeProtocolJavaLangObjectNull);
            this.secondaryButton.setEnabled(viewModelAgreeProtocolJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.secondaryButton.setOnClickListener(viewModelRegisterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, viewModelSmsCodeJavaLangObjectNull);
        }
    }
    // Listener Stub Implementations
    public final class passwordEditandroidTextAttrChanged implements InverseBindingListener{

        /**
         * Copies passwordEdit's current text into viewModel.password; does nothing while the view
         * model or its field is null.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            RegisterViewModel viewModel = RegisterBindingLandImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.password
                ObservableField<java.lang.String> viewModelPassword = viewModel.getPassword();
                // viewModel.password != null
                boolean viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.set((java.lang.String) callbackArg_0);
                }
            }
        }
    }
    public final class nameEdittextPhoneattrChanged implements InverseBindingListener{

        /**
         * Copies nameEdit's text into viewModel.phone, with the same null checks, so the phone
         * field follows each edit.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            RegisterViewModel viewModel = RegisterBindingLandImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phone
                ObservableField<java.lang.String> viewModelPhone = viewModel.getPhone();
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.set((java.lang.String) callbackArg_0);
                }
            }
        }
    }
    public final class agreementCheckBoxandroidCheckedAttrChanged implements InverseBindingListener{

        /**
         * Stores the check box state in agreeProtocol; the set leads to onAgreeProtocolChanged and
         * a rebind of secondaryButton's enabled state.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.agreeProtocol.get()
            //         is viewModel.agreeProtocol.set((java.lang.Boolean) callbackArg_0)
            boolean agreementCheckBoxIsChecked = agreementCheckBox.isChecked();
            // viewModel
            RegisterViewModel viewModel = RegisterBindingLandImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.agreeProtocol
                ObservableField<java.lang.Boolean> viewModelAgreeProtocol = viewModel.getAgreeProtocol();
                // viewModel.agreeProtocol != null
                boolean viewModelAgreeProtocolJavaLangObjectNull = (viewModelAgreeProtocol) != (null);
                if (viewModelAgreeProtocolJavaLangObjectNull) {
                    viewModelAgreeProtocol.set(agreementCheckBoxIsChecked);
                }
            }
        }
    }
    public final class confirmEdittextSmsCodeattrChanged implements InverseBindingListener{

        /**
         * Copies confirmEdit's text into viewModel.smsCode; skipped while the view model or field
         * is null.
         */
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.get()
            //         is viewModel.smsCode.set((java.lang.String) callbackArg_0)
            java.lang.String confirmEditTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
            // viewModel
            RegisterViewModel viewModel = RegisterBindingLandImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.smsCode
                ObservableField<java.lang.String> viewModelSmsCode = viewModel.getSmsCode();
                // viewModel.smsCode != null
                boolean viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {
                    viewModelSmsCode.set((java.lang.String) confirmEditTextString);
                }
            }
        }
    }
    /**
     * One instance of each inverse listener per binding, created with the object and installed
     * during the full-rebind pass.
     */
    private InverseBindingListener passwordEditandroidTextAttrChanged = new passwordEditandroidTextAttrChanged();
    private InverseBindingListener nameEdittextPhoneattrChanged = new nameEdittextPhoneattrChanged();
    private InverseBindingListener agreementCheckBoxandroidCheckedAttrChanged = new agreementCheckBoxandroidCheckedAttrChanged();
    private InverseBindingListener confirmEdittextSmsCodeattrChanged = new confirmEdittextSmsCodeattrChanged();
    /**
     * Reusable click listener; executeBindings swaps its view model through setValue instead of
     * allocating a new listener.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener{
        private RegisterViewModel value;
        /**
         * Returning null for a null view model makes setOnClickListener detach the handler.
         */
        public RegisterClickListener setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.registerAndLogin(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time; when it is null, neither case does anything.
        switch(sourceId) {
            case 1: {
                // viewModel
                RegisterViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.getVerificationCode();
                }
                break;
            }
            case 2: {
                // viewModel
                RegisterViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.changeAgreeProtocol();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.smsCode
        flag 1 (0x2L): viewModel.countDown
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.agreeProtocol
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): ViewDataBinding.safeUnbox(viewModel.countDown.get()) > 0 is false
        flag 8 (0x100L): ViewDataBinding.safeUnbox(viewModel.countDown.get()) > 0 is true
    flag mapping end*/
}
