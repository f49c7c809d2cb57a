/*
 * Keeps a label shape's type in sync with three radio buttons and wires the radio group's change
 * listener from the view model. Setters record in dirtyFlags which input changed and then request
 * a rebind. executeBindings later snapshots and clears those flags, derives which button is
 * checked from the shape type, and updates only the views whose inputs changed. Dirty bit 1 is the
 * shape, 2 the view model and 4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel;

public class LabelShapeTypeBinding extends LabelShapeTypeBaseBinding {

    /**
     * Null, so no view is located by id; views are found only through their binding tags.
     */
    private static final SparseIntArray viewIdMap;
    private final LinearLayout rootLayout;
    private final RadioGroup shapeTypeGroup;
    private long dirtyFlags;

    public LabelShapeTypeBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects five views into slots. The private constructor assigns slot 0 to
        // the root, 1 to the group, and 2, 4 and 3 to the first, second and third radio buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }


    private LabelShapeTypeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeTypeGroup = (RadioGroup) bindings[1];
        this.shapeTypeGroup.setTag(null);
        this.colorRadioFirst.setTag(null);
        this.colorRadioSecond.setTag(null);
        this.colorRadioThird.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with 4, so the first executeBindings refreshes
        // both the listener and the checked states.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 8 goes to setShape and 11 to setViewModel. Any other id returns false so the
        // caller knows it was not handled, and a value of the wrong type throws
        // ClassCastException.
        if (8 == variableId) {
            setShape((LabelShape) variable);
            return true;
        } else if (11 != variableId) {
            return false;
        } else {
            setViewModel((LabelShapeTypeViewModel) variable);
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public void setShape(LabelShape shape) {
        this.mShape = shape;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(LabelShapeTypeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        int shapeType;
        boolean isShapeTypeFive;
        boolean isShapeTypeThree;
        boolean isShapeTypeOne;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelShape labelShape = this.mShape;
        LabelShapeTypeViewModel labelShapeTypeViewModel = this.mViewModel;
        // Mask 5 means the shape changed or everything is invalid. A null shape counts as type 0,
        // which leaves all three buttons unchecked.
        if ((dirty & 5) != 0) {
            if (labelShape != null) {
                shapeType = labelShape.getShapType();
            } else {
                shapeType = 0;
            }
            isShapeTypeFive = shapeType == 5;
            isShapeTypeThree = shapeType == 3;
            isShapeTypeOne = shapeType == 1;
            // Bits 8, 16, 32 and 64 are set only in this local copy. They record which branch was
            // taken, so the type-2 and type-4 tests below run only when types 1 and 3 did not
            // match.
            if ((dirty & 5) != 0) {
                if (isShapeTypeThree) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            if ((dirty & 5) != 0) {
                if (isShapeTypeOne) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
        } else {
            shapeType = 0;
            isShapeTypeFive = false;
            isShapeTypeThree = false;
            isShapeTypeOne = false;
        }
        // Mask 6 means the view model changed or everything is invalid; with no view model the
        // listener passed on is null, clearing the group's listener.
        RadioGroup.OnCheckedChangeListener onShapeTypeChanged = ((dirty & 6) == 0 || labelShapeTypeViewModel == null) ? null : labelShapeTypeViewModel.getOnShapeTypeChanged();
        // Example: type 4 is not 3, so bit 32 is set and this becomes true, checking the third
        // button. Type 2 likewise reaches the second button through bit 8, and type 5 checks the
        // first.
        boolean isShapeTypeFour = (dirty & 32) != 0 && shapeType == 4;
        boolean isShapeTypeTwo = (dirty & 8) != 0 && shapeType == 2;
        boolean secondChecked;
        boolean thirdChecked;
        if ((dirty & 5) != 0) {
            secondChecked = isShapeTypeOne || isShapeTypeTwo;
            thirdChecked = isShapeTypeThree || isShapeTypeFour;
        } else {
            secondChecked = false;
            thirdChecked = false;
        }
        if ((dirty & 6) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.shapeTypeGroup, onShapeTypeChanged, null);
        }
        if ((dirty & 5) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.colorRadioFirst, isShapeTypeFive);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.colorRadioSecond, secondChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.colorRadioThird, thirdChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        viewIdMap = null;
    }
}
