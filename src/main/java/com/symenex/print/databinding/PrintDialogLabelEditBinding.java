/*
 * Exposes typed references to the views of the print_dialog_label_edit layout, among them
 * ImageViews and TextViews named for text style, a RadioGroup and three RadioButtons for the data
 * source, date, offset and sequence rows, two spacing seek bars and Excel labels. It also holds
 * two @Bindable values, a LabelText and a BindingCommand, whose setters are abstract while the
 * getters read the protected fields directly. The constructor stores every view once in a final
 * field. Static factories inflate the layout or bind an existing root, all with the one layout id.
 */
package com.symenex.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symenex.data.entity.LabelText;
import com.symenex.print.R;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class PrintDialogLabelEditBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox autoUpdate;

  @NonNull
  public final ImageView btnBold;

  @NonNull
  public final TextView btnFontType;

  @NonNull
  public final ImageView btnItalic;

  @NonNull
  public final ImageView btnReverse;

  @NonNull
  public final ImageView btnThru;

  @NonNull
  public final ImageView btnUnderline;

  @NonNull
  public final RadioButton dataSourceExcel;

  @NonNull
  public final RadioButton dataSourceSerial;

  @NonNull
  public final RadioButton dataSourceText;

  @NonNull
  public final TextView dateFormat;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView decrease;

  @NonNull
  public final EditText editSequence;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as TextView rather than EditText, so code using this field gets only TextView methods
   * and getText returns a plain CharSequence.
   */
  @NonNull
  public final TextView etOffset;

  /**
   * Also a TextView despite its prefix, like etOffset.
   */
  @NonNull
  public final TextView etTextSize;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final LinearLayout layoutDateFormat;

  @NonNull
  public final LinearLayout layoutDateOffset;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutExcel;

  @NonNull
  public final LinearLayout layoutLetterSpace;

  @NonNull
  public final LinearLayout layoutLineSpace;

  @NonNull
  public final LinearLayout layoutSequence;

  @NonNull
  public final LinearLayout layoutTextFormat;

  @NonNull
  public final LinearLayout layoutTextFormat2;

  @NonNull
  public final ImageView offsetDecrease;

  @NonNull
  public final ImageView offsetIncrease;

  @NonNull
  public final RadioGroup radioGroupDataSource;

  /**
   * AppCompatSeekBar extends SeekBar, so progress and listener calls work the same as on the
   * SeekBar fields of the other dialog bindings.
   */
  @NonNull
  public final AppCompatSeekBar seekBarLetterSpace;

  @NonNull
  public final AppCompatSeekBar seekBarLineSpace;

  @NonNull
  public final TextView tvExcelColumn;

  @NonNull
  public final TextView tvExcelName;

  @NonNull
  public final TextView tvLetterSpace;

  @NonNull
  public final TextView tvLineSpace;

  @NonNull
  public final TextView tvSequence;

  @Bindable
  protected LabelText mLabel;

  /**
   * Bindable in the same way as mLabel and likewise null until assigned.
   */
  @Bindable
  protected BindingCommand mItemClickListener;

  /**
   * Takes one argument per view in the same alphabetical order as the fields; because many
   * neighbours share a type, such as the six ImageViews, a caller that swaps two of them would
   * wire the wrong views with no compile error.
   */
  protected PrintDialogLabelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox autoUpdate, ImageView btnBold, TextView btnFontType, ImageView btnItalic,
      ImageView btnReverse, ImageView btnThru, ImageView btnUnderline,
      RadioButton dataSourceExcel, RadioButton dataSourceSerial, RadioButton dataSourceText,
      TextView dateFormat, TextView dateTime, ImageView decrease, EditText editSequence,
      EditText etContent, TextView etOffset, TextView etTextSize, ImageView increase,
      LinearLayout layoutDateFormat, LinearLayout layoutDateOffset, LinearLayout layoutDateTime,
      LinearLayout layoutExcel, LinearLayout layoutLetterSpace, LinearLayout layoutLineSpace,
      LinearLayout layoutSequence, LinearLayout layoutTextFormat, LinearLayout layoutTextFormat2,
      ImageView offsetDecrease, ImageView offsetIncrease, RadioGroup radioGroupDataSource,
      AppCompatSeekBar seekBarLetterSpace, AppCompatSeekBar seekBarLineSpace,
      TextView tvExcelColumn, TextView tvExcelName, TextView tvLetterSpace, TextView tvLineSpace,
      TextView tvSequence) {
    // _localFieldCount sizes the base class's table of observed fields before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoUpdate = autoUpdate;
    this.btnBold = btnBold;
    this.btnFontType = btnFontType;
    this.btnItalic = btnItalic;
    this.btnReverse = btnReverse;
    this.btnThru = btnThru;
    this.btnUnderline = btnUnderline;
    this.dataSourceExcel = dataSourceExcel;
    this.dataSourceSerial = dataSourceSerial;
    this.dataSourceText = dataSourceText;
    this.dateFormat = dateFormat;
    this.dateTime = dateTime;
    this.decrease = decrease;
    this.editSequence = editSequence;
    this.etContent = etContent;
    this.etOffset = etOffset;
    this.etTextSize = etTextSize;
    this.increase = increase;
    this.layoutDateFormat = layoutDateFormat;
    this.layoutDateOffset = layoutDateOffset;
    this.layoutDateTime = layoutDateTime;
    this.layoutExcel = layoutExcel;
    this.layoutLetterSpace = layoutLetterSpace;
    this.layoutLineSpace = layoutLineSpace;
    this.layoutSequence = layoutSequence;
    this.layoutTextFormat = layoutTextFormat;
    this.layoutTextFormat2 = layoutTextFormat2;
    this.offsetDecrease = offsetDecrease;
    this.offsetIncrease = offsetIncrease;
    this.radioGroupDataSource = radioGroupDataSource;
    this.seekBarLetterSpace = seekBarLetterSpace;
    this.seekBarLineSpace = seekBarLineSpace;
    this.tvExcelColumn = tvExcelColumn;
    this.tvExcelName = tvExcelName;
    this.tvLetterSpace = tvLetterSpace;
    this.tvLineSpace = tvLineSpace;
    this.tvSequence = tvSequence;
  }

  /**
   * Left abstract, so the concrete binding decides how the label reaches mLabel and the views; the
   * annotation allows null.
   */
  public abstract void setLabel(@Nullable LabelText label);

  @Nullable
  public LabelText getLabel() {
    // Returns the reference held in mLabel, not a copy, so changes made through it affect the same
    // object the binding holds.
    return mLabel;
  }

  /**
   * Abstract like setLabel and likewise accepts null.
   */
  public abstract void setItemClickListener(@Nullable BindingCommand itemClickListener);

  @Nullable
  public BindingCommand getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static PrintDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintDialogLabelEditBinding>inflateInternal(inflater, R.layout.print_dialog_label_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PrintDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view's layout_ attributes take effect only once the
    // caller adds it to a container.
    return ViewDataBinding.<PrintDialogLabelEditBinding>inflateInternal(inflater, R.layout.print_dialog_label_edit, null, false, component);
  }

  public static PrintDialogLabelEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintDialogLabelEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; it must be the root of print_dialog_label_edit for
    // the cast to hold.
    return (PrintDialogLabelEditBinding)bind(component, view, R.layout.print_dialog_label_edit);
  }
}
