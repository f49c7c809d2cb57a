/*
 * Connects a layout's views to a BindPhoneViewModel through Android data binding. Three edit texts
 * are two-way bound: phoneInput to the model's password, codeInput to its phone and passwordInput
 * to its smsCode. Text watchers push edits back to the model, and executeBindings writes model
 * values out to the views. The model's smsCountDown drives the confirm button, which is enabled
 * only at zero. Setters and observable callbacks set bits in dirtyFlags and request a rebind;
 * executeBindings then consumes those bits and refreshes only the views that depend on them, while
 * both buttons forward clicks to the model through numbered callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.BindPhoneViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BindPhoneBinding extends ActivityBindPhoneBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the bindings array for the views that mapBindings finds by id
     * rather than by tag; here those are slots 6 and 7.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296969, 6);
        sViewsWithIds.put(2131296633, 7);
    }

    /**
     * Pending-change bits, laid out as in the flag mapping at the end of the class; it starts as
     * all ones, but the constructor's invalidateAll replaces it with the all-bindings bit alone.
     */
    private long dirtyFlags = ((long) -1);

    private final LinearLayout rootLayout;

    private final Button changePassword;

    private final View.OnClickListener changePasswordListener;

    private final View.OnClickListener verificationCodeListener;

    /**
     * Copies the text of phoneInput into the model's password field and is reached through the
     * watcher that executeBindings installs on phoneInput; a null model or null field drops the
     * edit.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordTemp = TextViewBindingAdapter.getTextString(phoneInput);
            BindPhoneViewModel viewModel = BindPhoneBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.getPassword();
                if (password != null) {
                    password.set(passwordTemp);
                }
            }
        }
    };

    /**
     * Return path from codeInput into the model's phone field, with the same null handling.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneTemp = TextViewBindingAdapter.getTextString(codeInput);
            BindPhoneViewModel viewModel = BindPhoneBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(phoneTemp);
                }
            }
        }
    };

    /**
     * Return path from passwordInput into the model's smsCode field, with the same null handling.
     */
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String smsCodeTemp = TextViewBindingAdapter.getTextString(passwordInput);
            BindPhoneViewModel viewModel = BindPhoneBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> smsCode = viewModel.getSmsCode();
                if (smsCode != null) {
                    smsCode.set(smsCodeTemp);
                }
            }
        }
    };

    /**
     * mapBindings walks the root into an array of 8 slots, with the root layout in slot 0, and the
     * private constructor takes its views from that array.
     */
    public BindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }

    private BindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observables registered in executeBindings
        // under local ids 0 to 3.
        super(bindingComponent, root, 4
                , (Button) bindings[3]
                , (ImageView) bindings[7]
                , (TextInputEditText) bindings[4]
                , (EditText) bindings[1]
                , (AppToolbar) bindings[6]
                , (EditText) bindings[2]
        );
        // Clears the tags of the views that were located by tag; the id-located views in slots 6
        // and 7 are left untouched.
        this.confirmButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.changePassword = (Button) bindings[5];
        this.changePassword.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        changePasswordListener = new OnClickListener(this, 2);
        // Callback numbers select the branch in _internalCallbackOnClick: 1 for the confirm
        // button, 2 for the changePassword button.
        verificationCodeListener = new OnClickListener(this, 1);
        // Sets only the all-bindings bit and schedules the first pass, which installs the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits under the lock, so a change that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean smsCountDownZero = false;
        String smsCodeGetString = null;
        int smsCountDownGet = 0;
        String phoneGetString = null;
        String passwordGetString = null;
        String confirmButtonGetButtonSmsCodeUIGetString = null;
        BindPhoneViewModel viewModel = this.viewModel;

        // 0x3f covers the four observables, the model and the all-bindings bit. With a null model
        // every read keeps its default: null strings and a count of 0.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<String> viewModelSmsCode = null;

                        if (viewModel != null) {
                            // read viewModel.smsCode
                            viewModelSmsCode = viewModel.getSmsCode();
                        }
                        // Moves the listener for local field 0 onto the current smsCode field and
                        // drops any earlier registration; a null field leaves none. Changes then
                        // return through onFieldChange.
                        updateRegistration(0, viewModelSmsCode);


                        if (viewModelSmsCode != null) {
                            // read viewModel.smsCode.get()
                            smsCodeGetString = viewModelSmsCode.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableInt viewModelSmsCountDown = null;

                        if (viewModel != null) {
                            // read viewModel.smsCountDown
                            viewModelSmsCountDown = viewModel.getSmsCountDown();
                        }
                        updateRegistration(1, viewModelSmsCountDown);


                        if (viewModelSmsCountDown != null) {
                            // read viewModel.smsCountDown.get()
                            smsCountDownGet = viewModelSmsCountDown.get();
                        }

                    // Example: a count of 0 gives true and a count of 12 gives false; a null model
                    // leaves the count at 0, so it counts as zero.
                    smsCountDownZero = (smsCountDownGet) == (0);
                    // Records the branch taken as flag 7 (zero) or flag 6 (non-zero) from the
                    // mapping at the end.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(smsCountDownZero) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<String> viewModelPhone = null;

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        updateRegistration(2, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            phoneGetString = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<String> viewModelPassword = null;

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                        updateRegistration(3, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            passwordGetString = viewModelPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // the fixed label while no countdown runs, else the remaining count
                confirmButtonGetButtonSmsCodeUIGetString = smsCountDownZero ? this.confirmButton.getResources().getString(2131820614) : String.valueOf(smsCountDownGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: at a count of 12 the button is disabled and reads "12"; once the count
            // reaches 0 it is enabled again and shows the resource label.
            this.confirmButton.setEnabled(smsCountDownZero);
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonGetButtonSmsCodeUIGetString);
        }
        // Only a full invalidation reaches this block. The click listeners and watchers look up
        // this.viewModel when they fire, so they are installed once and keep working after
        // setViewModel swaps the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.confirmButton.setOnClickListener(verificationCodeListener);
            this.changePassword.setOnClickListener(changePasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, smsCodeWatcher);
        }
        // This is the model-to-view half of each pairing: phoneInput shows password, codeInput
        // shows phone and passwordInput shows smsCode, matching the fields their watchers write.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, passwordGetString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, phoneGetString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, smsCodeGetString);
        }
    }

    /**
     * Callback 1 asks the model for a verification code and callback 2 calls its changePassword;
     * with a null model either click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumber, View callbackArg_0) {
        if (_internalCallbackNumber == 1) {
            BindPhoneViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getVerificationCode();
            }
        } else if (_internalCallbackNumber == 2) {
            BindPhoneViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.changePassword();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True while any bit is pending, including bits set after the last pass started.
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {

        synchronized(this) {
            // Assigns rather than ORs. The all-bindings bit is part of every mask in
            // executeBindings, so this one bit refreshes everything.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 11 is the only accepted variable id; any other id returns false and leaves the binding
        // unchanged.
        if (11 == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration; an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onSmsCodeChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSmsCountDownChanged((ObservableInt) object, fieldId);
            case 2 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSmsCodeChanged(ObservableField<String> ViewModelSmsCode, int fieldId) {

        // Only fieldId 0, a change of the whole value, marks smsCode dirty. Returning true makes
        // the base class schedule a rebind, while returning false schedules none.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSmsCountDownChanged(ObservableInt ViewModelSmsCountDown, int fieldId) {

        // Same rule for smsCountDown, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<String> ViewModelPhone, int fieldId) {

        // Same rule for phone, bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(ObservableField<String> ViewModelPassword, int fieldId) {

        // Same rule for password, bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 falls inside all four observable masks, so the next pass re-reads and re-registers
     * every field of the new model. The method then notifies observers of property 11 and requests
     * a rebind.
     */
    public void setViewModel(BindPhoneViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.smsCode
        flag 1 (0x2L): viewModel.smsCountDown
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings
        flag 6 (0x40L): smsCountDown != 0
        flag 7 (0x80L): smsCountDown == 0
    flag mapping end*/
}
