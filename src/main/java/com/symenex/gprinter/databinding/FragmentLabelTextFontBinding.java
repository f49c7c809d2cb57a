/*
 * Declares the binding for the fragment_label_text_font layout. It holds the layout's GridView and
 * a bindable BaseLabelEditViewModel, and offers static inflate and bind helpers that pass the
 * layout resource to ViewDataBinding. The concrete subclass supplies setViewmodel. The helpers
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

public abstract class FragmentLabelTextFontBinding extends ViewDataBinding {

    /**
     * The grid view from the inflated layout, set once by the constructor.
     */
    public final GridView gridView;

    @Bindable
    protected BaseLabelEditViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable fields the subclass may register; it goes
     * straight to ViewDataBinding.
     */
    protected FragmentLabelTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView gridView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
    }
    public abstract void setViewmodel(@Nullable BaseLabelEditViewModel Viewmodel);
    @Nullable
    public BaseLabelEditViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentLabelTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_label_text_font under root, attaching it when attachToRoot is true;
        // either way the returned binding wraps the new view tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelTextFontBinding>inflateInternal(inflater, R.layout.fragment_label_text_font, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelTextFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container's layout params are applied and nothing is
        // attached.
        return ViewDataBinding.<FragmentLabelTextFontBinding>inflateInternal(inflater, R.layout.fragment_label_text_font, null, false, component);
    }
    @NonNull
    public static FragmentLabelTextFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextFontBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes the view came from
        // fragment_label_text_font.
        return (FragmentLabelTextFontBinding)bind(component, view, R.layout.fragment_label_text_font);
    }
}
