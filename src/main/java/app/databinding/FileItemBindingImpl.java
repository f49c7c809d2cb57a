/*
 * Binds a list row for one java.io.File, showing the file's name and its size in kilobytes, with
 * two click targets that pass the file to stored commands. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and writes only the views whose inputs changed. The bits are 0x1 for file, 0x2 for
 * secondaryCommand, 0x4 for clickCommand and 0x8 for the full refresh from invalidateAll. Commands
 * are read when the click happens, so a new command needs no rebind to take effect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.mxlei.mvvmx.R;

public class FileItemBindingImpl extends FileItemLayoutBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener {

    /**
     * Maps a layout view id to its slot in the bindings array. The icon has no binding expression,
     * so it is found by id into slot 4 instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView3;

    public FileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of view slots, 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Listener id 2 reaches case 2 of _internalCallbackOnClick (clickCommand), and id 1 reaches case 1
        // (secondaryCommand). These ids must match that switch.
        this.mboundView1 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 2);
        this.mboundView3 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them in, so bits set earlier are dropped.
                // 0x8 matches both the 0x9 and 0x8 masks, so everything is redrawn anyway.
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
        // These are data binding variable ids: 2 file, 3 firstCommand, 7 secondCommand. An unknown
        // id returns false, telling the caller this binding has no such variable.
        if (2 == variableId) {
            setFile((java.io.File) variable);
        }
        else if (3 == variableId) {
            setFirstCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (7 == variableId) {
            setSecondCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(@Nullable java.io.File File) {
        this.file = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores into secondaryCommand, which case 1 of the click switch calls when rootLayout is
     * clicked.
     */
    public void setFirstCommand(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand FirstCommand) {
        this.secondaryCommand = FirstCommand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Stores into clickCommand, which case 2 calls when actionText is clicked.
     */
    public void setSecondCommand(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand SecondCommand) {
        this.clickCommand = SecondCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1: {
                // Both fields are read at click time, so the current file and command are used
                // even while a rebind is pending. A null command makes the click do nothing, and
                // the file passed on may be null.
                java.io.File male = this.file;
                xyz.mxlei.mvvmx.binding.BindingCommand command = this.secondaryCommand;
                if (command != null) {
                    command.call(view, male);
                }

                break;
            }
            case 2: {
                java.io.File male = this.file;
                xyz.mxlei.mvvmx.binding.BindingCommand command = this.clickCommand;
                if (command != null) {
                    command.call(view, male);
                }

                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter on another thread that sets a bit
            // after this point keeps it for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String malePojoGetName = null;
        java.lang.String stringFormatFloatMalePojoGetName1024F = null;
        java.io.File malePojo = this.file;

        // 0x9 is the file bit 0x1 or the full refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            long male;
            if (malePojo != null) {
                malePojoGetName = malePojo.getName();
                male = malePojo.length();
            } else {
                // With no file the size text becomes "0.00kb" and the name text is null.
                male = 0L;
            }
            // file size in kilobytes
            float malePojoGetNameFloatLengthJavaLangStringFloat1024f = male / 1024.0F;
            // Example: a length of 1536 bytes gives 1.5 and the text "1.50kb". String.format uses
            // the default locale, so the decimal separator can be a comma.
            stringFormatFloatMalePojoGetName1024F = java.lang.String.format("%.2fkb", malePojoGetNameFloatLengthJavaLangStringFloat1024f);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, because the two listener objects never change after
            // construction.
            this.rootLayout.setOnClickListener(mboundView3);
            this.actionText.setOnClickListener(mboundView1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, malePojoGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringFormatFloatMalePojoGetName1024F);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
