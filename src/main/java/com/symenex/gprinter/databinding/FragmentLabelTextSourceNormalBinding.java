/*
 * Base type for binding the normal label-text layout. It exposes the layoutContent and tvContent
 * views and holds a bindable LabelTextSourceNormalViewModel and LabelText, while subclasses supply
 * the setters that store them and schedule refreshes. Every static inflate and bind overload ends
 * at R.layout.fragment_label_text_source_normal, and the overloads without a component pass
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
import com.symenex.gprinter.ui.fragment.LabelTextSourceNormalViewModel;

public abstract class FragmentLabelTextSourceNormalBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvContent;
    /**
     * Bindable fields are read through the getters below and written only by subclass setters,
     * which also mark them dirty.
     */
    @Bindable
    protected LabelTextSourceNormalViewModel mViewmodel;
    @Bindable
    protected LabelText mLabel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The two views
     * arrive already found in the inflated layout.
     */
    protected FragmentLabelTextSourceNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.tvContent = tvContent;
    }
    /**
     * Implementations store the view model, flag it dirty and request a rebind rather than
     * updating views at once.
     */
    public abstract void setViewmodel(@Nullable LabelTextSourceNormalViewModel viewmodel);
    @Nullable
    public LabelTextSourceNormalViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setLabel(@Nullable LabelText label);
    @Nullable
    public LabelText getLabel() {
        return mLabel;
    }
    @NonNull
    public static FragmentLabelTextSourceNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the inflated root is added to root follows attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelTextSourceNormalBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_normal, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelTextSourceNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelTextSourceNormalBinding>inflateInternal(inflater, R.layout.fragment_label_text_source_normal, null, false, component);
    }
    @NonNull
    public static FragmentLabelTextSourceNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelTextSourceNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to have been inflated from the normal layout.
        return (FragmentLabelTextSourceNormalBinding)bind(component, view, R.layout.fragment_label_text_source_normal);
    }
}
