/*
 * Loads an image from the String item, or hides the image and shows a text view when the item is
 * null or empty. Clicks on the root FrameLayout go to a BindingCommand together with the item.
 * Setters mark a dirty bit and request a rebind, and executeBindings takes and clears the bits
 * under the lock before it updates the views. Bit 0x1 is the item, 0x2 the listener and 0x4 a full
 * invalidation, which also attaches the click callback.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemLabelImageBindingImpl extends ListItemLabelImageBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemLabelImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root FrameLayout at index 0, the text at 1 and the image at
        // 2. This is why the super call takes them in reverse order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLabelImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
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
        if (2 == variableId) {
            // Id 2 casts to String, so a value of another type fails here. Id 3 is the listener,
            // and any other id returns false.
            setItem((java.lang.String) variable);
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
    public void setItem(@Nullable java.lang.String Item) {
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String item = mItem;
        int itemLength = 0;
        boolean itemEmpty = false;
        int imageVisibility = 0;
        int textVisibility = 0;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;

        // Mask 0x5 recomputes visibility on a new item or a full invalidation. A listener change
        // alone leaves the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // read item.length(), a null item counts as empty
                itemLength = item != null ? item.length() : 0;


                // read item.length() == 0
                itemEmpty = (itemLength) == (0);
        if((dirtyFlags & 0x5L) != 0) {
            if(itemEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // the image shows when there is an item, the text otherwise
        imageVisibility = ((itemEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // For an item of length 5, the image is VISIBLE and the text GONE. For an empty or null
        // item it is the reverse.
        textVisibility = ((itemEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.image.setVisibility(imageVisibility);
            // The item goes to the image adapter even when it is empty, after its visibility has
            // been set. The third argument is null.
            xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.image, item, null);
            this.text.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs on the first pass and after any later invalidateAll, but not on item or
            // listener changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        java.lang.String item = mItem;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;



        // itemClickListener != null
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // The listener and the item are read at click time, so a listener set after binding takes
        // effect without a rebind. A null listener ignores the click.
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.call(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
