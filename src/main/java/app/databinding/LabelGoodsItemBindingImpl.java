/*
 * Binds one list item to a LabelBoardEntity. It loads the label's preview image, shows its name
 * and a width*height size text, and on a click of the root layout passes the view and the entity
 * to a BindingCommand. setEntity and setCommand each set their own dirty bit, but only the entity
 * bit is tested when views are updated; the command is read when the click happens.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class LabelGoodsItemBindingImpl extends LabelGoodsItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public LabelGoodsItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout in 0, then the image, name and size views in 1 to 3. viewIds
        // is null, so all of them are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private LabelGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so a change inside the entity does not refresh this item
        // until setEntity is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // run bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = (long) 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 2 sets the entity and 3 the command; any other id returns false.
        if (2 == variableId) {
            setEntity((LabelBoardEntity) object);
        }
        else if (3 == variableId) {
            setCommand((BindingCommand) object);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    // Common Binding
    public void setEntity(@Nullable LabelBoardEntity entity) {
        // Stores into labelBoard, the field read by both executeBindings and the click callback.
        this.labelBoard = entity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setCommand(@Nullable BindingCommand command) {
        // Flag 0x2 is in neither mask executeBindings tests, so the requested rebind changes no
        // view. The click callback reads commandBinding when the click happens.
        this.commandBinding = command;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Both values are copied to locals first, so a setter on another thread cannot change them
     * mid-call. A click before any command is set does nothing; with a command but no entity, call
     * receives null as its second argument.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // command
        BindingCommand command = commandBinding;
        // labelBoard
        LabelBoardEntity labelBoard = this.labelBoard;

        if((command) != null) {
            // command != null
            // command.call
            command.call(callbackArg_0, labelBoard);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // labelBoard != null
        boolean labelBoardJavaLangObjectNull = false;
        // labelBoard.label
        com.symenex.gprinter.entity.LabelBoard labelBoardLabel = null;
        // labelBoard
        LabelBoardEntity labelBoard = this.labelBoard;
        // labelBoard.label.name
        java.lang.String labelBoardLabelName = null;
        // labelBoard.label.previewUrl
        java.lang.String labelBoardLabelPreviewUrl = null;
        // labelSize
        java.lang.String labelSize = null;
        // labelBoard.label.height
        int labelBoardLabelHeight = 0;
        // labelBoard.label.width
        int labelBoardLabelWidth = 0;

        // 0x5 combines the entity bit and the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {

            labelBoardJavaLangObjectNull = (labelBoard) != (null);
            if (labelBoardJavaLangObjectNull) {


                labelBoardLabel = labelBoard.getLabel();

            }

                // With no entity or no label every value keeps its default: null name and URL, and
                // width and height 0, so the size text becomes "0*0". A label 40 wide and 30 high
                // gives "40*30", width first.
                if (labelBoardLabel != null) {
                    // read labelBoard.label.name
                    labelBoardLabelName = labelBoardLabel.getName();
                    // read labelBoard.label.previewUrl
                    labelBoardLabelPreviewUrl = labelBoardLabel.getPreviewUrl();
                    // read labelBoard.label.height
                    labelBoardLabelHeight = labelBoardLabel.getHeight();
                    // read labelBoard.label.width
                    labelBoardLabelWidth = labelBoardLabel.getWidth();
                }


                // read String.format("%d*%d", labelBoard.label.width, labelBoard.label.height)
                labelSize = java.lang.String.format("%d*%d", labelBoardLabelWidth, labelBoardLabelHeight);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the preview URL, which may be null, to BindingImageView.setAdapter with null
            // as its third argument.
            BindingImageView.setAdapter(this.imageView, labelBoardLabelPreviewUrl, null);
            TextViewBindingAdapter.setText(this.nameText, labelBoardLabelName);
            TextViewBindingAdapter.setText(this.sizeText, labelSize);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root click listener is attached only on a full invalidate, since it does not
            // depend on the bound values.
            this.rootLayout.setOnClickListener(callback);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): command
        flag 2 (0x4L): null
    flag mapping end*/
}
