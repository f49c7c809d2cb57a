/*
 * Connects the barcode style views to a LabelBarcode and a LabelBarcodeStyleViewModel. setVariable
 * routes property ids 8 and 11 to setLabel and setViewmodel. Each setter stores the value, sets
 * dirty bit 0x1 or 0x2, announces the change and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings snapshots and clears the flags, checks each radio button whose value matches the
 * label's alignment or text-location string, and installs the view model's two listeners on the
 * radio groups. Bit 0x4 falls in both masks, 0x5 and 0x6, so a full invalidation refreshes both
 * halves.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.symenex.gprinter.R;

public class FragmentLabelBarcodeStyleBindingImpl extends FragmentLabelBarcodeStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two captions need entries here; the root takes slot 0, and the groups and
        // buttons take slots 1 to 9 through mapBindings, making 12 slots in all.
        sViewsWithIds.put(R.id.tv_text_location, 10);
        sViewsWithIds.put(R.id.tv_text_alignment, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentLabelBarcodeStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLabelBarcodeStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, radioAlignBoth comes from slot 9 and radioGroup from slot 1, while
        // tvTextAlignment and tvTextLocation use slots 11 and 10.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each bound view's tag is cleared once mapping has used it, so no layout marker stays on
        // the widgets.
        this.radioAlignBoth.setTag(null);
        this.radioAlignCenter.setTag(null);
        this.radioAlignLeft.setTag(null);
        this.radioAlignRight.setTag(null);
        this.radioBarcodeTextBottom.setTag(null);
        this.radioBarcodeTextNone.setTag(null);
        this.radioBarcodeTextTop.setTag(null);
        this.radioGroup.setTag(null);
        this.radioGroupAlign.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x4, yet it reaches both update blocks because
                // both masks include that bit.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 11 are the same ids passed to notifyPropertyChanged below. Any other id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setLabel((com.symenex.gprinter.entity.LabelBarcode) variable);
        }
        else if (11 == variableId) {
            setViewmodel((com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.symenex.gprinter.entity.LabelBarcode Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The bit is OR-ed in, so a pending viewmodel or full-rebind bit survives until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change before the deferred rebind refreshes the
        // views.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // This follows the same pattern as setLabel, with bit 0x2 and property id 11.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals keeps each value fixed for the rest of this pass.
        com.symenex.gprinter.entity.LabelBarcode label = mLabel;
        boolean labelTextAlignmentLEFT = false;
        java.lang.String labelTextAlignment = null;
        boolean labelTextLocationBOTTOM1 = false;
        boolean labelTextLocationNONE1 = false;
        boolean labelTextAlignmentCENTER = false;
        com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel viewmodel = mViewmodel;
        boolean labelTextAlignmentJUSTIFY = false;
        boolean labelTextLocationTOP1 = false;
        boolean labelTextAlignmentRIGHT = false;
        java.lang.String labelTextLocation2 = null;
        RadioGroup.OnCheckedChangeListener viewmodelOnTextLocationChanged = null;
        RadioGroup.OnCheckedChangeListener viewmodelOnTextAlignChanged = null;

        // Mask 0x5 means the label changed or a full rebind is due. With a null label both strings
        // stay null, and equals on a literal returns false for null, so every button is unchecked.
        // For example, alignment "CENTER" with location "NONE" checks radioAlignCenter and
        // radioBarcodeTextNone and unchecks the other five.
        if ((dirtyFlags & 0x5L) != 0) {
                if (label != null) {
                    labelTextAlignment = label.getTextAlignment();
                    labelTextLocation2 = label.getTextLocation();
                }

                // Matching is exact and case-sensitive, so "center" or any string outside these
                // four leaves every alignment button unchecked.
                labelTextAlignmentLEFT = ("LEFT").equals(labelTextAlignment);
                labelTextAlignmentRIGHT = ("RIGHT").equals(labelTextAlignment);
                labelTextAlignmentJUSTIFY = ("JUSTIFY").equals(labelTextAlignment);
                labelTextAlignmentCENTER = ("CENTER").equals(labelTextAlignment);

                labelTextLocationTOP1 = ("TOP").equals(labelTextLocation2);
                labelTextLocationNONE1 = ("NONE").equals(labelTextLocation2);
                labelTextLocationBOTTOM1 = ("BOTTOM").equals(labelTextLocation2);
        }
        // Mask 0x6 means a new view model or a full rebind; with a null view model both listeners
        // stay null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewmodel != null) {
                viewmodelOnTextLocationChanged = viewmodel.getOnTextLocationChanged();
                viewmodelOnTextAlignChanged = viewmodel.getOnTextAlignChanged();
            }
        }
        // On the first pass the checked states are written before any listener is installed, so
        // those initial changes reach no view model listener. setChecked also skips buttons
        // already in the target state.
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioAlignBoth, labelTextAlignmentJUSTIFY);
            CompoundButtonBindingAdapter.setChecked(this.radioAlignCenter, labelTextAlignmentCENTER);
            CompoundButtonBindingAdapter.setChecked(this.radioAlignLeft, labelTextAlignmentLEFT);
            CompoundButtonBindingAdapter.setChecked(this.radioAlignRight, labelTextAlignmentRIGHT);
            CompoundButtonBindingAdapter.setChecked(this.radioBarcodeTextBottom, labelTextLocationBOTTOM1);
            CompoundButtonBindingAdapter.setChecked(this.radioBarcodeTextNone, labelTextLocationNONE1);
            CompoundButtonBindingAdapter.setChecked(this.radioBarcodeTextTop, labelTextLocationTOP1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null third argument attaches the listener alone with no inverse binding, and a
            // null listener clears any previous one.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, viewmodelOnTextLocationChanged, null);
            RadioGroupBindingAdapter.setListeners(this.radioGroupAlign, viewmodelOnTextAlignChanged, null);
        }
    }
    // dirty flag: 0x1L label, 0x2L viewmodel, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
