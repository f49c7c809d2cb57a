/*
 * Connects a label menu layout of eight LinearLayout buttons to a LabelMenu1ViewModel, so that a
 * click on each button calls the matching click method on the model. The constructor pulls twelve
 * views out of the layout through mapBindings. It keeps the root and the eight buttons, hands the
 * three views placed through viewIdIndexes to the superclass, and ends with invalidateAll to
 * request the first bind. setModel and invalidateAll record pending work as bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, then creates or reuses one cached
 * listener per button and attaches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.fragment.LabelMenu1ViewModel;

public class LabelMenu1BindingImpl extends LabelMenu1Binding {

    /**
     * Pairs three view ids with slots 9, 10 and 11 of the bindings array; mapBindings uses the
     * table to place those views, and the private constructor passes them on to the superclass.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131296586, 9);
        viewIdIndexes.put(2131296587, 10);
        viewIdIndexes.put(2131296588, 11);
    }

    /**
     * One cached listener per button. Each is created on the first bind that has a non-null model,
     * and later binds point the same instance at the new model instead of creating another.
     */
    private LabelImageClickListener mLabelImage;
    private LabelQrcodeClickListener mLabelQrcode;
    private LabelBarcodeClickListener mLabelBarcode;
    private LabelFormClickListener mLabelForm;
    private LabelShapeClickListener mLabelShape;
    private LabelLineClickListener mLabelLine;
    private LabelTextClickListener mLabelText;
    private LabelExcelClickListener mExcel;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears the flags.
     */
    private long dirtyFlags = -1L;
    /**
     * These nine views come from bindings[0] through bindings[8] in the private constructor and
     * never change after it.
     */
    private final ConstraintLayout rootLayout;
    private final LinearLayout textButton;
    private final LinearLayout barcodeButton;
    private final LinearLayout qrcodeButton;
    private final LinearLayout imageButton;
    private final LinearLayout lineButton;
    private final LinearLayout shapeButton;
    private final LinearLayout formButton;
    private final LinearLayout excelButton;

    /**
     * mapBindings walks root and returns a 12-slot array, which the private constructor below
     * unpacks by index.
     */
    public LabelMenu1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndexes));
    }

    /**
     * The superclass is given 0 as the count of observable fields and nothing is ever registered,
     * so no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 11 is accepted, and it is cast to LabelMenu1ViewModel, so a value of
     * another type throws ClassCastException. Any other id returns false to tell the caller that
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            setModel((LabelMenu1ViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the flags to 0x2 instead of OR-ing. The 0x3 mask in executeBindings covers that bit, so
     * every listener is reattached on the next pass anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stores the model and sets bit 0x1 under the same lock that executeBindings uses. The bit is
     * therefore either picked up by a running pass or left for the next one. It then notifies
     * observers of id 11 and requests a rebind; the listeners themselves are attached later, in
     * executeBindings.
     */
    public void setModel(LabelMenu1ViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A change made while this pass runs sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelMenu1ViewModel model = this.viewModel;
        LabelImageClickListener modelClickLabelImageAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelQrcodeClickListener modelClickLabelQrcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelBarcodeClickListener modelClickLabelBarcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelFormClickListener modelClickLabelFormAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelExcelClickListener modelClickExcelAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelShapeClickListener modelClickLabelShapeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelLineClickListener modelClickLabelLineAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;
        LabelTextClickListener modelClickLabelTextAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = null;

        // Mask 0x3 covers both the model bit and the invalidate bit. With a null model every local
        // stays null, so the calls below clear all eight click listeners. With a model, each
        // cached listener is created if missing and pointed at that model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.clickLabelImage(android.view.View)
                modelClickLabelImageAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelImage == null) ? (mLabelImage = new LabelImageClickListener()) : mLabelImage).bindModel(model);
                // read model.clickLabelQrcode(android.view.View)
                modelClickLabelQrcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelQrcode == null) ? (mLabelQrcode = new LabelQrcodeClickListener()) : mLabelQrcode).bindModel(model);
                // read model.clickLabelBarcode(android.view.View)
                modelClickLabelBarcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelBarcode == null) ? (mLabelBarcode = new LabelBarcodeClickListener()) : mLabelBarcode).bindModel(model);
                // read model.clickLabelForm(android.view.View)
                modelClickLabelFormAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelForm == null) ? (mLabelForm = new LabelFormClickListener()) : mLabelForm).bindModel(model);
                // read model.clickExcel(android.view.View)
                modelClickExcelAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mExcel == null) ? (mExcel = new LabelExcelClickListener()) : mExcel).bindModel(model);
                // read model.clickLabelShape(android.view.View)
                modelClickLabelShapeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelShape == null) ? (mLabelShape = new LabelShapeClickListener()) : mLabelShape).bindModel(model);
                // read model.clickLabelLine(android.view.View)
                modelClickLabelLineAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelLine == null) ? (mLabelLine = new LabelLineClickListener()) : mLabelLine).bindModel(model);
                // read model.clickLabelText(android.view.View)
                modelClickLabelTextAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel = ((mLabelText == null) ? (mLabelText = new LabelTextClickListener()) : mLabelText).bindModel(model);
            }
        }
        // All eight buttons are always updated together. For example, setModel sets 0x1, and 0x1 &
        // 0x3 = 1, so every button gets its listener, or null when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textButton.setOnClickListener(modelClickLabelTextAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.barcodeButton.setOnClickListener(modelClickLabelBarcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.qrcodeButton.setOnClickListener(modelClickLabelQrcodeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.imageButton.setOnClickListener(modelClickLabelImageAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.lineButton.setOnClickListener(modelClickLabelLineAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.shapeButton.setOnClickListener(modelClickLabelShapeAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.formButton.setOnClickListener(modelClickLabelFormAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
            this.excelButton.setOnClickListener(modelClickExcelAndroidComHandsetGprinterUiFragmentLabelMenu1ViewModel);
        }
    }

    /**
     * Reads the flags under the lock, so a bit set by setModel or invalidateAll on another thread
     * is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Listener for imageButton. bindModel returns null for a null model, so this listener is only
     * attached after a non-null model is bound. onClick then calls clickLabelImage on the stored
     * model.
     */
    public static class LabelImageClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        /**
         * Reassigns the model on the cached instance and returns the same object, so a view keeps
         * one listener identity across model changes.
         */
        public LabelImageClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelImage(arg0);
        }
    }

    /**
     * Same pattern for qrcodeButton, forwarding clicks to clickLabelQrcode.
     */
    public static class LabelQrcodeClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelQrcodeClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelQrcode(arg0);
        }
    }

    /**
     * Same pattern for barcodeButton, forwarding clicks to clickLabelBarcode.
     */
    public static class LabelBarcodeClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelBarcodeClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelBarcode(arg0);
        }
    }

    /**
     * Same pattern for formButton, forwarding clicks to clickLabelForm.
     */
    public static class LabelFormClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelFormClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelForm(arg0);
        }
    }

    /**
     * Same pattern for shapeButton, forwarding clicks to clickLabelShape.
     */
    public static class LabelShapeClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelShapeClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelShape(arg0);
        }
    }

    /**
     * Same pattern for lineButton, forwarding clicks to clickLabelLine.
     */
    public static class LabelLineClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelLineClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelLine(arg0);
        }
    }

    /**
     * Same pattern for textButton, forwarding clicks to clickLabelText.
     */
    public static class LabelTextClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelTextClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickLabelText(arg0);
        }
    }

    /**
     * Same pattern for excelButton, forwarding clicks to clickExcel.
     */
    public static class LabelExcelClickListener implements View.OnClickListener {
        private LabelMenu1ViewModel model;

        public LabelExcelClickListener bindModel(LabelMenu1ViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickExcel(arg0);
        }
    }

    /**
     * Unpacks the mapped views by slot. Slot 0 is the root, and slots 1 to 8 are the buttons in
     * the order text, barcode, qrcode, image, line, shape, form, excel. Slots 9 to 11 go to the
     * superclass. Each view's tag is cleared once it is captured, and the root gets its binding
     * tag through setRootTag. invalidateAll comes last, so the first executeBindings finds every
     * final field assigned.
     */
    private LabelMenu1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textButton = (LinearLayout) bindings[1];
        this.textButton.setTag((Object) null);
        this.barcodeButton = (LinearLayout) bindings[2];
        this.barcodeButton.setTag((Object) null);
        this.qrcodeButton = (LinearLayout) bindings[3];
        this.qrcodeButton.setTag((Object) null);
        this.imageButton = (LinearLayout) bindings[4];
        this.imageButton.setTag((Object) null);
        this.lineButton = (LinearLayout) bindings[5];
        this.lineButton.setTag((Object) null);
        this.shapeButton = (LinearLayout) bindings[6];
        this.shapeButton.setTag((Object) null);
        this.formButton = (LinearLayout) bindings[7];
        this.formButton.setTag((Object) null);
        this.excelButton = (LinearLayout) bindings[8];
        this.excelButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
