/*
 * Holds typed references to the line, oval and rectangle buttons of the fragment_label_shape_type
 * layout and to two variables, a LabelShapeTypeViewModel and a LabelShape. Each static inflate and
 * bind overload passes that layout id to the library's ViewDataBinding. The subclass implements
 * setLabel and setViewmodel to store a value and schedule a rebind.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeTypeViewModel;

/**
 * Abstract so the subclass owns dirty tracking and view updates; the three button fields are final
 * and set once.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLabelShapeTypeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton shapeLine;
    @NonNull
    public final RadioButton shapeOval;
    @NonNull
    public final RadioButton shapeRect;
    /**
     * Supplies the shape type listener; null until setViewmodel is called.
     */
    @Bindable
    protected LabelShapeTypeViewModel mViewmodel;
    /**
     * Shape whose type decides which button is checked; null until setLabel is called.
     */
    @Bindable
    protected LabelShape mLabel;

    /**
     * _localFieldCount is handed unchanged to the base class along with the root.
     */
    protected FragmentLabelShapeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton shapeLine, RadioButton shapeOval, RadioButton shapeRect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shapeLine = shapeLine;
        this.shapeOval = shapeOval;
        this.shapeRect = shapeRect;
    }

    public abstract void setViewmodel(@Nullable LabelShapeTypeViewModel viewmodel);

    @Nullable
    public LabelShapeTypeViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Null is accepted and leaves every button unchecked on the next pass.
     */
    public abstract void setLabel(@Nullable LabelShape Label);

    @Nullable
    public LabelShape getLabel() {
        return mLabel;
    }

    @NonNull
    public static FragmentLabelShapeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overloads without a component pass DataBindingUtil's default component into this one.
     */
    @NonNull
    @Deprecated
    public static FragmentLabelShapeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLabelShapeTypeBinding)ViewDataBinding.<FragmentLabelShapeTypeBinding>inflateInternal(inflater, R.layout.fragment_label_shape_type, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent and unattached, so the caller adds the root view itself.
     */
    @NonNull
    public static FragmentLabelShapeTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelShapeTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentLabelShapeTypeBinding)ViewDataBinding.<FragmentLabelShapeTypeBinding>inflateInternal(inflater, R.layout.fragment_label_shape_type, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating again.
     */
    public static FragmentLabelShapeTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelShapeTypeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentLabelShapeTypeBinding)bind(bindingComponent, view, R.layout.fragment_label_shape_type);
    }
}
