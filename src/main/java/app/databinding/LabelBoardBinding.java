/*
 * Declares the typed views of a label board layout (an icon, a container, an arrow and two text
 * lines) plus slots for an entity and three commands. The constructor passes the binding
 * component, root and observable count to ViewDataBinding, then stores each view in its final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingCommand3;

public abstract class LabelBoardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * None of these four slots is assigned in this class, so each stays null until subclass code
     * sets it, and binding code must cope with a missing entity or command.
     */
    @Nullable
    protected LabelBoardEntity mEntity;
    @Nullable
    protected BindingCommand mPreviewCommand;
    /**
     * The long-click slot holds a BindingCommand3, while the preview and select slots share the
     * plain BindingCommand type.
     */
    @Nullable
    protected BindingCommand3 mLongClickCommand;
    @Nullable
    protected BindingCommand mSelectCommand;

    /**
     * Arguments must arrive in the same order as the fields they fill; each view is kept as given.
     */
    protected LabelBoardBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull ImageView icon, @NonNull LinearLayout container,
                                @NonNull ImageView arrowIcon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
