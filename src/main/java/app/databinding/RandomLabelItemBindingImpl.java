/*
 * Binds one label board entry to a list row: the entity supplies a preview image and a title, and
 * a click on the row hands the view and the entity to a command. Setters record dirty bits and
 * request a rebind. executeBindings() takes the bits under the lock, refreshes the image and title
 * when the entity or a full rebind is pending, and attaches the click dispatcher only on a full
 * rebind. Nothing is observed, so changes inside the entity show only after another setEntity() or
 * invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.generated.callback.OnClickListener;
import com.symenex.gprinter.entity.LabelBoard;
import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class RandomLabelItemBindingImpl extends RandomLabelItemBinding implements OnClickListener.Listener {
    /**
     * No views need id-only slots, so mapBindings() gets a null map.
     */
    private static final SparseIntArray viewIdMap = null;
    private final View.OnClickListener clickListener;
    /**
     * Starts with all bits set until invalidateAll() in the constructor assigns 4, the full-rebind
     * bit.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public RandomLabelItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }


    private RandomLabelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots, so onFieldChange() always reports no change.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // The callback ignores this source id, since the row has a single click target.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 carries the entity and id 3 the command. Any other id returns false.
        if (2 == variableId) {
            this.setEntity((LabelBoardEntity) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            this.setCommand((BindingCommand) variable);
        }

        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    public void setEntity(LabelBoardEntity entity) {
        this.labelBoard = entity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 2 is in no mask in executeBindings(), so the rebind this requests changes no view. The
     * command matters only when the row is clicked.
     */
    public void setCommand(BindingCommand command) {
        this.clickCommand = command;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both values are read at click time, so the latest entity and command are used. With no
        // command the click does nothing, and a null entity is still passed on.
        LabelBoardEntity entity = this.labelBoard;
        BindingCommand command = this.clickCommand;
        boolean hasCommand;
        if (command != null) {
            hasCommand = true;
        } else {
            hasCommand = false;
        }

        if (hasCommand) {
            command.call(view, entity);
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        LabelBoardEntity entity;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        entity = this.labelBoard;
        // Mask 5 is the entity bit plus the full-rebind bit. A null entity or label yields a null
        // url and name, which are still pushed to the views.
        long entityDirty = dirty & 5;
        String previewUrl;
        String name;
        if (entityDirty != 0L) {
            LabelBoard label = null;
            if (entity != null) {
                label = entity.getLabel();
            }

            if (label != null) {
                previewUrl = label.getPreviewUrl();
                name = label.getName();
            } else {
                previewUrl = null;
                name = null;
            }
        } else {
            previewUrl = null;
            name = null;
        }

        if (entityDirty != 0L) {
            BindingImageView.setAdapter(this.image, previewUrl, null);
            TextViewBindingAdapter.setText(this.title, name);
        }

        // The dispatcher never changes, so it is attached only on a full rebind.
        if ((dirty & 4) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
