/*
 * Binds one file row. The row shows the file's name and a formatted last-modified time, and it
 * forwards clicks on the row, long clicks on the row and clicks on the time view to command
 * objects, each call passing the current file. Setters store a variable, OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the text views whose inputs changed. Click callbacks read the command and file
 * fields when the event happens, so a command replaced after binding takes effect without
 * reinstalling the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;
import com.symenex.gprinter.generated.callback.OnLongClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

import xyz.mxlei.mvvmx.R;

public class FileItemBinding extends ListItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * Places R.id.icon at slot 4 of the array filled by mapBindings, because that view is located
     * by its id rather than by a binding tag.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }

    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    private final android.view.View.OnLongClickListener mCallback1;

    public FileItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 5-slot array: slot 0 is the root layout, slots 1 to 3 are the three
        // text views, and slot 4 is the icon from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FileItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ImageView) objects[4]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[3]
                , (TextView) objects[2]
                , (TextView) objects[1]
        );

        // Clears the tags that were used to find these views during mapping.
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);

        // listeners
        mCallback2 = new OnClickListener(this, 3);
        // The source ids route each event to a case of the callback methods: 3 (mCallback2,
        // installed on the time view) and 1 (mCallback3, installed on the root) go to
        // _internalCallbackOnClick, and 2 goes to _internalCallbackOnLongClick, which ignores the
        // id.
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnLongClickListener(this, 2);
        setRootTag(view);
        // Sets only bit 0x20, which is the bit that installs the three listeners during the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is ever registered and no field change can
        // require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids that are not listed return false so the caller knows this binding ignored the
        // variable; a listed id with a value of the wrong type fails at the cast.
        if (2 == variableId) {
            setFile((java.io.File) variable);
        } else if (6 == variableId) {
            setLongClickCommand((xyz.mxlei.mvvmx.binding.BindingCommand3) variable);
        } else if (3 == variableId) {
            setClickCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        } else if (1 == variableId) {
            setDateFormat((java.text.SimpleDateFormat) variable);
        } else if (4 == variableId) {
            setDeleteCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any earlier bits; 0x20 alone still triggers every
            // step, because it is part of each mask that executeBindings tests.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public void setDateFormat(@androidx.annotation.Nullable java.text.SimpleDateFormat DateFormat) {
        this.dateFormat = DateFormat;
        synchronized (this) {
            // Bit 0x8 together with 0x1 (file) and 0x20 (all) makes up mask 0x29, which recomputes
            // the time text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setFile(@androidx.annotation.Nullable java.io.File File) {
        this.photoFile = File;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClickCommand(@androidx.annotation.Nullable xyz.mxlei.mvvmx.binding.BindingCommand ClickCommand) {
        this.clickCommand = ClickCommand;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setDeleteCommand(@androidx.annotation.Nullable xyz.mxlei.mvvmx.binding.BindingCommand DeleteCommand) {
        // The delete command is stored in longClickCommand, which case 3 of the click callback
        // calls. Bit 0x10 drives no view update, because the callback reads the field at click
        // time.
        this.longClickCommand = DeleteCommand;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setLongClickCommand(@androidx.annotation.Nullable xyz.mxlei.mvvmx.binding.BindingCommand3 LongClickCommand) {
        // Stored in itemCommand, the command that the long-click callback calls.
        this.itemCommand = LongClickCommand;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int source, android.view.View callbackArg_0) {
        switch(source){
            // Source 3 is the time view's listener.
            case(3): {
                // command != null
                boolean fileJavaLangObjectNull = false;
                xyz.mxlei.mvvmx.binding.BindingCommand longClickCommand = this.longClickCommand;
                java.io.File file = this.photoFile;

                fileJavaLangObjectNull = (longClickCommand) != (null);
                if (fileJavaLangObjectNull) {
                    // The command receives the clicked view and the file, which may be null.
                    longClickCommand.call(callbackArg_0, file);
                }
                break;
            }
            case(1): {
                xyz.mxlei.mvvmx.binding.BindingCommand clickCommand = this.clickCommand;
                // command != null
                boolean fileJavaLangObjectNull = false;
                java.io.File file = this.photoFile;

                fileJavaLangObjectNull = (clickCommand) != (null);
                if (fileJavaLangObjectNull) {
                    clickCommand.call(callbackArg_0, file);
                }
                break;
            }
            default:
               break;
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int source, android.view.View callbackArg_0) {
        // command != null
        boolean fileJavaLangObjectNull = false;
        java.io.File file = this.photoFile;
        xyz.mxlei.mvvmx.binding.BindingCommand3 itemCommand = this.itemCommand;

        fileJavaLangObjectNull = (itemCommand) != (null);
        if (fileJavaLangObjectNull) {
            // The command's result is unboxed as a Boolean, so it must be non-null; returning true
            // consumes the long click.
            return (Boolean) itemCommand.call(callbackArg_0, file);
        }
        // With no command set, the long click is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File file = this.photoFile;
        java.lang.String nameText = null;
        java.text.Format dateFormat = this.dateFormat;
        java.lang.String timeText = null;
        long fileLastModified = 0;

        // Example: after only setDateFormat, dirtyFlags is 0x8; 0x8 & 0x29 is nonzero, so the time
        // text is recomputed, while 0x8 & 0x21 is 0, so the title keeps its current text.
        if ((dirtyFlags & 0x29L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                // read file != null
                boolean fileJavaLangObjectNull = (file) != (null);
                if (fileJavaLangObjectNull) {
                    // read file.getName()
                    nameText = file.getName();
                }
            }
            if (file != null) {
                // read file.lastModified()
                fileLastModified = file.lastModified();
            }
            if (dateFormat != null) {
                // read dateFormat.format(file.lastModified())
                timeText = dateFormat.format(fileLastModified);
            }
        }
        // Listeners are installed only on a full invalidation; later partial rebinds leave them in
        // place.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
            this.rootLayout.setOnLongClickListener(mCallback1);
            this.timeView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, timeText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, nameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
