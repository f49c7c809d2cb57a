/*
 * Describes the fragment_label_barcode_type layout as a typed binding that holds six views with
 * ids and two bindable variables, a LabelBarcode and a LabelBarcodeTypeViewModel. The static
 * inflate and bind methods all reach ViewDataBinding with that layout id. The three- and
 * one-argument forms fill in DataBindingUtil's default component. The setters are abstract, so a
 * subclass decides how a new value reaches the views, while the getters just return the last
 * stored field.
 */
package com.symenex.gprinter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel;

public abstract class FragmentLabelBarcodeTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton barcodeWidthFree;

  @NonNull
  public final RadioButton barcodeWidthStrict;

  @NonNull
  public final RadioGroup radioWidthMode;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView tvFontSize;

  /**
   * Holds the label last passed to setLabel; getLabel and the subclass's rebind both read it, and
   * it is null until a label is set.
   */
  @Bindable
  protected LabelBarcode mLabel;

  /**
   * Holds the view model last passed to setViewmodel; a null value leaves the view-model-driven
   * listeners and progress at their empty defaults in the subclass.
   */
  @Bindable
  protected LabelBarcodeTypeViewModel mViewmodel;

  /**
   * Receives view references that the caller has already looked up, in this exact parameter order,
   * and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected FragmentLabelBarcodeTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton barcodeWidthFree, RadioButton barcodeWidthStrict,
      RadioGroup radioWidthMode, AppCompatSeekBar seekbar, TextView textSize, TextView tvFontSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeWidthFree = barcodeWidthFree;
    this.barcodeWidthStrict = barcodeWidthStrict;
    this.radioWidthMode = radioWidthMode;
    this.seekbar = seekbar;
    this.textSize = textSize;
    this.tvFontSize = tvFontSize;
  }

  public abstract void setLabel(@Nullable LabelBarcode label);

  @Nullable
  public LabelBarcode getLabel() {
    return mLabel;
  }

  public abstract void setViewmodel(@Nullable LabelBarcodeTypeViewModel viewmodel);

  @Nullable
  public LabelBarcodeTypeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLabelBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot means here what it means for LayoutInflater.inflate: whether the inflated view
    // is added to root.
    return ViewDataBinding.<FragmentLabelBarcodeTypeBinding>inflateInternal(inflater, R.layout.fragment_label_barcode_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabelBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelBarcodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentLabelBarcodeTypeBinding>inflateInternal(inflater, R.layout.fragment_label_barcode_type, null, false, component);
  }

  public static FragmentLabelBarcodeTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelBarcodeTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated from this layout, and casts the result to this
    // type.
    return (FragmentLabelBarcodeTypeBinding)bind(component, view, R.layout.fragment_label_barcode_type);
  }
}
