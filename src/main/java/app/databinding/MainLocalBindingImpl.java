/*
 * Binds the local label list screen to a MainLocalViewModel. Setting the view model or a change in
 * its manager role flag or item list sets bits in mDirtyFlags and requests a rebind.
 * executeBindings reads those bits and updates only what changed: click listeners on six buttons,
 * a visibility that depends on the manager role, and the RecyclerView adapter. It also registers
 * both observables so their changes come back through onFieldChange. Cached listener adapters are
 * reused across rebinds and pointed at the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.MainLocalViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import xyz.mxlei.mxui.searchbox.SearchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class MainLocalBindingImpl extends MainLocalBinding {

    /**
     * Places three untagged containers in slots 8, 9 and 10 of the mapped array. The base class
     * receives them without any bound expression.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.layout_manager_only, 9);
        sViewsWithIds.put(R.id.bottom_operator_bar, 10);
    }

    private final ConstraintLayout mRootLayout;
    private MainLocalBindingImpl.DeleteLabelClickListener mDeleteLabelCallback;
    private MainLocalBindingImpl.ExitSelectionClickListener mExitSelectionCallback;
    private MainLocalBindingImpl.SelectAllClickListener mSelectAllCallback;
    private MainLocalBindingImpl.UploadLabelClickListener mUploadLabelCallback;
    private MainLocalBindingImpl.RandomLabelClickListener mRandomLabelCallback;
    private MainLocalBindingImpl.ShareLabelClickListener mShareLabelCallback;
    /**
     * Shown only when the view model's manager role flag is true. Clicks on it call randomLabel.
     */
    private final TextView mManagerOnlyView;

    // bit 1: loginManagerRole, bit 2: items, bit 4: viewModel, bit 8: all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings builds an array of 11 slots, indices 0 to 10, which the private constructor
     * casts to view types.
     */
    public MainLocalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MainLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observable slot 0 for the manager role flag and slot 1 for
        // the item list.
        super(bindingComponent, root, 2, (DrawableTextView) bindings[6], (DrawableTextView) bindings[4], (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[9], (SearchLayout) bindings[8], (DrawableTextView) bindings[2], (LinearLayout) bindings[10], (DrawableTextView) bindings[3], (DrawableTextView) bindings[5]);
        this.tabOneText.setTag(null);
        this.tabTwoText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mManagerOnlyView = (TextView) bindings[7];
        this.mManagerOnlyView.setTag(null);
        this.recyclerView.setTag(null);
        this.tabThreeText.setTag(null);
        this.tabFourText.setTag(null);
        this.tabFiveText.setTag(null);
        this.setRootTag(root);
        // Runs after all views are stored so the first pass can reach every one.
        this.invalidateAll();
    }

    /**
     * Only field id 0 counts. It marks bit 1 so the next pass re-reads the role and updates
     * visibility.
     */
    private boolean onLoginManagerRoleChanged(ObservableBoolean loginManagerRole, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Marks bit 2 when the observed list reports a change. The next pass then hands the list to
     * the adapter again.
     */
    private boolean onItemsChanged(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the role, 1
        // for the items.
        switch (localFieldId) {
            case 0:
                return this.onLoginManagerRoleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return this.onItemsChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 11 is known here; any other id returns false.
        if (11 == variableId) {
            this.setViewModel((MainLocalViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Replaces the flags with 8. That bit is part of every mask in executeBindings, so everything
     * refreshes.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Bit 4 triggers rebinding of listeners, the role registration and the adapter on the next
     * pass.
     */
    public void setViewModel(MainLocalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsTmp;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock. A change during binding then sets
            // a new bit and is picked up by a later pass.
            mDirtyFlagsTmp = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MainLocalViewModel viewModelVar = this.viewModel;
        int managerOnlyVisibility = 0;
        MainLocalBindingImpl.DeleteLabelClickListener deleteLabelListener;
        MainLocalBindingImpl.RandomLabelClickListener randomLabelListener;
        MainLocalBindingImpl.ShareLabelClickListener shareLabelListener;
        MainLocalBindingImpl.SelectAllClickListener selectAllListener;
        ObservableList items;
        MainLocalBindingImpl.UploadLabelClickListener uploadLabelListener;
        ItemBinding itemBinding;
        MainLocalBindingImpl.ExitSelectionClickListener exitSelectionListener;

        // 0xf is any of the four bits. With none set, every local stays null and no block below
        // runs.
        if ((mDirtyFlagsTmp & 0xfL) != 0L) {
            // Listeners are rebuilt only for bit 4 or bit 8. A null view model yields null
            // listeners, which the 0xc block uses to clear old ones.
            if ((mDirtyFlagsTmp & 0xcL) != 0L && viewModelVar != null) {
                // Each cached adapter is created on first use, then re-bound to the current view
                // model.
                MainLocalBindingImpl.DeleteLabelClickListener deleteLabelCallback = this.mDeleteLabelCallback;
                if (deleteLabelCallback == null) {
                    deleteLabelCallback = new MainLocalBindingImpl.DeleteLabelClickListener();
                    this.mDeleteLabelCallback = deleteLabelCallback;
                }

                deleteLabelListener = deleteLabelCallback.bind(viewModelVar);

                MainLocalBindingImpl.ExitSelectionClickListener exitSelectionCallback = this.mExitSelectionCallback;
                if (exitSelectionCallback == null) {
                    exitSelectionCallback = new MainLocalBindingImpl.ExitSelectionClickListener();
                    this.mExitSelectionCallback = exitSelectionCallback;
                }

                exitSelectionListener = exitSelectionCallback.bind(viewModelVar);

                MainLocalBindingImpl.UploadLabelClickListener uploadLabelCallback = this.mUploadLabelCallback;
                if (uploadLabelCallback == null) {
                    uploadLabelCallback = new MainLocalBindingImpl.UploadLabelClickListener();
                    this.mUploadLabelCallback = uploadLabelCallback;
                }

                uploadLabelListener = uploadLabelCallback.bind(viewModelVar);

                MainLocalBindingImpl.RandomLabelClickListener randomLabelCallback = this.mRandomLabelCallback;
                if (randomLabelCallback == null) {
                    randomLabelCallback = new MainLocalBindingImpl.RandomLabelClickListener();
                    this.mRandomLabelCallback = randomLabelCallback;
                }

                randomLabelListener = randomLabelCallback.bind(viewModelVar);

                MainLocalBindingImpl.ShareLabelClickListener shareLabelCallback = this.mShareLabelCallback;
                if (shareLabelCallback == null) {
                    shareLabelCallback = new MainLocalBindingImpl.ShareLabelClickListener();
                    this.mShareLabelCallback = shareLabelCallback;
                }

                shareLabelListener = shareLabelCallback.bind(viewModelVar);

                MainLocalBindingImpl.SelectAllClickListener selectAllCallback = this.mSelectAllCallback;
                if (selectAllCallback == null) {
                    selectAllCallback = new MainLocalBindingImpl.SelectAllClickListener();
                    this.mSelectAllCallback = selectAllCallback;
                }

                selectAllListener = selectAllCallback.bind(viewModelVar);
            } else {
                deleteLabelListener = null;
                exitSelectionListener = null;
                selectAllListener = null;
                randomLabelListener = null;
                shareLabelListener = null;
                uploadLabelListener = null;
            }

            // 0xd covers bit 1 (role), bit 4 (viewModel) and bit 8 (all).
            long roleDirtyFlags = mDirtyFlagsTmp & 0xdL;
            if (roleDirtyFlags != 0L) {
                ObservableBoolean isLoginManagerRole;
                if (viewModelVar != null) {
                    isLoginManagerRole = viewModelVar.isLoginManagerRole();
                } else {
                    isLoginManagerRole = null;
                }

                // Moves the slot 0 observer to the current role observable, or drops it when there
                // is none.
                this.updateRegistration(0, isLoginManagerRole);
                boolean managerRole;
                if (isLoginManagerRole != null) {
                    managerRole = isLoginManagerRole.get();
                } else {
                    managerRole = false;
                }

                if (roleDirtyFlags != 0L) {
                    if (managerRole) {
                        mDirtyFlagsTmp |= 32L;
                    } else {
                        mDirtyFlagsTmp |= 16L;
                    }
                }

                // Without the manager role, or with no view model, the view is set to 8,
                // View.GONE. Otherwise it stays 0, VISIBLE.
                if (!managerRole) {
                    managerOnlyVisibility = 8;
                }
            }

            // 0xe covers bit 2 (items), bit 4 (viewModel) and bit 8 (all). The list and its item
            // binding are read together so the adapter always gets a matching pair.
            if ((mDirtyFlagsTmp & 0xeL) != 0L) {
                if (viewModelVar != null) {
                    items = viewModelVar.getItems();
                    itemBinding = viewModelVar.getItemBinding();
                } else {
                    items = null;
                    itemBinding = null;
                }

                // Registers the list in slot 1 so list changes reach onItemsChanged.
                this.updateRegistration(1, items);
            } else {
                itemBinding = null;
                items = null;
            }
        } else {
            uploadLabelListener = null;
            deleteLabelListener = null;
            selectAllListener = null;
            randomLabelListener = null;
            shareLabelListener = null;
            exitSelectionListener = null;
            itemBinding = null;
            items = null;
        }

        if ((mDirtyFlagsTmp & 0xcL) != 0L) {
            // The six buttons map as follows: tabOneText exits selection, tabTwoText deletes,
            // mManagerOnlyView picks a random label, tabThreeText selects all, tabFourText shares
            // and tabFiveText uploads.
            this.tabOneText.setOnClickListener(exitSelectionListener);
            this.tabTwoText.setOnClickListener(deleteLabelListener);
            this.mManagerOnlyView.setOnClickListener(randomLabelListener);
            this.tabThreeText.setOnClickListener(selectAllListener);
            this.tabFourText.setOnClickListener(shareLabelListener);
            this.tabFiveText.setOnClickListener(uploadLabelListener);
        }

        if ((mDirtyFlagsTmp & 0xdL) != 0L) {
            // Uses the same mask as roleDirtyFlags, so the default 0 is applied only when the role
            // was actually evaluated.
            this.mManagerOnlyView.setVisibility(managerOnlyVisibility);
        }

        if ((mDirtyFlagsTmp & 0xeL) != 0L) {
            // Hands the RecyclerView the item binding and list; the remaining adapter options are
            // passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, null, null, null, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Holds the view model for a click. bind returns null for a null view model, so the view gets
     * no listener and onClick never sees a null field.
     */
    public static class DeleteLabelClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.DeleteLabelClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.deleteLabel(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls exitSelectionMode with the clicked view.
     */
    public static class ExitSelectionClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.ExitSelectionClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.exitSelectionMode(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls randomLabel.
     */
    public static class RandomLabelClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.RandomLabelClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.randomLabel(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls shareLabel.
     */
    public static class ShareLabelClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.ShareLabelClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.shareLabel(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls selectAllLabel.
     */
    public static class SelectAllClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.SelectAllClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.selectAllLabel(arg0);
        }
    }

    /**
     * Same bind pattern; a click calls uploadLabelToPublic with the clicked view.
     */
    public static class UploadLabelClickListener implements View.OnClickListener {
        private MainLocalViewModel viewModel;

        public MainLocalBindingImpl.UploadLabelClickListener bind(MainLocalViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.uploadLabelToPublic(arg0);
        }
    }
}
