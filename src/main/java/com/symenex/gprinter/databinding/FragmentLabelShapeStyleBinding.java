/*
 * Holds typed references to the views of the fragment_label_shape_style layout and to the two
 * variables that drive it, a LabelShapeStyleViewModel and a LabelShape. Every static inflate and
 * bind overload ends in the library's ViewDataBinding with that layout id, so a caller gets back
 * an instance whose view fields are already filled. State goes in only through setLabel and
 * setViewmodel, which the subclass implements to store the value and schedule a rebind. The
 * getters return whatever was last stored.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelShape;
import com.symenex.gprinter.ui.viewmodel.LabelShapeStyleViewModel;

/**
 * Abstract so that variable storage, dirty tracking and the actual view updates live in the
 * subclass. The view fields here stay final and are fixed once the constructor runs.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLabelShapeStyleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutDash;
    @NonNull
    public final LinearLayout layoutLineWidth;
    @NonNull
    public final LinearLayout layoutRadius;
    @NonNull
    public final RadioGroup radioWidthMode;
    @NonNull
    public final SeekBar seekBarDash;
    @NonNull
    public final SeekBar seekBarRadius;
    @NonNull
    public final SeekBar seekBarWidth;
    @NonNull
    public final RadioButton shapeFill;
    @NonNull
    public final RadioButton shapeFillNone;
    @NonNull
    public final TextView tvDash;
    @NonNull
    public final TextView tvLineWidth;
    @NonNull
    public final TextView tvRadius;
    /**
     * Last view model passed to setViewmodel; null until then, and getViewmodel returns it
     * unchanged.
     */
    @Bindable
    protected LabelShapeStyleViewModel mViewmodel;
    /**
     * Last shape passed to setLabel; null until then, in which case the views show zero values.
     */
    @Bindable
    protected LabelShape mLabel;

    /**
     * Takes views the subclass has already looked up; _localFieldCount goes straight to the base
     * class.
     */
    protected FragmentLabelShapeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutDash, LinearLayout layoutLineWidth, LinearLayout layoutRadius,
            RadioGroup radioWidthMode, SeekBar seekBarDash, SeekBar seekBarRadius, SeekBar seekBarWidth,
            RadioButton shapeFill, RadioButton shapeFillNone, TextView tvDash, TextView tvLineWidth,
            TextView tvRadius) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDash = layoutDash;
        this.layoutLineWidth = layoutLineWidth;
        this.layoutRadius = layoutRadius;
        this.radioWidthMode = radioWidthMode;
        this.seekBarDash = seekBarDash;
        this.seekBarRadius = seekBarRadius;
        this.seekBarWidth = seekBarWidth;
        this.shapeFill = shapeFill;
        this.shapeFillNone = shapeFillNone;
        this.tvDash = tvDash;
        this.tvLineWidth = tvLineWidth;
        this.tvRadius = tvRadius;
    }

    /**
     * Null is accepted; the next pass then installs null listeners.
     */
    public abstract void setViewmodel(@Nullable LabelShapeStyleViewModel viewmodel);

    @Nullable
    public LabelShapeStyleViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setLabel(@Nullable LabelShape Label);

    @Nullable
    public LabelShape getLabel() {
        return mLabel;
    }

    @NonNull
    public static FragmentLabelShapeStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated root is added to root; a null root gives no parent
     * layout parameters.
     */
    @NonNull
    @Deprecated
    public static FragmentLabelShapeStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLabelShapeStyleBinding)ViewDataBinding.<FragmentLabelShapeStyleBinding>inflateInternal(inflater, R.layout.fragment_label_shape_style, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the root view
     * itself.
     */
    @NonNull
    public static FragmentLabelShapeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLabelShapeStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentLabelShapeStyleBinding)ViewDataBinding.<FragmentLabelShapeStyleBinding>inflateInternal(inflater, R.layout.fragment_label_shape_style, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentLabelShapeStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLabelShapeStyleBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentLabelShapeStyleBinding)bind(bindingComponent, view, R.layout.fragment_label_shape_style);
    }
}
