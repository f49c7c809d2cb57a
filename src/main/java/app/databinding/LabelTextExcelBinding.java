/*
 * Binds a label text row with a column picker. The main text view shows the label text's content,
 * the second text view shows the view model's observed column name, and clicking that second view
 * calls clickBindExcel. Setters and the observed field raise bits in mDirtyFlags (0x1 column name,
 * 0x2 label text, 0x4 view model, 0x8 full rebind) and request a rebind. executeBindings takes and
 * clears the bits under the lock and updates only the views whose masks match. The column-name
 * field is watched in observer slot 0, and that slot is re-pointed whenever the view model
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.BR;
import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel;

public class LabelTextExcelBinding extends LabelTextSourceExcelBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        // label_text has an id but no binding tag, so mapBindings finds it by id and stores it at
        // index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ExcelClickListener mViewModelExcelClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LabelTextExcelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LabelTextExcelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model's column-name ObservableField.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone matches every mask in executeBindings (0xa, 0xd, 0xc), so one pass binds
            // all three views.
            mDirtyFlags = 0x8L;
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
        // Ids 8 and 11 must match the ids the setters pass to notifyPropertyChanged; other ids
        // return false.
        if (8 == variableId) {
            setLabelText((LabelText) variable);
        }
        else if (11 == variableId) {
            setViewModel((LabelTextSourceExcelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelText(@Nullable LabelText LabelText) {
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches masks 0xd and 0xc but not 0xa. The next pass therefore re-reads the column
     * name and rebuilds the click listener, and leaves the label content alone.
     */
    public void setViewModel(@Nullable LabelTextSourceExcelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onExcelColumnNameChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) raises bit 0x1; returning true makes ViewDataBinding
     * request a rebind.
     */
    private boolean onExcelColumnNameChanged(ObservableField<java.lang.String> ViewModelExcelColumnName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so bits raised during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelTextContent = null;
        android.view.View.OnClickListener viewModelExcelClickAndroidViewViewOnClickListener = null;
        LabelText labelText = this.labelText;
        LabelTextSourceExcelViewModel viewModel = this.viewModel;
        java.lang.String viewModelExcelColumnNameGet = null;
        ObservableField<java.lang.String> viewModelExcelColumnName = null;

        // Mask 0xa covers a label text change or a full rebind; a null labelText leaves the
        // content null, which clears the text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (labelText != null) {
                    // read labelText.content
                    labelTextContent = labelText.getContent();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.excelColumnName
                    viewModelExcelColumnName = viewModel.getExcelColumnName();
                }
                // Points slot 0 at the current field. A null view model gives a null field, which
                // clears the slot, so a replaced view model's old field no longer triggers
                // rebinds.
                updateRegistration(0, viewModelExcelColumnName);


                if (viewModelExcelColumnName != null) {
                    // read viewModel.excelColumnName.get()
                    viewModelExcelColumnNameGet = viewModelExcelColumnName.get();
                }
        }
        // The listener object is created once and then reused; setValue returns null for a null
        // view model, so the click handler is removed.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::clickBindExcel
                    viewModelExcelClickAndroidViewViewOnClickListener = (((mViewModelExcelClickAndroidViewViewOnClickListener == null) ? (mViewModelExcelClickAndroidViewViewOnClickListener = new ExcelClickListener()) : mViewModelExcelClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(viewModelExcelClickAndroidViewViewOnClickListener);
        }
        // Also runs for bit 0x1 alone, so a column-name change updates this text without touching
        // the label text or the listener.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelExcelColumnNameGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelTextContent);
        }
    }
    // Listener Stub Implementations
    public static class ExcelClickListener implements android.view.View.OnClickListener{
        /**
         * The view model whose clickBindExcel each click calls; executeBindings replaces it on
         * every view model change.
         */
        private LabelTextSourceExcelViewModel value;
        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener, which then detaches the handler.
         */
        public ExcelClickListener setValue(LabelTextSourceExcelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBindExcel(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.excelColumnName
        flag 1 (0x2L): labelText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
