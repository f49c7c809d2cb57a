/*
 * Binds a file-selection screen to a FileSelectViewModel. setViewModel and changes to the model's
 * observable file list set bits in mDirtyFlags and ask for a rebind. executeBindings then reads
 * the model's item binding and file list and gives them to the RecyclerView adapter. It also
 * writes a count message into the title and points the back button's click at the model's
 * showFolderVisitDialog through a reused FolderClickListener. The list sits in observed slot 0, so
 * replacing the list re-registers the observer on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentFileSelectBindingImpl extends FileSelectBinding {

    /**
     * Maps view ids that carry no binding tag to their slots in the array that mapBindings fills.
     * Slots 4 and 5 become the toolbar and the DrawableTextView passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    /* flag mapping
        flag 0 (0x1L): viewModel.fileItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    private FragmentFileSelectBindingImpl(DataBindingComponent bindings, View root,
            Object[] objs) {
        // The 1 is the count of observed local fields: slot 0, the view model's file list, which
        // is watched through updateRegistration.
        super(bindings, root, 1, (android.widget.ImageView) objs[1],
                (com.symenex.gprinter.ui.widget.DrawableTextView) objs[5],
                (androidx.recyclerview.widget.RecyclerView) objs[3], (android.widget.TextView) objs[2],
                (com.symenex.gprinter.ui.widget.AppToolbar) objs[4]);
        // Clears the tags on the bound views so that only the root keeps one, which setRootTag
        // sets below.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.fileRecyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);

        // Starts with every binding dirty, so the first pass fills all the views even before a
        // view model is set.
        invalidateAll();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296969, 4);
        sViewsWithIds.put(2131296518, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // listeners
    private FolderClickListener mFolderClickListener;

    public FragmentFileSelectBindingImpl(DataBindingComponent bindings, View root) {
        // mapBindings fills a 6-slot array. Slot 0 is the root layout, slots 1 to 3 are views
        // found by their tags, and slots 4 and 5 come from sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 6, null, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing. The value 0x4 passes both masks used in
            // executeBindings (0x7 and 0x6), so every binding, including the click listener, runs
            // again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. The read takes the same
            // lock as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 is the viewModel variable. Any other id is refused with false, which tells the
        // caller that the variable does not belong to this layout.
        if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.FileSelectViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(com.symenex.gprinter.ui.viewmodel.FileSelectViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the item binding, the file list and the click
            // listener from the new model. requestRebind schedules that pass and does not run it
            // now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the file list registered in executeBindings, is observed. Changes reported
        // for other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onFileItemsChanged((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onFileItemsChanged(ObservableList ViewModelFileItems, int fieldId) {
        // A fieldId of 0 means the whole observable changed. It marks bit 0x1 and returns true so
        // that a rebind follows; other field ids are not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during binding then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.ui.viewmodel.FileSelectViewModel viewModel = mViewModel;
        FolderClickListener viewModelShowFolderVisitDialog = null;
        // 0x7 covers all three bits, so any pending change reruns the list and title bindings.
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        ItemBinding viewModelItemBinding;
        ObservableList viewModelFileItems;
        java.lang.String titleTextGetResourcesGetStringAppCountMessageViewModelFileItemsSize;
        if (bindingDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.fileItems
                    viewModelFileItems = viewModel.getFileItems();
                } else {
                    // With no view model, both values fall back to null, so the adapter gets an
                    // empty source.
                    viewModelItemBinding = null;
                    viewModelFileItems = null;
                }
                // Moves the slot 0 observation to the current list, or drops it when the list is
                // null. Later changes to that list then reach onFileItemsChanged.
                updateRegistration(0, viewModelFileItems);

                // A null view model or a null list counts as 0 items.
                int viewModelFileItemsSize = viewModelFileItems != null ? viewModelFileItems.size() : 0;

                // Formats a resource string with the item count. For example, with 3 files the
                // string's format argument is filled with 3; with no model it is filled with 0.
                titleTextGetResourcesGetStringAppCountMessageViewModelFileItemsSize = java.lang.String.format(
                        titleText.getResources().getString(2131820982), Integer.valueOf(viewModelFileItemsSize));

                // 0x6 means the view model changed or everything was invalidated. A change to the
                // list alone (0x1) keeps the listener that is already attached.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // the click listener is created once and rebound to the current view model
                    FolderClickListener folderClickListener = mFolderClickListener;
                    if (folderClickListener == null) {
                        folderClickListener = new FolderClickListener();
                        mFolderClickListener = folderClickListener;
                    }
                    viewModelShowFolderVisitDialog = folderClickListener.bind(viewModel);
                }
        } else {
            titleTextGetResourcesGetStringAppCountMessageViewModelFileItemsSize = null;
            viewModelItemBinding = null;
            viewModelFileItems = null;
        }
        // If the view model is null here, the listener stays null and the back button loses its
        // click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.backButton.setOnClickListener(viewModelShowFolderVisitDialog);
        }
        if (bindingDirtyFlags != 0) {
            // Rebinds the adapter with the current item binding and list on every dirty pass.
            BindingRecyclerViewAdapters.setAdapter(this.fileRecyclerView, viewModelItemBinding, viewModelFileItems, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleText, titleTextGetResourcesGetStringAppCountMessageViewModelFileItemsSize);
        }
    }
    // Listener Stub Implementations
    public static class FolderClickListener implements android.view.View.OnClickListener{
        /**
         * One instance is reused across passes, and bind swaps the model it forwards to. bind
         * returns null for a null model, so a null model leaves no listener attached.
         */
        private com.symenex.gprinter.ui.viewmodel.FileSelectViewModel value;
        public FolderClickListener bind(com.symenex.gprinter.ui.viewmodel.FileSelectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only on an instance that bind returned, which happens only for a non-null
            // model.
            this.value.showFolderVisitDialog(arg0);
        }
    }
}
