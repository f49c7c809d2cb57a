/*
 * Binds a label-text row to a LabelText entity and a LabelTextSourceNormalViewModel. The setters,
 * plus a subscription to the view model's goodsFieldLocalize ObservableField, set bits in
 * dirtyFlags and request a rebind. executeBindings copies and clears the bits under the lock,
 * reads the values it needs and updates only the views whose bits are set. The label's content
 * fills textView and the observable string fills goodsFieldText. Three reusable click adapters
 * forward taps on the barcode image, the goods text and textView to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel;

public class LabelTextBindingLandImpl extends LabelTextBinding {

    private static final SparseIntArray idToViewMap;

    static {
        idToViewMap = new SparseIntArray();
        // Slot 4 is found by the writeToLabel view id rather than by a binding tag, and it is
        // handed to the superclass as a LinearLayout.
        idToViewMap.put(R.id.writeToLabel, 4);
    }

    private final LinearLayout rootLayout;
    private final TextView goodsFieldText;
    private final ImageView barcodeImage;
    private ScanBarcodeClickListener scanBarcodeClickListener;
    private TextContentClickListener textContentClickListener;
    private GoodsFieldClickListener goodsFieldClickListener;

    /**
     * Bit 0x1 marks a goodsFieldLocalize value change, 0x2 the label, 0x4 the view model and 0x8 a
     * full refresh. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public LabelTextBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToViewMap));
    }

    private LabelTextBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable registration slots. Slot 0 is filled by
        // updateRegistration in executeBindings with goodsFieldLocalize.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.barcodeImage = (android.widget.ImageView) bindings[2];
        this.barcodeImage.setTag(null);
        this.goodsFieldText = (android.widget.TextView) bindings[3];
        this.goodsFieldText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the goodsFieldLocalize subscription; any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeGoodsFieldLocalize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeGoodsFieldLocalize(androidx.databinding.ObservableField<java.lang.String> GoodsFieldLocalize, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id marks the value
        // dirty and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        if (8 == variable) {
            setText((com.symenex.gprinter.entity.LabelText) variableValue);
        } else if (11 == variable) {
            setModel((com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        // 0x8 lies in each of the masks 0xa, 0xd and 0xc, so the next pass refreshes every view
        // and listener.
        synchronized (this) {
            dirtyFlags = 0x8L;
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

    public void setText(LabelText Text) {
        // The value is stored in the label field. Bit 0x2 only causes textView's text to be
        // rewritten on the next pass.
        this.label = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setModel(LabelTextSourceNormalViewModel Model) {
        // Bit 0x4 drives both the goodsFieldLocalize registration and the three click adapters on
        // the next pass.
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelText label = this.label;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsFieldLocalize = null;
        java.lang.String labelJavaLangString = null;
        com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel viewModel = this.viewModel;
        LabelTextBindingLandImpl.ScanBarcodeClickListener viewModelAndroidViewViewOnClickListener2 = null;
        LabelTextBindingLandImpl.TextContentClickListener viewModelAndroidViewViewOnClickListener1 = null;
        LabelTextBindingLandImpl.GoodsFieldClickListener viewModelAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGoodsFieldLocalizeJavaLangObject = null;

        // This covers bits 0x2 or 0x8. A null label leaves labelJavaLangString null, so textView
        // is set to null.
        if ((dirtyFlags & 0xaL) != 0) {


            if (label != null) {
                // read label.content
                labelJavaLangString = label.getContent();
            }


        }
        // This covers bits 0x1, 0x4 or 0x8. Example: after only setModel (0x4), this block
        // reregisters the field and reads its text and the 0xc block rebuilds the listeners, while
        // the 0xa block leaves textView untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.goodsFieldLocalize
                    viewModelGoodsFieldLocalize = viewModel.getGoodsFieldLocalize();
                }
            // Moves the slot-0 subscription to the current field, so later set calls on it reach
            // onFieldChange. Passing null drops the old subscription.
            updateRegistration(0, viewModelGoodsFieldLocalize);
            if (viewModelGoodsFieldLocalize != null) {
                // read viewModel.goodsFieldLocalize.get()
                viewModelGoodsFieldLocalizeJavaLangObject = viewModelGoodsFieldLocalize.get();
            }
            // A change of only the observable value (bit 0x1) skips this, so the listeners are
            // rebuilt only when the view model changes or a full refresh is pending.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::clickScanBarcode
                viewModelAndroidViewViewOnClickListener2 = (((scanBarcodeClickListener == null) ? (scanBarcodeClickListener = new LabelTextBindingLandImpl.ScanBarcodeClickListener()) : scanBarcodeClickListener).setValue(viewModel));
                // read viewModel::clickTextContent
                viewModelAndroidViewViewOnClickListener1 = (((textContentClickListener == null) ? (textContentClickListener = new LabelTextBindingLandImpl.TextContentClickListener()) : textContentClickListener).setValue(viewModel));
                // read viewModel::clickGoodsField
                viewModelAndroidViewViewOnClickListener = (((goodsFieldClickListener == null) ? (goodsFieldClickListener = new LabelTextBindingLandImpl.GoodsFieldClickListener()) : goodsFieldClickListener).setValue(viewModel));
            }

        }

        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model each listener variable is null, so all three views lose their
            // click handlers.
            this.barcodeImage.setOnClickListener(viewModelAndroidViewViewOnClickListener2);
            this.goodsFieldText.setOnClickListener(viewModelAndroidViewViewOnClickListener);
            this.textView.setOnClickListener(viewModelAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null field or a null value sets the goods text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsFieldText, viewModelGoodsFieldLocalizeJavaLangObject);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, labelJavaLangString);
        }
    }

    public static class ScanBarcodeClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceNormalViewModel viewModel;

        /**
         * Returns null for a null view model, so no listener is attached whose onClick would
         * dereference null. The two adapters below follow the same rule.
         */
        public ScanBarcodeClickListener setValue(LabelTextSourceNormalViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickScanBarcode(arg0);
        }
    }

    public static class TextContentClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceNormalViewModel viewModel;

        public TextContentClickListener setValue(LabelTextSourceNormalViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickTextContent(arg0);
        }
    }

    public static class GoodsFieldClickListener implements android.view.View.OnClickListener {
        private LabelTextSourceNormalViewModel viewModel;

        public GoodsFieldClickListener setValue(LabelTextSourceNormalViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.clickGoodsField(arg0);
        }
    }
}
