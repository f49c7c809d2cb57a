/*
 * Declares the typed views an account screen layout exposes (a toolbar, a title text and two
 * icons) plus a view model slot. The constructor passes the binding component, root and observable
 * count to ViewDataBinding, then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.AccountViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class AccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final AppToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView moreIcon;

    /**
     * Nothing in this class assigns this field, so it stays null until subclass code sets it.
     */
    @Nullable
    protected AccountViewModel mViewModel;

    /**
     * _localFieldCount sizes how many observables the base class can track for this layout.
     */
    protected AccountBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                             int _localFieldCount, @NonNull ImageView backIcon, @NonNull AppToolbar toolbar,
                             @NonNull TextView titleText, @NonNull ImageView moreIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.moreIcon = moreIcon;
    }
}
