/*
 * Abstract base for a layout that holds a TabLayout and a ViewPager2, exposed as final fields that
 * the subclass passes in; viewModel is left for subclasses to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import xyz.mxlei.mvvmx.base.BaseViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
    protected BaseViewModel viewModel;
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    protected TabPagerBinding(Object bindingComponent, View view, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
