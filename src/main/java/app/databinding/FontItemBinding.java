/*
 * Binds one font list row: each font change sets the close button, preview image and name text
 * from the font's id, existence flag and preview URL, and a root click passes the font to the
 * command. Setters store a variable, raise its bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits under the lock and touches only the views those
 * bits cover. Bit 0x1 is the font, 0x2 the command and 0x4 a full rebind; higher bits are computed
 * locally within one pass and steer the choices made in it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.Font;

import com.symenex.gprinter.generated.callback.OnClickListener;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class FontItemBinding extends FontItemBaseBinding implements OnClickListener.Listener {

    /**
     * Null, so the four views given to mapBindings are located through their binding tags, not
     * through view ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x4 before the first
     * pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FontItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views into an array indexed 0 to 3, which the private
        // constructor casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FontItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[1]
            );
        // The tags have already served mapBindings, so each bound view's tag is cleared.
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with source id 1. The click reaches _internalCallbackOnClick, which reads font and
        // command at click time.
        mCallback15 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only the full-rebind bit is set; it matches both the font mask 0x5 and the click-listener
     * mask 0x4 in executeBindings.
     */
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
            setFont((Font) variable);
        }
        else if (3 == variableId) {
            setCommand((BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The font is stored before bit 0x1 is raised, so the requested rebind reads the new value;
     * null is accepted and binds as an absent font.
     */
    public void setFont(@Nullable Font Font) {
        this.font = Font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is raised, but executeBindings never tests it; a new command takes effect at the
     * next click without any view update.
     */
    public void setCommand(@Nullable BindingCommand Command) {
        this.command = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        // Snapshot and clear happen together under the lock, so a setter that runs during this
        // pass raises fresh bits that schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Font font = this.font;
        // the name text replaces the preview image for the default font or a missing preview
        boolean showName = true;
        java.lang.String fontImagePreviewUrl = null;
        int downloadVisibility = 0;
        boolean fontIsDefault = false;

        // Entered for a font change or a full rebind. With a null font every read keeps its
        // default (no URL, not existing, id 0), so the close button shows and the row is treated
        // as a non-default font.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean fontIsExist = false;
                int fontId = 0;
                if (font != null) {
                    // read font.previewUrl
                    fontImagePreviewUrl = font.getPreviewUrl();
                    // read font.isExist()
                    fontIsExist = font.isExist();
                    // read font.id
                    fontId = font.getId();
                }
            // These bits only steer later steps of this pass; they are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(fontIsExist) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read font.isExist() ? View.GONE : View.VISIBLE
                downloadVisibility = ((fontIsExist) ? (View.GONE) : (View.VISIBLE));
                // Id 1 marks the default font, which takes its name from a string resource and
                // always shows the name instead of a preview.
                fontIsDefault = fontId == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(fontIsDefault) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // Checked only for a non-default font (bit 0x200); a null URL counts as length 0, so null
        // and "" both let the name text replace the preview.
        boolean previewUrlEmpty = (dirtyFlags & 0x200L) != 0 && (fontImagePreviewUrl != null ? fontImagePreviewUrl.length() : 0) == 0;
        // getNameCn is read only for a non-default, non-null font; for the default font the
        // resource string below overwrites this value.
        java.lang.String androidTextViewFontNameStringValueFontNameCn = (dirtyFlags & 0x20L) != 0 && font != null ? font.getNameCn() : null;
        int previewVisibility;
        int nameVisibility;

        if ((dirtyFlags & 0x5L) != 0) {
            if(fontIsDefault) {
                    androidTextViewFontNameStringValueFontNameCn = this.mboundView2.getResources().getString(R.string.setting_text_font_default);
            }
            // Example: id 5 with a non-empty URL gives previewUrlEmpty false, so showName is false
            // and the preview is VISIBLE while the name is GONE; with a null URL the name is
            // VISIBLE and the preview GONE.
            if(!fontIsDefault) {
                    showName = previewUrlEmpty;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(showName) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            previewVisibility = ((showName) ? (View.GONE) : (View.VISIBLE));
            nameVisibility = ((showName) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            androidTextViewFontNameStringValueFontNameCn = null;
            previewVisibility = 0;
            nameVisibility = 0;
        }
        // The close button is GONE when isExist() is true and VISIBLE otherwise, so a null font
        // shows it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeButton.setVisibility(downloadVisibility);
            this.iconView.setVisibility(previewVisibility);
            BindingImageView.setAdapter(this.iconView, fontImagePreviewUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidTextViewFontNameStringValueFontNameCn);
            this.mboundView2.setVisibility(nameVisibility);
        }
        // Only a full rebind attaches the listener; the same object stays attached, so later font
        // or command changes need no new attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both variables are read when the click happens. The font may be null and is passed
        // unchanged; sourceId is not checked because only the listener with id 1 calls this
        // method.
        Font font = this.font;
        BindingCommand command = this.command;
        // command != null
        boolean commandJavaLangObjectNull = false;



        commandJavaLangObjectNull = (command) != (null);
        if (commandJavaLangObjectNull) {




            command.call(callbackArg_0, font);
        }
    }
    /* flag mapping
        flag 0 (0x1L): font
        flag 1 (0x2L): command
        flag 2 (0x4L): null
        flag 3 (0x8L): preview image shown
        flag 4 (0x10L): name text shown
        flag 5 (0x20L): font.id != 1
        flag 6 (0x40L): font.id == 1
        flag 7 (0x80L): !font.isExist()
        flag 8 (0x100L): font.isExist()
        flag 9 (0x200L): font.id != 1
        flag 10 (0x400L): font.id == 1
        flag 11 (0x800L): preview image shown
        flag 12 (0x1000L): name text shown
    flag mapping end*/
}
