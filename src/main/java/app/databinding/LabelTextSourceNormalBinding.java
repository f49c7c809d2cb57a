/*
 * Binds a text-source row to a LabelText and a LabelTextSourceNormalViewModel. The label's content
 * fills textView, the model's observable goodsFieldLocalize fills textView2, and three views get
 * click listeners that call back into the model. Four dirty bits track what changed: 0x1 for the
 * observed field, 0x2 for the label, 0x4 for the model and 0x8 for a full invalidation.
 * executeBindings reads and clears the bits, then runs each view update only when its mask
 * overlaps them. onFieldChange turns a change of the observed field into bit 0x1, which refreshes
 * only textView2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelTextSourceNormalBinding extends LabelTextBinding {

    /**
     * Places the view found under one id in slot 4 of the bindings array, which the private
     * constructor hands to the superclass.
     */
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(2131296592, 4);
    }

    private ScanBarcodeClickListener mScanBarcode;
    private TextContentClickListener mTextContent;
    private GoodsFieldClickListener mGoodsField;
    /**
     * Starts at -1, so every mask matches on the first pass and hasPendingBindings stays true
     * until that pass runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView imageView;
    private final TextView textView2;

    public LabelTextSourceNormalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    /**
     * Only fieldId 0 marks the field dirty with bit 0x1 and returns true to request a rebind. Any
     * other property id returns false and changes nothing.
     */
    private boolean onGoodsFieldLocalizeChange(androidx.databinding.ObservableField goodsFieldLocalize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field slot 0 holds the goodsFieldLocalize observable registered in executeBindings. It
     * is the only slot, matching the count of 1 given to the superclass constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onGoodsFieldLocalizeChange((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Id 8 takes a LabelText and id 11 takes the view model; other ids return false. A value of
     * the wrong type for either id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setLabelText((LabelText) variable);
            return true;
        } else if (11 == variableId) {
            setModel((LabelTextSourceNormalViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x8 lies in all three masks (0xa, 0xd and 0xc), so it forces every text and every
     * listener to be reapplied.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 falls only in mask 0xa, so a new label refreshes textView and nothing else.
     */
    public void setLabelText(LabelText label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls in masks 0xd and 0xc. A new model therefore re-reads and re-registers
     * goodsFieldLocalize and rebinds all three listeners, but leaves textView alone.
     */
    public void setModel(LabelTextSourceNormalViewModel model) {
        this.viewModel = model;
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
        LabelText label = this.label;
        LabelTextSourceNormalViewModel model = this.viewModel;
        java.lang.String labelContent = null;
        java.lang.String goodsLocalize = null;
        androidx.databinding.ObservableField goodsFieldLocalize = null;
        TextContentClickListener modelClickTextContentAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = null;
        ScanBarcodeClickListener modelClickScanBarcodeAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = null;
        GoodsFieldClickListener modelClickGoodsFieldAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = null;

        // 0xa is the label bit 0x2 plus the invalidate bit 0x8. A null label leaves labelContent
        // null, and that null text is then set on textView.
        if ((dirtyFlags & 0xaL) != 0) {
            // read label.content
            if (label != null) {
                labelContent = label.getContent();
            }
        }
        // 0xd combines the observed field 0x1, the model 0x4 and invalidation 0x8. For example,
        // when goodsFieldLocalize changes, onFieldChange sets 0x1, and 0x1 & 0xd = 1 lets this
        // block run. Meanwhile 0x1 & 0xc = 0 and 0x1 & 0xa = 0, so the listeners and textView are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read model.goodsFieldLocalize
            goodsFieldLocalize = (model != null) ? model.getGoodsFieldLocalize() : null;

            // Registers whatever field the current model returns in slot 0, even null, so the
            // observed field follows model swaps and its changes come back through onFieldChange.
            this.updateRegistration(0, goodsFieldLocalize);

            // read model.goodsFieldLocalize.get()
            goodsLocalize = (goodsFieldLocalize != null) ? (java.lang.String) goodsFieldLocalize.get() : null;

            // Nesting this inside the 0xd block loses nothing, because every bit of 0xc is also in
            // 0xd. A null model leaves all three listeners null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.clickScanBarcode(android.view.View)
                    modelClickScanBarcodeAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = ((mScanBarcode == null) ? (mScanBarcode = new ScanBarcodeClickListener()) : mScanBarcode).bindModel(model);
                    // read model.clickTextContent(android.view.View)
                    modelClickTextContentAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = ((mTextContent == null) ? (mTextContent = new TextContentClickListener()) : mTextContent).bindModel(model);
                    // read model.clickGoodsField(android.view.View)
                    modelClickGoodsFieldAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel = ((mGoodsField == null) ? (mGoodsField = new GoodsFieldClickListener()) : mGoodsField).bindModel(model);
                }
            }
        }
        // imageView is wired to clickScanBarcode, textView2 to clickGoodsField and textView to
        // clickTextContent. A null listener clears the click.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(modelClickScanBarcodeAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel);
            this.textView2.setOnClickListener(modelClickGoodsFieldAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel);
            this.textView.setOnClickListener(modelClickTextContentAndroidComHandsetGprinterUiFragmentLabelTextSourceNormalViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView2, goodsLocalize);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView, labelContent);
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
     * Forwards clicks to clickScanBarcode. bindModel returns null for a null model, so this
     * listener is only attached once a model is bound.
     */
    public static class ScanBarcodeClickListener implements View.OnClickListener {
        private LabelTextSourceNormalViewModel model;

        public ScanBarcodeClickListener bindModel(LabelTextSourceNormalViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickScanBarcode(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks on textView to clickTextContent.
     */
    public static class TextContentClickListener implements View.OnClickListener {
        private LabelTextSourceNormalViewModel model;

        public TextContentClickListener bindModel(LabelTextSourceNormalViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickTextContent(arg0);
        }
    }

    /**
     * Same pattern, forwarding clicks on textView2 to clickGoodsField.
     */
    public static class GoodsFieldClickListener implements View.OnClickListener {
        private LabelTextSourceNormalViewModel model;

        public GoodsFieldClickListener bindModel(LabelTextSourceNormalViewModel value) {
            this.model = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            this.model.clickGoodsField(arg0);
        }
    }

    /**
     * Slot 0 is the root, slot 1 goes to the superclass together with slot 4, slot 2 is imageView
     * and slot 3 is textView2. The 1 passed to super is the count of observable fields, used by
     * slot 0. invalidateAll runs last, so the first bind finds every view assigned.
     */
    private LabelTextSourceNormalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag((Object) null);
        this.textView2 = (TextView) bindings[3];
        this.textView2.setTag((Object) null);
        this.textView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
