/*
 * Binds a goods screen layout to a GoodsMainViewModel. A title text shows a string resource
 * followed by the view model's item count, and four views get click listeners that forward to the
 * view model. A long of dirty bits records what changed: 0x1 for the observed item count, 0x2 for
 * the view model and 0x4 for a full invalidate. Setters and the observable callback set bits and
 * ask for a rebind. executeBindings takes and clears the bits in one locked step, then updates
 * only the views those bits cover. The constructor collects the views first and ends with
 * invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.GoodsMainViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import xyz.mxlei.mvvmx.R;

public class GoodsMainBindingImpl extends GoodsMainBinding
{

    /**
     * Maps layout view ids to slots in the view array that mapBindings builds; slots 6 to 9 filled
     * through this table are passed on to the superclass constructor.
     */
    private static final SparseIntArray sViewIds;
    /**
     * All reads and writes sit inside synchronized(this), so a change that arrives during a
     * binding pass sets a bit for the next pass instead of being lost.
     */
    private long mDirtyFlags;

    private final ScrollView scrollView;

    /**
     * The four listener fields are each created on first need in executeBindings and then reused
     * across passes, only rebound to the current view model.
     */
    private ImportProductClickListener importProductClickListener;

    private OpenVideoClickListener openVideoClickListener;

    private ClearDataClickListener clearDataClickListener;

    private final ImageView clearImage;

    private final ImageView libraryImage;


    private OpenLibraryClickListener openLibraryClickListener;

    public GoodsMainBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // Collects ten views from the inflated tree into an array; the private constructor then
        // casts each slot to its widget type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field 0 is the item count ObservableLong registered in executeBindings; any other
        // id is not observed here and reports no change.
        switch (localFieldId)
        {
        case 0:
            return onItemCountChanged((ObservableLong) object, fieldId);
        }
        return false;
    }

    private boolean onItemCountChanged(ObservableLong observableLong, int i)
    {
        // Only field id 0, which data binding uses for a change of the whole observable, marks the
        // count dirty; returning true tells the base class that a rebind is needed.
        if (i != 0)
        {
            return false;
        }
        synchronized (this)
        {
            mDirtyFlags |= 0x1;
        }
        return true;
    }


    private GoodsMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
    {
        // The 1 is the number of observable fields this binding can watch, matching the single
        // registration slot used for the item count; slot 0 is the root ScrollView, slots 1 to 5
        // are bound views and 6 to 9 come from sViewIds.
        super(dataBindingComponent, view, 1, (LinearLayout) objArr[9], (Button) objArr[5], (DrawableTextView) objArr[4], (LinearLayout) objArr[7], (LinearLayout) objArr[8], (AppToolbar) objArr[6], (TextView) objArr[1]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.filterText.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.clearImage = (ImageView) objArr[2];
        this.clearImage.setTag(null);
        this.libraryImage = (ImageView) objArr[3];
        this.libraryImage.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(view);
        // Ensures the first pass covers every view, since bit 0x4 falls inside both the 7 and the
        // 6 masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs: bit 4 alone is enough because every check in
            // executeBindings includes it, so any earlier bits are already covered.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj)
    {
        // 11 is the variable id for the view model; any other id returns false, meaning this
        // layout has no such variable.
        if (11 != i)
        {
            return false;
        }
        setViewModel((GoodsMainViewModel) obj);
        return true;
    }

    public void setViewModel(GoodsMainViewModel goodsMainViewModel)
    {
        // Stored before the dirty bit is set, so the next pass reads the new reference.
        this.viewModel = goodsMainViewModel;
        synchronized (this)
        {
            // Bit 0x2 triggers both the listener rebuild (mask 6) and the title update (mask 7),
            // because the count now comes from a different view model.
            this.mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        String str;
        long j;
        ClearDataClickListener clearDataClickListener;
        OpenLibraryClickListener openLibraryClickListener;
        ImportProductClickListener importProductClickListener = null;
        OpenVideoClickListener openVideoClickListener;
        ObservableLong observableLong = null;
        synchronized (this)
        {
            // Snapshot and clear under the lock: a change landing after this point sets fresh bits
            // and is handled by the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same view model.
        GoodsMainViewModel goodsMainViewModel = this.viewModel;
        // Mask 7 covers all three bits, so any change at all recomputes the title text.
        long j2 = j & 7;
        if ((j2 == 0))
        {
            clearDataClickListener = null;
            openLibraryClickListener = null;
            openVideoClickListener = null;
            str = null;
        } else
        {
            // Listeners are rebuilt only when the view model was replaced or everything is
            // invalid; a count change alone (bit 0x1) leaves the attached click listeners
            // untouched. With a null view model all four stay null, which detaches the click
            // handlers below.
            if ((j & 6) != 0 && goodsMainViewModel != null)
            {
                // Reusing the cached instance and calling withViewModel avoids allocating a new
                // listener on every pass.
                ClearDataClickListener clearDataClickListener2 = this.clearDataClickListener;
                if (clearDataClickListener2 == null)
                {
                    clearDataClickListener2 = new ClearDataClickListener();
                    this.clearDataClickListener = clearDataClickListener2;
                }
                clearDataClickListener = clearDataClickListener2.withViewModel(goodsMainViewModel);
                OpenLibraryClickListener openLibraryClickListener2 = this.openLibraryClickListener;
                if (openLibraryClickListener2 == null)
                {
                    openLibraryClickListener2 = new OpenLibraryClickListener();
                    this.openLibraryClickListener = openLibraryClickListener2;
                }
                openLibraryClickListener = openLibraryClickListener2.withViewModel(goodsMainViewModel);
                ImportProductClickListener importProductClickListener2 = this.importProductClickListener;
                if (importProductClickListener2 == null)
                {
                    importProductClickListener2 = new ImportProductClickListener();
                    this.importProductClickListener = importProductClickListener2;
                }
                importProductClickListener = importProductClickListener2.withViewModel(goodsMainViewModel);
                OpenVideoClickListener openVideoClickListener2 = this.openVideoClickListener;
                if (openVideoClickListener2 == null)
                {
                    openVideoClickListener2 = new OpenVideoClickListener();
                    this.openVideoClickListener = openVideoClickListener2;
                }
                openVideoClickListener = openVideoClickListener2.withViewModel(goodsMainViewModel);
            } else
            {
                clearDataClickListener = null;
                openLibraryClickListener = null;
                importProductClickListener = null;
                openVideoClickListener = null;
            }
            if (goodsMainViewModel != null)
            {
                observableLong = goodsMainViewModel.getItemCount();
            }
            // Registering slot 0 routes later changes of this ObservableLong into onFieldChange;
            // passing null when there is no view model drops any earlier observation.
            updateRegistration(0, observableLong);
            // A missing view model or count shows 0; a count of 12 yields "12", appended directly
            // after the resource string with no separator.
            String count = String.valueOf(observableLong != null ? observableLong.get() : 0L);
            str = this.titleText.getResources().getString(2131820878) + count;
        }
        // Same mask as the listener rebuild above, so the locals used here are the ones set in
        // that branch rather than the null defaults.
        if ((j & 6) != 0)
        {
            this.actionButton.setOnClickListener(importProductClickListener);
            this.filterText.setOnClickListener(openVideoClickListener);
            this.clearImage.setOnClickListener(clearDataClickListener);
            this.libraryImage.setOnClickListener(openLibraryClickListener);
        }
        if (j2 != 0)
        {
            // Runs when any bit is set, so a count change alone updates just the title and nothing
            // else.
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    /**
     * Holds the current view model and forwards clicks to clickClearData; withViewModel returns
     * null for a null view model, so the view then gets no listener at all and onClick is never
     * reached with a null field.
     */
    public static class ClearDataClickListener implements View.OnClickListener
    {
        private GoodsMainViewModel viewModel;

        public ClearDataClickListener withViewModel(GoodsMainViewModel goodsMainViewModel)
        {
            this.viewModel = goodsMainViewModel;
            return goodsMainViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.clickClearData(view);
        }
    }

    /**
     * Same pattern as ClearDataClickListener, forwarding to clickImportProduct; it is attached to
     * actionButton.
     */
    public static class ImportProductClickListener implements View.OnClickListener
    {
        private GoodsMainViewModel viewModel;

        public ImportProductClickListener withViewModel(GoodsMainViewModel goodsMainViewModel)
        {
            this.viewModel = goodsMainViewModel;
            return goodsMainViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.clickImportProduct(view);
        }
    }

    /**
     * Same pattern, forwarding to clickOpenLibrary; it is attached to libraryImage.
     */
    public static class OpenLibraryClickListener implements View.OnClickListener
    {
        private GoodsMainViewModel viewModel;

        public OpenLibraryClickListener withViewModel(GoodsMainViewModel goodsMainViewModel)
        {
            this.viewModel = goodsMainViewModel;
            return goodsMainViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.clickOpenLibrary(view);
        }
    }

    /**
     * Same pattern, forwarding to clickOpenVideo; it is attached to filterText.
     */
    public static class OpenVideoClickListener implements View.OnClickListener
    {
        private GoodsMainViewModel viewModel;

        public OpenVideoClickListener withViewModel(GoodsMainViewModel goodsMainViewModel)
        {
            this.viewModel = goodsMainViewModel;
            return goodsMainViewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.clickOpenVideo(view);
        }
    }

    static {
        // The slot numbers 6 to 9 here must line up with the casts in the private constructor's
        // superclass call.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131296969, 6);
        sViewIds.put(2131296597, 7);
        sViewIds.put(2131296605, 8);
        sViewIds.put(R.id.bottom, 9);
    }
}
