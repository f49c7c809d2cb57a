/*
 * Drives a PDF print screen from a PrintPdfViewModel. A ViewPager2 shows the view model's items, a
 * text view shows "current / max", and a button calls clickPrint. Besides the view-model variable,
 * three observables inside it are watched: the current-page and max-page ObservableInts and the
 * items ObservableList. Their change callbacks and setViewModel only set dirty bits (0x1 current
 * page, 0x2 items, 0x4 max page, 0x8 view model, 0x10 invalidate-all). executeBindings later reads
 * the bits once, re-registers the observables it reads, and updates just the views whose inputs
 * changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.PrintPdfViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PrintPdfBindingImpl extends PrintPdfBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Reused across rebinds and re-pointed at the current view model, so the button keeps one
     * listener object.
     */
    private PrintPdfClickListener clickPrintListener;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // The toolbar and the padding view are found by id into slots 4 and 5; the array size 6
        // covers slots 0 to 5.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.paddingView, 5);
    }

    public PrintPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Only notifications with field id 0 count: they set the current-page bit and return true,
     * while any other id returns false and changes nothing.
     */
    private boolean onChangeViewModelCurrentPage(ObservableInt viewModelCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMaxPage(ObservableInt viewModelMaxPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of each updateRegistration call in
        // executeBindings: 0 is the current page, 1 the items, 2 the max page.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPage((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 2 :
                return onChangeViewModelMaxPage((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((PrintPdfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own selects every branch of executeBindings, because each mask there
            // includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setViewModel(PrintPdfViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PrintPdfViewModel viewModel = mViewModel;
        String pageInfoText;
        PrintPdfClickListener androidViewViewOnClickViewModelClickPrint;
        ItemBinding viewModelItemBinding;
        ObservableList viewModelItems;
        // 0x1f covers every input bit; when none is set, all locals stay null and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // Items and item binding are reloaded for the items bit, the view-model bit or
            // invalidate-all (0x2, 0x8, 0x10). Registering slot 1 moves observation to the list
            // just read, or drops it when that list is null.
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getItems();
                } else {
                    viewModelItemBinding = null;
                    viewModelItems = null;
                }
                updateRegistration(1, viewModelItems);
            } else {
                viewModelItemBinding = null;
                viewModelItems = null;
            }
            // A change to either page counter re-reads and re-registers both, since the text needs
            // both values. For example, current page 3 and max page 10 give "3 / 10", while a null
            // view model or null observable counts as 0, giving "0 / 0".
            if ((dirtyFlags & 0x1dL) != 0L) {
                ObservableInt viewModelCurrentPage;
                ObservableInt viewModelMaxPage;
                if (viewModel != null) {
                    viewModelCurrentPage = viewModel.getCurrentPage();
                    viewModelMaxPage = viewModel.getMaxPage();
                } else {
                    viewModelMaxPage = null;
                    viewModelCurrentPage = null;
                }
                updateRegistration(0, viewModelCurrentPage);
                updateRegistration(2, viewModelMaxPage);
                int viewModelCurrentPageGet = viewModelCurrentPage != null ? viewModelCurrentPage.get() : 0;
                int viewModelMaxPageGet = viewModelMaxPage != null ? viewModelMaxPage.get() : 0;
                String currentPageText = String.valueOf(viewModelCurrentPageGet);
                String maxPageText = String.valueOf(viewModelMaxPageGet);
                String currentPagePrefix = currentPageText + " / ";
                pageInfoText = currentPagePrefix + maxPageText;
            } else {
                pageInfoText = null;
            }
            // The print listener depends only on the view model itself, so page or list changes
            // leave it alone.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                androidViewViewOnClickViewModelClickPrint = ((clickPrintListener == null) ? (clickPrintListener = new PrintPdfClickListener()) : clickPrintListener).setViewModel(viewModel);
            } else {
                androidViewViewOnClickViewModelClickPrint = null;
            }
        } else {
            pageInfoText = null;
            androidViewViewOnClickViewModelClickPrint = null;
            viewModelItemBinding = null;
            viewModelItems = null;
        }
        // Each view is written under the same mask that produced its value. A page change (0x1)
        // therefore updates the text but does not reset the pager adapter.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.button.setOnClickListener(androidViewViewOnClickViewModelClickPrint);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            TextViewBindingAdapter.setText(this.textView, pageInfoText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingViewPager2Adapters.setAdapter(this.viewPager, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private PrintPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration.
        super(bindingComponent, root, 3
            , (Button) bindings[3]
            , (CardView) bindings[5]
            , (TextView) bindings[2]
            , (AppToolbar) bindings[4]
            , (ViewPager2) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static class PrintPdfClickListener implements View.OnClickListener {
        private PrintPdfViewModel value;

        /**
         * Returns null for a null view model, so the button's click handler is removed.
         */
        public PrintPdfClickListener setViewModel(PrintPdfViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to clickPrint on the view model from the last setViewModel
            // call.
            this.value.clickPrint(arg0);
        }
    }
}
