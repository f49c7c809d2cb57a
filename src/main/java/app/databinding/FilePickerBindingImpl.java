/*
 * Binds a file row: the title shows the bound file's name and the subtitle its size in kilobytes.
 * Clicks on the content area and on the action text each run one of two BindingCommands, passing
 * the clicked view and the file. Setters store a value, set a dirty bit (1 for the file, 2 and 4
 * for the commands, 8 for a full invalidation) and request a rebind; executeBindings updates the
 * text only for bits 1 or 8. Both click listeners share the callback _internalCallbackOnClick,
 * which tells them apart by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.io.File;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.binding.BindingCommand;

public class FilePickerBindingImpl extends FilePickerBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The icon has no binding tag, so its id maps to slot 4, which the constructor passes on
        // as the ImageView.
        sViewsWithIds.put(R.id.icon, 4);
    }
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;

    public FilePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            null, sViewsWithIds));
    }
    private FilePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Source ids 1 and 2 pick the branch in _internalCallbackOnClick and must stay in step with its
        // cases.
        mCallback17 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 2, 3 and 7 select the file, the primary command and the secondary command;
        // any other id returns false.
        if (2 == variableId) {
            setFile((File) variable);
        }
        else if (3 == variableId) {
            setListener((BindingCommand) variable);
        }
        else if (7 == variableId) {
            setCollectionAdapter((BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(File File) {
        this.selectedFile = File;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(BindingCommand Listener) {
        this.primaryCommand = Listener;
        synchronized(this) {
            // Bits 2 and 4 request a rebind but change no view. _internalCallbackOnClick reads primaryCommand
            // and secondaryCommand when the click happens.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCollectionAdapter(BindingCommand CollectionAdapter) {
        this.secondaryCommand = CollectionAdapter;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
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
        File file = selectedFile;
        String fileName = null;
        // 9 is bit 1 (file) plus bit 8 (invalidateAll), so only those two recompute the texts.
        long fileFlags = 9L & dirtyFlags;
        String fileSize;
        if (fileFlags != 0) {
            long length;
            if (file != null) {
                fileName = file.getName();
                length = file.length();
            } else {
                length = 0L;
            }
            // size shown in kilobytes
            float kilobytes = length / 1024.0F;
            // Example: a 1536-byte file gives 1.5 and shows "1.50kb"; a null file shows "0.00kb"
            // with a null title. The format follows the default locale, so the decimal mark can
            // differ.
            fileSize = String.format("%.2fkb", Float.valueOf(kilobytes));
        } else {
            fileSize = null;
        }
        // Click listeners are attached only on a full invalidation and need no later update,
        // because the commands are looked up at click time.
        if ((dirtyFlags & 8L) != 0) {
            // Source id 1 goes with the content area and 2 with the action text.
            this.contentLayout.setOnClickListener(mCallback16);
            this.actionText.setOnClickListener(mCallback17);
        }
        if (fileFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, fileName);
            TextViewBindingAdapter.setText(this.subtitleText, fileSize);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        File file;
        BindingCommand listenerBindCommand;

        switch(sourceId) {
            case 1: {
                file = selectedFile;
                listenerBindCommand = primaryCommand;
                // A click that arrives before a command is set is ignored.
                if (listenerBindCommand == null) {
                    return;
                }
                break;
            }
            case 2: {
                file = selectedFile;
                listenerBindCommand = secondaryCommand;
                if (listenerBindCommand == null) {
                    return;
                }
                break;
            }
            default:
                return;
        }
        // file may be null if none was bound.
        listenerBindCommand.call(callbackArg_0, file);
    }
}
