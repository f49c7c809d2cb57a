/*
 * Wires four LinearLayout buttons inside a ConstraintLayout to click handlers on a
 * LabelMenu2ViewModel. setViewModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, keeps one reusable listener per
 * button, points each listener at the current model and attaches it. With a null model every
 * button gets a null listener, which removes its click handling.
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

import com.symenex.gprinter.ui.fragment.LabelMenu2ViewModel;

public class LabelMenu2Binding extends LabelMenu2BaseBinding  {

    /**
     * Because this is null, mapBindings finds all five views by their layout tags and looks up
     * none by id.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }

    /**
     * There is one listener per button. Each is created on the first pass that has a model and is
     * reused afterwards, so a rebind only swaps the model held inside it.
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

    public LabelMenu2Binding(DataBindingComponent bindingComponent, View view) {
        // The count 5 sizes the bindings array: slot 0 is the root ConstraintLayout and slots 1 to
        // 4 are the buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  5, null, VIEW_IDS));
    }

    private LabelMenu2Binding(DataBindingComponent bindingComponent, View view,
    Object[] bindings) {
        // This layout has no extra view for the base class, so null goes where the toolbar variant
        // passes its toolbar LinearLayout.
        super(bindingComponent, view, 0, null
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
        // invalidateAll sets bit 2, so the first pass runs even if setViewModel is never called.
        // In that case the buttons simply receive null listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. Other ids return false and leave the model unchanged.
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
        // This writes the base-class field that executeBindings reads. The new model reaches the
        // buttons only when the rebind requested below actually runs.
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
        // The bits are copied and cleared while locked. A setViewModel call made during this pass
        // then marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LabelMenu2ViewModel ViewModel = this.viewModel;
        ProductClickListener viewModelClickProductAndroidViewViewOnClickListener = null;
        LabelDateClickListener viewModelClickLabelDateAndroidViewViewOnClickListener = null;
        AddBackgroundClickListener viewModelClickAddBackgroundAndroidViewViewOnClickListener = null;
        RemoveBackgroundClickListener viewModelClickRemoveLabelBackgroundAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches either the model bit or the invalidateAll bit. For example, after
        // setViewModel(model) on a clean binding dirtyFlags is 1, and 1 & 3 = 1, so all four
        // listeners are rebound. With a null model this block is skipped and the four locals stay
        // null.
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

            // This block runs even with a null model, so each button's old listener is replaced by
            // null rather than left pointing at a previous model.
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
         * A null model makes this return null, so setOnClickListener removes the handler. A
         * non-null model returns this same instance.
         */
        public LabelDateClickListener setValue(LabelMenu2ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // When executeBindings has attached this listener, value holds a non-null model,
            // because setValue only hands the instance out in that case.
            this.value.clickLabelDate(arg0);
        }
    }
    /**
     * This listener follows the same pattern as the date listener, forwarding clicks to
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
     * This listener follows the same pattern, forwarding clicks to clickProduct.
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
     * This listener follows the same pattern, forwarding clicks to clickRemoveLabelBackground.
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
