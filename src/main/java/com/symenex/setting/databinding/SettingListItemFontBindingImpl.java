/*
 * Binds one font row. From the row's Font and the observed default font id it chooses the download
 * button's icon and visibility and loads the preview image. A click anywhere on the row root
 * passes the clicked view and the Font to the BindingCommand. Setters and changes of the
 * ObservableInt set bits in mDirtyFlags under the lock, and executeBindings takes and clears them
 * and updates only the views whose inputs changed. The Font itself is not observed, so edits to an
 * existing Font show only after setItem or invalidateAll.
 */
package com.symenex.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.symenex.setting.BR;
import com.symenex.setting.R;
import com.symenex.setting.generated.callback.OnClickListener;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class SettingListItemFontBindingImpl extends SettingListItemFontBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views in the 3-entry array are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public SettingListItemFontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingListItemFontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for defaultFontId.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.btDownloadFont.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after mCallback1 exists, because the full rebind it schedules attaches that
        // listener to the root; the callback's source id 1 is ignored by _internalCallbackOnClick
        // since it is the only one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask executeBindings tests (0xb, 0xa, 0x8), so a full rebind
                // refreshes the icon, the visibility, the preview and the root listener.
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
        // Three ids are accepted and anything else returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.defaultFontId == variableId) {
            setDefaultFontId((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.symenex.gprinter.entity.Font) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDefaultFontId(@Nullable androidx.databinding.ObservableInt defaultFontId) {
        // Registering before storing moves change tracking to the new ObservableInt, so later set
        // calls on it reach onFieldChange as slot 0 and set 0x1 again.
        updateRegistration(0, defaultFontId);
        this.mDefaultFontId = defaultFontId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultFontId);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.symenex.gprinter.entity.Font Item) {
        // The Font is stored without registration; its fields are read only during
        // executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        // Bit 0x4 is in none of the masks executeBindings tests, so a new listener changes no
        // view; the click handler reads mItemClickListener at click time instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultFontId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDefaultFontId(androidx.databinding.ObservableInt DefaultFontId, int fieldId) {
        // Only whole-value notifications (BR._all), which ObservableInt.set sends, count as a
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared in one locked step, so changes made during the update
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt defaultFontId = mDefaultFontId;
        int defaultFontIdGetValue = 0;
        com.symenex.gprinter.entity.Font item = mItem;
        int itemId = 0;
        boolean equals = false;
        java.lang.String itemPreviewUrl = null;
        android.graphics.drawable.Drawable btDownloadFontContextGetDrawableDefaultFontIdGetValueItemIdEquals = null;
        boolean itemExistDefaultFontIdGetValueItemIdNotEquals = false;
        boolean itemExist = false;
        int btDownloadFontItemExistViewGONEViewVISIBLE = 0;

        // 0xb gathers defaultFontId, item and full rebind, which are the inputs of the icon and
        // the visibility. A null defaultFontId or item leaves value, id and exist at 0, 0 and
        // false; with both null the ids match, since 0 == 0.
        if ((dirtyFlags & 0xbL) != 0) {


            if (defaultFontId != null) {
                // read defaultFontId.get()
                defaultFontIdGetValue = defaultFontId.get();
            }


            if (item != null) {
                // read item.exist
                itemExist = item.isExist();
                // read item.id
                itemId = item.getId();
            }


                // Records which side of item.exist applies; 0x80 is used below to decide whether
                // the id inequality must be computed.
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemExist) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


            // read defaultFontId.get() == item.id
            equals = (defaultFontIdGetValue) == (itemId);
            if((dirtyFlags & 0xbL) != 0) {
                if(equals) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



            // For example, default id 3 and item id 3 give setting_ic_normal, while item id 5
            // gives setting_ic_update.
            if(equals) {
                    btDownloadFontContextGetDrawableDefaultFontIdGetValueItemIdEquals = androidx.appcompat.content.res.AppCompatResources.getDrawable(btDownloadFont.getContext(), R.drawable.setting_ic_normal);
            }
            else {
                    btDownloadFontContextGetDrawableDefaultFontIdGetValueItemIdEquals = androidx.appcompat.content.res.AppCompatResources.getDrawable(btDownloadFont.getContext(), R.drawable.setting_ic_update);
            }

            // The preview URL depends only on item (0xa is item plus full rebind), so a change of
            // the default id leaves the image alone.
            if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    // read item.previewUrl
                    itemPreviewUrl = item.getPreviewUrl();
                }
            }
        }
        // The inequality is computed only for an existing font; for a missing one the next step
        // forces false.
        if ((dirtyFlags & 0x80L) != 0) {

                // read defaultFontId.get() != item.id
                itemExistDefaultFontIdGetValueItemIdNotEquals = (defaultFontIdGetValue) != (itemId);
        }
        // With default id 3: item id 5 and exist true gives true, so GONE; exist false gives
        // false, so VISIBLE with the update icon; item id 3 gives VISIBLE with the normal icon.
        if ((dirtyFlags & 0xbL) != 0) {

                // read (item.exist) ? (defaultFontId.get() != item.id) : false
                itemExistDefaultFontIdGetValueItemIdNotEquals = ((itemExist) ? (itemExistDefaultFontIdGetValueItemIdNotEquals) : (false));
                if((dirtyFlags & 0xbL) != 0) {
                    if(itemExistDefaultFontIdGetValueItemIdNotEquals) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // a downloaded font that is not the default hides the button
                btDownloadFontItemExistViewGONEViewVISIBLE = ((itemExistDefaultFontIdGetValueItemIdNotEquals) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btDownloadFont, btDownloadFontContextGetDrawableDefaultFontIdGetValueItemIdEquals);
            this.btDownloadFont.setVisibility(btDownloadFontItemExistViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // No placeholder drawable is passed for the preview.
            BindingImageView.setAdapter(this.img, itemPreviewUrl, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The root listener never changes, so it is attached only on a full rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.symenex.gprinter.entity.Font item = mItem;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        BindingCommand itemClickListener = mItemClickListener;



        // The command and Font are copied when the click happens, so the latest values are used;
        // with no command the click is ignored, and a null item is passed on unchanged.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.call(callbackArg_0,item);
        }
    }
    // callbacks
    private final View.OnClickListener mCallback1;
    /* dirty flags
        0x1L: defaultFontId
        0x2L: item
        0x4L: itemClickListener
        0x8L: full rebind
        0x10L / 0x20L: defaultFontId.get() == item.id false / true
        0x40L / 0x80L: item.exist false / true
        0x100L / 0x200L: (item.exist) ? (defaultFontId.get() != item.id) : false, false / true
    */
}
