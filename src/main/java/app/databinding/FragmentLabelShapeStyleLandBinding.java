/*
 * Binds a landscape label-shape style panel to a LabelShape entity and a LabelShapeStyleViewModel.
 * Each setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the lock, then reads only the inputs whose bits are set.
 * Shape values drive the radio checks, seek bar progress and value texts, and the view model
 * supplies the change listeners. A full invalidation also re-reads the multi-color print setting,
 * which shows or hides the color radio group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.config.AppRepository;
import app.state.AppSettings;

public class FragmentLabelShapeStyleLandBinding extends AbstractLabelShapeBinding  {

    /**
     * Maps the ids of views that have no binding expressions to slots in the bindings array, so
     * mapBindings can place them by id. Slots 13, 14 and 15 are filled this way and passed to the
     * superclass as plain layouts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(2131296593, 13);
        sparseIntArray.put(2131296603, 14);
        sparseIntArray.put(2131296606, 15);
        sViewsWithIds = sparseIntArray;
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The color radio group has no field in the superclass, so this class keeps its own reference
     * to set its visibility and listener.
     */
    private final android.widget.RadioGroup mboundView4;

    public FragmentLabelShapeStyleLandBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot array from the view tree, one slot per bound or id-mapped
        // view. The private constructor then hands the slots to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentLabelShapeStyleLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views carry no tag
        // after binding.
        this.rectRadio.setTag(null);
        this.roundRadio.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RadioGroup) bindings[4];
        this.mboundView4.setTag(null);
        this.styleGroup.setTag(null);
        this.widthSeekBar.setTag(null);
        this.heightSeekBar.setTag(null);
        this.cornerSeekBar.setTag(null);
        this.solidRadio.setTag(null);
        this.gradientRadio.setTag(null);
        this.widthValue.setTag(null);
        this.heightValue.setTag(null);
        this.cornerValue.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, but 0x4 also lies inside the 0x5 and 0x6 masks in
                // executeBindings. A full invalidation therefore refreshes shape values, listeners
                // and visibility together.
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (8 == variableId) {
            setLabelShape((com.symenex.gprinter.entity.LabelShape) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelShape(com.symenex.gprinter.entity.LabelShape LabelShape) {
        this.labelShape = LabelShape;
        synchronized(this) {
            // Bit 0x1 marks the shape as changed and is tested through the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed and is tested only through the 0x6 mask, so
            // a new view model swaps listeners and leaves the shape widgets alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here (the local field count is 0), so no change is ever
        // consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means that a setter called during
            // this pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelShape labelShape = this.labelShape;
        com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel viewModel = this.viewModel;
        int labelShapeDottedSpace = 0;
        boolean labelShapeFill = false;
        int labelShapeBorderWidth = 0;
        int labelShapeRadius = 0;
        boolean labelShapeColorInt1 = false;
        boolean labelShapeColorNotInt1 = false;
        boolean labelShapeFillNot = false;
        java.lang.String labelShapeDottedSpaceString = null;
        java.lang.String labelShapeBorderWidthString = null;
        java.lang.String labelShapeRadiusString = null;
        int colorGroupVisibility = 0;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnColorChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch viewModelOnStopTrackingTouch = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnShapeStyleChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnBorderRadiusChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnBorderWidthChanged = null;
        androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnBorderDashChanged = null;

        // Example: after only setLabelShape, dirtyFlags is 0x1. This block and the widget update
        // run, while the visibility (0x4) and listener (0x6) blocks are skipped. With a null shape
        // every value stays 0 or false, so the seek bars show progress 0, the texts show "0", and
        // rectRadio and gradientRadio are checked.
        if ((dirtyFlags & 0x5L) != 0) {
                int labelShapeColor = 0;

                if (labelShape != null) {
                    // read labelShape.color
                    labelShapeColor = labelShape.getColor();
                    // read labelShape.dottedSpace
                    labelShapeDottedSpace = labelShape.getDottedSpace();
                    // read labelShape.fill
                    labelShapeFill = labelShape.isFill();
                    // read labelShape.borderWidth
                    labelShapeBorderWidth = labelShape.getBorderWidth();
                    // read labelShape.radius
                    labelShapeRadius = labelShape.getRadius();
                }

                // read labelShape.color == 1
                labelShapeColorInt1 = (labelShapeColor) == (1);
                // read labelShape.color != 1
                labelShapeColorNotInt1 = (labelShapeColor) != (1);
                // read String.valueOf(labelShape.dottedSpace)
                labelShapeDottedSpaceString = java.lang.String.valueOf(labelShapeDottedSpace);
                // read String.valueOf(labelShape.borderWidth)
                labelShapeBorderWidthString = java.lang.String.valueOf(labelShapeBorderWidth);
                // read String.valueOf(labelShape.radius)
                labelShapeRadiusString = java.lang.String.valueOf(labelShapeRadius);
                // read !labelShape.fill
                labelShapeFillNot = !labelShapeFill;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                boolean multiColorPrint = false;
                // The multi-color setting is read from the static AppRepository.sharedPrefs only
                // on a full invalidation, and this binding reads it nowhere else. A null settings
                // object counts as false, which hides the color group.
                AppSettings appSettings = AppRepository.sharedPrefs;

                if (appSettings != null) {
                    multiColorPrint = appSettings.isMultiColorPrint();
                }
                if((dirtyFlags & 0x4L) != 0) {
                    if(multiColorPrint) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // the color choice is only shown for multi-color printing
                colorGroupVisibility = multiColorPrint ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Listeners are fetched when the view model or a full invalidation is flagged. With a null
        // view model every listener stays null, and the views are then given null listeners.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelOnColorChanged = viewModel.getOnColorChanged();
                    viewModelOnStopTrackingTouch = viewModel.getOnStopTrackingTouch();
                    viewModelOnShapeStyleChanged = viewModel.getOnShapeStyleChanged();
                    viewModelOnBorderRadiusChanged = viewModel.getOnBorderRadiusChanged();
                    viewModelOnBorderWidthChanged = viewModel.getOnBorderWidthChanged();
                    viewModelOnBorderDashChanged = viewModel.getOnBorderDashChanged();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // rectRadio is checked for any color other than 1 and roundRadio only for 1, so
            // exactly one of them is checked. solidRadio and gradientRadio split on fill in the
            // same way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rectRadio, labelShapeColorNotInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.roundRadio, labelShapeColorInt1);
            // Progress is set from the raw ints, while the value texts use their String.valueOf
            // forms. For example, a value of 5 gives progress 5 and text "5".
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.widthSeekBar, labelShapeDottedSpace);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.heightSeekBar, labelShapeRadius);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.cornerSeekBar, labelShapeBorderWidth);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.solidRadio, labelShapeFill);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.gradientRadio, labelShapeFillNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.widthValue, labelShapeDottedSpaceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightValue, labelShapeBorderWidthString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cornerValue, labelShapeRadiusString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // colorGroupVisibility is computed only under 0x4, so the group's visibility changes
            // only on a full invalidation.
            this.mboundView4.setVisibility(colorGroupVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The null second argument means no inverse-binding listener, so a checked change
            // reaches only the view model's listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView4, viewModelOnColorChanged, null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.styleGroup, viewModelOnShapeStyleChanged, null);
            // All three seek bars share the view model's stop-tracking handler. Only the progress
            // handler differs per bar: dash, radius or width.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widthSeekBar, null, viewModelOnStopTrackingTouch, viewModelOnBorderDashChanged, null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.heightSeekBar, null, viewModelOnStopTrackingTouch, viewModelOnBorderRadiusChanged, null);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.cornerSeekBar, null, viewModelOnStopTrackingTouch, viewModelOnBorderWidthChanged, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
