/*
 * Declares the abstract holder for a barcode type layout. It keeps a two-button style radio group,
 * a width seek bar, and a value and a title text view, plus a bindable view model and barcode for
 * a subclass to bind into those views. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelBarcode;
import com.symenex.gprinter.ui.fragment.LabelBarcodeTypeViewModel;

public abstract class LabelBarcodeTypeBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton solidRadio;

  @NonNull
  public final RadioButton dashedRadio;

  @NonNull
  public final RadioGroup styleGroup;

  @NonNull
  public final AppCompatSeekBar widthBar;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  /**
   * Both bindable fields are protected and start null; only a subclass assigns them.
   */
  @Bindable
  protected LabelBarcodeTypeViewModel viewModel;

  @Bindable
  protected LabelBarcode barcode;

  protected LabelBarcodeTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton solidRadio, RadioButton dashedRadio, RadioGroup styleGroup,
      AppCompatSeekBar widthBar, TextView valueText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.solidRadio = solidRadio;
    this.dashedRadio = dashedRadio;
    this.styleGroup = styleGroup;
    this.widthBar = widthBar;
    this.valueText = valueText;
    this.titleText = titleText;
  }
}
