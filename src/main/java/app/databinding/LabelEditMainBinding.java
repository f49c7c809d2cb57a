/*
 * Base data-binding class holding three tab text views, their container, a page indicator and a
 * ViewPager2, plus a protected LabelEditMainViewModel slot for a subclass's bindings. Nothing here
 * connects the tabs or the indicator to the pager; the constructor only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.symenex.gprinter.ui.viewmodel.LabelEditMainViewModel;
import com.symenex.gprinter.ui.widget.DrawableTextView;
import com.symenex.gprinter.ui.widget.SimplePagerIndicator;

/** Обертка для верстки главного экрана редактирования этикетки. */
public abstract class LabelEditMainBinding extends ViewDataBinding {
    /**
     * Protected with no setter here, so only a subclass assigns it. It starts null.
     */
    protected LabelEditMainViewModel viewModel;

    public final DrawableTextView tabOneText;
    public final DrawableTextView tabTwoText;
    public final DrawableTextView tabThreeText;
    public final LinearLayout tabLayout;
    public final SimplePagerIndicator pageIndicator;
    public final ViewPager2 viewPager;


    /**
     * The views are stored in parameter order with no checks, so a subclass must pass them in
     * exactly this order.
     */
    protected LabelEditMainBinding(Object bindingComponent, View root,
            int localFieldCount,
            DrawableTextView tabOneText,
            DrawableTextView tabTwoText,
            DrawableTextView tabThreeText,
            LinearLayout tabLayout,
            SimplePagerIndicator pageIndicator,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabOneText = tabOneText;
        this.tabTwoText = tabTwoText;
        this.tabThreeText = tabThreeText;
        this.tabLayout = tabLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

}
