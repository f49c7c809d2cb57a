/*
 * Declares the binding for the fragment_label_text_source_excel layout. It holds a LinearLayout
 * content area and a TextView, plus bindable LabelTextSourceExcelViewModel and LabelText
 * variables. A concrete subclass fills in the setters. The static inflate and bind helpers give
 * the layout resource to ViewDataBinding, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextSourceExcelViewModel;

public abstract class FragmentLabelTextSourceExcelBinding extends ViewDataBinding {

    /**
     * Views passed in by the subclass constructor. They are final, so they stay tied to the tree
     * this binding was created for.
     */
    public final LinearLayout layoutContent;
    public final TextView tvContent;

    /**
     * The current view model; null until setViewmodel stores one.
     */
    @Bindable
    protected LabelTextSourceExcelViewModel mViewmodel;
    @Bindable
    protected LabelText mLabel;

    /**
     * Forwards the observable-field count to ViewDataBinding and keeps the two views.
     */
    protected FragmentLabelTextSourceExcelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent
        , TextView tvContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
    }
    public abstract void setViewmodel(@Nullable LabelTextSourceExcelViewModel Viewmodel);
    @Nullable
    public LabelTextSourceExcelViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * The subclass decides how a new label reaches the views; getLabel just returns the stored
     * reference.
     */
    public abstract void setLabel(@Nullable LabelText Label);
    @Nullable
    public LabelText getLabel() {
        return mLabel;
    }

    @NonNull
    public static FragmentLabelTextSourceExcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceExcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentLabelTextSourceExcelBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_excel, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelTextSourceExcelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceExcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentLabelTextSourceExcelBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_excel, null, false, component);
    }
    @NonNull
    public static FragmentLabelTextSourceExcelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceExcelBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast assumes the view came from this layout.
        return (FragmentLabelTextSourceExcelBinding)bind(component, view, R.layout.fragment_label_text_source_excel);
    }
}
