/*
 * Wires the same four click handlers on a LabelMenu2ViewModel as the toolbar-less menu binding. It
 * also finds a toolbar LinearLayout by its R.id.toolbar id and passes it to the base class.
 * setViewModel marks bit 1 and requests a rebind. executeBindings takes and clears the bits under
 * the lock, rebinds one reusable listener per button to the current model and attaches it. A null
 * model leaves all four buttons with null listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.fragment.LabelMenu2ViewModel;

public class LabelMenu2ToolbarBinding extends LabelMenu2BaseBinding  {

    /**
     * This map sends the view with R.id.toolbar to bindings slot 5, and that is how the toolbar
     * reaches the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 5);
    }

    /**
     * Each listener is created on the first pass that has a model and kept afterwards, so a rebind
     * only swaps the model stored inside it.
     */
    private LabelDateClickListener labelDateListener;
    private AddBackgroundClickListener addBackgroundListener;
    private ProductClickListener productListener;
    private RemoveBackgroundClickListener removeBackgroundListener;
    // views

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout container;
    @Nullable
    private final LinearLayout dateButton;
    @Nullable
    private final LinearLayout productButton;
    @Nullable
    private final LinearLayout addBackgroundButton;
    @Nullable
    private final LinearLayout removeBackgroundButton;

    public LabelMenu2ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // The count 6 sizes the array: slots 0 to 4 come from layout tags, and slot 5 comes from
        // the id map above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  6, null, VIEW_IDS));
    }

    private LabelMenu2ToolbarBinding(DataBindingComponent bindingComponent, View view,
    Object[] bindings) {
        // The toolbar is found through the id map rather than a binding tag, so only slots 0 to 4
        // have their tags cleared below.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5]
            );
        this.container = (ConstraintLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view.
        this.container.setTag(null);
        this.dateButton = (LinearLayout) bindings[1];
        this.dateButton.setTag(null);
        this.productButton = (LinearLayout) bindings[2];
        this.productButton.setTag(null);
        this.addBackgroundButton = (LinearLayout) bindings[3];
        this.addBackgroundButton.setTag(null);
        this.removeBackgroundButton = (LinearLayout) bindings[4];
        this.removeBackgroundButton.setTag(null);
        setRootTag(view);
        // invalidateAll sets bit 2, so the first pass runs even without a model, and the buttons
        // start out with null listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((LabelMenu2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable LabelMenu2ViewModel ViewModel_) {
        // The new model is stored in the base-class field, and the views see it only after the
        // requested rebind runs.
        this.viewModel = ViewModel_;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are snapshotted and reset while locked, so a setter call during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelMenu2ViewModel ViewModel = this.viewModel;
        ProductClickListener viewModelClickProductAndroidViewViewOnClickListener = null;
        LabelDateClickListener viewModelClickLabelDateAndroidViewViewOnClickListener = null;
        AddBackgroundClickListener viewModelClickAddBackgroundAndroidViewViewOnClickListener = null;
        RemoveBackgroundClickListener viewModelClickRemoveLabelBackgroundAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches the model bit or the invalidateAll bit. For example, dirtyFlags 2
        // from the constructor gives 2 & 3 = 2, so this block runs if a model is already present
        // and is skipped when the model is null.
        if ((dirtyFlags & 0x3L) != 0 && ViewModel != null) {
            // listener instances are reused and rebound to the current view model
            if (this.labelDateListener == null) {
                this.labelDateListener = new LabelDateClickListener();
            }
            viewModelClickLabelDateAndroidViewViewOnClickListener = this.labelDateListener.setValue(ViewModel);
            if (this.addBackgroundListener == null) {
                this.addBackgroundListener = new AddBackgroundClickListener();
            }
            viewModelClickAddBackgroundAndroidViewViewOnClickListener = this.addBackgroundListener.setValue(ViewModel);
            if (this.productListener == null) {
                this.productListener = new ProductClickListener();
            }
            viewModelClickProductAndroidViewViewOnClickListener = this.productListener.setValue(ViewModel);
            if (this.removeBackgroundListener == null) {
                this.removeBackgroundListener = new RemoveBackgroundClickListener();
            }
            viewModelClickRemoveLabelBackgroundAndroidViewViewOnClickListener = this.removeBackgroundListener.setValue(ViewModel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // This is applied even with a null model, so stale listeners are removed rather than
            // left on the buttons.
            this.dateButton.setOnClickListener(viewModelClickLabelDateAndroidViewViewOnClickListener);
            this.productButton.setOnClickListener(viewModelClickProductAndroidViewViewOnClickListener);
            this.addBackgroundButton.setOnClickListener(viewModelClickAddBackgroundAndroidViewViewOnClickListener);
            this.removeBackgroundButton.setOnClickListener(viewModelClickRemoveLabelBackgroundAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LabelDateClickListener implements View.OnClickListener{
        private LabelMenu2ViewModel value;
        /**
         * This returns null for a null model so the button's handler is dropped. Otherwise it
         * returns this instance, now holding the given model.
         */
        public LabelDateClickListener setValue(LabelMenu2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings has attached this listener, because
            // setValue only returns the instance for a non-null model.
            this.value.clickLabelDate(arg0);
        }
    }
    /**
     * This listener uses the same setValue contract as the date listener, forwarding clicks to
     * clickAddBackground.
     */
    public static class AddBackgroundClickListener implements View.OnClickListener{
        private LabelMenu2ViewModel value;
        public AddBackgroundClickListener setValue(LabelMenu2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickAddBackground(arg0);
        }
    }
    /**
     * This listener uses the same contract, forwarding clicks to clickProduct.
     */
    public static class ProductClickListener implements View.OnClickListener{
        private LabelMenu2ViewModel value;
        public ProductClickListener setValue(LabelMenu2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickProduct(arg0);
        }
    }
    /**
     * This listener uses the same contract, forwarding clicks to clickRemoveLabelBackground.
     */
    public static class RemoveBackgroundClickListener implements View.OnClickListener{
        private LabelMenu2ViewModel value;
        public RemoveBackgroundClickListener setValue(LabelMenu2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickRemoveLabelBackground(arg0);
        }
    }
}
