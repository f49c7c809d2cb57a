/*
 * Binds an image-picker layout that has no data variables. The views are looked up once through a
 * table of view ids and handed to the ImagePickerBinding superclass. After that the binding only
 * tracks a single dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears
 * it without touching any view, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;

public class HomeGridBinding extends ImagePickerBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root LinearLayout, so the ids take slots 1 to 9 and the array size passed below is 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.btn1, 1);
        sViewsWithIds.put(R.id.bitmapPreview, 2);
        sViewsWithIds.put(R.id.selectBtn, 3);
        sViewsWithIds.put(R.id.startBtn, 4);
        sViewsWithIds.put(R.id.resetBtn, 5);
        sViewsWithIds.put(R.id.uploadBtn, 6);
        sViewsWithIds.put(R.id.btn2, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.cropParent, 9);
    }

    public HomeGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, though nothing is stored here.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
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

    /**
     * Casts the looked-up slots to the view types the superclass expects, in its parameter order,
     * and passes 0 because no observable fields are watched.
     */
    private HomeGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (View) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Resets the root's tag after the lookup, then tags the root with this binding before
        // queueing the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
