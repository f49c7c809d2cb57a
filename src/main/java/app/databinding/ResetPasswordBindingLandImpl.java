/*
 * Binds a password-reset form to a ResetPasswordViewModel in both directions. Three edit fields
 * show ObservableField<String> values from the view model, and text watchers installed on the
 * first full bind write typed text back: accountInput to getSmsCode, codeInput to getPhone,
 * passwordInput to getPassword. Five observables (sms code, count-down, phone, phone-enable,
 * password) each own a dirty bit and a registration slot; the view model owns 0x20 and
 * invalidate-all owns 0x40. executeBindings consumes these bits and updates only the views that
 * depend on them. The action button's text and enabled state follow the count-down, its click
 * calls getVerificationCode, and the reset button's click calls changePassword.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.ResetPasswordViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ResetPasswordBindingLandImpl extends ResetPasswordBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private ResetPasswordClickListener changePasswordListener;

    /**
     * Runs after the user edits passwordInput: it reads the current text and stores it into the
     * view model's password field, and does nothing when the view model or the field is null.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputText = TextViewBindingAdapter.getTextString(passwordInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.set(passwordInputText);
                }
            }
        }
    };
    /**
     * Pushes codeInput's text into getPhone. Setting that field fires its change callback, which
     * binds the same text back into codeInput; TextViewBindingAdapter.setText skips unchanged
     * text, so the round trip stops there.
     */
    private InverseBindingListener codeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeInputText = TextViewBindingAdapter.getTextString(codeInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(codeInputText);
                }
            }
        }
    };
    /**
     * Pushes accountInput's text into the sms-code field, the same field that executeBindings
     * shows in accountInput.
     */
    private InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountInputText = TextViewBindingAdapter.getTextString(accountInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSmsCode = viewModel.getSmsCode();
                if (viewModelSmsCode != null) {
                    viewModelSmsCode.set(accountInputText);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x10 belong to the five observables, 0x20 to the view model and 0x40 to
     * invalidate-all. Bits 0x80 and 0x100 are never set by setters or callbacks; executeBindings
     * adds them only to its local copy.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * Created once in the constructor with source id 1; its clicks reach _internalCallbackOnClick
     * on this binding.
     */
    private final View.OnClickListener verifyClickListener;

    static {
        // Only the toolbar is located by id, into slot 6; the array size 7 covers slots 0 to 6.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public ResetPasswordBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Every onChange helper follows one pattern: a notification with field id 0 sets that
     * observable's bit and returns true, and any other id is ignored. This one sets 0x2, which
     * drives the action button.
     */
    private boolean onChangeViewModelCountDown(ObservableField<Integer> viewModelCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPassword(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhoneEnable(ObservableBoolean viewModelPhoneEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSmsCode(ObservableField<String> viewModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot numbers given to updateRegistration: 0 sms code, 1 count-down, 2
        // phone, 3 phone-enable, 4 password.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDown((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneEnable((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the only one accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone passes every mask in executeBindings. It is also the only bit that
            // attaches the verify listener and the three text watchers.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view-model bit 0x20 is part of every mask below. A new view model therefore
            // refreshes all views, re-registers all five observables and swaps the reset button's
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reads viewModel at click time, so the listener attached once in the constructor path
        // follows later view-model swaps. sourceId is ignored.
        ResetPasswordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getVerificationCode();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        String viewModelSmsCodeGet;
        boolean countDownFinished;
        Integer viewModelCountDownGet;
        boolean countDownRunning;
        String viewModelPhoneGet;
        ResetPasswordClickListener androidViewViewOnClickViewModelChangePassword;
        String viewModelPasswordGet;
        boolean viewModelPhoneEnableGet;
        // 0x7f is any input bit; when none is set, no view is updated below.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<String> viewModelSmsCode;
                if (viewModel != null) {
                    viewModelSmsCode = viewModel.getSmsCode();
                } else {
                    viewModelSmsCode = null;
                }
                // Registering slot 0 ties the callback for local field 0 to this observable in
                // place of any earlier one; a null argument drops the old registration.
                updateRegistration(0, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    viewModelSmsCodeGet = viewModelSmsCode.get();
                } else {
                    viewModelSmsCodeGet = null;
                }
            } else {
                viewModelSmsCodeGet = null;
            }
            long countDownFlags = dirtyFlags & 0x62L;
            if (countDownFlags != 0L) {
                ObservableField<Integer> viewModelCountDown;
                if (viewModel != null) {
                    viewModelCountDown = viewModel.getCountDown();
                } else {
                    viewModelCountDown = null;
                }
                // Example: a count-down of 42 gives running true and finished false, so the button
                // shows "42" and is disabled. 0 or null (safeUnbox turns null into 0) gives
                // running false and finished true, so the button shows the verify-code string and
                // is enabled. A negative value such as -1 makes both false, showing the string
                // with the button disabled.
                countDownFinished = true;
                updateRegistration(1, viewModelCountDown);
                if (viewModelCountDown != null) {
                    viewModelCountDownGet = viewModelCountDown.get();
                } else {
                    viewModelCountDownGet = null;
                }
                int countDown = ViewDataBinding.safeUnbox(viewModelCountDownGet);
                countDownRunning = countDown > 0;
                if (countDown != 0) {
                    countDownFinished = false;
                }
                // Records the running state as 0x100 or 0x80 on the local flags, which the text
                // choice after this block reads.
                if (countDownFlags != 0L) {
                    if (countDownRunning) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewModelCountDownGet = null;
                countDownFinished = false;
                countDownRunning = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                } else {
                    viewModelPhoneGet = null;
                }
            } else {
                viewModelPhoneGet = null;
            }
            // The reset listener depends only on the view model; with a null one the local stays
            // null and the button's handler is cleared.
            if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
                androidViewViewOnClickViewModelChangePassword = ((changePasswordListener == null) ? (changePasswordListener = new ResetPasswordClickListener()) : changePasswordListener).setViewModel(viewModel);
            } else {
                androidViewViewOnClickViewModelChangePassword = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean viewModelPhoneEnable;
                if (viewModel != null) {
                    viewModelPhoneEnable = viewModel.getPhoneEnable();
                } else {
                    viewModelPhoneEnable = null;
                }
                updateRegistration(3, viewModelPhoneEnable);
                if (viewModelPhoneEnable != null) {
                    viewModelPhoneEnableGet = viewModelPhoneEnable.get();
                } else {
                    viewModelPhoneEnableGet = false;
                }
            } else {
                viewModelPhoneEnableGet = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                } else {
                    viewModelPasswordGet = null;
                }
            } else {
                viewModelPasswordGet = null;
            }
        } else {
            viewModelPasswordGet = null;
            viewModelSmsCodeGet = null;
            viewModelPhoneGet = null;
            viewModelCountDownGet = null;
            countDownFinished = false;
            viewModelPhoneEnableGet = false;
            androidViewViewOnClickViewModelChangePassword = null;
            countDownRunning = false;
        }
        // while counting down the button shows the remaining seconds
        String actionButtonText = (dirtyFlags & 0x100L) != 0L && viewModelCountDownGet != null ? viewModelCountDownGet.toString() : null;
        // The resource string replaces the number whenever the count-down is not running. When the
        // count-down bits are clear the button is left alone, so the null set here is never
        // applied.
        long countDownFlags = dirtyFlags & 0x62L;
        if (countDownFlags != 0L) {
            if (!countDownRunning) {
                actionButtonText = this.actionButton.getResources().getString(R.string.account_verify_code);
            }
        } else {
            actionButtonText = null;
        }
        if (countDownFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
            this.actionButton.setEnabled(countDownFinished);
        }
        // Watchers and the verify listener are attached only on invalidate-all, which the
        // constructor triggers. They stay on the views across view-model swaps because each one
        // reads the current view model when it fires.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.actionButton.setOnClickListener(verifyClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        // codeInput is enabled by the phone-enable flag, and disabled when the view model or the
        // flag is null.
        if ((dirtyFlags & 0x68L) != 0L) {
            this.codeInput.setEnabled(viewModelPhoneEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.resetButton.setOnClickListener(androidViewViewOnClickViewModelChangePassword);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelSmsCodeGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private ResetPasswordBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching local field ids 0 to 4.
        super(bindingComponent, root, 5
            , (Button) bindings[3]
            , (TextInputEditText) bindings[4]
            , (EditText) bindings[1]
            , (Button) bindings[5]
            , (AppToolbar) bindings[6]
            , (EditText) bindings[2]
            );
        // Tags are reset once the views have been looked up.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.resetButton.setTag(null);
        this.accountInput.setTag(null);
        setRootTag(root);
        // listeners
        this.verifyClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static class ResetPasswordClickListener implements View.OnClickListener {
        private ResetPasswordViewModel value;

        /**
         * Returns null for a null view model so no listener is attached; otherwise this same
         * instance is reused with the new view model.
         */
        public ResetPasswordClickListener setViewModel(ResetPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to changePassword on the stored view model.
            this.value.changePassword(arg0);
        }
    }
}
