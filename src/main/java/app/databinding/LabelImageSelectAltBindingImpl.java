/*
 * Binds an image picker whose RecyclerView imageList shows a view model's observable items. The
 * TabLayout in slot 2 is only found by id and is not bound. Bit 0x1 means the list contents
 * changed, 0x2 means the model was replaced, and 0x4 is a full refresh. Any of them triggers the
 * single branch in executeBindings that reads itemBinding and items and sets the adapter. Because
 * the list is watched as local field 0, its change events schedule a rebind without the model
 * being set again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.mxlei.mvvmx.R;

public class LabelImageSelectAltBindingImpl extends LabelImageSelectBaseBinding  {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab has no binding expression, so it is located by id into slot 2.
        sViewsWithIds.put(R.id.tab, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LabelImageSelectAltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots: root 0, image list 1, tab 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LabelImageSelectAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the items list. bindings[1] is the RecyclerView and bindings[2]
        // the TabLayout.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.imageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only the full refresh bit. The 0x7 mask in executeBindings covers it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the data binding id of viewModel. Any other id returns false so the caller can try
        // another binding.
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.fragment.LabelImageSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.symenex.gprinter.ui.fragment.LabelImageSelectViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableList)object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableList Items, int fieldId) {
        // Only fieldId 0, the whole-object change that list events report, marks the list dirty.
        // Other ids return false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding modelItemItemBinding = null;
        androidx.databinding.ObservableList modelItems = null;
        com.symenex.gprinter.ui.fragment.LabelImageSelectViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves both values null, so setAdapter gets no item binding or items,
            // and updateRegistration(0, null) stops watching any list.
            if (model != null) {
                // read model.itemBinding
                modelItemItemBinding = model.getItemBinding();
                // read model.items
                modelItems = model.getItems();
            }
            // Registers whatever list the model returns now and drops any earlier one, so events
            // from a list the model no longer returns stop reaching this binding.
            updateRegistration(0, modelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same 0x7 mask as the block above: a model change, a list change or a full
            // refresh all reset the adapter on imageList.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.imageList, modelItemItemBinding, modelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
