/*
 * Binds a LabelBoardEntity to a row that shows a preview image, a name and a "width*height" size
 * text, and forwards row clicks to a BindingCommand. The setters record which of the two variables
 * changed in a bit mask and request a rebind. executeBindings takes and clears the mask under the
 * lock and updates only the views tied to the changed bits. Clicks go through one callback object,
 * created in the constructor and attached to the root LinearLayout. The listener and the item are
 * read when the click happens, not at bind time.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ListItemLabelGoodsBindingImpl extends ListItemLabelGoodsBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ListItemLabelGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: the root layout at index 0, the image at 1, and the two
        // text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemLabelGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full invalidation. It is the only bit that attaches the
                // click listener, and the 0x5 mask includes it so the texts and the image are
                // refreshed as well.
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
            setItem((com.symenex.gprinter.entity.db.LabelBoardEntity) variable);
        }
        else if (3 == variableId) {
            // Id 3 is the click listener. Ids other than 2 and 3 return false, which tells the
            // caller the variable does not belong to this layout.
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.symenex.gprinter.entity.db.LabelBoardEntity Item) {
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
            // Bit 0x2 is set here, but no branch of executeBindings tests it, because the click
            // callback reads mItemClickListener itself when it is invoked.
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
        com.symenex.gprinter.entity.db.LabelBoardEntity item = mItem;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        java.lang.String itemLabelPreviewUrl = null;
        java.lang.String itemLabelName = null;
        java.lang.String javaLangStringFormatItemLabelWidthItemLabelHeight = null;
        com.symenex.gprinter.entity.LabelBoard itemLabel = null;
        int itemLabelWidth = 0;
        int itemLabelHeight = 0;

        // Mask 0x5 fires on a new item or a full invalidation. Each read stops at a null, which
        // leaves the name and URL null and both sizes 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }


                if (itemLabel != null) {
                    // read item.label.previewUrl
                    itemLabelPreviewUrl = itemLabel.getPreviewUrl();
                    // read item.label.name
                    itemLabelName = itemLabel.getName();
                    // read item.label.height
                    itemLabelHeight = itemLabel.getHeight();
                    // read item.label.width
                    itemLabelWidth = itemLabel.getWidth();
                }


                // read String.format("%d*%d", item.label.width, item.label.height)
                javaLangStringFormatItemLabelWidthItemLabelHeight = java.lang.String.format("%d*%d", itemLabelWidth, itemLabelHeight);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.image, itemLabelPreviewUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, itemLabelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, javaLangStringFormatItemLabelWidthItemLabelHeight);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs on the first pass and again after any later invalidateAll, but not on item or
            // listener changes.
            this.mboundView0.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.symenex.gprinter.entity.db.LabelBoardEntity item = mItem;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;



        // itemClickListener != null
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // A null listener makes the click do nothing. Otherwise the clicked view and the current
        // item, which may be null, are passed on.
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
