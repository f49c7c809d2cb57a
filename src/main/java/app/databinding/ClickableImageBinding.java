/*
 * Binds an item that shows either an image or its title text, depending on whether a string is
 * empty, and routes taps on the whole item to a BindingCommand. setImageUrl and setClickCommand
 * store their value, set bit 1 or 2 in dirtyFlags and request a rebind. executeBindings updates
 * visibility and the image from the string, and the click callback reads the command only when a
 * tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class ClickableImageBinding extends ImageTextItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray viewIdMap;
    // views
    private final FrameLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener;

    static {
        // No views are looked up by id; each bound view is found through its binding tag in the
        // layout.
        viewIdMap = null;
    }

    private long dirtyFlags = -1;

    public ClickableImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns false for ids other than 2 and 3, telling the caller the variable does not
        // belong to this binding.
        if (2 == variableId) {
            setImageUrl((String) variableValue);
        } else if (3 == variableId) {
            setClickCommand((BindingCommand) variableValue);
        } else {
            return false;
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that installs the root click listener, so that listener is set
            // only by a full invalidate, such as the one in the constructor.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setImageUrl(@Nullable String imageUrl) {
        // The string goes into the inherited text field, which both executeBindings and the click
        // callback read.
        this.text = imageUrl;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setClickCommand(@Nullable BindingCommand clickCommand) {
        this.command = clickCommand;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumber, android.view.View _internalCallbackViewArg) {
        java.lang.String callbackArg_0 = text;
        BindingCommand viewModelHeaderItemBackCommand = this.command;
        instanceofTag:
        {
            boolean viewModelHeaderItemBackCommandAreNotNull
                    = viewModelHeaderItemBackCommand != null;
            if (viewModelHeaderItemBackCommandAreNotNull) {
                // The command receives the tapped view and the current text.
                viewModelHeaderItemBackCommand.call(_internalCallbackViewArg, callbackArg_0);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textAndroidDatabindingAdapterStringIsEmpty = text;
        int textAndroidDatabindingAdapterStringIsEmptyViewVISIBLEViewGONE = 0;
        int textAndroidDatabindingAdapterStringIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 5 covers a new string (bit 1) or a full rebind (bit 4); a command change alone does
        // not touch the views.
        if ((dirtyFlags & 5L) != 0) {
            instanceofTag:
            {
                int textL = 0;
                // A null string counts as empty, with length 0.
                if (textAndroidDatabindingAdapterStringIsEmpty != null) {
                    textL = textAndroidDatabindingAdapterStringIsEmpty.length();
                }
                boolean textIsEmpty = (textL == 0);
                if ((dirtyFlags & 5L) != 0) {
                    if (textIsEmpty) {
                        dirtyFlags |= 16L | 64L;
                    } else {
                        dirtyFlags |= 8L | 32L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE. An empty or null string gives image 8
                // and title 0, while any non-empty string gives image 0 and title 8.
                if (textIsEmpty) {
                    textAndroidDatabindingAdapterStringIsEmptyViewVISIBLEViewGONE = 8;
                } else {
                    textAndroidDatabindingAdapterStringIsEmptyViewVISIBLEViewGONE = 0;
                }
                if (textIsEmpty) {
                    textAndroidDatabindingAdapterStringIsEmptyViewGONEViewVISIBLE = 0;
                } else {
                    textAndroidDatabindingAdapterStringIsEmptyViewGONEViewVISIBLE = 8;
                }
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            // The listener built in the constructor never changes, so installing it on the full
            // rebind is enough.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            ClickableImageBinding.this.imageView.setVisibility(textAndroidDatabindingAdapterStringIsEmptyViewVISIBLEViewGONE);
            // The image adapter receives the string even when it is empty and the image is hidden.
            BindingImageView.setAdapter(this.imageView, textAndroidDatabindingAdapterStringIsEmpty, null);
            this.titleText.setVisibility(textAndroidDatabindingAdapterStringIsEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * bindings[0] is the root frame, [1] the title text and [2] the image. With 0 local fields
     * nothing is observed, which is why onFieldChange always returns false.
     */
    private ClickableImageBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Listener 1 is created before this call, so the first bind has a non-null listener to
        // install on the root.
        invalidateAll();
    }
}
