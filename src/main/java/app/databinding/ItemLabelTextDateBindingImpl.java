/*
 * Binds a date item row to a LabelDate and a LabelTextDateViewModel. setDate and setViewModel
 * store their values, mark dirty bits and request a rebind. executeBindings later copies the
 * date's auto-update flag and offset into the checkbox and the third text view, the model's date
 * pattern and content observables into the first and second text views, and the model's listeners
 * onto the checkbox and both texts. The two image views share the path through
 * _internalCallbackOnClick, which turns taps into offset steps of -1 and +1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemLabelTextDateBindingImpl extends LabelTextDateBinding implements OnClickListener.Listener {

    /**
     * Slots 7 to 9 of the mapped array come from these ids and become the three LinearLayouts
     * passed to the superclass. The other widgets are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    /* flag mapping
        flag 0 (0x1L): viewModel.datePattern
        flag 1 (0x2L): viewModel.dateContent
        flag 2 (0x4L): date
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    private ItemLabelTextDateBindingImpl(DataBindingComponent bindings, View root,
            Object[] objs) {
        // Two observed local fields: slot 0 is viewModel.datePattern and slot 1 is
        // viewModel.dateContent.
        super(bindings, root, 2, (android.widget.CheckBox) objs[6], (android.widget.TextView) objs[1],
                (android.widget.TextView) objs[2], (android.widget.TextView) objs[4],
                (android.widget.LinearLayout) objs[7], (android.widget.LinearLayout) objs[9],
                (android.widget.LinearLayout) objs[8], (android.widget.ImageView) objs[3],
                (android.widget.ImageView) objs[5]);
        this.checkBox.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) objs[0];
        this.rootLayout.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 1 and 2 tell _internalCallbackOnClick which image was tapped; executeBindings
        // attaches 1 to firstImageView and 2 to secondImageView. Both callbacks exist before
        // invalidateAll, so the first pass can attach them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296594, 7);
        sViewsWithIds.put(2131296596, 8);
        sViewsWithIds.put(2131296595, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Created lazily the first time a non-null model is bound, then reused.
     */
    private DateFormatClickListener mDateFormatClickListener;
    private DateTimeClickListener mDateTimeClickListener;

    public ItemLabelTextDateBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings fills 10 slots: 0 for the root, 1 to 6 for the tagged widgets and 7 to 9
        // from sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 10, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 passes every mask in executeBindings (0x14, 0x1b, 0x18, 0x19, 0x1a and
            // 0x10), so a forced pass rebinds every view.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 8 is the date variable and id 11 is the viewModel variable. Any other id returns
        // false.
        if (8 == variableId) {
            setDate((com.symenex.gprinter.entity.LabelDate) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelTextDateViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setDate(com.symenex.gprinter.entity.LabelDate Date) {
        mLabelDate = Date;
        synchronized(this) {
            // Bit 0x4 reruns only the checkbox state and the offset text; the model's texts and
            // listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(com.symenex.gprinter.ui.fragment.LabelTextDateViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads both observables and all the listeners from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 and slot 1 are the observables registered in executeBindings; a change to any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onDatePatternChanged((ObservableField) object, fieldId);
            case 1 :
                return onDateContentChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onDatePatternChanged(ObservableField ViewModelDatePattern, int fieldId) {
        // Only a whole-field change (fieldId 0) is tracked. It marks 0x1, so only the first text
        // view's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onDateContentChanged(ObservableField ViewModelDateContent, int fieldId) {
        // Marks 0x2, so only the second text view's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    /**
     * A null model makes taps do nothing. Source 1, the first image, steps the offset by -1 and
     * source 2, the second image, steps it by +1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.symenex.gprinter.ui.fragment.LabelTextDateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (sourceId == 1) {
            if (viewModelJavaLangObjectNull) {
                viewModel.clickDateOffset(callbackArg_0, -1);
            }
        } else if (sourceId == 2) {
            if (viewModelJavaLangObjectNull) {
                viewModel.clickDateOffset(callbackArg_0, 1);
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change made during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelDate date = mLabelDate;
        com.symenex.gprinter.ui.fragment.LabelTextDateViewModel viewModel = mViewModel;
        boolean viewModelDateAutoUpdate = false;
        int dateOffset = 0;
        java.lang.String stringValueOfDateOffsetThirdTextViewGetResourcesGetStringAppMinute = null;
        CompoundButton.OnCheckedChangeListener viewModelOnDateAutoUpdateChanged = null;
        DateTimeClickListener viewModelClickDateTime = null;
        DateFormatClickListener viewModelClickDateFormat = null;
        ObservableField viewModelDatePattern = null;
        java.lang.String viewModelDatePatternGet = null;
        ObservableField viewModelDateContent = null;
        java.lang.String viewModelDateContentGet = null;

        // 0x14 means the date changed or a full rebind is due. A null date keeps the defaults,
        // which leaves the box unchecked and makes the text start with 0.
        if ((dirtyFlags & 0x14L) != 0) {
                if (date != null) {
                    // read date.autoUpdate
                    viewModelDateAutoUpdate = date.isAutoUpdate();
                    // read date.offset
                    dateOffset = date.getOffset();
                }

                // read String.valueOf(date.offset) + thirdTextView.getResources().getString(...)
                stringValueOfDateOffsetThirdTextViewGetResourcesGetStringAppMinute = java.lang.String.valueOf(dateOffset) + thirdTextView.getResources().getString(2131820845);
        }
        // 0x1b gathers every bit that needs the view model: both of its observables and its
        // listeners. A change to the date alone (0x4) skips this block.
        if ((dirtyFlags & 0x1bL) != 0) {
                // Listeners are fetched only when the model changed or everything was invalidated.
                // A null model leaves them null, which removes the handlers further down.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.onDateAutoUpdateChanged
                    viewModelOnDateAutoUpdateChanged = viewModel.getOnDateAutoUpdateChanged();
                    // the click listeners are created once and rebound to the current view model
                    if (mDateTimeClickListener == null) {
                        mDateTimeClickListener = new DateTimeClickListener();
                    }
                    viewModelClickDateTime = mDateTimeClickListener.bind(viewModel);
                    if (mDateFormatClickListener == null) {
                        mDateFormatClickListener = new DateFormatClickListener();
                    }
                    viewModelClickDateFormat = mDateFormatClickListener.bind(viewModel);
                }
                // 0x19 means the pattern changed, the model changed, or a full rebind is due.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.datePattern
                            viewModelDatePattern = viewModel.getDatePattern();
                        }
                        // Re-registers slot 0 on the current observable, or clears it when the
                        // observable is null, so later set() calls reach onDatePatternChanged.
                        updateRegistration(0, viewModelDatePattern);

                        if (viewModelDatePattern != null) {
                            // read viewModel.datePattern.get()
                            viewModelDatePatternGet = (java.lang.String) viewModelDatePattern.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dateContent
                            viewModelDateContent = viewModel.getDateContent();
                        }
                        // Same as slot 0, but for the content observable, whose changes go to
                        // onDateContentChanged.
                        updateRegistration(1, viewModelDateContent);

                        if (viewModelDateContent != null) {
                            // read viewModel.dateContent.get()
                            viewModelDateContentGet = (java.lang.String) viewModelDateContent.get();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelDateAutoUpdate);
            TextViewBindingAdapter.setText(this.thirdTextView, stringValueOfDateOffsetThirdTextViewGetResourcesGetStringAppMinute);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The null third argument means the checkbox gets no inverse-binding listener, only
            // the model's change listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelOnDateAutoUpdateChanged, null);
            this.firstTextView.setOnClickListener(viewModelClickDateFormat);
            this.secondTextView.setOnClickListener(viewModelClickDateTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, viewModelDatePatternGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, viewModelDateContentGet);
        }
        // Only a full rebind attaches the image callbacks, because they depend on no variable and
        // are the same for the whole life of the binding.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstImageView.setOnClickListener(mCallback1);
            this.secondImageView.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public static class DateFormatClickListener implements android.view.View.OnClickListener{
        /**
         * A holder reused across passes. bind replaces the model and returns null for a null
         * model, so that case sets no listener.
         */
        private com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value;
        public DateFormatClickListener bind(com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is reached only through an attached instance, and bind returned one only for a
            // non-null model.
            this.value.clickDateFormat(arg0);
        }
    }
    public static class DateTimeClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value;
        /**
         * Same contract as DateFormatClickListener.bind, but clicks go to clickDateTime.
         */
        public DateTimeClickListener bind(com.symenex.gprinter.ui.fragment.LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickDateTime(arg0);
        }
    }
}
