/*
 * Binds the feedback screen's views to a FeedbackViewModel in both directions. The view model's
 * thank-visibility, phone and feedback observable fields drive a TextView's visibility and two
 * edit boxes. Edits typed into those boxes are written back into the same fields through the two
 * inverse listeners. Setters and field-change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set. Button clicks return through _internalCallbackOnClick and reach the
 * view model's addFeedback.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.generated.callback.OnClickListener;
import com.symenex.gprinter.ui.viewmodel.FeedbackViewModel;

/**
 * Implements OnClickListener.Listener so the single click callback created in the constructor can
 * route the button's clicks back into this binding.
 */
public class ActivityFeedBindingImpl extends ActivityFeedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // writes the edited feedback text back into the view model
    private InverseBindingListener feedbackandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every change to the feedback box's text. With no view model, or a null
            // feedback field, the typed text is dropped. Setting the field marks bit 0x4 through
            // onChangeViewmodelFeedback, so the box is written again on the next rebind.
            String feedbackGetTextString = TextViewBindingAdapter.getTextString(feedback);
            // localize variables for thread safety
            FeedbackViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // viewmodel.getFeedback()
                ObservableField<String> viewmodelFeedback = viewmodel.getFeedback();
                if (viewmodelFeedback != null) {
                    viewmodelFeedback.set(((java.lang.String) feedbackGetTextString));
                }
            }
        }
    };
    // writes the edited phone text back into the view model
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the phone box: the text goes into the phone field, which then marks
            // bit 0x2.
            String phoneGetTextString = TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            FeedbackViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;


            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // viewmodel.getPhone()
                ObservableField<String> viewmodelPhone = viewmodel.getPhone();
                if (viewmodelPhone != null) {
                    viewmodelPhone.set(((java.lang.String) phoneGetTextString));
                }
            }
        }
    };

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView4;
    /**
     * Created once in the constructor with source id 1, and attached to the button only when bit
     * 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // holder for onDirty_ flags
    private long mDirtyFlags = -1L;

    static {
        // Left null, so mapBindings gets no id-to-slot table for this layout.
        sViewsWithIds = null;
    }

    /**
     * Changes to variables and values won't take effect until {@link #executeBindings}
     * is invoked.
     */
    public ActivityFeedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, as the casts below show: 0 the root LinearLayout, 1 thank,
        // 2 feedback, 3 phone, 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the registration ids 0, 1 and 2 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.feedback.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.phone.setTag(null);
        this.thank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full bind. Until executeBindings runs, the views show only their
        // layout values.
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending bits. 0x10 appears in every mask executeBindings
            // tests, so it refreshes all views and also repeats the watcher and click-listener
            // setup. The -1 initial value is overwritten here by the constructor's call.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * @return True if the Object is dirty. See {@link #invalidateAll()}
     * for reseting the object.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when a variable is bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.viewmodel.FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.viewmodel.FeedbackViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // 0x8 is part of the thank, phone and feedback masks, so a new view model refreshes
            // all three views but does not redo the watcher setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is thank visibility, 1 is phone,
        // 2 is feedback. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelThankVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewmodelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewmodelFeedback((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelThankVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelThankVisible, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true asks the base class for a rebind, while
        // false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelPhone(androidx.databinding.ObservableField<java.lang.String> ViewmodelPhone, int fieldId) {
        // Bit 0x2 belongs to the phone field, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelFeedback(androidx.databinding.ObservableField<java.lang.String> ViewmodelFeedback, int fieldId) {
        // Bit 0x4 belongs to the feedback field, under the same fieldId 0 rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelThankVisibleGet = null;
        java.lang.String viewmodelFeedbackGet = null;
        java.lang.Integer viewmodelThankVisibleJavaLangObjectNullViewmodelThankVisibleViewmod = null;
        java.lang.String viewmodelPhoneGet = null;
        com.symenex.gprinter.ui.viewmodel.FeedbackViewModel viewmodel = mViewmodel;
        int viewmodelThankVisibleJavaLangObjectNull1 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewmodelThankVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFeedback = null;

        // 0x1f is the union of all five bits, so no getter runs unless something is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x08 | 0x01, meaning a full invalidate, a new view model or a
            // thank-visibility change.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getThankVisible()
                    viewmodelThankVisible = viewmodel.getThankVisible();
                }
                // Moves slot 0's listener to the field just read. When there is no view model the
                // field is null and the slot listens to nothing.
                updateRegistration(0, viewmodelThankVisible);


                if (viewmodelThankVisible != null) {
                    // read viewmodel.getThankVisible().get()
                    viewmodelThankVisibleGet = viewmodelThankVisible.get();
                }


                viewmodelThankVisibleJavaLangObjectNullViewmodelThankVisibleViewmod = viewmodelThankVisibleGet;


                // read safeUnbox(viewmodel.getThankVisible().get())
                viewmodelThankVisibleJavaLangObjectNull1 = safeUnbox(viewmodelThankVisibleJavaLangObjectNullViewmodelThankVisibleViewmod);
            }
            // 0x1a = 0x10 | 0x08 | 0x02, for the phone field.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getPhone()
                    viewmodelPhone = viewmodel.getPhone();
                }
                updateRegistration(1, viewmodelPhone);


                if (viewmodelPhone != null) {
                    // read viewmodel.getPhone().get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }
            }
            // 0x1c = 0x10 | 0x08 | 0x04, for the feedback field.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getFeedback()
                    viewmodelFeedback = viewmodel.getFeedback();
                }
                updateRegistration(2, viewmodelFeedback);


                if (viewmodelFeedback != null) {
                    // read viewmodel.getFeedback().get()
                    viewmodelFeedbackGet = viewmodelFeedback.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // viewmodelFeedbackGet stays null when there is no view model or field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedback, viewmodelFeedbackGet);
        }
        // The text watchers and click listener are attached only on a full invalidate. A new view
        // model needs no new ones because they read mViewmodel each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedback, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, feedbackandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewmodelPhoneGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the unboxed int from above, 0 when the value was missing.
            this.thank.setVisibility(viewmodelThankVisibleJavaLangObjectNull1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.symenex.gprinter.ui.viewmodel.FeedbackViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Clicks with no view model bound are ignored. sourceId is not checked because mCallback,
        // with id 1, is the only callback.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            // viewmodel.addFeedback()
            viewmodel.addFeedback(callbackArg_0);
        }
    }
}
