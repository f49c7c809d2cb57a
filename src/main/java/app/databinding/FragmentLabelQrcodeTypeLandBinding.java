/*
 * Binds a LabelQRCode and a LabelQrcodeTypeViewModel to a title text, two radio buttons and a
 * radio group. setVariable routes id 8 to setCode and id 11 to setViewModel; each stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later consumes those bits. A code
 * change updates the title and which button is checked. A model change updates the click and
 * checked-change listeners. Only a full rebind rereads the multi-color setting, which shows or
 * hides the group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.ui.viewmodel.LabelQrcodeTypeViewModel;

import app.state.AppSettings;
import app.config.AppRepository;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Обертка для верстки выбора типа кода. */
public class FragmentLabelQrcodeTypeLandBinding extends AbstractQrcodeTypeBinding {

    /**
     * With no id table, all five slots are filled from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootLayout;
    private final TextView mTitleText;
    private final RadioGroup mTypeGroup;

    /**
     * Created on first use in executeBindings and reused after that; only its view-model reference
     * changes.
     */
    private BarcodeTypeClickListener typeClickListener;

    // 0x1 — код, 0x2 — модель, 0x4 — полная перепривязка
    private long mDirtyFlags = -1;


    public FragmentLabelQrcodeTypeLandBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the code and id 11 the view model; any other id leaves state unchanged and
        // returns false.
        if (8 == variableId) {
            setCode((LabelQRCode) variable);
        } else if (11 == variableId) {
            setViewModel((LabelQrcodeTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only the full-rebind bit 0x4 and replaces any pending bits. Nothing is lost, because
     * every branch of executeBindings also fires on 0x4.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    /**
     * The flag is set under the lock, so it cannot fall between executeBindings reading the flags
     * and clearing them.
     */
    public void setCode(LabelQRCode code) {
        this.labelQRCode = code;
        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x2, which makes the next pass rewire the listeners.
     */
    public void setViewModel(LabelQrcodeTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter called during
            // binding queues a fresh pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String stringTitle = null;

        boolean doubleModeCheckBarcode = false;
        boolean doubleModeCheckQrcode = false;

        LabelQRCode code = labelQRCode;

        LabelQrcodeTypeViewModel model = viewModel;
        RadioGroup.OnCheckedChangeListener onColorChanged = null;
        BarcodeTypeClickListener modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener = null;

        // Mask 5 means code or full rebind. With a null code, doubleMode stays 0 and the title is
        // null, so the QR button is checked and the barcode button is not. A color of 1 reverses
        // this.
        if ((dirtyFlags & 5) != 0) {
            int doubleMode = 0;
            if (code != null) {
                stringTitle = code.getEncodeType();
                doubleMode = code.getColor();
            }
            doubleModeCheckBarcode = doubleMode == 1;
            doubleModeCheckQrcode = doubleMode != 1;
        }

        boolean multiModeVisible = false;
        int mMultiColorGroupVISIBLEGONE = 0;
        // Only a full rebind reads the setting. A null settings object counts as off, which sets
        // the group to GONE.
        if ((dirtyFlags & 4) != 0) {
            AppSettings settings = AppRepository.sharedPrefs;
            multiModeVisible = settings != null && settings.isMultiColorPrint();
            if ((dirtyFlags & 4) != 0) {
                if (multiModeVisible) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8;
                }
            }
            mMultiColorGroupVISIBLEGONE = multiModeVisible ? View.VISIBLE : View.GONE;
        }

        // Mask 6 means model or full rebind. With a null model, both listeners stay null, so the
        // title loses its click handler and the group's change listener is cleared.
        if ((dirtyFlags & 6) != 0) {
            if (model != null) {
                onColorChanged = model.getOnColorChanged();
                BarcodeTypeClickListener modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener1 = typeClickListener;
                if (modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener1 == null) {
                    modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener1 = new BarcodeTypeClickListener();
                    typeClickListener = modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener1;
                }
                // setViewModel returns the same cached instance, or null when the model is null.
                modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener = modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener1.setViewModel(model);
            }
        }

        // Views are written only after every value is computed. Each write block uses the same
        // mask as the block that computed its values.
        if ((dirtyFlags & 5) != 0) {
            CompoundButtonBindingAdapter.setChecked(qrcodeButton, doubleModeCheckQrcode);
            CompoundButtonBindingAdapter.setChecked(barcodeButton, doubleModeCheckBarcode);
            TextViewBindingAdapter.setText(mTitleText, stringTitle);
        }

        if ((dirtyFlags & 6) != 0) {
            mTitleText.setOnClickListener(modelClickAndroidxDatabindingViewDataBindingNullBarcodeTypeClickListener);
            RadioGroupBindingAdapter.setListeners(mTypeGroup, onColorChanged, null);
        }

        // The group's visibility changes only on a full rebind, so changing the setting later
        // needs invalidateAll to take effect.
        if ((dirtyFlags & 4) != 0) {
            mTypeGroup.setVisibility(mMultiColorGroupVISIBLEGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Slots 3 and 4 are the radio buttons passed to the parent. Slots 0 to 2 (root, title and
     * group) are kept here.
     */
    private FragmentLabelQrcodeTypeLandBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RadioButton) bindings[3],
                (RadioButton) bindings[4]);

        // Clearing the tags removes the lookup markers that mapBindings used to find these views.
        this.qrcodeButton.setTag(null);
        this.barcodeButton.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mTypeGroup = (RadioGroup) bindings[2];
        this.mTypeGroup.setTag(null);

        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards title clicks to the view model's clickBarcodeType. It is only installed on the view
     * while a non-null model is set.
     */
    public static class BarcodeTypeClickListener implements View.OnClickListener {

        private LabelQrcodeTypeViewModel viewModel;

        public BarcodeTypeClickListener setViewModel(LabelQrcodeTypeViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller install no listener, rather than one
            // that would call into a null model.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickBarcodeType(arg0);
        }
    }


}
