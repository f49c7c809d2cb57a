/*
 * Binds a layout whose root LinearLayout holds the tab layout and the fragment container, with no
 * expression that updates a view. The setters only store the model and text in the base fields,
 * without setting a dirty bit or requesting a rebind, and executeBindings only clears the pending
 * flags. The views are therefore never changed by this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

public class LabelTextSourceBinding extends LabelTextSourceBaseBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These keys place the tab layout in slot 1 and the container in slot 2 of the mapped
        // array; slot 0 is the root.
        sViewsWithIds.put(2131296927, 1);
        sViewsWithIds.put(2131296440, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LabelTextSourceBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 3-slot array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private LabelTextSourceBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (FragmentContainerView) objects[2]
                , (TabLayout) objects[1]
        );

        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 11 are accepted and stored; any other id returns false.
        if (8 == variableId) {
            setText((com.symenex.gprinter.entity.LabelText) variable);
        } else if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.fragment.LabelTextSourceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setText(@androidx.annotation.Nullable com.symenex.gprinter.entity.LabelText Text) {
        // Only stores the value: no property change is notified and no rebind is requested.
        this.text = Text;
    }
    public void setModel(@androidx.annotation.Nullable com.symenex.gprinter.ui.fragment.LabelTextSourceViewModel Model) {
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which lets hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
