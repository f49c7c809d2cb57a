/*
 * Declares the binding for the barcode style fragment layout. It holds final fields for two radio
 * groups, seven radio buttons and two caption TextViews, plus two bindable variables: the
 * LabelBarcode being styled and the LabelBarcodeStyleViewModel. The variable setters are abstract,
 * so the subclass stores each value, marks it dirty and schedules a rebind, while the getters here
 * return the stored field. The static inflate overloads use the fragment_label_barcode_style
 * layout, falling back to DataBindingUtil's default component when none is given. bind wraps an
 * existing view in the same way.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel;

public abstract class FragmentLabelBarcodeStyleBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioAlignBoth;

  @NonNull
  public final RadioButton radioAlignCenter;

  @NonNull
  public final RadioButton radioAlignLeft;

  @NonNull
  public final RadioButton radioAlignRight;

  @NonNull
  public final RadioButton radioBarcodeTextBottom;

  @NonNull
  public final RadioButton radioBarcodeTextNone;

  @NonNull
  public final RadioButton radioBarcodeTextTop;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupAlign;

  @NonNull
  public final TextView tvTextAlignment;

  @NonNull
  public final TextView tvTextLocation;

  @Bindable
  protected LabelBarcode mLabel;

  /**
   * This object supplies the listeners for both radio groups; while it is null, neither group has
   * a checked-change listener.
   */
  @Bindable
  protected LabelBarcodeStyleViewModel mViewmodel;

  /**
   * Views arrive in alphabetical order of field name, which differs from their slot order in the
   * mapped array, so the subclass passes slots out of sequence.
   */
  protected FragmentLabelBarcodeStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioAlignBoth, RadioButton radioAlignCenter,
      RadioButton radioAlignLeft, RadioButton radioAlignRight, RadioButton radioBarcodeTextBottom,
      RadioButton radioBarcodeTextNone, RadioButton radioBarcodeTextTop, RadioGroup radioGroup,
      RadioGroup radioGroupAlign, TextView tvTextAlignment, TextView tvTextLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioAlignBoth = radioAlignBoth;
    this.radioAlignCenter = radioAlignCenter;
    this.radioAlignLeft = radioAlignLeft;
    this.radioAlignRight = radioAlignRight;
    this.radioBarcodeTextBottom = radioBarcodeTextBottom;
    this.radioBarcodeTextNone = radioBarcodeTextNone;
    this.radioBarcodeTextTop = radioBarcodeTextTop;
    this.radioGroup = radioGroup;
    this.radioGroupAlign = radioGroupAlign;
    this.tvTextAlignment = tvTextAlignment;
    this.tvTextLocation = tvTextLocation;
  }

  /**
   * In the subclass, passing null unchecks every alignment and text-location button on the next
   * pass, because no stored string can match.
   */
  public abstract void setLabel(@Nullable LabelBarcode Label);

  @Nullable
  public LabelBarcode getLabel() {
    return mLabel;
  }

  /**
   * In the subclass, passing null removes the checked-change listeners from both radio groups on
   * the next pass.
   */
  public abstract void setViewmodel(@Nullable LabelBarcodeStyleViewModel Viewmodel);

  @Nullable
  public LabelBarcodeStyleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLabelBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's XML layout params are not applied, and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentLabelBarcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_label_barcode_style, null, false, component);
  }

  @NonNull
  public static FragmentLabelBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabelBarcodeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a container and attachToRoot false, the root takes layout params from the container but
    // is not added to it, leaving the caller to return or attach it.
    return ViewDataBinding.<FragmentLabelBarcodeStyleBinding>inflateInternal(inflater, R.layout.fragment_label_barcode_style, root, attachToRoot, component);
  }

  public static FragmentLabelBarcodeStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabelBarcodeStyleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the view must have been inflated from
    // fragment_label_barcode_style.
    return (FragmentLabelBarcodeStyleBinding)bind(component, view, R.layout.fragment_label_barcode_style);
  }
}
