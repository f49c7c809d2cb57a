/*
 * Abstract binding base that exposes five row views as public final fields, plus nullable
 * protected clickCommand, file and secondaryCommand variables that subclasses read and assign.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FileItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView nameText;
    // variables
    @androidx.annotation.Nullable
    protected xyz.mxlei.mvvmx.binding.BindingCommand clickCommand;
    @androidx.annotation.Nullable
    protected java.io.File file;
    @androidx.annotation.Nullable
    protected xyz.mxlei.mvvmx.binding.BindingCommand secondaryCommand;

    /**
     * The three TextView parameters are adjacent and share a type, so a subclass that passes them
     * in a different order still compiles but binds the wrong views.
     */
    protected FileItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView actionText, android.widget.TextView dateText
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.dateText = dateText;
        this.nameText = nameText;
    }
}
