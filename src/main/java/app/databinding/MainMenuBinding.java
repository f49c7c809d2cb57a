/*
 * Keeps final references to the bottom navigation, its two tab texts and the pager, each set once
 * through the constructor; no view is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.MainMenuViewModel;

/**
 * Bottom navigation with two tab texts and a ViewPager2. viewModel is only declared here, for a
 * subclass to store.
 */
public abstract class MainMenuBinding extends ViewDataBinding {


    // views
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final android.widget.TextView tabTextOne;
    @NonNull
    public final android.widget.TextView tabTextTwo;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    protected MainMenuViewModel viewModel;

    /**
     * Arguments are stored unchanged. _localFieldCount goes to ViewDataBinding and sets how many
     * observable slots the subclass may register.
     */
    protected MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , android.widget.TextView tabTextOne
        , android.widget.TextView tabTextTwo
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.tabTextOne = tabTextOne;
        this.tabTextTwo = tabTextTwo;
        this.viewPager = viewPager;
    }

}
