/*
 * Binds one file entry in a list. The file's name and its size in kilobytes go into two TextViews,
 * and two click listeners pass the clicked view and the current File to whichever command objects
 * are set when the click happens. Each setter records a bit in a dirty mask under the object's
 * lock and then requests a rebind. executeBindings takes and clears that mask, then refreshes only
 * the views whose bits are set. invalidateAll sets the one bit that installs the listeners, so the
 * first pass after construction attaches them.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.generated.callback.OnClickListener;

public class ListItemFileBindingImpl extends ListItemFileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.icon is found by its id and stored in slot 4 of the five-slot
        // bindings array, while the other four views fill slots 0 to 3 from their layout tags.
        sViewsWithIds.put(R.id.icon, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    private long mDirtyFlags = -1L;

    public ListItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags have already served mapBindings in locating these views, so they are cleared
        // here.
        this.layout.setTag(null);
        this.name.setTag(null);
        this.open.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving bit 0x8 alone; executeBindings tests that
                // bit to install listeners and, through mask 0x9, to rewrite the texts.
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
        boolean variableSet = true;
        // An id this layout does not know returns false and changes nothing, so the caller can
        // tell the variable does not belong here.
        if (2 == variableId) {
            setItem((java.io.File) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (7 == variableId) {
            setItemPreviewClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable java.io.File Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bits 0x2 and 0x4 are never tested in executeBindings, because clicks read the
            // listener fields directly; a new command changes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemPreviewClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemPreviewClickListener) {
        this.mItemPreviewClickListener = ItemPreviewClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset inside the lock, so a setter that runs while the views
            // update sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File item = mItem;
        java.lang.String itemFormatSize = null;
        java.lang.String itemName = null;

        // 0x9 is the file bit 0x1 plus the full-invalidation bit 0x8; after setItem alone the mask
        // is 0x1, so only the texts are rewritten and the listeners are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
                long itemLength = 0L;
                // With a null file the name stays null and the length stays 0, so the name view is
                // cleared and the size text becomes 0.00kb; File.length also returns 0 for a path
                // that does not exist.
                if (item != null) {
                    itemName = item.getName();
                    itemLength = item.length();
                }

                // file size shown in kilobytes
                float itemLengthKb = itemLength / 1024.0f;
                // For example, a 1536-byte file gives 1.5 and the text 1.50kb. String.format
                // without a Locale uses the default locale, so the decimal separator can differ.
                itemFormatSize = java.lang.String.format("%.2fkb", itemLengthKb);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.layout.setOnClickListener(mCallback13);
            this.open.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, itemFormatSize);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        java.io.File item = mItem;

    // The File is read once before the switch, so either branch passes the File that was bound at
    // click time; if the matching command is null, the click does nothing.
    switch(sourceId) {
        case 2: {
            xyz.mxlei.mvvmx.binding.BindingCommand itemPreviewClickListener = mItemPreviewClickListener;
            if (itemPreviewClickListener != null) {
                itemPreviewClickListener.call(callbackArg_0, item);
            }
            break;
        }
        case 1: {
            xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
            if (itemClickListener != null) {
                itemClickListener.call(callbackArg_0, item);
            }
            break;
        }
    }
    }
}
