/*
 * Abstract data-binding base for a feedback layout: it exposes two text inputs and a text view as
 * final fields and holds a FeedbackViewModel for binding code in subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.symenex.gprinter.ui.viewmodel.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {
    public final TextInputEditText textInput;

    public final EditText editText;

    /**
     * The constructor leaves this unassigned; it is protected and mutable so a subclass can set it
     * after construction.
     */
    protected FeedbackViewModel viewModel;

    public final TextView textView;


    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText textInput
        , EditText editText
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.editText = editText;
        this.textView = textView;
    }

}
