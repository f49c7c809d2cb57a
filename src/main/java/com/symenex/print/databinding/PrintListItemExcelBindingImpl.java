/*
 * Implements the Excel list item binding. The title shows the item's name, the sub text shows its
 * creation time formatted by dateFormat, and row clicks, row long clicks and clicks on open go to
 * the three listener variables. Each setter sets one dirty bit and requests a rebind;
 * executeBindings takes and clears the bits under the lock and refreshes only the views whose
 * inputs changed. The listener objects are attached once, on the first full rebind, and the
 * handlers read the current listener and item when the event fires.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintListItemExcelBindingImpl extends PrintListItemExcelBinding implements com.symenex.print.generated.callback.OnLongClickListener.Listener, com.symenex.print.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only icon is looked up by ID, which places it in slot 4 after the four views found by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // listeners
    private final android.view.View.OnLongClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public PrintListItemExcelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 for the tagged views and 4 for icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrintListItemExcelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as layout2. Slot 1 is title, slot 2 is sub and slot 3 is
        // open.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // icon is not cleared here because it was found by its ID rather than by a binding tag.
        this.layout2.setTag(null);
        this.open.setTag(null);
        this.sub.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.symenex.print.generated.callback.OnLongClickListener(this, 2);
        mCallback4 = new com.symenex.print.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.symenex.print.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20. Every update mask in executeBindings includes this bit, so
                // the next pass refreshes both texts and attaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Routes each known BR id to its typed setter; an unknown id returns false, and a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.symenex.data.entity.db.Excel) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (BR.dateFormat == variableId) {
            setDateFormat((java.text.SimpleDateFormat) variable);
        }
        else if (BR.itemClickListener2 == variableId) {
            setItemClickListener2((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (BR.itemClickListener3 == variableId) {
            setItemClickListener3((xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.symenex.data.entity.db.Excel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 feeds both the title and the sub text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2, so this only records the change; the row
            // click handler reads mItemClickListener when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.text.SimpleDateFormat DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            // 0x4 is in the 0x25 mask but not in 0x21, so only the sub text is set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener2(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener2) {
        this.mItemClickListener2 = ItemClickListener2;
        synchronized(this) {
            // Bit 0x8 causes no view update either; the click handler for open reads the new value
            // when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClickListener2);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener3(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> ItemClickListener3) {
        this.mItemClickListener3 = ItemClickListener3;
        synchronized(this) {
            // Bit 0x10 causes no view update; the long-click handler reads mItemClickListener3
            // when the event fires.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemClickListener3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero observable fields, so no local field id arrives here and
        // the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setter called during this pass sets
            // a fresh bit and gets its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.data.entity.db.Excel item = mItem;
        java.lang.String dateFormatFormatItemCreateTime = null;
        java.lang.String itemName = null;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        java.text.SimpleDateFormat dateFormat = mDateFormat;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener2 = mItemClickListener2;
        xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> itemClickListener3 = mItemClickListener3;
        long itemCreateTime = 0;

        // Example: setDateFormat leaves flags 0x4, and 0x4 & 0x25 is nonzero, so this block runs
        // and sub is set below, while 0x4 & 0x21 is zero, so title is left as is. With a null
        // item, itemCreateTime stays 0 and itemName stays null.
        if ((dirtyFlags & 0x25L) != 0) {



                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                }


                // read dateFormat.format(item.createTime)
                dateFormatFormatItemCreateTime = ((dateFormat) != null) ? (dateFormat).format(itemCreateTime) : null;


                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }

        // Only invalidateAll and the all-ones start value set 0x20, so the listeners are attached
        // on the first pass and not again on later item or format changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.layout2.setOnClickListener(mCallback2);
            this.layout2.setOnLongClickListener(mCallback3);
            this.open.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sub, dateFormatFormatItemCreateTime);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.symenex.data.entity.db.Excel item = mItem;
        // itemClickListener3.call(view, item)
        java.lang.Boolean itemClickListener3MViewItemJavaLangBoolean = null;
        // itemClickListener3 != null
        boolean itemClickListener3JavaLangObjectNull = false;
        // itemClickListener3
        xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.data.entity.db.Excel,java.lang.Boolean> itemClickListener3 = mItemClickListener3;


        // itemClickListener3 != null
        itemClickListener3JavaLangObjectNull = (itemClickListener3) != (null);
        // With no long-click listener the method returns false, reporting the event as unhandled;
        // otherwise the listener's Boolean becomes the result.
        if (itemClickListener3JavaLangObjectNull) {



            // itemClickListener3.call
            itemClickListener3MViewItemJavaLangBoolean = itemClickListener3.call(callbackArg_0, item);
            return itemClickListener3MViewItemJavaLangBoolean;
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 serves the row click and case 3 the click on open; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // item
                com.symenex.data.entity.db.Excel item = mItem;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                // A null listener makes the click do nothing. The item passed is the one current
                // at click time, and it may be null.
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                com.symenex.data.entity.db.Excel item = mItem;
                // itemClickListener2
                xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener2 = mItemClickListener2;
                // itemClickListener2 != null
                boolean itemClickListener2JavaLangObjectNull = false;



                itemClickListener2JavaLangObjectNull = (itemClickListener2) != (null);
                if (itemClickListener2JavaLangObjectNull) {




                    itemClickListener2.call(callbackArg_0, item);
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
        flag 2 (0x4L): dateFormat
        flag 3 (0x8L): itemClickListener2
        flag 4 (0x10L): itemClickListener3
        flag 5 (0x20L): null
    flag mapping end*/
}
