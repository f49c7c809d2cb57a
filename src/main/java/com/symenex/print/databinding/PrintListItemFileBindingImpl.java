/*
 * Binds a java.io.File to a list row: executeBindings writes the file name and a size in kilobytes
 * into two text views, and attaches two listeners that call the matching BindingCommand with the
 * current item. Each setter stores its value, ORs its bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings takes and clears those bits, then updates only the views they
 * cover. The commands are read when a click arrives, not at bind time, so swapping one needs no
 * view update.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;
import com.symenex.print.generated.callback.OnClickListener;

/**
 * Shows a java.io.File's name and size and forwards clicks on layout2 and open to two separate
 * BindingCommands, passing the current item.
 */
public class PrintListItemFileBindingImpl extends PrintListItemFileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The icon is the only view found by its id, and executeBindings never writes to it. It
        // takes slot 4, after the root and the three text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public PrintListItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrintListItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.layout2.setTag(null);
        this.name.setTag(null);
        this.open.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Both listeners call back into _internalCallbackOnClick with their own source id: 1 for
        // the listener set on layout2, 2 for the one set on open.
        mCallback20 = new OnClickListener(this, 2);
        // Sets the bit owned by invalidateAll, so the first executeBindings attaches the listeners
        // and fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. A pending item bit can be dropped because 0x8 alone
                // passes both the 0x9 and the 0x8 tests in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Unknown ids leave this false, so the caller learns the layout has no such variable. A
        // value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.io.File) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (BR.itemPreviewClickListener == variableId) {
            setItemPreviewClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.io.File Item) {
        // The field is written before the bit is set, so the pass that consumes bit 0x1 reads this
        // file.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No test in executeBindings uses 0x2, or 0x4 below. Each command is read at click
            // time, so these bits only keep hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setItemPreviewClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemPreviewClickListener) {
        this.mItemPreviewClickListener = ItemPreviewClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemPreviewClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File item = mItem;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        xyz.mxlei.mvvmx.binding.BindingCommand itemPreviewClickListener = mItemPreviewClickListener;
        java.lang.String itemNameJavaLangString = null;
        java.lang.String sizeKbString = null;
        long itemLengthLong = 0;
        float sizeKbFloat = 0f;

        // Mask 0x9 is the item bit or the invalidateAll bit. For a 1536-byte file, sizeKbFloat is
        // 1.5 and the size text becomes "1.50kb". The format uses the default locale's decimal
        // separator.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null item leaves the name null and the length 0, which gives "0.00kb".
                // java.io.File.length also returns 0 for a file that does not exist.
                if (item != null) {
                    // read item.name
                    itemNameJavaLangString = item.getName();
                    // read item.length()
                    itemLengthLong = item.length();
                }

                // read (item.length() / 1024f)
                sizeKbFloat = (itemLengthLong) / (1024f);

                // read String.format("%.2fkb", (item.length() / 1024f))
                sizeKbString = java.lang.String.format("%.2fkb", sizeKbFloat);
        }
        // The listener objects never change, so they are attached only when invalidateAll has run.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layout2.setOnClickListener(mCallback19);
            this.open.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, sizeKbString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // item
        java.io.File item = mItem;
        // itemPreviewClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemPreviewClickListener = mItemPreviewClickListener;
        // itemPreviewClickListener != null
        boolean itemPreviewClickListenerJavaLangObjectNull = false;
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;

        // The item and both commands are read now, so a click uses whatever was last set, even
        // before a rebind has run. A null command makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    // Passes the clicked view and the current item, which may be null.
                    itemClickListener.call(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // itemPreviewClickListener != null
                itemPreviewClickListenerJavaLangObjectNull = (itemPreviewClickListener) != (null);
                if (itemPreviewClickListenerJavaLangObjectNull) {

                    itemPreviewClickListener.call(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): itemPreviewClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
