/*
 * Wires eight menu rows to click handlers on a menu view model. Setting the view model sets bit
 * 0x1 and requests a rebind. executeBindings then points one cached listener per row at the
 * current view model and attaches it to that row, so a tap calls the matching view model method
 * with the tapped view. A null view model leaves every row with a null listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LabelMenuBinding extends LabelMenu1Binding {

    /**
     * Null because no extra view ids need mapping; only the nine bound views fill the bindings
     * array.
     */
    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * In executeBindings, rows 1 to 8 receive, in order, the text, barcode, qrcode, image, line,
     * shape, form and excel listeners.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private ImageClickListener mOldViewModelClickLabelImageAndroidViewViewCom;
    /**
     * Each cached listener is created on the first pass that has a non-null view model and is then
     * reused; only the view model it wraps changes.
     */
    @Nullable
    private QrcodeClickListener mOldViewModelClickLabelQrcodeAndroidViewViewCo;
    @Nullable
    private BarcodeClickListener mOldViewModelClickLabelBarcodeAndroidViewView;
    @Nullable
    private FormClickListener mOldViewModelClickLabelFormAndroidViewViewComman;
    @Nullable
    private ShapeClickListener mOldViewModelClickLabelShapeAndroidViewViewComm;
    @Nullable
    private LineClickListener mOldViewModelClickLabelLineAndroidViewViewComman;
    @Nullable
    private TextClickListener mOldViewModelClickLabelTextAndroidViewViewComman;
    @Nullable
    private ExcelClickListener mOldViewModelClickLabelExcelAndroidViewViewComm;

    /**
     * Collects nine views, the root layout and eight rows, into the bindings array.
     */
    public LabelMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    /**
     * Passes null for all three superclass views; the only views kept are the private root and row
     * fields.
     */
    private LabelMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2. The 0x3 mask in executeBindings includes it, so a full pass rebinds every row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction and after setViewModel or invalidateAll, until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 11 is accepted, as the view model; any other id returns false. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, sets bit 0x1, notifies property 11 and schedules a rebind.
     */
    public void setViewModel(@Nullable com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ImageClickListener viewModelClickLabelImageAndroidViewViewCom = null;
        QrcodeClickListener viewModelClickLabelQrcodeAndroidViewViewCo = null;
        ExcelClickListener viewModelClickLabelExcelAndroidViewViewComm = null;
        ShapeClickListener viewModelClickLabelShapeAndroidViewViewComm = null;
        FormClickListener viewModelClickLabelFormAndroidViewViewComman = null;
        LineClickListener viewModelClickLabelLineAndroidViewViewComman = null;
        TextClickListener viewModelClickLabelTextAndroidViewViewComman = null;
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass
        // triggers its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarcodeClickListener viewModelClickLabelBarcodeAndroidViewView = null;
        com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel viewModel = this.viewModel;

        // Mask 0x3 covers a new view model (0x1) or a full pass (0x2); either one recomputes all
        // eight listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model the locals stay null, and every row below gets a null
                // listener.
                if (viewModel != null) {
                    // read (viewModel::clickLabelImage)
                    viewModelClickLabelImageAndroidViewViewCom = (mOldViewModelClickLabelImageAndroidViewViewCom == null) ? (mOldViewModelClickLabelImageAndroidViewViewCom = new ImageClickListener()) : mOldViewModelClickLabelImageAndroidViewViewCom;
                    // The ternary creates the cached listener once. setValue then stores the view
                    // model and returns that same object, so a row keeps one listener object
                    // across rebinds.
                    viewModelClickLabelImageAndroidViewViewCom = mOldViewModelClickLabelImageAndroidViewViewCom.setValue(viewModel);
                    // read (viewModel::clickLabelQrcode)
                    viewModelClickLabelQrcodeAndroidViewViewCo = (mOldViewModelClickLabelQrcodeAndroidViewViewCo == null) ? (mOldViewModelClickLabelQrcodeAndroidViewViewCo = new QrcodeClickListener()) : mOldViewModelClickLabelQrcodeAndroidViewViewCo;
                    viewModelClickLabelQrcodeAndroidViewViewCo = mOldViewModelClickLabelQrcodeAndroidViewViewCo.setValue(viewModel);
                    // read (viewModel::clickLabelBarcode)
                    viewModelClickLabelBarcodeAndroidViewView = (mOldViewModelClickLabelBarcodeAndroidViewView == null) ? (mOldViewModelClickLabelBarcodeAndroidViewView = new BarcodeClickListener()) : mOldViewModelClickLabelBarcodeAndroidViewView;
                    viewModelClickLabelBarcodeAndroidViewView = mOldViewModelClickLabelBarcodeAndroidViewView.setValue(viewModel);
                    // read (viewModel::clickLabelForm)
                    viewModelClickLabelFormAndroidViewViewComman = (mOldViewModelClickLabelFormAndroidViewViewComman == null) ? (mOldViewModelClickLabelFormAndroidViewViewComman = new FormClickListener()) : mOldViewModelClickLabelFormAndroidViewViewComman;
                    viewModelClickLabelFormAndroidViewViewComman = mOldViewModelClickLabelFormAndroidViewViewComman.setValue(viewModel);
                    // read (viewModel::clickLabelShape)
                    viewModelClickLabelShapeAndroidViewViewComm = (mOldViewModelClickLabelShapeAndroidViewViewComm == null) ? (mOldViewModelClickLabelShapeAndroidViewViewComm = new ShapeClickListener()) : mOldViewModelClickLabelShapeAndroidViewViewComm;
                    viewModelClickLabelShapeAndroidViewViewComm = mOldViewModelClickLabelShapeAndroidViewViewComm.setValue(viewModel);
                    // read (viewModel::clickLabelLine)
                    viewModelClickLabelLineAndroidViewViewComman = (mOldViewModelClickLabelLineAndroidViewViewComman == null) ? (mOldViewModelClickLabelLineAndroidViewViewComman = new LineClickListener()) : mOldViewModelClickLabelLineAndroidViewViewComman;
                    viewModelClickLabelLineAndroidViewViewComman = mOldViewModelClickLabelLineAndroidViewViewComman.setValue(viewModel);
                    // read (viewModel::clickLabelText)
                    viewModelClickLabelTextAndroidViewViewComman = (mOldViewModelClickLabelTextAndroidViewViewComman == null) ? (mOldViewModelClickLabelTextAndroidViewViewComman = new TextClickListener()) : mOldViewModelClickLabelTextAndroidViewViewComman;
                    viewModelClickLabelTextAndroidViewViewComman = mOldViewModelClickLabelTextAndroidViewViewComman.setValue(viewModel);
                    // read (viewModel::clickExcel)
                    viewModelClickLabelExcelAndroidViewViewComm = (mOldViewModelClickLabelExcelAndroidViewViewComm == null) ? (mOldViewModelClickLabelExcelAndroidViewViewComm = new ExcelClickListener()) : mOldViewModelClickLabelExcelAndroidViewViewComm;
                    viewModelClickLabelExcelAndroidViewViewComm = mOldViewModelClickLabelExcelAndroidViewViewComm.setValue(viewModel);
                }
        }
        // Uses the same mask as the block above, so only the listeners computed there are
        // attached.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(viewModelClickLabelTextAndroidViewViewComman);
            this.mboundView2.setOnClickListener(viewModelClickLabelBarcodeAndroidViewView);
            this.mboundView3.setOnClickListener(viewModelClickLabelQrcodeAndroidViewViewCo);
            this.mboundView4.setOnClickListener(viewModelClickLabelImageAndroidViewViewCom);
            this.mboundView5.setOnClickListener(viewModelClickLabelLineAndroidViewViewComman);
            this.mboundView6.setOnClickListener(viewModelClickLabelShapeAndroidViewViewComm);
            this.mboundView7.setOnClickListener(viewModelClickLabelFormAndroidViewViewComman);
            // Row 8 gets the excel listener, whose onClick calls clickExcel rather than a
            // clickLabel method.
            this.mboundView8.setOnClickListener(viewModelClickLabelExcelAndroidViewViewComm);
        }
    }
    // Listener Stub Implementations
    public static class ImageClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        /**
         * Overwrites the stored view model, then returns null for a null value so the caller
         * attaches no listener; otherwise it returns this.
         */
        public ImageClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view to the view model. The listener is attached only after setValue
         * returned it, and that happens only with a non-null view model.
         */
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelImage(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelQrcode; a null value from setValue
     * means no listener is attached.
     */
    public static class QrcodeClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public QrcodeClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelQrcode(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelBarcode and is attached to row 2.
     */
    public static class BarcodeClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public BarcodeClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelBarcode(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelShape and is attached to row 6.
     */
    public static class ShapeClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public ShapeClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelShape(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelForm and is attached to row 7.
     */
    public static class FormClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public FormClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelForm(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelLine and is attached to row 5.
     */
    public static class LineClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public LineClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelLine(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickLabelText and is attached to row 1.
     */
    public static class TextClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public TextClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickLabelText(callbackArg_0);
        }
    }
    /**
     * Works like ImageClickListener but forwards to clickExcel and is attached to row 8.
     */
    public static class ExcelClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel wrapped_arg0_1;
        public ExcelClickListener setValue(com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel value) {
            this.wrapped_arg0_1 = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            this.wrapped_arg0_1.clickExcel(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
