/*
 * Binds one Font entry in a list. From the Font, executeBindings works out whether the download
 * button shows, whether the preview image or the name text shows, and which name to display, then
 * applies these to the views. The root view's click passes the view and the current Font to the
 * command. Each setter marks a bit in a dirty mask under the object's lock and requests a rebind.
 * executeBindings takes and clears the mask and touches only the views whose bits are set.
 * invalidateAll sets bit 0x4, which both installs the click listener and, through mask 0x5,
 * recomputes the item views.
 */
package com.symenex.gprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.generated.callback.OnClickListener;

public class ListItemFont2BindingImpl extends ListItemFont2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all four views, slots 0 to 3, by their layout tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    private long mDirtyFlags = -1L;

    public ListItemFont2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFont2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.btDownloadFont.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4 stays set and the next
                // executeBindings does a full pass.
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
            setItem((com.symenex.gprinter.entity.Font) variable);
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
    public void setItem(@Nullable com.symenex.gprinter.entity.Font Item) {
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
            // Bit 0x2 is never tested in executeBindings because the click callback reads
            // mItemClickListener at click time, so a new command changes no views.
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
            // Taking and clearing the mask under the lock keeps bits set during the view updates
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.Font item = mItem;
        java.lang.String itemPreviewUrl = null;
        java.lang.String itemNameCn = null;
        int btDownloadFontVisibility = 0;
        int imgVisibility = 0;
        int nameVisibility = 0;

        // 0x5 is the item bit 0x1 plus the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean itemIsExist = false;
                int itemId = 0;
                // With a null Font, isExist stays false and the id stays 0. The download button
                // then shows, the URL is null, and the name branch below gives a null name, with
                // the text view shown and the image hidden.
                if (item != null) {
                    itemPreviewUrl = item.getPreviewUrl();
                    itemIsExist = item.isExist();
                    itemId = item.getId();
                }

                // A Font whose isExist is true hides the download button; any other Font, or no
                // Font, shows it.
                btDownloadFontVisibility = itemIsExist ? android.view.View.GONE : android.view.View.VISIBLE;

                // the font with id 1 is the built-in default font
                boolean isDefaultFont = itemId == 1;
                // show the name instead of the preview for the default font or when there is no preview
                boolean showName;
                if (isDefaultFont) {
                    // The label comes from a string resource, not from the Font, and the image is
                    // hidden even when a preview URL is set.
                    itemNameCn = mboundView2.getResources().getString(R.string.setting_text_font_default);
                    showName = true;
                }
                else {
                    itemNameCn = item != null ? item.getNameCn() : null;
                    // For example, a Font with id 5 and a null or zero-length preview URL sets
                    // showName to true, so the image is hidden and the getNameCn text is shown;
                    // with a non-empty URL the reverse happens.
                    showName = (itemPreviewUrl != null ? itemPreviewUrl.length() : 0) == 0;
                }

                imgVisibility = showName ? android.view.View.GONE : android.view.View.VISIBLE;
                nameVisibility = showName ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.btDownloadFont.setVisibility(btDownloadFontVisibility);
            this.img.setVisibility(imgVisibility);
            // The preview URL goes to the image adapter each time the item bit is set, whether or
            // not the image is visible.
            xyz.mxlei.mvvmx.binding.BindingImageView.setAdapter(this.img, itemPreviewUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameCn);
            this.mboundView2.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object is final and never replaced, so it is set only on a full
            // invalidation, and item updates leave it in place.
            this.mboundView0.setOnClickListener(mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.symenex.gprinter.entity.Font item = mItem;
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;

        if (itemClickListener != null) {
            itemClickListener.call(callbackArg_0, item);
        }
    }
}
