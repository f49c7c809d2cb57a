/*
 * Shows two texts from a LabelEditViewModel: firstText follows the observable labelName and
 * secondText follows the LiveData labelSize. The two sources sit in local field slots 0 and 1, and
 * a change in either sets only its own dirty bit, so executeBindings re-reads just the text it
 * affects. The toolbar, the two fragment containers and the tools menu are only located, not
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import xyz.mxlei.mvvmx.R;
import com.symenex.gprinter.ui.viewmodel.LabelEditViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelEditBindingLandImpl extends LabelEditBinding {

    /**
     * Views found by id rather than binding tag: the toolbar goes in slot 3, the two fragment
     * containers in 4 and 5, and the menu in 6.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.bottomMenuFragmentContainerView, 4);
        viewIds.put(R.id.previewFragmentContainerView, 5);
        viewIds.put(R.id.menu, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LabelEditBindingLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private LabelEditBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for labelName and slot 1 for labelSize, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , null
            , (com.symenex.gprinter.ui.widget.LabelEditToolsMenuView) bindings[6]
            , (com.symenex.gprinter.ui.widget.AppToolbar) bindings[3]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // run bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidate flag, and it is included in both text masks.
            dirtyFlags = (long) 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((LabelEditViewModel) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Slot 0 holds an ObservableField and slot 1 a LiveData, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0: {
                return onChangeLabelName((androidx.databinding.ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeLabelSize((androidx.lifecycle.LiveData) object, fieldId);
            }
            default: 
                return false;
        }
    }
    private boolean onChangeLabelName(androidx.databinding.ObservableField ViewModelLabelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelSize(androidx.lifecycle.LiveData ViewModelLabelSize, int fieldId) {
        // A LiveData change arrives with fieldId 0, so it sets the labelSize bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Common Binding
    public void setViewModel(@Nullable LabelEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls in both masks, 0xd and 0xe, so a new view model refreshes both texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * 0xd is labelName, view model and full-invalidate, and 0xe is labelSize, view model and
     * full-invalidate. Example: if only labelSize changes, the flags are 0x2. 0x2 & 0xd is 0, so
     * labelName is neither re-read nor re-registered and firstText is left alone. 0x2 & 0xe is
     * nonzero, so secondText is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.labelSize
        LiveData viewModelLabelSize = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.labelName
        androidx.databinding.ObservableField viewModelLabelName = null;
        // viewModel
        LabelEditViewModel viewModel = this.viewModel;
        // viewModel.labelName.get()
        java.lang.String viewModelLabelNameGet = null;
        // viewModel.labelSize.getValue()
        java.lang.String viewModelLabelSizeGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {



                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.labelName
                    viewModelLabelName = viewModel.getLabelName();
                }

                updateRegistration(0, viewModelLabelName);


                    if (viewModelLabelName != null) {
                        // read viewModel.labelName.get()
                        viewModelLabelNameGet = (java.lang.String) viewModelLabelName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read viewModel.labelSize
                    viewModelLabelSize = viewModel.getLabelSize();
                }
                // Observes the LiveData through the binding's lifecycle owner; without one set on
                // this binding, later labelSize changes do not reach onChangeLabelSize. A null
                // view model passes null here and drops the old registration.
                updateLiveDataRegistration(1, viewModelLabelSize);


                // The value is cast to String and stays null until the LiveData holds one, in
                // which case secondText receives null.
                if (viewModelLabelSize != null) {
                    // read viewModel.labelSize.getValue()
                    viewModelLabelSizeGet = (java.lang.String) viewModelLabelSize.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelLabelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.secondText, viewModelLabelSizeGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.labelName
        flag 1 (0x2L): viewModel.labelSize
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
