/*
 * Binds a barcode-settings panel to a LabelBarcode entity and a LabelBarcodeTypeViewModel. Setting
 * either variable ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock and refreshes only the views whose bits are set. The
 * entity drives the two radio buttons and two texts, while the view model supplies click,
 * radio-group and seek-bar listeners plus the seek-bar progress. No observable fields are
 * registered, so the views change only through the setters or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel;

public class LabelBarcodeBinding extends LabelBarcodeTypeBinding {

    /**
     * Maps the view id cardView1 to binding slot 7, so mapBindings finds that view by its id
     * instead of by a binding tag.
     */
    private static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        idToViewMap.put(R.id.cardView1, 7);
    }

    private final LinearLayout linearLayout;
    private final TextView fontSizeText;
    /**
     * Created on first use and reused across rebinds; each rebind only retargets it through
     * setValue.
     */
    private LabelBarcodeBinding.BarcodeTypeClickListener barcodeTypeClickListener;

    /**
     * Bit 0x1 marks the barcode as changed, 0x2 the view model and 0x4 a full refresh. The -1
     * start value is overwritten when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LabelBarcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idToViewMap));
    }

    /**
     * bindings holds the eight views mapBindings found: slot 0 is the root layout, slot 1 is the
     * text that receives the encode type, and the rest go to superclass fields. The setTag(null)
     * calls below clear the binding tags that were used to locate the views.
     */
    private LabelBarcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[4]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
        );

        this.solidRadio.setTag(null);
        this.dashedRadio.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.fontSizeText = (android.widget.TextView) bindings[1];
        this.fontSizeText.setTag(null);
        this.styleGroup.setTag(null);
        this.widthBar.setTag(null);
        this.titleText.setTag(null);
        // invalidateAll queues a first full bind, so the views are filled before any variable is
        // set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because nothing is registered, so an observable change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        if (8 == variable) {
            setBarcode((com.symenex.gprinter.entity.LabelBarcode) variableValue);
        } else if (11 == variable) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        // This replaces all bits with 0x4, which lies in both the 0x5 and 0x6 masks in
        // executeBindings, so the next pass refreshes every view.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setBarcode(LabelBarcode Barcode) {
        // The entity is stored before the bit is set under the lock. A pass that clears the flags
        // in between therefore either reads the new entity or leaves the bit for the following
        // pass.
        this.barcode = Barcode;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(LabelBarcodeTypeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets setters that run during the bind set fresh
            // bits, which survive to the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field barcode.fontSize
        int barcodeFontSize = 0;
        boolean barcodeStrictWidthScale = false;
        com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel viewModel = this.viewModel;
        com.symenex.gprinter.entity.LabelBarcode barcode = this.barcode;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnTextSizeChanged = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnBarcodeWidthTypeChanged = null;
        int viewModelTextSizeProgress = 0;
        LabelBarcodeBinding.BarcodeTypeClickListener viewModelAndroidViewViewOnClickListener = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch viewModelOnTextSizeStop = null;
        java.lang.String barcodeFontSizeJavaLangString = null;
        java.lang.String barcodeEncodeType1 = null;
        boolean barcodeStrictWidthScale1 = false;

        // This covers bits 0x1 or 0x4. With a null barcode the defaults stay: the title shows "0",
        // the encode-type text is null and solidRadio is checked. Example: fontSize 12 with
        // strictWidthScale true gives "12", dashedRadio checked and solidRadio unchecked.
        if ((dirtyFlags & 0x5L) != 0) {


            if (barcode != null) {
                // read barcode.fontSize
                barcodeFontSize = barcode.getFontSize();
                // read barcode.encodeType
                barcodeEncodeType1 = barcode.getEncodeType();
                // read barcode.strictWidthScale
                barcodeStrictWidthScale = barcode.getStrictWidthScale();
            }


            // read String.valueOf(barcode.fontSize)
            barcodeFontSizeJavaLangString = java.lang.String.valueOf(barcodeFontSize);
            // read !barcode.strictWidthScale
            barcodeStrictWidthScale1 = !barcodeStrictWidthScale;
        }
        // This covers bits 0x2 or 0x4. With a null view model every listener stays null and
        // progress stays 0, so the apply step below removes the old listeners and resets the seek
        // bar to 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel::clickBarcodeType
                    viewModelAndroidViewViewOnClickListener = (((barcodeTypeClickListener == null) ? (barcodeTypeClickListener = new LabelBarcodeBinding.BarcodeTypeClickListener()) : barcodeTypeClickListener).setValue(viewModel));
                    // read viewModel.onTextSizeStop
                    viewModelOnTextSizeStop = viewModel.getOnTextSizeStop();
                    // read viewModel.onBarcodeWidthTypeChanged
                    viewModelOnBarcodeWidthTypeChanged = viewModel.getOnBarcodeWidthTypeChanged();
                    // read viewModel.onTextSizeChanged
                    viewModelOnTextSizeChanged = viewModel.getOnTextSizeChanged();

                    // read viewModel.textSizeProgress
                    viewModelTextSizeProgress = viewModel.getTextSizeProgress();
                }



        }

        if ((dirtyFlags & 0x5L) != 0) {

            // solidRadio and dashedRadio always get opposite values of strictWidthScale.
            // fontSizeText receives the encode type and titleText receives the font size as a
            // string.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.solidRadio, barcodeStrictWidthScale1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dashedRadio, barcodeStrictWidthScale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fontSizeText, barcodeEncodeType1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, barcodeFontSizeJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.fontSizeText.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            // The null inverse-listener argument means the checked state of the radio group is not
            // written back into any variable.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.styleGroup, viewModelOnBarcodeWidthTypeChanged, null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.widthBar, viewModelTextSizeProgress);
            // Only the stop-tracking and progress-changed callbacks are attached. Start-tracking
            // and the inverse listener are null, so progress is not written back two-way.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widthBar, null, viewModelOnTextSizeStop, viewModelOnTextSizeChanged, null);
        }
    }

    public static class BarcodeTypeClickListener implements android.view.View.OnClickListener {
        private LabelBarcodeTypeViewModel viewModel;

        /**
         * Returns null for a null view model, so the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public LabelBarcodeBinding.BarcodeTypeClickListener setValue(LabelBarcodeTypeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This relies on setValue having stored a non-null view model, because the listener is
            // only handed out in that case.
            this.viewModel.clickBarcodeType(arg0);
        }
    }
}
