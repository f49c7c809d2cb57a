/*
 * Binds a text-source row that shows a LabelText's content and a view model's observable Excel
 * column name, and sends clicks on the column text to the view model's clickBindExcel. Dirty bits
 * are 0x1 for a new column name value, 0x2 for a new labelText, 0x4 for a new viewModel and 0x8
 * for a full refresh. Each output checks its own mask: 0xa for the content text, 0xd for the
 * column text and 0xc for the click listener. The listener object is kept and reused, pointed at
 * the current view model on each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.mxlei.mvvmx.R;

public class LabelTextSourceExcelBindingImpl extends LabelTextSourceExcelBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The minus view has no binding expression, so it is found by id into slot 3 and passed to
        // the base as layout.
        sViewsWithIds.put(R.id.minus, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView excelColumnText;
    // listeners
    private ExcelClickListener mModelClickBindExcelAndroidViewViewOnClickListener;

    public LabelTextSourceExcelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 view slots: root 0, text view 1, column text 2, minus 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LabelTextSourceExcelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the column name ObservableField.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.excelColumnText = (android.widget.TextView) bindings[2];
        this.excelColumnText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // 8 is the labelText variable id and 11 the viewModel id. Any other id returns false.
        if (8 == variableId) {
            setLabelText((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelText(@Nullable com.symenex.gprinter.entity.LabelText LabelText) {
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel ViewModel) {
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
                return onExcelColumnNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change a set() on the field reports, marks the column name dirty. Other
     * ids return false.
     */
    private boolean onExcelColumnNameChanged(androidx.databinding.ObservableField<java.lang.String> ExcelColumnName, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExcelColumnNameGet = null;
        com.symenex.gprinter.entity.LabelText labelText = this.labelText;
        com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel viewModel = this.viewModel;
        java.lang.String labelTextContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExcelColumnName = null;
        ExcelClickListener androidViewViewOnClickListener = null;

        // 0xa is 0x2 or 0x8: the content is read again only for a new labelText or a full refresh.
        // A null labelText shows null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (labelText != null) {
                // read labelText.content
                labelTextContent = labelText.getContent();
            }
        }
        // 0xd is 0x1, 0x4 or 0x8. A new value in the same field only needs get() again, but the
        // field itself is also fetched again from the view model.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.excelColumnName
                    viewModelExcelColumnName = viewModel.getExcelColumnName();
                }
                // Watches the current field as local field 0 so its set() calls raise bit 0x1. A
                // null field removes the watch.
                updateRegistration(0, viewModelExcelColumnName);


                if (viewModelExcelColumnName != null) {
                    // read viewModel.excelColumnName.get()
                    viewModelExcelColumnNameGet = viewModelExcelColumnName.get();
                }
            // Example: if only bit 0x1 is set, 0x1 & 0xc is 0, so both this setup and the
            // setOnClickListener call below are skipped and the existing listener stays.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    if (mModelClickBindExcelAndroidViewViewOnClickListener == null) {
                        mModelClickBindExcelAndroidViewViewOnClickListener = new ExcelClickListener();
                    }
                    // viewModel is non-null here, so setValue returns the same listener.
                    androidViewViewOnClickListener = mModelClickBindExcelAndroidViewViewOnClickListener.setValue(viewModel);

            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When 0xc is set with a null viewModel, the variable is still null here and the
            // view's click listener is removed.
            this.excelColumnText.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shows null text when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.excelColumnText, viewModelExcelColumnNameGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelTextContent);
        }
    }
    /**
     * Holds one view model and forwards clicks to its clickBindExcel. setValue returns null for a
     * null model, so the caller removes the view's listener instead of installing one with nothing
     * to call.
     */
    public static class ExcelClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel value;
        public ExcelClickListener setValue(com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.clickBindExcel(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
