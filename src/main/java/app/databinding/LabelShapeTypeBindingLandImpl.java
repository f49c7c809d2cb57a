/*
 * Binds a LabelShape's shape type to three radio buttons and gives the view model's checked-change
 * listener to their radio group. Type 5 checks the first button, types 1 and 2 the second, and
 * types 3 and 4 the third; any other type, or no shape, leaves all three unchecked. Setters record
 * bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits under the
 * lock, applies the checked states on a shape change and the listener on a view-model change, and
 * does both on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class LabelShapeTypeBindingLandImpl extends LabelShapeTypeBaseBinding  {

    /**
     * There are no id-only views, so mapBindings fills the five slots without an id table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RadioGroup mboundView1;

    public LabelShapeTypeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LabelShapeTypeBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.colorRadioFirst.setTag(null);
        this.colorRadioSecond.setTag(null);
        this.colorRadioThird.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x6 tests, so a full rebind sets both the
                // checked states and the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 8 sets the shape and id 11 the view model; any other id returns false.
        if (8 == variableId) {
            setShape((com.symenex.gprinter.entity.LabelShape) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShape(com.symenex.gprinter.entity.LabelShape Shape) {
        this.mShape = Shape;
        synchronized(this) {
            // Bit 0x1 is only in the 0x5 mask, so a new shape updates the checked states and
            // leaves the group's listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is only in the 0x6 mask, so a new view model replaces the group's listener
            // without touching the checked states.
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
        com.symenex.gprinter.entity.LabelShape Shape = mShape;
        com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel viewModel = mViewModel;
        int shapeShapType = 0;
        boolean shapeShapTypeIs5 = false;
        boolean shapeShapTypeIs3 = false;
        boolean shapeShapTypeIs1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
                if (Shape != null) {
                    shapeShapType = Shape.getShapType();
                }

                shapeShapTypeIs5 = shapeShapType == 5;
                shapeShapTypeIs3 = shapeShapType == 3;
                shapeShapTypeIs1 = shapeShapType == 1;

                // Bits 0x40/0x20 and 0x10/0x8 mark, in the local copy, which branch was taken. The
                // 0x20 and 0x8 bits then gate the type-4 and type-2 tests below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(shapeShapTypeIs3) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(shapeShapTypeIs1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        RadioGroup.OnCheckedChangeListener viewModelOnShapeTypeChanged = null;
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelOnShapeTypeChanged = viewModel.getOnShapeTypeChanged();
        }
        // type 4 is only tested when the type is not 3, type 2 only when it is not 1
        boolean shapeShapTypeIs4 = (dirtyFlags & 0x20L) != 0 && shapeShapType == 4;
        boolean shapeShapTypeIs2 = (dirtyFlags & 0x8L) != 0 && shapeShapType == 2;
        boolean secondChecked = false;
        boolean thirdChecked = false;
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, type 2 is not 1, so 0x8 is set, shapeShapTypeIs2 is true and the second
            // button is checked. Type 4 follows the same path through 0x20 to the third button.
            secondChecked = shapeShapTypeIs1 ? true : shapeShapTypeIs2;
            thirdChecked = shapeShapTypeIs3 ? true : shapeShapTypeIs4;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Sets the view model's listener, or null, with no two-way listener, so checked
            // changes are reported only to the view model. On a full rebind this runs before the
            // buttons are set below.
            RadioGroupBindingAdapter.setListeners(this.mboundView1, viewModelOnShapeTypeChanged, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This adapter's setChecked leaves a button alone when it already has the wanted
            // state.
            CompoundButtonBindingAdapter.setChecked(this.colorRadioFirst, shapeShapTypeIs5);
            CompoundButtonBindingAdapter.setChecked(this.colorRadioSecond, secondChecked);
            CompoundButtonBindingAdapter.setChecked(this.colorRadioThird, thirdChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: shape
        0x2L: viewModel
        0x4L: full rebind
    */
}
