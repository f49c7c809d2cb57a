/*
 * Binds a label settings layout. Its eleven id-mapped controls are handed to the parent binding,
 * and its two tagged text views get fixed captions. The only dirty bit is the one invalidateAll
 * sets, so executeBindings writes the captions on the first pass and again only after another
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelSettingsBinding extends PrintPdfParamBaseBinding {

    /**
     * Maps resource view ids to slots 3 through 13 of a fourteen-slot bindings array; slots 0 to 2
     * are the root and the two caption views, which are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296753, 3);
        sViewsWithIds.put(2131297045, 4);
        sViewsWithIds.put(2131296548, 5);
        sViewsWithIds.put(2131296750, 6);
        sViewsWithIds.put(2131296819, 7);
        sViewsWithIds.put(2131296822, 8);
        sViewsWithIds.put(2131296820, 9);
        sViewsWithIds.put(2131296821, 10);
        sViewsWithIds.put(2131296445, 11);
        sViewsWithIds.put(2131296416, 12);
        sViewsWithIds.put(2131296724, 13);
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;
    public LabelSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private LabelSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent constructor in its parameter order, not slot order, so swapping
        // two casts would put views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0
                , (Button) bindings[12]
                , (EditText) bindings[11]
                , (EditText) bindings[5]
                , (Button) bindings[13]
                , (TextView) bindings[6]
                , (Spinner) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (EditText) bindings[4]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value)  {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each caption joins one string resource with a shared second resource in parentheses, so
        // strings A and B give "A(B)". The strings are read from the view's own resources, which
        // follow the current configuration.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, this.mboundView1.getResources().getString(2131820924) + "(" + this.mboundView1.getResources().getString(2131821045) + ")");
            TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(2131820923) + "(" + this.mboundView2.getResources().getString(2131821045) + ")");
        }
    }
}
