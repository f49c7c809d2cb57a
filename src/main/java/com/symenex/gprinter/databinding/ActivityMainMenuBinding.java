/*
 * Declares the typed holder for the activity_main_menu layout. It exposes the bottom navigation, a
 * toolbar TextView, the "new" TextView and a ViewPager2, plus a bindable MainMenuViewModel. The
 * static inflate and bind factories go through DataBindingUtil and return whichever subclass the
 * binding mapper supplies for that layout. The subclass implements setViewmodel and the rebinding
 * logic.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.symenex.gprinter.MainMenuViewModel;
import com.symenex.gprinter.R;

public abstract class ActivityMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView navigation;
    @NonNull
    public final TextView toolbar;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final ViewPager2 viewpager;
    /**
     * Written only by the subclass's setViewmodel and returned by getViewmodel. It is null until a
     * model is set.
     */
    @Bindable
    protected MainMenuViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will watch.
     */
    protected ActivityMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView navigation
        , TextView toolbar
        , TextView tvNew
        , ViewPager2 viewpager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.toolbar = toolbar;
        this.tvNew = tvNew;
        this.viewpager = viewpager;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable MainMenuViewModel viewmodel);

    @Nullable
    public MainMenuViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Variants that take an explicit component object; the non-deprecated overloads pass the
     * default component to them.
     */
    @NonNull
    @Deprecated
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (ActivityMainMenuBinding)inflateInternal(inflater, R.layout.activity_main_menu, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // No parent is supplied, so the layout params that a parent would provide are not applied.
        return (ActivityMainMenuBinding)inflateInternal(inflater, R.layout.activity_main_menu, null, false, component);
    }
    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated, which must be the root of
        // activity_main_menu.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainMenuBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (ActivityMainMenuBinding)bind(component, view, R.layout.activity_main_menu);
    }
}
