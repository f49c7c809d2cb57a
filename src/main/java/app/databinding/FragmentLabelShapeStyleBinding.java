/*
 * Binds a label-shape style panel to a LabelShape and a LabelShapeStyleViewModel. Each setter
 * stores its variable, raises its dirty bit and schedules a rebind. executeBindings later copies
 * and clears the bits under the lock, then updates only the view groups whose inputs changed.
 * Shape values drive radio checks, seek-bar progress and value texts, and the view model supplies
 * every change listener. Bit 2 falls inside both the shape mask and the view-model mask, so the
 * full rebind that the constructor requests refreshes every view and also reads the multi-color
 * setting to show or hide shapeGroup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.R;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel;
import app.config.AppRepository;
import app.state.AppSettings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentLabelShapeStyleBinding extends AbstractLabelShapeBinding {

    /**
     * Views that need references but carry no binding expressions; slots 13 to 15 line up with the
     * block layouts passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radius_block, 13);
        sViewsWithIds.put(R.id.height_block, 14);
        sViewsWithIds.put(R.id.width_block, 15);
    }
    // bit 0: labelShape, bit 1: viewModel, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    /**
     * Radio group kept only by this class; its visibility follows the multi-color setting, and it
     * receives the view model's color listener.
     */
    private final RadioGroup shapeGroup;
    public FragmentLabelShapeStyleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentLabelShapeStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (RadioGroup) bindings[1]
            , (SeekBar) bindings[7]
            , (SeekBar) bindings[11]
            , (SeekBar) bindings[9]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // Tags are cleared on each bound view so the binding tags that mapBindings read from the
        // layout don't remain on the views.
        this.rectRadio.setTag(null);
        this.roundRadio.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeGroup = (RadioGroup) bindings[4];
        this.shapeGroup.setTag(null);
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
        // Requests the first full pass, so the views are filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 11 routes to setViewModel and id 8 routes to setLabelShape, the same ids
        // those setters pass to notifyPropertyChanged. Any other id returns false, telling the
        // caller that this binding has no such variable.
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((LabelShapeStyleViewModel) variable);
        }
        else if (8 == variableId) {
            setLabelShape((LabelShape) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is needed, because bit 2 is inside both the 0x5 and 0x6
            // masks used by executeBindings.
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
    /**
     * Null is accepted. The next pass then shows zero progress and the text 0, with rectRadio and
     * gradientRadio checked.
     */
    public  void setLabelShape(LabelShape LabelShape) {
        this.labelShape = LabelShape;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to copy and clear
            // the flags, so a pass running at the same time cannot clear it unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Replacing the view model marks bit 1, so the next pass reinstalls every listener; passing
     * null detaches them.
     */
    public  void setViewModel(LabelShapeStyleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together. A setter called during this pass therefore raises a
        // fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelShape labelShape = this.labelShape;
        LabelShapeStyleViewModel viewModel = this.viewModel;
        int labelShapeDottedSpace;
        boolean labelShapeFill;
        int labelShapeBorderWidth;
        int labelShapeRadius;
        boolean isSecondColor;
        String dottedSpaceString;
        boolean isFirstColor;
        boolean notFill;
        String borderWidthString;
        String radiusString;
        // 0x5 is the label-shape bit or the full-rebind bit. Example: a shape with color 1, radius
        // 8, border width 2, dotted space 4 and fill true gives roundRadio and solidRadio checked.
        // It also gives progress 4, 8 and 2 on the width, height and corner seek bars, and texts
        // 4, 2 and 8 in widthValue, heightValue and cornerValue.
        if ((dirtyFlags & 0x5L) != 0) {
            int labelShapeColor;
            if (labelShape != null) {
                labelShapeColor = labelShape.getColor();
                labelShapeDottedSpace = labelShape.getDottedSpace();
                labelShapeFill = labelShape.isFill();
                labelShapeBorderWidth = labelShape.getBorderWidth();
                labelShapeRadius = labelShape.getRadius();
            } else {
                labelShapeRadius = 0;
                labelShapeColor = 0;
                labelShapeDottedSpace = 0;
                labelShapeFill = false;
                labelShapeBorderWidth = 0;
            }
            // Color 1 selects the second radio, and any other value selects the first, including 0
            // from a null shape; so exactly one of the pair is checked.
            isFirstColor = labelShapeColor != 1;
            isSecondColor = labelShapeColor == 1;
            dottedSpaceString = String.valueOf(labelShapeDottedSpace);
            borderWidthString = String.valueOf(labelShapeBorderWidth);
            radiusString = String.valueOf(labelShapeRadius);
            notFill = !labelShapeFill;
        } else {
            labelShapeRadius = 0;
            dottedSpaceString = null;
            labelShapeDottedSpace = 0;
            isFirstColor = false;
            notFill = false;
            labelShapeFill = false;
            labelShapeBorderWidth = 0;
            isSecondColor = false;
            borderWidthString = null;
            radiusString = null;
        }
        // Only a full rebind rereads the multi-color setting; setting a variable alone leaves the
        // group's visibility as it was.
        long settingsDirty = dirtyFlags & 0x4L;
        int shapeGroupVisibility;
        if (settingsDirty != 0) {
            AppSettings settings = AppRepository.sharedPrefs;
            boolean isMultiColorPrint;
            // A missing settings object counts as single-color, which hides the group.
            if (settings != null) {
                isMultiColorPrint = settings.isMultiColorPrint();
            } else {
                isMultiColorPrint = false;
            }
            if (settingsDirty != 0) {
                dirtyFlags |= isMultiColorPrint ? 0x10L : 0x8L;
            }
            shapeGroupVisibility = isMultiColorPrint ? View.VISIBLE : View.GONE;
        } else {
            shapeGroupVisibility = 0;
        }
        // 0x6 combines the view-model bit with the full-rebind bit.
        long viewModelDirty = dirtyFlags & 0x6L;
        RadioGroup.OnCheckedChangeListener onShapeStyleChanged;
        SeekBarBindingAdapter.OnProgressChanged onBorderRadiusChanged;
        SeekBarBindingAdapter.OnProgressChanged onBorderWidthChanged;
        SeekBarBindingAdapter.OnProgressChanged onBorderDashChanged;
        RadioGroup.OnCheckedChangeListener onColorChanged;
        SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch;
        // With a null view model every listener stays null, so the adapters below remove whatever
        // listeners were set before.
        if (viewModelDirty != 0 && viewModel != null) {
            onColorChanged = viewModel.getOnColorChanged();
            onStopTrackingTouch = viewModel.getOnStopTrackingTouch();
            onShapeStyleChanged = viewModel.getOnShapeStyleChanged();
            onBorderRadiusChanged = viewModel.getOnBorderRadiusChanged();
            onBorderWidthChanged = viewModel.getOnBorderWidthChanged();
            onBorderDashChanged = viewModel.getOnBorderDashChanged();
        } else {
            onColorChanged = null;
            onBorderDashChanged = null;
            onStopTrackingTouch = null;
            onShapeStyleChanged = null;
            onBorderRadiusChanged = null;
            onBorderWidthChanged = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rectRadio, isFirstColor);
            CompoundButtonBindingAdapter.setChecked(this.roundRadio, isSecondColor);
            // widthSeekBar shows dotted space, heightSeekBar shows radius and cornerSeekBar shows
            // border width, while the three texts are paired as assigned further down.
            SeekBarBindingAdapter.setProgress(this.widthSeekBar, labelShapeDottedSpace);
            SeekBarBindingAdapter.setProgress(this.heightSeekBar, labelShapeRadius);
            SeekBarBindingAdapter.setProgress(this.cornerSeekBar, labelShapeBorderWidth);
            CompoundButtonBindingAdapter.setChecked(this.solidRadio, labelShapeFill);
            CompoundButtonBindingAdapter.setChecked(this.gradientRadio, notFill);
            TextViewBindingAdapter.setText(this.widthValue, dottedSpaceString);
            TextViewBindingAdapter.setText(this.heightValue, borderWidthString);
            TextViewBindingAdapter.setText(this.cornerValue, radiusString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.shapeGroup.setVisibility(shapeGroupVisibility);
        }
        if (viewModelDirty != 0) {
            // All three seek bars share one stop-tracking callback and differ only in their
            // progress callback; the color listener goes on shapeGroup and the style listener on
            // styleGroup.
            RadioGroupBindingAdapter.setListeners(this.shapeGroup, onColorChanged, null);
            RadioGroupBindingAdapter.setListeners(this.styleGroup, onShapeStyleChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.widthSeekBar, null, onStopTrackingTouch, onBorderDashChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.heightSeekBar, null, onStopTrackingTouch, onBorderRadiusChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.cornerSeekBar, null, onStopTrackingTouch, onBorderWidthChanged, null);
        }
    }
}
