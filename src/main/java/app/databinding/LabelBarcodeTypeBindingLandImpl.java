/*
 * Keeps a barcode settings panel in step with two variables, a LabelBarcode and a
 * LabelBarcodeTypeViewModel. Each setter stores its value, sets its own dirty bit (0x1 for the
 * barcode, 0x2 for the view model) and requests a rebind, while invalidateAll sets 0x4, which
 * stands for everything. executeBindings takes and clears the bits under the lock. It then
 * refreshes the radio buttons and labels only when the barcode side is dirty, and the click,
 * radio-group and seek-bar settings only when the view-model side is dirty. Neither variable is
 * observed, so later changes inside them reach the views only after a setter or invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBarcodeTypeBindingLandImpl extends LabelBarcodeTypeBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first bind that has a view model, then reused and re-pointed at the current
     * view model on each rebind.
     */
    private BarcodeTypeClickListener barcodeTypeListener;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final TextView typeLabel;

    static {
        // Slot 7 is the only one assigned by view id; the array size 8 below covers slots 0 to 7.
        sViewsWithIds.put(R.id.widthBar, 7);
    }

    public LabelBarcodeTypeBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 takes the barcode and id 11 the view model; any other id returns false and
        // is not applied.
        if (8 == variableId) {
            setBarcode((LabelBarcode) variable);
        }
        else {
            if (11 != variableId) {
                return false;
            }
            setViewModel((LabelBarcodeTypeViewModel) variable);
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already passes both the 0x5 and 0x6 masks
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setBarcode(LabelBarcode barcode) {
        this.barcode = barcode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(LabelBarcodeTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LabelBarcode barcode = this.barcode;
        LabelBarcodeTypeViewModel viewModel = this.viewModel;
        int viewModelTextSizeProgress = 0;
        // Mask 0x5 is the barcode bit plus the invalidate-all bit. For example, after only
        // setBarcode the flags are 0x1: this gives 0x1, and the view-model mask below gives 0, so
        // the listeners are left untouched.
        long barcodeFlags = 0x5L & dirtyFlags;
        String barcodeEncodeType;
        boolean barcodeStrictWidthScale;
        boolean barcodeStrictWidthScaleFalse;
        String barcodeFontSizeText;
        if (barcodeFlags != 0L) {
            int barcodeFontSize;
            // A null barcode still updates the views. The type text becomes null and the size text
            // becomes "0", and the solid radio is checked because the strict flag falls back to
            // false.
            if (barcode != null) {
                barcodeEncodeType = barcode.getEncodeType();
                barcodeStrictWidthScale = barcode.getStrictWidthScale();
                barcodeFontSize = barcode.getFontSize();
            } else {
                barcodeEncodeType = null;
                barcodeFontSize = 0;
                barcodeStrictWidthScale = false;
            }
            barcodeStrictWidthScaleFalse = !barcodeStrictWidthScale;
            barcodeFontSizeText = String.valueOf(barcodeFontSize);
        } else {
            barcodeFontSizeText = null;
            barcodeEncodeType = null;
            barcodeStrictWidthScale = false;
            barcodeStrictWidthScaleFalse = false;
        }
        long viewModelFlags = dirtyFlags & 0x6L;
        SeekBarBindingAdapter.OnStopTrackingTouch viewModelOnTextSizeStop;
        BarcodeTypeClickListener androidViewViewOnClickViewModelClickBarcodeType;
        RadioGroup.OnCheckedChangeListener viewModelOnBarcodeWidthTypeChanged;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnTextSizeChanged;
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelOnTextSizeStop = viewModel.getOnTextSizeStop();
            // setViewModel returns null only for a null view model, and this branch runs only with
            // a non-null one, so here the label gets the shared listener.
            androidViewViewOnClickViewModelClickBarcodeType = ((barcodeTypeListener == null) ? (barcodeTypeListener = new BarcodeTypeClickListener()) : barcodeTypeListener).setViewModel(viewModel);
            viewModelTextSizeProgress = viewModel.getTextSizeProgress();
            viewModelOnBarcodeWidthTypeChanged = viewModel.getOnBarcodeWidthTypeChanged();
            viewModelOnTextSizeChanged = viewModel.getOnTextSizeChanged();
        } else {
            viewModelOnTextSizeStop = null;
            androidViewViewOnClickViewModelClickBarcodeType = null;
            viewModelOnBarcodeWidthTypeChanged = null;
            viewModelOnTextSizeChanged = null;
        }
        // The two radios get opposite values: dashed is checked when the strict width scale is
        // true, solid when it is false.
        if (barcodeFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.solidRadio, barcodeStrictWidthScaleFalse);
            CompoundButtonBindingAdapter.setChecked(this.dashedRadio, barcodeStrictWidthScale);
            TextViewBindingAdapter.setText(this.typeLabel, barcodeEncodeType);
            TextViewBindingAdapter.setText(this.titleText, barcodeFontSizeText);
        }
        // With a null view model these calls receive nulls and a progress of 0, which detaches the
        // earlier listeners and resets the seek bar.
        if (viewModelFlags != 0L) {
            this.typeLabel.setOnClickListener(androidViewViewOnClickViewModelClickBarcodeType);
            RadioGroupBindingAdapter.setListeners(this.styleGroup, viewModelOnBarcodeWidthTypeChanged, null);
            SeekBarBindingAdapter.setProgress(this.widthBar, viewModelTextSizeProgress);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widthBar, null, viewModelOnTextSizeStop, viewModelOnTextSizeChanged, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private LabelBarcodeTypeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[4]
            , (AppCompatSeekBar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Tags are reset once the views have been looked up; setRootTag then ties the root to this
        // binding, and invalidateAll queues the first full bind.
        this.solidRadio.setTag(null);
        this.dashedRadio.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeLabel = (TextView) bindings[1];
        this.typeLabel.setTag(null);
        this.styleGroup.setTag(null);
        this.widthBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class BarcodeTypeClickListener implements View.OnClickListener {
        private LabelBarcodeTypeViewModel value;

        /**
         * Returns this only for a non-null view model, so binding a null one hands
         * setOnClickListener a null and removes the click handler.
         */
        public BarcodeTypeClickListener setViewModel(LabelBarcodeTypeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to clickBarcodeType on the view model stored by the last
            // setViewModel call.
            this.value.clickBarcodeType(arg0);
        }
    }
}
