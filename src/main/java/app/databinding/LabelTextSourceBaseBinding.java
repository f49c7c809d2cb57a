/*
 * Abstract binding base that holds a tab layout and a fragment container, plus nullable model and
 * text variables that subclasses assign.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextSourceBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    // variables
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.ui.fragment.LabelTextSourceViewModel model;
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.entity.LabelText text;

    /**
     * The container parameter comes before the tab layout, which is the reverse of the field
     * order.
     */
    protected LabelTextSourceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView fragmentContainer, com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
    }
}
