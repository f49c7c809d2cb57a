/*
 * Shows a pair of strings in a row. executeBindings writes the pair's first value to one text view
 * and its second to another, and the root view's click passes the clicked view and the current
 * pair to the command. Each setter sets a bit in a dirty mask under the object's lock and requests
 * a rebind. executeBindings takes and clears the mask and rewrites only what those bits cover.
 * invalidateAll sets bit 0x4, which installs the click listener and, through mask 0x5, rewrites
 * both texts.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;

public class ListItemGoodColumnSetBindingImpl extends ListItemGoodColumnSetBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map, so mapBindings finds all three views, slots 0 to 2, by their layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * The mask starts with every bit set, and the constructor's call to invalidateAll then
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListItemGoodColumnSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemGoodColumnSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The cast checks only that the object is a Pair, because of type erasure; non-String
        // elements fail later, at the point of use. Any id other than 2 or 3 returns false.
        if (2 == variableId) {
            setItem((kotlin.Pair<java.lang.String,java.lang.String>
            ) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kotlin.Pair<java.lang.String,java.lang.String>
     Item) {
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
            // Bit 0x2 is not tested in executeBindings, since the click callback reads
            // mItemClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the mask under the lock means bits set while the views update are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        kotlin.Pair<java.lang.String,java.lang.String>
         item = mItem;
        java.lang.String itemFirst = null;
        java.lang.String itemSecond = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read item != null
                boolean itemJavaLangObjectNull = false;


                // A null pair leaves both strings null, so both text views are cleared; a non-null
                // pair puts its first value in mboundView1 and its second in mboundView2.
                itemJavaLangObjectNull = (item) != (null);
                // read item != null ? item.first : null
                itemFirst = ((itemJavaLangObjectNull) ? (item.getFirst()) : (null));
                // read item != null ? item.second : null
                itemSecond = ((itemJavaLangObjectNull) ? (item.getSecond()) : (null));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final, so it is installed once, on full invalidation.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSecond);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        // item
        kotlin.Pair<java.lang.String,java.lang.String>
         item = mItem;

        // When the command is null the click does nothing; the pair passed along may itself be
        // null.
        if (itemClickListener != null) {
            itemClickListener.call(callbackArg_0, item);
        }
    }
}
