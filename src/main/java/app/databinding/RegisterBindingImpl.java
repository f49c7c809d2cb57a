/*
 * Binds a registration form to a RegisterViewModel in both directions. Five observable fields (SMS
 * code, countdown, phone, agreement flag, password) fill three edit texts, a check box and a code
 * button, and inverse listeners write user edits back into those fields. Each field owns a dirty
 * bit from 0x1 to 0x10, the view model owns 0x20 and a full invalidate 0x40. executeBindings reads
 * and re-registers only the fields whose bit, or the view model bit, is set. Two click ids are
 * routed through _internalCallbackOnClick, while the secondary button uses a listener bound to the
 * current view model and is enabled only while the agreement flag is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.RegisterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import com.symenex.gprinter.generated.callback.OnClickListener;
import com.symenex.gprinter.generated.callback.OnClickListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegisterBindingImpl extends RegisterBinding implements OnClickListener.Listener
{

    private static final SparseIntArray sViewIds;
    /**
     * Writes the check box state back into the view model's agreement field whenever the box
     * changes.
     */
    private InverseBindingListener agreeProtocolCallback;
    /**
     * Built once with id 2 and attached to hintText; like the other fixed listeners it is attached
     * only on a full invalidate.
     */
    private final View.OnClickListener agreeClickListener;
    /**
     * Bits 0x1 to 0x40 follow the field slots below; executeBindings also sets 0x80 or 0x100 on
     * its local copy to remember whether the countdown is running.
     */
    private long mDirtyFlags;
    /**
     * The inverse listeners are created once in the constructor and attached to their views only
     * when bit 0x40 is set.
     */
    private InverseBindingListener passwordCallback;
    private InverseBindingListener phoneCallback;
    private InverseBindingListener smsCodeCallback;

    private final LinearLayout rootLayout;

    private LoginClickListener loginClickListener;
    private final View.OnClickListener codeClickListener;

    public RegisterBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // Nine view slots; slot 8, the toolbar, is found through sViewIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings.
        switch (localFieldId)
        {
        case 0:
            return onSmsCodeChanged((ObservableField<String>) object, fieldId);
        case 1:
            return onCountDownChanged((ObservableField<Integer>) object, fieldId);
        case 2:
            return onPhoneChanged((ObservableField<String>) object, fieldId);
        case 3:
            return onAgreeProtocolChanged((ObservableField<Boolean>) object, fieldId);
        case 4:
            return onPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField<String> observableField, int i)
    {
        // Field id 0 means the whole value of the ObservableField changed; other ids are ignored
        // and report no change.
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x10;
        }
        return true;
    }



    private boolean onSmsCodeChanged(ObservableField<String> observableField, int i)
    {
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onPhoneChanged(ObservableField<String> observableField, int i)
    {
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onAgreeProtocolChanged(ObservableField<Boolean> observableField, int i)
    {
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onCountDownChanged(ObservableField<Integer> observableField, int i)
    {
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x2;
        }
        return true;
    }


    private RegisterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
    {
        // The 5 is the number of observable slots, one per ObservableField handler above.
        super(dataBindingComponent, view, 5, (Button) objArr[3], (TextInputEditText) objArr[4], (EditText) objArr[1], (CheckBox) objArr[5], (TextView) objArr[6], (Button) objArr[7], (AppToolbar) objArr[8], (EditText) objArr[2]);
        this.passwordCallback = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                // Reads the current text and pushes it into the password field; nothing happens if
                // the view model or its field is null, so edits made before a view model is set
                // are not stored.
                String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.passwordEdit);
                RegisterViewModel registerViewModel = RegisterBindingImpl.this.viewModel;
                if (registerViewModel != null)
                {
                    ObservableField<String> password = registerViewModel.getPassword();
                    if (password != null)
                    {
                        password.set(textString);
                    }
                }
            }
        };
        this.phoneCallback = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                // Text from nameEdit is stored as the phone value.
                String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.nameEdit);
                RegisterViewModel registerViewModel = RegisterBindingImpl.this.viewModel;
                if (registerViewModel != null)
                {
                    ObservableField<String> phone = registerViewModel.getPhone();
                    if (phone != null)
                    {
                        phone.set(textString);
                    }
                }
            }
        };
        this.agreeProtocolCallback = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                // set(boolean) autoboxes the state into the Boolean field.
                boolean isChecked = RegisterBindingImpl.this.agreementCheckBox.isChecked();
                RegisterViewModel registerViewModel = RegisterBindingImpl.this.viewModel;
                if (registerViewModel != null)
                {
                    ObservableField<Boolean> agreeProtocol = registerViewModel.getAgreeProtocol();
                    if (agreeProtocol != null)
                    {
                        agreeProtocol.set(isChecked);
                    }
                }
            }
        };
        this.smsCodeCallback = new InverseBindingListener()
        {
            @Override
            public void onChange()
            {
                // Text from confirmEdit is stored as the SMS code.
                String textString = TextViewBindingAdapter.getTextString(RegisterBindingImpl.this.confirmEdit);
                RegisterViewModel registerViewModel = RegisterBindingImpl.this.viewModel;
                if (registerViewModel != null)
                {
                    ObservableField<String> smsCode = registerViewModel.getSmsCode();
                    if (smsCode != null)
                    {
                        smsCode.set(textString);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.codeButton.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.passwordEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.hintText.setTag(null);
        this.secondaryButton.setTag(null);
        this.confirmEdit.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 must match the branches in _internalCallbackOnClick.
        this.agreeClickListener = new OnClickListener(this, 2);
        // Id 1 belongs to the code button.
        this.codeClickListener = new OnClickListener(this, 1);
        // Runs after the click listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x40 falls inside every mask in executeBindings, so one pass refreshes every view
            // and attaches all listeners.
            this.mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        if (11 != i)
        {
            return false;
        }
        setViewModel((RegisterViewModel) obj);
        return true;
    }

    public void setViewModel(RegisterViewModel registerViewModel)
    {
        // Stored before the dirty bit is set, so the next pass reads this reference.
        this.viewModel = registerViewModel;
        synchronized (this)
        {
            // 0x20 is part of every field mask (97, 98, 100, 104, 112) and of 96, so a new view
            // model makes the next pass re-read and re-register all five fields and rebuild the
            // login listener.
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        // Id 1 asks the view model for a verification code and id 2 toggles the agreement; unknown
        // ids and a null view model do nothing.
        if (i != 1)
        {
            if (i != 2)
            {
                return;
            }
            RegisterViewModel registerViewModel = this.viewModel;
            if (registerViewModel != null)
            {
                registerViewModel.changeAgreeProtocol();
            }
        }
        else
        {
            RegisterViewModel registerViewModel2 = this.viewModel;
            if (registerViewModel2 != null)
            {
                registerViewModel2.getVerificationCode();
            }
        }
    }

    @Override
    protected void executeBindings()
    {
        long j;
        String smsCode;
        String password;
        boolean agreeProtocol;
        String phone;
        Integer countDownValue;
        boolean countingDown;
        boolean codeEnabled;
        LoginClickListener withViewModel;
        synchronized (this)
        {
            // Snapshot and clear under the lock; bits set after this point are left for the next
            // pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RegisterViewModel registerViewModel = this.viewModel;
        // 127 is the union of bits 0x1 to 0x40, so with no bit set every value falls back to null
        // or false.
        if ((j & 127) == 0)
        {
            password = null;
            smsCode = null;
            phone = null;
            countDownValue = null;
            codeEnabled = false;
            agreeProtocol = false;
            withViewModel = null;
            countingDown = false;
        }
        else
        {
            // 97 is 0x40, 0x20 and 0x1: a full invalidate, a new view model or an SMS code change.
            if ((j & 97) != 0)
            {
                ObservableField<String> smsCodeField = registerViewModel != null ? registerViewModel.getSmsCode() : null;
                // Re-registering slot 0 moves the observer to the current view model's field, or
                // removes it when there is none.
                updateRegistration(0, smsCodeField);
                smsCode = smsCodeField != null ? smsCodeField.get() : null;
            }
            else
            {
                smsCode = null;
            }
            // 98 adds the countdown bit 0x2 to the view model and invalidate bits.
            long j2 = j & 98;
            if (j2 != 0)
            {
                ObservableField<Integer> countDown = registerViewModel != null ? registerViewModel.getCountDown() : null;
                updateRegistration(1, countDown);
                countDownValue = countDown != null ? countDown.get() : null;
                // safeUnbox turns a null count into 0. A count of 30 gives countingDown true and
                // codeEnabled false, and 0 or null gives the reverse. A negative value leaves both
                // false, so the button is disabled but shows the fixed text.
                int count = ViewDataBinding.safeUnbox(countDownValue);
                countingDown = count > 0;
                codeEnabled = count == 0;
                if (j2 != 0)
                {
                    // 0x100 and 0x80 are local markers above the 0x40 range; only 0x100 is read
                    // later, to choose the numeric button text.
                    j = countingDown ? j | 256 : j | 128;
                }
            }
            else
            {
                countDownValue = null;
                codeEnabled = false;
                countingDown = false;
            }
            // 100 adds the phone bit 0x4.
            if ((j & 100) != 0)
            {
                ObservableField<String> phoneField = registerViewModel != null ? registerViewModel.getPhone() : null;
                updateRegistration(2, phoneField);
                phone = phoneField != null ? phoneField.get() : null;
            }
            else
            {
                phone = null;
            }
            // 96 covers only a full invalidate or a new view model, because this listener depends
            // on nothing else.
            if ((j & 96) != 0 && registerViewModel != null)
            {
                LoginClickListener loginClickListener2 = this.loginClickListener;
                if (loginClickListener2 == null)
                {
                    loginClickListener2 = new LoginClickListener();
                    this.loginClickListener = loginClickListener2;
                }
                withViewModel = loginClickListener2.withViewModel(registerViewModel);
            }
            else
            {
                withViewModel = null;
            }
            // 104 adds the agreement bit 0x8.
            if ((j & 104) != 0)
            {
                ObservableField<Boolean> agreeProtocolField = registerViewModel != null ? registerViewModel.getAgreeProtocol() : null;
                updateRegistration(3, agreeProtocolField);
                // A null agreement value unboxes to false, which also disables the secondary
                // button below.
                agreeProtocol = ViewDataBinding.safeUnbox(agreeProtocolField != null ? agreeProtocolField.get() : null);
            }
            else
            {
                agreeProtocol = false;
            }
            // 112 adds the password bit 0x10.
            if ((j & 112) != 0)
            {
                ObservableField<String> passwordField = registerViewModel != null ? registerViewModel.getPassword() : null;
                updateRegistration(4, passwordField);
                password = passwordField != null ? passwordField.get() : null;
            }
            else
            {
                password = null;
            }
        }
        // While counting down the button shows the number itself, for example "30"; otherwise the
        // fixed string resource replaces it just below.
        String codeText = ((j & 256) != 0 && countDownValue != null) ? countDownValue.toString() : null;
        long countDownDirty = j & 98;
        if (countDownDirty != 0)
        {
            if (!countingDown)
            {
                codeText = this.codeButton.getResources().getString(2131820614);
            }
        }
        else
        {
            // With the countdown bits clear the text goes unused, because the button is updated
            // only under the same mask.
            codeText = null;
        }
        if (countDownDirty != 0)
        {
            TextViewBindingAdapter.setText(this.codeButton, codeText);
            // Enabled only when the count is exactly 0, so the user cannot request a new code
            // while the countdown runs.
            this.codeButton.setEnabled(codeEnabled);
        }
        // These listener and watcher instances never change, so they are attached only on a full
        // invalidate.
        if ((j & 64) != 0)
        {
            this.codeButton.setOnClickListener(this.codeClickListener);
            // Only the inverse listener is given, so each text change is written back to the view
            // model.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordCallback);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.phoneCallback);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, this.agreeProtocolCallback);
            this.hintText.setOnClickListener(this.agreeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, this.smsCodeCallback);
        }
        if ((j & 112) != 0)
        {
            TextViewBindingAdapter.setText(this.passwordEdit, password);
        }
        if ((j & 100) != 0)
        {
            TextViewBindingAdapter.setText(this.nameEdit, phone);
        }
        if ((j & 104) != 0)
        {
            // The agreement flag both checks the box and gates the secondary button.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, agreeProtocol);
            this.secondaryButton.setEnabled(agreeProtocol);
        }
        if ((j & 96) != 0)
        {
            // Null when there is no view model, which removes the click handler.
            this.secondaryButton.setOnClickListener(withViewModel);
        }
        if ((j & 97) != 0)
        {
            TextViewBindingAdapter.setText(this.confirmEdit, smsCode);
        }
    }

    /**
     * Forwards a click to registerAndLogin on the bound view model; withViewModel returns null for
     * a null view model, so no listener with a null target gets attached.
     */
    public static class LoginClickListener implements View.OnClickListener
    {
        private RegisterViewModel viewModel;

        public LoginClickListener withViewModel(RegisterViewModel registerViewModel)
        {
            this.viewModel = registerViewModel;
            return registerViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.registerAndLogin(view);
        }
    }

    static {
        // Slot 8 here matches the AppToolbar cast in the superclass call.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131296969, 8);
    }
}
