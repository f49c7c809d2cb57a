/*
 * Abstract data binding base for a layout with two buttons, three edit texts, a spinner and five
 * text views. The protected constructor stores each located view in a public final field. The
 * class registers no observables itself and leaves both the local field count and the view lookup
 * to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrintPdfParamBaseBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final Button confirmButton;
    public final TextView descriptionText;
    public final Spinner spinner;
    public final TextView hintText;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView unitText;
    public final EditText thirdInput;
    protected PrintPdfParamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , EditText firstInput
        , EditText secondInput
        , Button confirmButton
        , TextView descriptionText
        , Spinner spinner
        , TextView hintText
        , TextView statusText
        , TextView titleText
        , TextView unitText
        , EditText thirdInput
        ) {
        // _localFieldCount is forwarded unchanged, since this class adds no observable fields of
        // its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.spinner = spinner;
        this.hintText = hintText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.thirdInput = thirdInput;
    }

}
