/*
 * Binds a layout to a LabelDate and a LabelTextDateViewModel. The LabelDate supplies the
 * auto-update checkbox state and an offset shown with a unit suffix. The model supplies date
 * pattern and date content text, a checkbox listener and click handlers for the two text views.
 * Two image views step the offset down or up by one through numbered callbacks into the model.
 * setDate, setViewModel and the observable callbacks set bits in dirtyFlags and request a rebind,
 * and executeBindings refreshes only the views tied to the pending bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.ui.fragment.LabelTextDateViewModel;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelTextDateBindingImpl extends LabelTextDateBinding implements OnClickListener.Listener {

    /**
     * Slots 7, 8 and 9 are found by view id; every other slot is found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296594, 7);
        sViewsWithIds.put(2131296596, 8);
        sViewsWithIds.put(2131296595, 9);
    }

    /**
     * Pending-change bits, laid out as in the mapping at the end; the constructor's invalidateAll
     * overwrites the initial all-ones value.
     */
    private long dirtyFlags = ((long) -1);

    private final LinearLayout rootLayout;

    private final View.OnClickListener offsetDownListener;

    private final View.OnClickListener offsetUpListener;

    /**
     * mapBindings fills 10 slots, with the root layout in slot 0.
     */
    public LabelTextDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                null, sViewsWithIds));
    }

    private LabelTextDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers datePattern and dateContent, the only observables
        // registered.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
        );
        // Clears tags only on the views located by tag; the id-located slots 7 to 9 keep theirs.
        this.checkBox.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        setRootTag(root);
        // listeners
        offsetDownListener = new OnClickListener(this, 1);
        // Callback 1 backs offsetDownListener and callback 2 backs offsetUpListener;
        // _internalCallbackOnClick turns them into offset steps of -1 and +1.
        offsetUpListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so changes made during the pass schedule a
        // further pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelDate labelDate = mLabelDate;
        int daOffset = 0;
        boolean daOnDateAutoUpdate = false;
        CompoundButton.OnCheckedChangeListener viewModelOnDateAutoUpdateChanged = null;
        DateTimeClickListener viewModelClickDateTime = null;
        DateFormatClickListener viewModelClickDateFormat = null;
        String daDatePatternGet = null;
        String stringFormatDaOffset0InAPPGetStringDefaultUnit = null;
        String daDateContentGet = null;
        LabelTextDateViewModel viewModel = mViewModel;
        ObservableField<String> viewModelDatePattern = null;
        ObservableField<String> viewModelDateContent = null;

        // Runs when the date or everything is pending. Example: an offset of -2 yields "-2"
        // followed by the unit resource text, while a null date yields "0" with that text and an
        // unchecked box.
        if ((dirtyFlags & 0x14L) != 0) {


                if (labelDate != null) {
                    // read labelDate.autoUpdate
                    daOnDateAutoUpdate = labelDate.isAutoUpdate();
                    // read labelDate.offset
                    daOffset = labelDate.getOffset();
                }


                // offset followed by its unit text
                stringFormatDaOffset0InAPPGetStringDefaultUnit = String.valueOf(daOffset) + this.thirdTextView.getResources().getString(2131820845);
        }
        // 0x1b covers both observables, the model and the all-bindings bit.
        if ((dirtyFlags & 0x1bL) != 0) {

                // Only a new model or a full pass rebuilds the listeners. The two click listener
                // objects are created once and reused, and setValue repoints them at the current
                // model. A null model skips this block, so all three listeners stay null and get
                // detached below.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onDateAutoUpdateChanged
                            viewModelOnDateAutoUpdateChanged = viewModel.getOnDateAutoUpdateChanged();
                            // read viewModel::clickDateTime
                            if (mViewModelOnDateAutoUpdateChangedSecondTextViewJavaLangObject1ClickAndroidViewViewOnClickListener == null) {
                                mViewModelOnDateAutoUpdateChangedSecondTextViewJavaLangObject1ClickAndroidViewViewOnClickListener = new DateTimeClickListener();
                            }
                            viewModelClickDateTime = mViewModelOnDateAutoUpdateChangedSecondTextViewJavaLangObject1ClickAndroidViewViewOnClickListener.setValue(viewModel);
                            // read viewModel::clickDateFormat
                            if (mViewModelOnDateAutoUpdateChangedFirstTextViewJavaLangObjectClickAndroidViewViewOnClickListener == null) {
                                mViewModelOnDateAutoUpdateChangedFirstTextViewJavaLangObjectClickAndroidViewViewOnClickListener = new DateFormatClickListener();
                            }
                            viewModelClickDateFormat = mViewModelOnDateAutoUpdateChangedFirstTextViewJavaLangObjectClickAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.datePattern
                            viewModelDatePattern = viewModel.getDatePattern();
                        }
                        // Moves local field 0's listener onto the model's current datePattern and
                        // drops any earlier registration; a null field leaves it unregistered.
                        updateRegistration(0, viewModelDatePattern);


                        if (viewModelDatePattern != null) {
                            // read viewModel.datePattern.get()
                            daDatePatternGet = viewModelDatePattern.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dateContent
                            viewModelDateContent = viewModel.getDateContent();
                        }
                        // Same re-registration for dateContent under local field 1.
                        updateRegistration(1, viewModelDateContent);


                        if (viewModelDateContent != null) {
                            // read viewModel.dateContent.get()
                            daDateContentGet = viewModelDateContent.get();
                        }
                }
        }
        // Within a single pass, the checked state is applied here before the change listener is
        // attached in the next block.
        if ((dirtyFlags & 0x14L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, daOnDateAutoUpdate);
            TextViewBindingAdapter.setText(this.thirdTextView, stringFormatDaOffset0InAPPGetStringDefaultUnit);
        }
        // firstTextView gets the model's date format handler and secondTextView gets its date time
        // handler.
        if ((dirtyFlags & 0x18L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelOnDateAutoUpdateChanged, null);
            this.firstTextView.setOnClickListener(viewModelClickDateFormat);
            this.secondTextView.setOnClickListener(viewModelClickDateTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.firstTextView, daDatePatternGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, daDateContentGet);
        }
        // The offset listeners look up mViewModel when clicked, so a full pass attaches them once.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstImageView.setOnClickListener(offsetDownListener);
            this.secondImageView.setOnClickListener(offsetUpListener);
        }
    }

    /**
     * Callback 1 calls clickDateOffset with -1 and callback 2 with +1, passing the clicked view; a
     * null model ignores the click.
     */
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumber, View callbackArg_0) {
        if (_internalCallbackNumber == 1) {
            LabelTextDateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clickDateOffset(callbackArg_0, -1);
            }
        } else if (_internalCallbackNumber == 2) {
            LabelTextDateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clickDateOffset(callbackArg_0, 1);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {

        synchronized(this) {
            // Assigns only the all-bindings bit, which every mask in executeBindings includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // 8 routes to setDate and 11 routes to setViewModel; any other id returns false.
        if (8 == variableId) {
            setDate((LabelDate) variable);
        }
        else if (11 == variableId) {
            setViewModel((LabelTextDateViewModel) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given to updateRegistration; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onDatePatternChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onDateContentChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDatePatternChanged(ObservableField<String> ViewModelDatePattern, int fieldId) {

        // Only fieldId 0, a whole-value change, sets bit 0x1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDateContentChanged(ObservableField<String> ViewModelDateContent, int fieldId) {

        // Same rule for dateContent, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flags only 0x4, so the next pass refreshes just the checkbox state and the offset text and
     * does not re-read the model's fields.
     */
    public void setDate(LabelDate Date) {

        this.mLabelDate = Date;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * 0x8 lies in the masks for both observables and for the listener block, so a new model
     * re-registers datePattern and dateContent and rebuilds every model listener.
     */
    public void setViewModel(LabelTextDateViewModel Viewmodel) {

        this.mViewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Created lazily in executeBindings and reused on every later pass; only their target model
     * changes, through setValue.
     */
    private LabelTextDateBindingImpl.DateFormatClickListener mViewModelOnDateAutoUpdateChangedFirstTextViewJavaLangObjectClickAndroidViewViewOnClickListener;
    private LabelTextDateBindingImpl.DateTimeClickListener mViewModelOnDateAutoUpdateChangedSecondTextViewJavaLangObject1ClickAndroidViewViewOnClickListener;
    /**
     * Adapts the model's clickDateFormat to View.OnClickListener. setValue returns null when given
     * null, so a null model yields no listener at all.
     */
    public static class DateFormatClickListener implements View.OnClickListener{
        private LabelTextDateViewModel value;
        public DateFormatClickListener setValue(LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.clickDateFormat(arg0);
        }
    }
    /**
     * Same adapter, forwarding clicks to clickDateTime.
     */
    public static class DateTimeClickListener implements View.OnClickListener{
        private LabelTextDateViewModel value;
        public DateTimeClickListener setValue(LabelTextDateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.clickDateTime(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.datePattern
        flag 1 (0x2L): viewModel.dateContent
        flag 2 (0x4L): date
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all bindings
    flag mapping end*/
}
