/*
 * Binds a label image's colour and a view model's colour listener onto a two-button radio group,
 * whose visibility follows a shared multi-colour print setting. Each setter records its input as a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, and updates only the views whose inputs changed. The three seek bars are looked up and
 * exposed but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import app.config.AppRepository;
import app.state.AppSettings;
import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.LabelImage;
import com.symenex.gprinter.ui.viewmodel.LabelImagePsViewModel;
import com.xw.repo.BubbleSeekBar;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class LabelImagePsBindingImpl extends LabelImagePsBinding {

    /**
     * Puts the three seek bar ids into slots 4 to 6 of the array that mapBindings fills. Slots 0
     * to 3 hold the root layout, the radio group and the two radio buttons.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(2131296856, 4);
        viewIndexById.put(2131296857, 5);
        viewIndexById.put(2131296858, 6);
    }

    /**
     * Bit 0x1 means labelImage changed, 0x2 means viewModel changed and 0x4 means a full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RadioGroup colorRadioGroup;

    public LabelImagePsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexById));
    }

    private LabelImagePsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (BubbleSeekBar) bindings[4]
                , (BubbleSeekBar) bindings[5]
                , (BubbleSeekBar) bindings[6]
        );
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.colorRadioGroup = (RadioGroup) bindings[1];
        this.colorRadioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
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
     * Variable id 8 is the label image and 11 is the view model. Any other id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setLabelImage((LabelImage) variable);
        } else if (11 == variableId) {
            setViewModel((LabelImagePsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabelImage(LabelImage LabelImage) {
        this.labelImage = LabelImage;
        // Sets the flag under the same lock that executeBindings uses to snapshot and clear. A
        // change made during a bind is then kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(LabelImagePsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. Every mask tested in executeBindings includes
            // 0x4, so this bit alone refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Label labelImage = this.labelImage;
        LabelImagePsViewModel viewModel = this.viewModel;
        int colorRadioGroupVisibility = 0;
        boolean secondRadioChecked;
        boolean firstRadioChecked;
        // 0x5 means the image changed or a full rebind is running. Colour 1 checks the second
        // button, and any other value checks the first, including the 0 used when there is no
        // label image. Colour 2, for example, gives first=true, second=false.
        if ((dirtyFlags & 0x5L) != 0) {
            int labelImageColor;
            if (labelImage != null) {
                labelImageColor = labelImage.getColor();
            } else {
                labelImageColor = 0;
            }
            firstRadioChecked = labelImageColor != 1;
            secondRadioChecked = labelImageColor == 1;
        } else {
            secondRadioChecked = false;
            firstRadioChecked = false;
        }
        // Visibility is recomputed only on a full rebind. A null settings object counts as
        // single-colour and hides the group; otherwise the group stays at 0, which is VISIBLE.
        if ((dirtyFlags & 0x4L) != 0) {
            AppSettings settings = AppRepository.sharedPrefs;
            boolean multiColorPrint;
            if (settings != null) {
                multiColorPrint = settings.isMultiColorPrint();
            } else {
                multiColorPrint = false;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= multiColorPrint ? 0x10L : 0x8L;
            }
            if (!multiColorPrint) {
                colorRadioGroupVisibility = View.GONE;
            }
        }
        long viewModelDirty = dirtyFlags & 0x6L;
        // A null view model yields a null listener, which clears the group's listener.
        RadioGroup.OnCheckedChangeListener viewModelOnColorChanged = viewModelDirty != 0 && viewModel != null ? viewModel.getOnColorChanged() : null;
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstRadioChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondRadioChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.colorRadioGroup.setVisibility(colorRadioGroupVisibility);
        }
        if (viewModelDirty != 0) {
            RadioGroupBindingAdapter.setListeners(this.colorRadioGroup, viewModelOnColorChanged, null);
        }
    }
}
