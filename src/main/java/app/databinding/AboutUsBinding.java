/*
 * Abstract data-binding base that keeps final, non-null references to seven views of one layout,
 * plus a protected AboutUsViewModel slot. A concrete subclass finds the views and passes them up
 * through the constructor, and ViewDataBinding takes care of scheduling rebinds. This class holds
 * no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.AboutUsViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AboutUsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView copyrightText;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass stores a model
     * in it.
     */
    protected AboutUsViewModel viewModel;

    /**
     * The parameters do not follow the field order: logoImage comes right after versionText, and
     * toolbar comes after nameText. A subclass must pass its views in this constructor order; each
     * argument is copied into the field with the same name.
     */
    protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout,
        LinearLayout contentLayout,
        TextView versionText,
        ImageView logoImage,
        TextView nameText,
        AppToolbar toolbar,
        TextView copyrightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.versionText = versionText;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.toolbar = toolbar;
        this.copyrightText = copyrightText;
    }

}
