/*
 * Binds a scan screen's flash-light icon to its view model. A LiveData of Boolean picks the on or
 * off drawable, and a reusable click listener forwards taps to the model's toggle. Setting the
 * model, a LiveData change or invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only what those bits
 * cover: 1 means the LiveData changed, 2 a new model, 4 a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.BarcodeScanViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class BarcodeScanBindingImpl extends BarcodeScanBinding {

    /**
     * Maps ids of views with no binding expression to their slot in the bindings array; the
     * toolbar and the scanner view are found this way.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.scan_QR_code_view, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;
    private ToggleFlashListener flashToggleListener;

    public BarcodeScanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    /**
     * Local field 0 is the flash-light LiveData registered in executeBindings; no other field is
     * observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onFlashLightChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = false;
        // 11 is the same id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (11 == variableId) {
            setViewModel((BarcodeScanViewModel) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 falls inside both masks tested in
            // executeBindings and alone rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable BarcodeScanViewModel viewModel) {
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
        // Copies and clears the bits under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BarcodeScanViewModel viewModel = this.viewModel;
        boolean viewModelGetFlashLightObserve = false;
        Drawable flashLightDrawable = null;
        LiveData viewModelGetFlashLight = null;
        ToggleFlashListener viewModelOnClick = null;

        if ((dirtyFlags & 7L) != 0) {
            // The listener depends only on the model, so it is rebuilt only on bits 2 or 4; a
            // LiveData change alone (bit 1) skips it.
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    // One listener object is kept and re-pointed at each new model.
                    if (flashToggleListener == null) {
                        flashToggleListener = new ToggleFlashListener();
                    }
                    viewModelOnClick = flashToggleListener.setModel(viewModel);
                }
            }
            if (viewModel != null) {
                viewModelGetFlashLight = viewModel.getFlashLight();
            }
            // Registers the current LiveData as local field 0, or unregisters on null, so its
            // changes come back through onFieldChange as bit 1. A new model swaps which LiveData
            // is observed.
            updateLiveDataRegistration(0, viewModelGetFlashLight);

            // safeUnbox turns a null model, a null LiveData or a null value into false. For
            // example, a value of true selects ic_light_on, while null selects ic_light_off.
            viewModelGetFlashLightObserve = ViewDataBinding.safeUnbox(
                    viewModelGetFlashLight != null ? (Boolean) viewModelGetFlashLight.getValue() : null);
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelGetFlashLightObserve) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            Drawable drawable;
            context:
            {
                Context context;
                int id;
                if (viewModelGetFlashLightObserve) {
                    context = BarcodeScanBindingImpl.this.imageView.getContext();
                    id = R.drawable.ic_light_on;
                } else {
                    context = BarcodeScanBindingImpl.this.imageView.getContext();
                    id = R.drawable.ic_light_off;
                }

                drawable = AppCompatResources.getDrawable(context, id);
            }

            flashLightDrawable = drawable;
        }
        // A null model leaves viewModelOnClick null, which clears any earlier click handler.
        if ((dirtyFlags & 6L) != 0) {
            this.imageView.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 7L) != 0) {
            // The drawable is refreshed on any dirty bit, since each bit can change the flash
            // state or where it comes from.
            ImageViewBindingAdapter.setImageDrawable(this.imageView, flashLightDrawable);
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
     * Only fieldId 0, a change of the LiveData's value, marks bit 1. Returning true makes the base
     * class schedule a rebind.
     */
    private boolean onFlashLightChanged(androidx.lifecycle.LiveData FlashLight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * bindings[0] is the root, [1] the flash image, [2] the toolbar and [3] the scanner.
     * localFieldCount 1 reserves the single observed LiveData slot.
     */
    private BarcodeScanBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ZXingView) bindings[3]
                , (AppToolbar) bindings[2]
        );
        // Clearing the tags removes the layout's binding markers once the views have been located.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidate, so the first pass binds the current model
        // state.
        invalidateAll();
    }

    public static class ToggleFlashListener implements View.OnClickListener {
        private BarcodeScanViewModel model;

        public ToggleFlashListener setModel(BarcodeScanViewModel viewModel) {
            this.model = viewModel;
            // Returns null for a null model, so the view is left with no click handler rather than
            // one that would call into null.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through to the model.
            model.toggleFlashLight(arg0);
        }
    }
}
