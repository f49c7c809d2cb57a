/*
 * Binds a label barcode's style to three radio groups: one for colour, one for text alignment and
 * one for text location. Setting the barcode or the view model records a dirty bit and requests a
 * rebind. executeBindings later takes those bits and clears them, recomputes only the values that
 * depend on what changed, and pushes checked states, group listeners and the colour group's
 * visibility to the views. The colour group is shown only when the shared app settings report
 * multi-colour printing, and that setting is reread only on a full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppRepository;
import app.state.AppSettings;

public class LabelBarcodeEditBinding extends LabelBarcodeStyleBinding {

    /**
     * Maps two view ids that carry no binding expression to slots 13 and 14 of the bindings array;
     * these are the two TextViews handed to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297005, 13);
        sViewsWithIds.put(2131297004, 14);
    }
    // views
    @NonNull

    private final android.widget.LinearLayout mboundView0;

    /**
     * Collects the layout's 15 views into an array, slots 0 to 14, and passes it to the private
     * constructor.
     */
    public LabelBarcodeEditBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    /**
     * The superclass must receive the views before their tags are cleared. invalidateAll runs
     * last, so the first rebind sees every field already assigned.
     */
    private LabelBarcodeEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each bound view carried while the bindings array was being built.
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton3.setTag(null);
        this.radioButton4.setTag(null);
        this.radioButton5.setTag(null);
        this.radioButton6.setTag(null);
        this.radioButton7.setTag(null);
        this.radioButton8.setTag(null);
        this.radioButton9.setTag(null);
        this.radioGroup1.setTag(null);
        this.radioGroup2.setTag(null);
        this.radioGroup3.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which executeBindings treats as a full pass. Both the 0x5 and 0x6 masks
     * include it, so a full pass rereads the barcode, the view model and the multi-colour setting.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, because the field starts with every bit set, and after any
     * setter or invalidateAll; it returns false only after executeBindings has cleared the bits.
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
     * Routes a variable by its numeric id: 8 sets the barcode and 11 sets the view model. Any
     * other id returns false, telling the caller this layout has no such variable. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setBarcode((com.symenex.gprinter.entity.LabelBarcode) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the barcode, sets bit 0x1 under the lock, notifies observers of property 8 and
     * schedules a rebind; the views change only when executeBindings runs. A null barcode is
     * allowed: it reads as colour 0 and checks no alignment or location button.
     */
    public void setBarcode(@Nullable com.symenex.gprinter.entity.LabelBarcode Barcode) {
        this.barcode = Barcode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the view model, sets bit 0x2, notifies property 11 and schedules a rebind. A null
     * view model leaves all three group listeners null on the next pass.
     */
    public void setViewModel(@Nullable com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never marks anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty bits and zeroes them under one lock. A setter that runs during this
        // pass sets fresh bits and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int barcodeColor = 0;
        boolean barcodeColorNotRed = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnColorChangedGetValue = null;
        boolean barcodeTextLocationTOP = false;
        com.symenex.gprinter.entity.LabelBarcode barcode = this.barcode;
        boolean multiColorPrint = false;
        int multiColorPrintVisibility = 0;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnTextLocationChangedGetValue = null;
        boolean barcodeColorRed = false;
        boolean barcodeTextAlignmentStringLEFT = false;
        boolean barcodeTextLocationNONE = false;
        boolean barcodeTextAlignmentStringRIGHT = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnTextAlignChangedGetValue = null;
        boolean barcodeTextAlignmentStringCENTER = false;
        boolean barcodeTextLocationBOTTOM = false;
        boolean barcodeTextAlignmentStringJUSTIFY = false;
        java.lang.String barcodeTextAlignment = null;
        java.lang.String barcodeTextLocation = null;
        com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel viewModel = this.viewModel;

        // Mask 0x5 means the barcode changed or this is a full pass. Example: after only
        // setBarcode, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so this block runs, while 0x1 & 0x6
        // is 0, so the view model block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read barcode.color
            barcodeColor = ((barcode) != null) ? barcode.getColor() : 0;
            // read barcode.textLocation
            barcodeTextLocation = ((barcode) != null) ? barcode.getTextLocation() : null;
            // read barcode.textAlignment
            barcodeTextAlignment = ((barcode) != null) ? barcode.getTextAlignment() : null;


            // read barcode.color == 1
            barcodeColorRed = barcodeColor == 1;
            // read barcode.color != 1
            barcodeColorNotRed = !barcodeColorRed;

            // A null location leaves all three location flags false, so no location button is
            // checked; alignment below works the same way. equals is case-sensitive, so "top"
            // matches nothing.
            if (barcodeTextLocation != null) {
                // read barcode.textLocation == "TOP"
                barcodeTextLocationTOP = barcodeTextLocation.equals("TOP");
                // read barcode.textLocation == "NONE"
                barcodeTextLocationNONE = barcodeTextLocation.equals("NONE");
                // read barcode.textLocation == "BOTTOM"
                barcodeTextLocationBOTTOM = barcodeTextLocation.equals("BOTTOM");
            }

            if (barcodeTextAlignment != null) {
                // read barcode.textAlignment == "RIGHT"
                barcodeTextAlignmentStringRIGHT = barcodeTextAlignment.equals("RIGHT");
                // read barcode.textAlignment == "CENTER"
                barcodeTextAlignmentStringCENTER = barcodeTextAlignment.equals("CENTER");
                // read barcode.textAlignment == "LEFT"
                barcodeTextAlignmentStringLEFT = barcodeTextAlignment.equals("LEFT");
                // read barcode.textAlignment == "JUSTIFY"
                barcodeTextAlignmentStringJUSTIFY = barcodeTextAlignment.equals("JUSTIFY");
            }
        }
        // Mask 0x6 covers a new view model or a full pass. With a null view model the three
        // listeners stay null, and the groups are bound to no change handler.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onColorChanged
                    viewModelOnColorChangedGetValue = viewModel.getOnColorChanged();
                    // read viewModel.onTextLocationChanged
                    viewModelOnTextLocationChangedGetValue = viewModel.getOnTextLocationChanged();
                    // read viewModel.onTextAlignChanged
                    viewModelOnTextAlignChangedGetValue = viewModel.getOnTextAlignChanged();
                }


        }
        // Bit 0x4 comes only from invalidateAll or the all-ones initial value. The multi-colour
        // setting is therefore not reread when only the barcode or the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read AppRepository.sharedPrefs.isMultiColorPrint()
                AppSettings sharedPrefs = AppRepository.sharedPrefs;
                // A missing settings object counts as single-colour, which hides the colour group.
                multiColorPrint = sharedPrefs != null && sharedPrefs.isMultiColorPrint();
            if((dirtyFlags & 0x4L) != 0) {
                if(multiColorPrint) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read multiColorPrint ? View.VISIBLE : View.GONE
            multiColorPrintVisibility = multiColorPrint ? View.VISIBLE : View.GONE;
        }

        // Exactly one colour button is checked. Colour 1 checks radioButton2; any other value,
        // including 0 from a null barcode, checks radioButton1.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton1, barcodeColorNotRed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton2, barcodeColorRed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton3, barcodeTextAlignmentStringJUSTIFY);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton4, barcodeTextAlignmentStringCENTER);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton5, barcodeTextAlignmentStringLEFT);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton6, barcodeTextAlignmentStringRIGHT);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton7, barcodeTextLocationBOTTOM);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton8, barcodeTextLocationNONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton9, barcodeTextLocationTOP);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The location listener goes to radioGroup1, alignment to radioGroup2 and colour to
            // radioGroup3. The inverse listener is null, so no two-way binding writes the checked
            // button back to the barcode.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup1, viewModelOnTextLocationChangedGetValue, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup2, viewModelOnTextAlignChangedGetValue, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup3, viewModelOnColorChangedGetValue, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // radioGroup3, the colour group, is GONE unless multi-colour printing is on.
            this.radioGroup3.setVisibility(multiColorPrintVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barcode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): multiColorPrint ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): multiColorPrint ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
