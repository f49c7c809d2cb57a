/*
 * Binds a label-editing screen: two text views show the view model's label name, an
 * ObservableField, and its label size, a LiveData, while five more views are only located by id. A
 * change to either source, a new model or invalidateAll each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes the bits, re-registers listeners on the model's current
 * sources and updates only the text views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelEditBindingImpl extends LabelEditBinding{

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views found by resource id fill slots 3 to 7 of the eight-slot array; slot 0 is the
        // root and slots 1 and 2 are the two text views.
        final SparseIntArray views = new SparseIntArray();
        views.put(xyz.mxlei.mvvmx.R.id.toolbar, 3);
        views.put(xyz.mxlei.mvvmx.R.id.labelEditToolsMenuView, 4);
        views.put(xyz.mxlei.mvvmx.R.id.labelSizeFragmentView, 5);
        views.put(xyz.mxlei.mvvmx.R.id.barcodeFragmentView, 6);
        views.put(xyz.mxlei.mvvmx.R.id.gBottom, 7);
        sViewsWithIds = views;
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public LabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , null, sViewsWithIds));
    }

    private LabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches field ids 0 (labelName) and 1 (labelSize) used in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (androidx.fragment.app.FragmentContainerView) bindings[6], (androidx.fragment.app.FragmentContainerView) bindings[5], (android.widget.LinearLayout) bindings[4], (com.symenex.gprinter.ui.widget.LabelEditToolsMenuView) bindings[7], (com.symenex.gprinter.ui.widget.AppToolbar) bindings[3]
        );
        // These views were assigned by the parent constructor from slots 1 and 2, so their tags
        // can only be cleared after super returns.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the invalidateAll bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0: {
                return onLabelNameChanged((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onLabelSizeChanged((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onLabelNameChanged(androidx.databinding.ObservableField labelName, int fieldId) {
        // Only field id 0 marks the name dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The cast must match what executeBindings passes for field 1, which is model.getLabelSize().
     */
    private boolean onLabelSizeChanged(androidx.lifecycle.LiveData labelSize, int fieldId) {
        // As with the name, only field id 0 counts; bit 0x2 falls in mask 0xe but not 0xd, so only
        // secondText is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
        if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.viewmodel.LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which both masks 0xd and 0xe include, so
                // both texts are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Bit 0x4 lies in both masks 0xd and 0xe, so a new model refreshes both texts; id 11 matches
     * the id that setVariable accepts.
     */
    public void setModel(com.symenex.gprinter.ui.viewmodel.LabelEditViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets changes made during this pass set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondValue = null;
        // localize variables for thread safety
        java.lang.String firstValue = null;
        // model
        com.symenex.gprinter.ui.viewmodel.LabelEditViewModel model = viewModel;
        // model.labelName
        androidx.databinding.ObservableField modelLabelName = null;
        // model != null
        boolean modelJavaLangObjectNotNull = false;
        // model.labelName.get()
        java.lang.String modelLabelNameGet = null;
        // model.labelSize
        androidx.lifecycle.LiveData modelLabelSize = null;
        java.lang.String modelLabelSizeGetValue = null;

        // A null model leaves both sources and values null, so both texts are cleared to null.
        modelJavaLangObjectNotNull = (model) != (null);
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers name, model or invalidateAll: a name change (0x1) alone matches here
            // but not 0xe, so only firstText is touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (modelJavaLangObjectNotNull) {
                        // read model.labelName
                        modelLabelName = model.getLabelName();
                    }
                // Registers on the model's current name field, or drops the old registration when
                // it is null, so edits to a replaced field stop causing rebinds.
                updateRegistration(0, modelLabelName);

                    if (modelLabelName != null) {
                        // read model.labelName.get()
                        modelLabelNameGet = (java.lang.String) modelLabelName.get();
                    }

                    firstValue = modelLabelNameGet;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (modelJavaLangObjectNotNull) {
                        // read model.labelSize
                        modelLabelSize = model.getLabelSize();
                    }
                // Changes to the LiveData come back through onFieldChange with local id 1, and
                // they arrive only while the binding has a lifecycle owner.
                updateLiveDataRegistration(1, modelLabelSize);

                    if (modelLabelSize != null) {
                        // read model.labelSize.getValue()
                        modelLabelSizeGetValue = (java.lang.String) modelLabelSize.getValue();
                    }

                    secondValue = modelLabelSizeGetValue;
            }
        }
        // The view updates use the same masks as the reads, so a text is set exactly when its
        // value was freshly read.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.labelName
        flag 1 (0x2L): model.labelSize
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
