/*
 * Binds two seek bars with value labels to a label text's letter and line spacing, hides both rows
 * for date labels, and attaches progress callbacks from a view model. Setting the text or the
 * model sets bit 1 or 2 in dirtyFlags and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings updates rows and values on bits 1 or 4 and listeners on bits 2 or 4, so changing
 * one input leaves the other's views untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSpaceViewModel;

import java.util.Locale;

public class LabelTextSpaceBindingImpl extends LabelTextSpaceBinding {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final LinearLayout rootLayout;

    static {
        viewIdMap = null;
    }

    private long dirtyFlags = -1;

    public LabelTextSpaceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, two row layouts, two seek bars and two value texts, indexed as in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // 8 selects the label text and 11 the view model; the setters pass the same ids to
        // notifyPropertyChanged.
        if (8 == variableId) {
            setLabelText((LabelText) variableValue);
        } else if (11 == variableId) {
            setViewModel((LabelTextSpaceViewModel) variableValue);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setLabelText(@Nullable LabelText labelText) {
        this.labelText = labelText;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setViewModel(@Nullable LabelTextSpaceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LabelText labelText = this.labelText;
        LabelTextSpaceViewModel viewModel = this.viewModel;
        boolean labelTextInstanceOfLabelDate = false;
        int labelTextFirstLayoutVisibilityViewGONEViewVISIBLE = 0;
        String labelTextLetterSpaceV = null;
        float labelTextLineSpace = 0f, labelTextLetterSpace = 0f;
        String labelTextLineSpaceV = null;
        int labelTextLineSpaceProgress = 0;
        int labelTextLetterSpaceProgress = 0;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLetterSpaceChanged = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLineSpaceChanged = null;

        if ((dirtyFlags & 5L) != 0) {
            instanceofTag:
            {
                if (labelText != null) {
                    // A null label text counts as not a date, so both rows stay visible.
                    labelTextInstanceOfLabelDate = (labelText instanceof LabelDate);
                }
                if ((dirtyFlags & 5L) != 0) {
                    if (labelTextInstanceOfLabelDate) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                // 8 is View.GONE. Otherwise the value stays 0, View.VISIBLE, and both row layouts
                // share it.
                if (labelTextInstanceOfLabelDate) {
                    labelTextFirstLayoutVisibilityViewGONEViewVISIBLE = 8;
                }
            }

            // With no label text, both spacings stay 0f.
            if (labelText != null) {
                labelTextLineSpace = labelText.getLineSpace();
                labelTextLetterSpace = labelText.getLetterSpace();
            }

            // Maps line spacing to progress with an offset of 0.5 and 50 steps per unit, truncated
            // toward zero. For example, 1.5 gives 50, 2.0 gives 75, and a null text (0f) gives
            // -25.
            labelTextLineSpaceProgress = (int) ((labelTextLineSpace - 0.5f) * 50f);
            // Letter spacing has no offset, so 1.0 gives 50 and 0f gives 0.
            labelTextLetterSpaceProgress = (int) (labelTextLetterSpace * 50f);
            // Locale.US keeps the decimal separator a dot on every device, and one decimal place
            // is shown, so 0f reads "0.0" and 1.5 reads "1.5".
            labelTextLetterSpaceV = String.format(Locale.US, "%.1f", labelTextLetterSpace);
            labelTextLineSpaceV = String.format(Locale.US, "%.1f", labelTextLineSpace);
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null model leaves both callbacks null, which detaches any progress listener on the
            // next bind.
            if (viewModel != null) {
                viewModelOnLineSpaceChanged = viewModel.getOnLineSpaceChanged();
                viewModelOnLetterSpaceChanged = viewModel.getOnLetterSpaceChanged();
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            LabelTextSpaceBindingImpl.this.firstLayout.setVisibility(labelTextFirstLayoutVisibilityViewGONEViewVISIBLE);
            LabelTextSpaceBindingImpl.this.secondLayout.setVisibility(labelTextFirstLayoutVisibilityViewGONEViewVISIBLE);
            // Letter spacing drives the first seek bar and label; line spacing drives the second.
            SeekBarBindingAdapter.setProgress(firstSeekBar, labelTextLetterSpaceProgress);
            SeekBarBindingAdapter.setProgress(secondSeekBar, labelTextLineSpaceProgress);
            TextViewBindingAdapter.setText(firstValueText, labelTextLetterSpaceV);
            TextViewBindingAdapter.setText(secondValueText, labelTextLineSpaceV);
        }
        if ((dirtyFlags & 6L) != 0) {
            // Only the progress-changed callback is passed; the start, stop and attribute-change
            // slots are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(firstSeekBar, null, null, viewModelOnLetterSpaceChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(secondSeekBar, null, null, viewModelOnLineSpaceChanged, null);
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
     * Slot 0 is the root. Slots 1 to 3 are the first row, its seek bar and its label, and slots 4
     * to 6 the second row, its seek bar and its label.
     */
    private LabelTextSpaceBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (AppCompatSeekBar) bindings[2]
                , (AppCompatSeekBar) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.firstValueText.setTag(null);
        this.secondValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
