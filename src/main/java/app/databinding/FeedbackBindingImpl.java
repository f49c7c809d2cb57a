/*
 * Two-way binds a feedback form to a FeedbackViewModel. The viewModel's feedback and phone
 * ObservableFields fill two text inputs, its thankVisible field sets the visibility of a TextView,
 * and the submit button calls addFeedback. Setting the viewModel, or changing one of those three
 * fields, sets a bit in dirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock, re-registers and reads only the affected fields, then updates the matching
 * views. Text typed by the user flows back through feedbackCallback and phoneCallback, which write
 * into the same ObservableFields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.FeedbackViewModel;

public class FeedbackBindingImpl extends FeedbackBinding {

    /**
     * Null because every view is found through its layout tag; mapBindings fills five slots: root,
     * textView, textInput, editText and the submit button.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Inverse side of the feedback binding: on each text change it copies textInput's text into
     * viewModel.feedback, and does nothing when the viewModel or the field is null. The set fires
     * onFeedbackChanged and a rebind that writes the same text back, and
     * TextViewBindingAdapter.setText skips unchanged text, so the round trip does not loop.
     */
    private InverseBindingListener feedbackCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String feedbackTextInput = TextViewBindingAdapter.getTextString(textInput);

            FeedbackViewModel viewModel = FeedbackBindingImpl.this.viewModel;
            if (viewModel != null) {
               ObservableField<String> feedback = viewModel.getFeedback();
                if (feedback != null) {
                    feedback.set(feedbackTextInput);
                }
            }
        }
    };

    /**
     * Same pattern for the phone input: editText's text goes into viewModel.phone when both exist.
     */
    private InverseBindingListener phoneCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneTextInput = TextViewBindingAdapter.getTextString(editText);

            FeedbackViewModel viewModel = FeedbackBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(phoneTextInput);
                }
            }
        }
    };

    /**
     * The bit layout is listed in the flag mapping at the end of the class; -1 marks everything
     * dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;

    /**
     * Cached click stub that is reused across rebinds; only its target viewModel changes.
     */
    private AddFeedbackListener addFeedbackListener;

    private final LinearLayout rootLayout;
    private final Button submitButton;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one slot each for thankVisible, phone and feedback,
        // matching the slot ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[2], (EditText) bindings[3],
                (TextView) bindings[1]);

        textInput.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        submitButton = (Button) bindings[4];
        submitButton.setTag(null);

        editText.setTag(null);

        textView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit. Every mask in executeBindings includes it, so the first
            // pass refreshes all views. It is also the only bit that attaches the text watchers.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Field id 0 means the whole observable changed, which ObservableField.set reports; any other
     * id is ignored and returns false, so no rebind is requested.
     */
    private boolean onThankVisibleChanged(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onFeedbackChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings: 0 is
        // thankVisible, 1 is phone and 2 is feedback; other slots are not handled.
        switch (localFieldId) {
        case 0 :
            return onThankVisibleChanged((ObservableField<Integer>) object, fieldId);
        case 1 :
            return onPhoneChanged((ObservableField<String>) object, fieldId);
        case 2 :
            return onFeedbackChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x8, which every field mask contains, so the next pass re-reads all three fields
     * from the new viewModel and rebinds the click listener.
     */
    public void setViewModel(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy, so changes that arrive during the pass set fresh bits for the
        // next rebind instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFeedbackGet = null;
        java.lang.String viewModelPhoneGet = null;
        int viewModelThankVisibleGetValue = 0;
        com.symenex.gprinter.ui.viewmodel.FeedbackViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelThankVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedback = null;
        AddFeedbackListener viewModelAddFeedbackAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelThankVisible = viewModel.getThankVisible();
                    }
                    // Registering slot 0 moves the observer to the current field, or drops it when
                    // the field is null, so later set calls on thankVisible reach
                    // onThankVisibleChanged.
                    updateRegistration(0, viewModelThankVisible);


                    if ((dirtyFlags & 0x19L) != 0) {

                            // read safeUnbox(viewModel.thankVisible.get())
                            viewModelThankVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelThankVisible != null) ? viewModelThankVisible.get() : null);
                    }
            }
            // Example: a phone-only change gives flags 0x2. Because 0x2 & 0x1a is nonzero, this
            // block runs, while the thankVisible and feedback blocks (masks 0x19 and 0x1c) are
            // skipped.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(1, viewModelPhone);


                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModelPhone != null) {
                                // read viewModel.phone.get()
                                viewModelPhoneGet = viewModelPhone.get();
                            }
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelFeedback = viewModel.getFeedback();
                    }
                    updateRegistration(2, viewModelFeedback);


                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModelFeedback != null) {
                                // read viewModel.feedback.get()
                                viewModelFeedbackGet = viewModelFeedback.get();
                            }
                    }
            }
            // The listener is built only for a non-null viewModel; otherwise it stays null and the
            // button's click listener is cleared below.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {

                    // read (viewModel::addFeedback)
                    viewModelAddFeedbackAndroidViewViewOnClickListener = (((addFeedbackListener == null) ? (addFeedbackListener = new AddFeedbackListener()) : addFeedbackListener)).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, viewModelFeedbackGet);
        }
        // The watchers are attached only on a full rebind; the callbacks read this.viewModel when
        // the text changes, so a new viewModel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, feedbackCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, phoneCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.submitButton.setOnClickListener(viewModelAddFeedbackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // safeUnbox turns a null Integer into 0, which is View.VISIBLE; otherwise the stored
            // value goes straight to setVisibility, so it has to be a View visibility constant.
            this.textView.setVisibility(viewModelThankVisibleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class AddFeedbackListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.FeedbackViewModel value;
        /**
         * Returns null for a null viewModel so the caller can pass the result directly as the
         * click listener, which removes it.
         */
        public AddFeedbackListener setValue(com.symenex.gprinter.ui.viewmodel.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to addFeedback on the viewModel stored by the last
            // setValue.
            this.value.addFeedback(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.thankVisible
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.feedback
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
