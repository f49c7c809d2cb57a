/*
 * Base binding for a screen with a search box, a refreshable list, five tab texts and a footer
 * layout. It holds final references to those views and the MainLocalViewModel variable that
 * subclasses bind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class MainLocalBinding extends ViewDataBinding {

    // views
    public final com.symenex.gprinter.ui.widget.DrawableTextView tabOneText;
    public final com.symenex.gprinter.ui.widget.DrawableTextView tabTwoText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final xyz.mxlei.mxui.searchbox.SearchLayout searchLayout;
    public final com.symenex.gprinter.ui.widget.DrawableTextView tabThreeText;
    public final android.widget.LinearLayout footerLayout;
    public final com.symenex.gprinter.ui.widget.DrawableTextView tabFourText;
    public final com.symenex.gprinter.ui.widget.DrawableTextView tabFiveText;
    // variables
    protected com.symenex.gprinter.ui.viewmodel.MainLocalViewModel viewModel;

    /**
     * Subclasses pass in the views they mapped from the layout, in this parameter order, along
     * with the number of fields they observe. Each view is stored once and cannot be replaced
     * afterwards, since the fields are final.
     */
    protected MainLocalBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.symenex.gprinter.ui.widget.DrawableTextView tabOneText
        , com.symenex.gprinter.ui.widget.DrawableTextView tabTwoText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , xyz.mxlei.mxui.searchbox.SearchLayout searchLayout
        , com.symenex.gprinter.ui.widget.DrawableTextView tabThreeText
        , android.widget.LinearLayout footerLayout
        , com.symenex.gprinter.ui.widget.DrawableTextView tabFourText
        , com.symenex.gprinter.ui.widget.DrawableTextView tabFiveText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchLayout = searchLayout;
        this.tabThreeText = tabThreeText;
        this.footerLayout = footerLayout;
        this.tabFourText = tabFourText;
        this.tabFiveText = tabFiveText;
    }
}
