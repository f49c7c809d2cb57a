/*
 * Abstract base binding for a barcode style panel: nine radio buttons, three radio groups, and
 * width and height texts. It also has barcode and viewModel slots for a subclass to fill and bind.
 * The buttons and groups are separate fields, so which buttons belong to which group is set by the
 * layout, not here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LabelBarcodeStyleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton1;
  @NonNull
  public final android.widget.RadioButton radioButton2;
  @NonNull
  public final android.widget.RadioButton radioButton3;
  @NonNull
  public final android.widget.RadioButton radioButton4;
  @NonNull
  public final android.widget.RadioButton radioButton5;
  @NonNull
  public final android.widget.RadioButton radioButton6;
  @NonNull
  public final android.widget.RadioButton radioButton7;
  @NonNull
  public final android.widget.RadioButton radioButton8;
  @NonNull
  public final android.widget.RadioButton radioButton9;
  /**
   * A RadioGroup lets at most one of its RadioButton children be checked at a time, so checking
   * one button in a group unchecks the others in that group.
   */
  @NonNull
  public final android.widget.RadioGroup radioGroup1;
  @NonNull
  public final android.widget.RadioGroup radioGroup2;
  @NonNull
  public final android.widget.RadioGroup radioGroup3;
  @NonNull
  public final android.widget.TextView widthText;
  @NonNull
  public final android.widget.TextView heightText;
  /**
   * Protected slots for a subclass binding to set. This class never reads them.
   */
  protected com.symenex.gprinter.entity.LabelBarcode barcode;
  protected com.symenex.gprinter.ui.fragment.LabelBarcodeStyleViewModel viewModel;

  /**
   * The arguments are positional and many share a type. Passing radioButton2 where radioButton1
   * belongs compiles but wires the wrong field, so a subclass must keep this exact order.
   */
  protected LabelBarcodeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioButton1, android.widget.RadioButton radioButton2,
      android.widget.RadioButton radioButton3, android.widget.RadioButton radioButton4,
      android.widget.RadioButton radioButton5, android.widget.RadioButton radioButton6,
      android.widget.RadioButton radioButton7, android.widget.RadioButton radioButton8,
      android.widget.RadioButton radioButton9, android.widget.RadioGroup radioGroup1,
      android.widget.RadioGroup radioGroup2, android.widget.RadioGroup radioGroup3,
      android.widget.TextView widthText, android.widget.TextView heightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.widthText = widthText;
    this.heightText = heightText;
  }
}
