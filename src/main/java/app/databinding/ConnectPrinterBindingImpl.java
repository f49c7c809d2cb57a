/*
 * Binds a printer-connection screen to a ConnectPrinterViewModel: two click listeners, a device
 * list fed by the model's observable items, and a progress bar, search icon and status text driven
 * by its searching flag. Setters and observable callbacks only OR bits into dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bit 0x1 is the searching flag, 0x2 the item list, 0x4 the view model
 * and 0x8 a full invalidation, so the masks 0xc, 0xd and 0xe each select the views that depend on
 * those inputs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConnectPrinterBindingImpl extends ConnectPrinterBinding{

    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        // Only one view id needs an index here; mapBindings puts it in slot 7, which the
        // constructor casts to AppToolbar.
        viewIndexMap.put(2131296969, 7);
    }
    // views
    private final android.widget.LinearLayout linearRoot;
    private final DrawableTextView addWifiButton;
    private final android.widget.FrameLayout searchContainer;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.ImageView searchIcon;
    private final TextView statusText;
    // variables
    private AddWifiClickListener addWifiListener;
    private SearchClickListener searchListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;

    public ConnectPrinterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots: index 0 is the root, 1 to 6 the bound views and 7 the toolbar found through
        // viewIndexMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    private ConnectPrinterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The count 2 reserves the two observable slots used by updateRegistration: 0 for the
        // searching flag and 1 for the item list.
        super(bindingComponent, view, 2, (RecyclerView) bindings[2], (AppToolbar) bindings[7]);
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.addWifiButton = (DrawableTextView) bindings[1];
        this.addWifiButton.setTag(null);
        this.searchContainer = (FrameLayout) bindings[3];
        this.searchContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.searchIcon = (ImageView) bindings[5];
        this.searchIcon.setTag(null);
        this.statusText = (TextView) bindings[6];
        this.statusText.setTag(null);
        this.deviceList.setTag(null);
        setRootTag(view);
        // Sets 0x8 so the first executeBindings fills every view and listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, means
            // executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false. A value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setViewModel((ConnectPrinterViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true return
        // makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onSearchingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableList) object, fieldId);
        }
        return false;
    }


    private boolean onSearchingChanged(ObservableBoolean ObservableViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Sets 0x1, which falls under the 0xd mask, so the visibilities and status
                        // text are recomputed; fieldIds other than 0 are ignored.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemsChanged(ObservableList ObservableViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // A list change sets 0x2, which falls under the 0xe mask and rebinds the
                        // adapter.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the model in the inherited connectViewModel field and sets 0x4. Because 0x4 lies in
     * 0xc, 0xd and 0xe, the next pass refreshes the listeners, the list and the search views
     * together.
     */
    public void setViewModel(ConnectPrinterViewModel ViewModel) {
        this.connectViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the flags under the lock. A setter called while binding runs sets
        // fresh bits and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectPrinterViewModel viewModel = connectViewModel;
        SearchClickListener viewModelToggleSearchDevice;
        String statusString;
        ObservableList ObservableViewModelItems;
        int searchIconVisibility;
        ItemBinding bindItemBinding;
        AddWifiClickListener viewModelAddWifiPriner;
        int progressVisibility;

        // 0xf covers all four input bits; when none is set nothing is computed and every local
        // takes its placeholder value.
        if ((dirtyFlags & 0xfL) != 0) {
            // With a null view model both listeners stay null, and setting null listeners below
            // removes click handling. The listener objects are created once and rebound, so later
            // passes reuse the same instances.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (addWifiListener == null) {
                    addWifiListener = new AddWifiClickListener();
                }
                viewModelAddWifiPriner = addWifiListener.bind(viewModel);

                if (searchListener == null) {
                    searchListener = new SearchClickListener();
                }
                viewModelToggleSearchDevice = searchListener.bind(viewModel);
            } else {
                viewModelAddWifiPriner = null;
                viewModelToggleSearchDevice = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    bindItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    ObservableViewModelItems = viewModel.getItems();
                } else {
                    ObservableViewModelItems = null;
                    bindItemBinding = null;
                }
                // Registers slot 1 on the current list so its changes come back through
                // onFieldChange; passing null drops the earlier registration.
                updateRegistration(1, ObservableViewModelItems);
            } else {
                ObservableViewModelItems = null;
                bindItemBinding = null;
            }
            // Example: after setViewModel only 0x4 is set; 0x4 & 0xd is 0x4, so this branch reads
            // the searching flag.
            long searchingFlags = dirtyFlags & 0xdL;
            if (searchingFlags != 0) {
                ObservableBoolean ObservableViewModelSearching;
                if (viewModel != null) {
                    // read viewModel.searching
                    ObservableViewModelSearching = viewModel.getSearching();
                } else {
                    ObservableViewModelSearching = null;
                }
                updateRegistration(0, ObservableViewModelSearching);

                // read viewModel.searching.get()
                boolean searchingGet = ObservableViewModelSearching != null ? ObservableViewModelSearching.get() : false;
                if (searchingFlags != 0) {
                    if (searchingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. While searching, the progress bar shows
                // and the search icon hides, and the reverse otherwise; a null searching field
                // counts as false.
                progressVisibility = searchingGet ? 0 : 8;
                // The same flag chooses one of two string resources.
                statusString = statusText.getResources().getString(searchingGet ? 2131820992 : 2131820989);
                searchIconVisibility = searchingGet ? 8 : 0;
            } else {
                // These are placeholders only: without a 0xd bit, the visibility and text writes
                // below are skipped.
                searchIconVisibility = 0;
                statusString = null;
                progressVisibility = 0;
            }
        } else {
            searchIconVisibility = 0;
            viewModelToggleSearchDevice = null;
            statusString = null;
            viewModelAddWifiPriner = null;
            progressVisibility = 0;
            bindItemBinding = null;
            ObservableViewModelItems = null;
        }
        // Listeners change only when a view model or a full invalidation is pending; search or
        // list changes leave them in place.
        if ((dirtyFlags & 0xcL) != 0) {
            this.addWifiButton.setOnClickListener(viewModelAddWifiPriner);
            this.searchContainer.setOnClickListener(viewModelToggleSearchDevice);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.searchIcon.setVisibility(searchIconVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Gives the RecyclerView the model's item binding and observable items; the four
            // trailing arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.deviceList, bindItemBinding, ObservableViewModelItems, null, null, null, null);
        }
    }

    // callbacks implementations
    public static class AddWifiClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel viewModel;
        /**
         * Returning null for a null model lets the caller clear the click listener instead of
         * attaching one that would dereference null.
         */
        public AddWifiClickListener bind(ConnectPrinterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model stored by the latest bind call.
            this.viewModel.addWifiPriner(arg0);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel viewModel;
        public SearchClickListener bind(ConnectPrinterViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.toggleSearchDevice(arg0);
        }
    }
}
