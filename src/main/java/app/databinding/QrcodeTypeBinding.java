/*
 * Binds a QR-code label's type choice. The entity's color value selects one of two radio buttons,
 * its encode type fills a text view, and a shared multi-color setting shows or hides a color radio
 * group. Bits 1, 2 and 4 of dirtyFlags mark a new entity, a new view model and a full rebind.
 * executeBindings updates the buttons and text on bits 1 or 4, the click and color listeners on
 * bits 2 or 4, and the color group's visibility only on bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config.AppRepository;
import app.state.AppSettings;

import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.ui.viewmodel.LabelQrcodeTypeViewModel;

public class QrcodeTypeBinding extends AbstractQrcodeTypeBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final TextView encodeTypeText;
    private final LinearLayout rootLayout;
    /**
     * Its checked-change listener comes from the view model, and its visibility follows the
     * multi-color setting.
     */
    private final RadioGroup colorGroup;
    // listeners
    private QrcodeTypeBinding.ClickBarcodeTypeListener clickListener;

    static {
        viewIdMap = null;
    }

    private long dirtyFlags = -1;

    public QrcodeTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the encode-type text, the color group and the two radio buttons,
        // indexed as in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // 8 is the entity and 11 the view model, matching the ids the setters pass to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setLabelQRCode((LabelQRCode) variableValue);
        } else if (11 == variableId) {
            setViewModel((LabelQrcodeTypeViewModel) variableValue);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that reads the multi-color setting, so that setting is picked
            // up only on a full invalidate.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setLabelQRCode(@Nullable LabelQRCode labelQRCode) {
        this.labelQRCode = labelQRCode;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LabelQrcodeTypeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LabelQRCode labelQRCode = this.labelQRCode;
        LabelQrcodeTypeViewModel viewModel = this.viewModel;
        boolean labelQRCodeColorNotOne = false;
        int androidDatabindingEngineSharedPrefsIsMultiColorPrintViewVISIBLEViewGONE = 0;
        boolean labelQRCodeColorIsOne = false;
        boolean sharedPrefsIsMultiColorPrint = false;
        int labelQRCodeColorLabelQRCodeColorQRODE = 0;
        RadioGroup.OnCheckedChangeListener viewModelOnColorChanged = null;
        String labelQRCodeEncodeType = null;
        QrcodeTypeBinding.ClickBarcodeTypeListener viewModelOnClick = null;

        if ((dirtyFlags & 5L) != 0) {
            // A null entity leaves color 0 and the encode type null.
            if (labelQRCode != null) {
                labelQRCodeEncodeType = labelQRCode.getEncodeType();
                labelQRCodeColorLabelQRCodeColorQRODE = labelQRCode.getColor();
            }
            // Color 1 checks the barcode button and any other value checks the QR-code button, so
            // exactly one is checked. For example, color 1 gives qrcode false and barcode true,
            // while color 0 or a null entity gives qrcode true and barcode false.
            labelQRCodeColorNotOne = 1 != labelQRCodeColorLabelQRCodeColorQRODE;
            labelQRCodeColorIsOne = (1 == labelQRCodeColorLabelQRCodeColorQRODE);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Read from a static setting rather than a binding variable, so later changes to it
            // are not observed here.
            AppSettings sharedPrefs = AppRepository.sharedPrefs;
            // Null settings count as single-color, which hides the group.
            if (sharedPrefs != null) {
                sharedPrefsIsMultiColorPrint = sharedPrefs.isMultiColorPrint();
            }

            if ((dirtyFlags & 4L) != 0) {
                if (sharedPrefsIsMultiColorPrint) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            androidDatabindingEngineSharedPrefsIsMultiColorPrintViewVISIBLEViewGONE = sharedPrefsIsMultiColorPrint ? 0 : 8;
        }
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                // A null model leaves both the color listener and the click listener null, which
                // clears them on the views.
                viewModelOnColorChanged = viewModel.getOnColorChanged();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    // One listener object is created and re-pointed at each new model.
                    if (clickListener == null) {
                        clickListener = new QrcodeTypeBinding.ClickBarcodeTypeListener();
                    }
                    viewModelOnClick = clickListener.setModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(QrcodeTypeBinding.this.qrcodeButton, labelQRCodeColorNotOne);
            CompoundButtonBindingAdapter.setChecked(QrcodeTypeBinding.this.barcodeButton, labelQRCodeColorIsOne);
            TextViewBindingAdapter.setText(this.encodeTypeText, labelQRCodeEncodeType);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Tapping the encode-type text calls the model's clickBarcodeType.
            this.encodeTypeText.setOnClickListener(viewModelOnClick);
            // Only the checked-change callback is wired; the attribute-change slot is null.
            RadioGroupBindingAdapter.setListeners(colorGroup, viewModelOnColorChanged, null);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.colorGroup.setVisibility(androidDatabindingEngineSharedPrefsIsMultiColorPrintViewVISIBLEViewGONE);
        }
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

    /**
     * Slots 3 and 4 go to the inherited radio buttons, while slots 0 to 2 are the root, the
     * encode-type text and the color group.
     */
    private QrcodeTypeBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
        );
        this.qrcodeButton.setTag(null);
        this.barcodeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.encodeTypeText = (TextView) bindings[1];
        this.encodeTypeText.setTag(null);
        this.colorGroup = (RadioGroup) bindings[2];
        this.colorGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class ClickBarcodeTypeListener implements View.OnClickListener {
        private LabelQrcodeTypeViewModel model;

        public QrcodeTypeBinding.ClickBarcodeTypeListener setModel(LabelQrcodeTypeViewModel viewModel) {
            this.model = viewModel;
            // Returns null for a null model, so the text view is left with no click handler.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through to the model.
            model.clickBarcodeType(arg0);
        }
    }
}
