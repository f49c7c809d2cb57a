/*
 * Turns a LabelBoardEntity into the widget_template_item row and routes three gestures to the
 * bound commands. A tap on the row goes to itemClickListener, a long press to itemClickListener2,
 * and a tap on the selected view to itemClickListener3. Each setter sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only what those bits cover. Views are refreshed when the item changes or on a full refresh. The
 * click listeners are attached only on a full refresh, because the callbacks read the current
 * fields at the moment of the gesture.
 */
package com.symenex.gprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingImageView;

public class WidgetTemplateItemBindingImpl extends WidgetTemplateItemBinding implements com.symenex.gprinter.generated.callback.OnLongClickListener.Listener, com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // layout_title has no expression but still needs a reference. It is placed at index 8,
        // after the tagged views 0 to 7, which is why mapBindings is given 9 slots.
        sViewsWithIds.put(R.id.layout_title, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WidgetTemplateItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WidgetTemplateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags have done their job once mapBindings has found the views, so they are
        // cleared.
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.selected.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        // Tags the root with this binding so a later lookup from the root view finds it.
        setRootTag(root);
        // listeners
        mCallback23 = new com.symenex.gprinter.generated.callback.OnLongClickListener(this, 2);
        mCallback24 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 makes the next pass both fill the views, since the 0x11 mask
                // matches, and attach the listeners.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a listener-only change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2, 5, 3 and 4 map to item, itemClickListener3, itemClickListener and
        // itemClickListener2. Any other id returns false so the caller knows this layout has no
        // such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((com.symenex.gprinter.entity.db.LabelBoardEntity) variable);
        }
        else if (5 == variableId) {
            setItemClickListener3((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (4 == variableId) {
            setItemClickListener2((xyz.mxlei.mvvmx.binding.BindingCommand3) variable);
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
            // Bit 0x1 is one of the two bits in the 0x11 mask, so a new item refreshes every text,
            // image and visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener3(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener3) {
        this.mItemClickListener3 = ItemClickListener3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bits 0x2, 0x4 and 0x8 are never tested in executeBindings, so a new command causes no
        // view work and is used at the next gesture.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener2(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.gprinter.entity.db.LabelBoardEntity, java.lang.Boolean> ItemClickListener2) {
        this.mItemClickListener2 = ItemClickListener2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the item or its label is null: null text and
        // image URL, false flags and zero sizes.
        java.lang.String formatItemLabelWH = null;
        LabelBoard itemLabel = null;
        LabelBoardEntity item = mItem;
        java.lang.String itemLabelName = null;
        java.lang.String itemLabelPreviewUrl = null;
        boolean itemSync = false;
        boolean itemSelected = false;
        int itemLabelType = 0;
        int itemLabelHeight = 0;
        int itemLabelWidth = 0;
        int itemSyncViewGONEViewVISIBLE = 0;
        int itemSelectedViewVISIBLEViewGONE = 0;
        int itemLabelTypeInt1ViewVISIBLEViewGONE = 0;
        int itemLabelTypeInt2ViewVISIBLEViewGONE = 0;

        // 0x11 is true when the item changed (0x1) or a full refresh (0x10) is pending.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null item, sync and selected stay false. The selected view is then shown
                // and the view at index 4 is hidden.
                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.sync
                    itemSync = item.getSync();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemSync) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // A null label keeps width and height at 0, so text2 shows "0*0". For a label with
                // width 40 and height 30, text2 shows "40*30". Type 1 shows the view at index 7,
                // type 2 shows the view at index 6, and any other type hides both.
                if (itemLabel != null) {
                    // read item.label.type
                    itemLabelType = itemLabel.getType();
                    // read item.label.height
                    itemLabelHeight = itemLabel.getHeight();
                    // read item.label.width
                    itemLabelWidth = itemLabel.getWidth();
                    // read item.label.previewUrl
                    itemLabelPreviewUrl = itemLabel.getPreviewUrl();
                    // read item.label.name
                    itemLabelName = itemLabel.getName();
                }

                // read item.sync ? View.GONE : View.VISIBLE
                itemSyncViewGONEViewVISIBLE = itemSync ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.selected ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = itemSelected ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read String.format("%d*%d", itemLabel.width, itemLabel.height)
                    formatItemLabelWH = java.lang.String.format("%d*%d", itemLabelWidth, itemLabelHeight);

            if((dirtyFlags & 0x11L) != 0) {
                if(itemLabelType == 1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemLabelType == 2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (itemLabel.type) == (1) ? View.VISIBLE : View.GONE
                itemLabelTypeInt1ViewVISIBLEViewGONE = (itemLabelType == 1) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (itemLabel.type) == (2) ? View.VISIBLE : View.GONE
                itemLabelTypeInt2ViewVISIBLEViewGONE = (itemLabelType == 2) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // All seven views are updated together, so a new item never leaves text from the previous
        // row behind.
        if ((dirtyFlags & 0x11L) != 0) {
            BindingImageView.setAdapter(this.image, itemLabelPreviewUrl, null);
            this.mboundView4.setVisibility(itemSelectedViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(itemLabelTypeInt2ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(itemLabelTypeInt1ViewVISIBLEViewGONE);
            // The view named selected is hidden when the item is synced and shown otherwise. The
            // selected flag controls the view at index 4 instead.
            this.selected.setVisibility(itemSyncViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.text1, itemLabelName);
            TextViewBindingAdapter.setText(this.text2, formatItemLabelWH);
        }
        // Only a full refresh attaches the listeners. They stay in place across item changes
        // because they read mItem and the commands when fired.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
            this.mboundView0.setOnLongClickListener(mCallback23);
            this.selected.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.symenex.gprinter.entity.db.LabelBoardEntity item = mItem;
        // itemClickListener2
        xyz.mxlei.mvvmx.binding.BindingCommand3<com.symenex.gprinter.entity.db.LabelBoardEntity, java.lang.Boolean> itemClickListener2 = mItemClickListener2;

        // The fields are copied to locals first so that one gesture sees a single consistent item
        // and command. With no long-press command the result stays null, and safeUnbox turns it
        // into false, leaving the long press unconsumed.
        java.lang.Boolean callbackAndroidUtilFunction4Item = null;
        // itemClickListener2 != null
        boolean itemClickListener2JavaLangObjectNull = false;

        itemClickListener2JavaLangObjectNull = (itemClickListener2) != (null);
        if (itemClickListener2JavaLangObjectNull) {

            callbackAndroidUtilFunction4Item = (java.lang.Boolean) itemClickListener2.call(callbackArg_0, item);
        }
        return androidx.databinding.ViewDataBinding.safeUnbox(callbackAndroidUtilFunction4Item);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        switch(sourceId) {
            // A tap on the root row passes the tapped view and the current item to
            // itemClickListener, if one is set.
            case 1: {
                // item
                com.symenex.gprinter.entity.db.LabelBoardEntity item = mItem;
                // itemClickListener
                xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {

                    itemClickListener.call(view, item);
                }
                break;
            }
            // A tap on the selected view goes to itemClickListener3 with the current item. If that
            // command is null, the tap does nothing.
            case 3: {
                // itemClickListener3 != null
                boolean itemClickListener3JavaLangObjectNull = false;
                // item
                com.symenex.gprinter.entity.db.LabelBoardEntity item = mItem;
                // itemClickListener3
                xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener3 = mItemClickListener3;

                itemClickListener3JavaLangObjectNull = (itemClickListener3) != (null);
                if (itemClickListener3JavaLangObjectNull) {

                    itemClickListener3.call(view, item);
                }
                break;
            }
        }
    }
}
