/*
 * Binds one label-board list row to a LabelBoardEntity and three commands. It shows the label's
 * preview image, name and width*height size, switches four views between visible and gone by the
 * entity's sync, selected and type values, and sends taps and long presses to the commands. Each
 * setter sets its own dirty bit and asks for a rebind. executeBindings takes and clears the bits
 * under the lock but redraws only for the entity bit or a full rebind. The commands are never
 * stored in views: the fixed callbacks read mEntity and the command fields at the moment of the
 * tap.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import xyz.mxlei.mvvmx.R;

import xyz.mxlei.mvvmx.binding.BindingImageView;

public class LabelBoardItemBinding extends LabelBoardBinding implements com.symenex.gprinter.generated.callback.OnClickListener.Listener, com.symenex.gprinter.generated.callback.OnLongClickListener.Listener  {

    /**
     * Only the arrow icon is looked up by id, and it goes to slot 8 of the 9-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow_icon, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Source ids: mCallback20 carries 1 and calls the preview command, mCallback19 carries 3 and
     * calls the select command, and mCallback18 carries 2 and is the only long-click source.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnLongClickListener mCallback18;

    public LabelBoardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private LabelBoardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this row is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.arrowIcon.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.symenex.gprinter.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.symenex.gprinter.generated.callback.OnLongClickListener(this, 2);
        // Starts with a full rebind (0x10) so that the first pass fills the row and attaches the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes both the 0x11 and 0x10 tests, so every branch of
                // executeBindings runs.
                mDirtyFlags = 0x10L;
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
        // Variable ids 2, 5, 3 and 4 set the entity, select, preview and long-click command in
        // that order; any other id returns false. A value of the wrong type fails its cast.
        if (2 == variableId) {
            setEntity((com.symenex.gprinter.entity.db.LabelBoardEntity) variable);
        }
        else if (5 == variableId) {
            setSelectCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (3 == variableId) {
            setPreviewCommand((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else if (4 == variableId) {
            setLongClickCommand((xyz.mxlei.mvvmx.binding.BindingCommand3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(com.symenex.gprinter.entity.db.LabelBoardEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 passes the 0x11 test but not 0x10, so a new entity redraws the row without
            // reattaching the callbacks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSelectCommand(xyz.mxlei.mvvmx.binding.BindingCommand SelectCommand) {
        this.mSelectCommand = SelectCommand;
        synchronized(this) {
            // Bits 0x2, 0x4 and 0x8 are in neither the 0x11 nor the 0x10 mask, so a new command
            // alone redraws nothing; for example 0x2 & 0x11 = 0 and 0x2 & 0x10 = 0. The callbacks
            // pick up the new command on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPreviewCommand(xyz.mxlei.mvvmx.binding.BindingCommand PreviewCommand) {
        this.mPreviewCommand = PreviewCommand;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLongClickCommand(xyz.mxlei.mvvmx.binding.BindingCommand3 LongClickCommand) {
        this.mLongClickCommand = LongClickCommand;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this row, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.gprinter.entity.db.LabelBoardEntity entity = mEntity;
        int entitySelectedVisibility = 0;
        java.lang.String labelPreviewUrl = null;
        java.lang.String labelName = null;
        int entitySyncVisibility = 0;
        java.lang.String labelSize = null;
        int labelTypeIs1Visibility = 0;
        int labelTypeIs2Visibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
                com.symenex.gprinter.entity.LabelBoard entityLabel = null;
                boolean entitySync = false;
                boolean entitySelected = false;
                // A null entity leaves sync and selected false and the label null. The arrow is
                // then shown, the selected mark and both type views are hidden, and the size text
                // becomes "0*0".
                if (entity != null) {
                    entityLabel = entity.getLabel();
                    entitySync = entity.getSync();
                    entitySelected = entity.getSelected();
                }

                // The bit pairs 0x400/0x200, 0x40/0x20, 0x1000/0x800 and 0x100/0x80 only record,
                // in the local copy, which branch each test took; mDirtyFlags is not changed.
                if((dirtyFlags & 0x11L) != 0) {
                    if(entitySync) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(entitySelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                int labelType = 0;
                int labelHeight = 0;
                int labelWidth = 0;
                if (entityLabel != null) {
                    labelType = entityLabel.getType();
                    labelHeight = entityLabel.getHeight();
                    labelWidth = entityLabel.getWidth();
                    labelPreviewUrl = entityLabel.getPreviewUrl();
                    labelName = entityLabel.getName();
                }

                // a synced entity hides the arrow, a selected one shows the mark
                entitySyncVisibility = ((entitySync) ? (8) : (0));
                entitySelectedVisibility = ((entitySelected) ? (0) : (8));
                // Only types 1 and 2 show a view; any other type, including 0, hides both. 0 and 8
                // are View.VISIBLE and View.GONE.
                boolean labelTypeIs1 = (labelType) == (1);
                boolean labelTypeIs2 = (labelType) == (2);
                // Width comes first: a label 40 wide and 30 high gives "40*30".
                labelSize = java.lang.String.format("%d*%d", labelWidth, labelHeight);

                if((dirtyFlags & 0x11L) != 0) {
                    if(labelTypeIs1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(labelTypeIs2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                labelTypeIs1Visibility = ((labelTypeIs1) ? (0) : (8));
                labelTypeIs2Visibility = ((labelTypeIs2) ? (0) : (8));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The preview URL goes to the image adapter with no placeholder drawable.
            BindingImageView.setAdapter(this.icon, labelPreviewUrl, null);
            // mboundView4 follows selected, mboundView6 shows only for type 2, and mboundView7
            // shows only for type 1.
            this.mboundView4.setVisibility(entitySelectedVisibility);
            this.mboundView6.setVisibility(labelTypeIs2Visibility);
            this.mboundView7.setVisibility(labelTypeIs1Visibility);
            this.arrowIcon.setVisibility(entitySyncVisibility);
            TextViewBindingAdapter.setText(this.titleText, labelName);
            TextViewBindingAdapter.setText(this.subtitleText, labelSize);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The whole row takes the tap (id 1, preview) and the long press (id 2), while the
            // arrow icon takes its own tap (id 3, select).
            this.mboundView0.setOnClickListener(mCallback20);
            this.mboundView0.setOnLongClickListener(mCallback18);
            this.arrowIcon.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The entity and commands are read at tap time, so a tap always uses the values set most
        // recently. A null command makes the tap do nothing; a null entity is still passed to the
        // command.
        com.symenex.gprinter.entity.db.LabelBoardEntity entity = mEntity;
        xyz.mxlei.mvvmx.binding.BindingCommand selectCommand = mSelectCommand;
        xyz.mxlei.mvvmx.binding.BindingCommand previewCommand = mPreviewCommand;

        switch(sourceId) {
            case 3: {
                if (selectCommand != null) {
                    selectCommand.call(callbackArg_0, entity);
                }
                break;
            }
            case 1: {
                if (previewCommand != null) {
                    previewCommand.call(callbackArg_0, entity);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // There is only one long-click source, so sourceId is not checked. The command's result,
        // cast to Boolean, is returned as whether the press was handled. With no command the
        // method returns false and the press is left unhandled.
        xyz.mxlei.mvvmx.binding.BindingCommand3 longClickCommand = mLongClickCommand;
        com.symenex.gprinter.entity.db.LabelBoardEntity entity = mEntity;
        if (longClickCommand != null) {
            return ((java.lang.Boolean) longClickCommand.call(callbackArg_0, entity));
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: entity
        0x2L: selectCommand
        0x4L: previewCommand
        0x8L: longClickCommand
        0x10L: full rebind
    */
}
