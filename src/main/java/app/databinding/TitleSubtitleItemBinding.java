/*
 * Shows a Pair as a title and subtitle row and reports clicks on the whole row to a
 * BindingCommand, together with that Pair. setItem and setCommand store their values and set dirty
 * bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings rewrites the two texts when 0x1 or
 * 0x4 is set, and attaches the single click listener only on 0x4. The listener captures no values:
 * _internalCallbackOnClick reads the current item and command at click time, so a later setCommand
 * takes effect without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.generated.callback.OnClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.Pair;
import xyz.mxlei.mvvmx.binding.BindingCommand;

public class TitleSubtitleItemBinding extends ViewModelBinding implements OnClickListener.Listener {

    /**
     * With a null id table, mapBindings fills the three slots without any lookup by id.
     */
    private static final SparseIntArray NO_IDS = null;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Built once in the constructor and attached only on a full invalidation, because the callback
     * it leads to reads item and command at click time.
     */
    private final View.OnClickListener clickListener;

    public TitleSubtitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, NO_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setItem((Pair) variable);
            return true;
        } else if (3 == variableId) {
            setCommand((BindingCommand) variable);
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setItem(Pair item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings, so no view changes here; the stored command
     * is read only when the row is clicked.
     */
    public void setCommand(BindingCommand command) {
        this.command = command;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * sourceId is not checked because this binding creates a single callback, with id 1. A null
     * command drops the click. Otherwise the clicked view and the current item, which may be null,
     * are passed to call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        Pair item = this.viewModel;
        BindingCommand command = this.command;

        boolean commandJavaLangObjectNull = false;

        commandJavaLangObjectNull = (command) != (null);
        if (commandJavaLangObjectNull) {
            command.call(callbackArg, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Pair item = this.viewModel;

        java.lang.String subtitle = null;
        java.lang.String title = null;

        // 0x5 is the item bit plus the invalidate bit. getFirst and getSecond are cast to String,
        // so a Pair holding other types throws ClassCastException. A null item leaves both texts
        // null, and null is then set on both views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.getFirst()
                title = (java.lang.String) item.getFirst();
                // read item.getSecond()
                subtitle = (java.lang.String) item.getSecond();
            }
        }
        // Only bit 0x4 attaches the listener. For example, setItem sets 0x1, and 0x1 & 0x4 = 0, so
        // the listener already attached is kept.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
     * Slot 0 is the root, slot 1 the title and slot 2 the subtitle. The click listener is built
     * before invalidateAll, so it exists by the time the first bind attaches it.
     */
    private TitleSubtitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }
}
