/*
 * Binds a font list screen: a RecyclerView fed by a view model's item binding and observable item
 * list, plus a toolbar that is located but not bound. Setting the view model, invalidating, or a
 * change reported by the observed list sets a dirty bit and schedules executeBindings. That method
 * re-reads both properties, moves the list observer to the current list and hands both to the
 * RecyclerView adapter helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.FontViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class FontBinding extends FontListBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar has no binding expression, so it is found by its view id and given slot 2 of
        // the three-slot bindings array.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public FontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot used for the view model's
        // item list.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
                , (AppToolbar) bindings[2]
                );
        this.fontList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true so a rebind is scheduled; other ids are
     * ignored.
     */
    private boolean onDataChanged(ObservableList data, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((ObservableList) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 is the only accepted variable; a value that is not a FontViewModel fails the cast.
        if (11 == variableId) {
            setViewModel((FontViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is full invalidation, 0x1 a list change and 0x2 a new view model;
            // executeBindings reacts to any of the three.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * A null view model is accepted and binds the list with a null item binding and null items.
     */
    public void setViewModel(FontViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FontViewModel viewModel = this.viewModel;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.getItemBinding();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Re-points observer slot 0 at the list just read, so a replaced list stops triggering
            // rebinds and a null list leaves the slot unregistered.
            updateRegistration(0, viewModelItems);

        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The remaining optional adapter arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.fontList, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}
