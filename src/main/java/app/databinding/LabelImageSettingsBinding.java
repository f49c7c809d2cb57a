/*
 * Binds a settings panel for a label image. Two radio buttons reflect whether the image's color
 * equals 1, a radio group is shown or hidden according to the shared multi-color print setting,
 * and the group's change listener comes from the view model. Bits in mDirtyFlags mark what changed
 * (0x1 image, 0x2 model, 0x4 everything), and executeBindings updates only the views that depend
 * on those bits. The three seek bars are held as fields but are not bound by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.AppRepository;
import app.state.AppSettings;

import com.symenex.gprinter.entity.Label;
import com.xw.repo.BubbleSeekBar;

public class LabelImageSettingsBinding extends LabelImagePsBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These keys fill slots 4 to 6 of the mapped array, which are cast to the seek bars; slots
        // 0 to 3 hold the root, the radio group and the two radios.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296856, 4);
        sViewsWithIds.put(2131296857, 5);
        sViewsWithIds.put(2131296858, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RadioGroup mboundView1;

    public LabelImageSettingsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 7-slot array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private LabelImageSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (RadioButton) objects[2]
                , (RadioButton) objects[3]
                , (BubbleSeekBar) objects[4]
                , (BubbleSeekBar) objects[5]
                , (BubbleSeekBar) objects[6]
        );

        // Clears the tags that were used to find these views during mapping.
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);

        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (RadioGroup) objects[1];
        this.mboundView1.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and no field change can require a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 sets the image and id 11 sets the model; any other id returns false.
        if (8 == variableId) {
            setImage((com.symenex.gprinter.entity.LabelImage) variable);
        } else if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of every mask that executeBindings tests (0x5, 0x4, 0x6), so a full
            // invalidation redoes every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setImage(@androidx.annotation.Nullable com.symenex.gprinter.entity.LabelImage Image) {
        // This field is read back as a Label in executeBindings.
        this.labelImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setModel(@androidx.annotation.Nullable com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps setter calls made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Label image = this.labelImage;
        com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel model = this.viewModel;
        boolean imageColorNotI1 = false;
        boolean imageColorI1 = false;
        boolean appConfigAppConfigAppModeMultiColorRuntimeMulti = false;
        int colorGroupAndroidVisibilityVISIBLEAppConfigAppConfigAppModeMultiColorRuntimeMulti = 0;
        android.widget.RadioGroup.OnCheckedChangeListener modelGetOnColorChanged = null;
        int imageColor = 0;
        AppSettings appConfigAppConfigAppModeMultiColorRuntime = null;

        // Example: with a null image the color stays 0, so firstRadio is checked and secondRadio
        // is not; a color of 1 reverses both.
        if ((dirtyFlags & 0x5L) != 0) {

            if (image != null) {
                // read image.color
                imageColor = image.getColor();
            }

            // read image.color != 1
            imageColorNotI1 = imageColor != 1;
            // read image.color == 1
            imageColorI1 = imageColor == 1;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The multi-color setting is read only on a full invalidation, so a later change
                // to it shows only after invalidateAll; a null sharedPrefs leaves the flag false
                // and the group gone.
                appConfigAppConfigAppModeMultiColorRuntime = AppRepository.sharedPrefs;
                if (appConfigAppConfigAppModeMultiColorRuntime != null) {
                    appConfigAppConfigAppModeMultiColorRuntimeMulti = appConfigAppConfigAppModeMultiColorRuntime.isMultiColorPrint();
                }
            if ((dirtyFlags & 0x4L) != 0) {
                if (appConfigAppConfigAppModeMultiColorRuntimeMulti) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
                // the color group is shown only in multi-color mode
                colorGroupAndroidVisibilityVISIBLEAppConfigAppConfigAppModeMultiColorRuntimeMulti = appConfigAppConfigAppModeMultiColorRuntimeMulti ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves the listener null, so setListeners removes the previously
                // installed one.
                if (model != null) {
                    // read model.onColorChanged
                    modelGetOnColorChanged = model.getOnColorChanged();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstRadio, imageColorNotI1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondRadio, imageColorI1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setVisibility(colorGroupAndroidVisibilityVISIBLEAppConfigAppConfigAppModeMultiColorRuntimeMulti);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The null third argument supplies no inverse listener, so a checked change is not
            // written back into any variable; only the model's listener hears it.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView1, modelGetOnColorChanged, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
