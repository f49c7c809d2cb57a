/*
 * Binds a Kotlin Pair of two integers to a single DrawableTextView row. setItem stores the pair,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then writes both numbers to the view when either bit is set.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.symenex.gprinter.ui.widget.DrawableTextView;

import kotlin.Pair;

public class ListItemImageTypeBindingImpl extends ListItemImageTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ListItemImageTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemImageTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawableTextView) bindings[0]
            );
        this.text.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so that the first pass writes the view even before any item is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in, because bit 0x2 alone makes
                // executeBindings refresh everything.
                mDirtyFlags = 0x2L;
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
        // Id 2 is the item. Any other id returns false, and a value that is not a Pair fails the
        // cast.
        if (2 == variableId) {
            setItem((Pair<Integer, Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Pair<Integer, Integer> Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take its snapshot and reset the
            // flags, so a bit set during that step is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Pair<Integer, Integer> item = mItem;
        java.lang.Integer itemFirst = null;
        java.lang.Integer itemSecond = null;
        int itemSecondSafeUnbox = 0;
        int itemFirstSafeUnbox = 0;

        // Mask 0x3 covers both the item bit and the invalidation bit. A null item or a null
        // component unboxes to 0, so Pair(null, 5) yields a text value of 0 and a drawable value
        // of 5.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.second
                    itemSecond = item.getSecond();
                    // read item.first
                    itemFirst = item.getFirst();
                }


                // read (Integer) item.second
                itemSecondSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemSecond);
                // read (Integer) item.first
                itemFirstSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(itemFirst);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The first number goes to setText(int), which reads it as a string resource id. The
            // second number fills the third of the four drawable arguments, and the other three
            // are 0.
            this.text.setText(itemFirstSafeUnbox);
            com.symenex.gprinter.binding.DrawableTextViewBindingAdapters.setDrawables(this.text, 0, 0, itemSecondSafeUnbox, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
