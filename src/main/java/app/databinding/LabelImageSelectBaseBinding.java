/*
 * Abstract binding base that exposes an image list and a tab layout as public final fields, plus a
 * nullable model variable that subclasses assign.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelImageSelectBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageList;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    // variables
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.ui.fragment.LabelImageSelectViewModel model;

    /**
     * The list comes before the tab layout, matching the field order.
     */
    protected LabelImageSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView imageList, com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageList = imageList;
        this.tabLayout = tabLayout;
    }
}
