/*
 * Abstract binding base that holds final references to a layout's views: two TextViews, two
 * FragmentContainerViews, a LinearLayout, a LabelEditToolsMenuView and an AppToolbar. It also has
 * a protected LabelEditViewModel slot. Subclasses locate the views and hand them to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.symenex.gprinter.ui.viewmodel.LabelEditViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.LabelEditToolsMenuView;

public abstract class LabelEditBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final FragmentContainerView firstFragmentContainer;
    @NonNull
    public final FragmentContainerView secondFragmentContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LabelEditToolsMenuView toolsMenu;
    @NonNull
    public final AppToolbar toolbar;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass sets it.
     */
    protected LabelEditViewModel viewModel;

    /**
     * Each argument is copied to the field of the same name, so subclasses must pass the views in
     * exactly this parameter order.
     */
    protected LabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText,
        TextView secondText,
        FragmentContainerView firstFragmentContainer,
        FragmentContainerView secondFragmentContainer,
        LinearLayout contentLayout,
        LabelEditToolsMenuView toolsMenu,
        AppToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
        this.contentLayout = contentLayout;
        this.toolsMenu = toolsMenu;
        this.toolbar = toolbar;
    }

}
