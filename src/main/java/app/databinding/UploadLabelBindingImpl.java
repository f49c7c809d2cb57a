/*
 * Holds the views of an upload-label screen (a toolbar, a button and a list) plus a view model
 * reference, without binding any expression to them. The dirty-flag bookkeeping follows the same
 * pattern as the other bindings, but executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.UploadLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public class UploadLabelBindingImpl extends UploadLabelBinding
{

    private static final SparseIntArray sViewIds;
    private long mDirtyFlags;

    private final RelativeLayout rootLayout;

    public UploadLabelBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        // Four slots: the root layout at 0 and, through sViewIds, the toolbar, button and list at
        // 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2)
    {
        // No observable fields are registered, so no change ever requires a rebind.
        return false;
    }


    private UploadLabelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr)
    {
        super(dataBindingComponent, view, 0, (ListView) objArr[3], (AppToolbar) objArr[1], (Button) objArr[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 0x2 only marks a pending pass; nothing in executeBindings reads it.
            this.mDirtyFlags = 2;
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
        if (11 != i)
        {
            return false;
        }
        setViewModel((UploadLabelViewModel) obj);
        return true;
    }

    public void setViewModel(UploadLabelViewModel uploadLabelViewModel)
    {
        // Only stores the reference; no dirty bit or rebind follows, since no view depends on it.
        this.viewModel = uploadLabelViewModel;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor's superclass call.
        sViewIds.put(2131296969, 1);
        sViewIds.put(2131297024, 2);
        sViewIds.put(2131296622, 3);
    }
}
