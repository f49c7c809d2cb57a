/*
 * Base data-binding class holding a card, three text inputs, a submit button, three text views and
 * a toolbar, plus a protected BaseViewModel slot for a subclass. The constructor only stores the
 * views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.AppToolbar;

import xyz.mxlei.mvvmx.base.BaseViewModel;

/** Обертка для верстки формы. */
public abstract class SettingsFormBinding extends ViewDataBinding {
    /**
     * Typed as the general BaseViewModel, so a subclass must cast it to reach anything more
     * specific. It starts null.
     */
    protected BaseViewModel viewModel;

    public final CardView cardView;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView infoText;
    public final AppToolbar toolbar;


    /**
     * The nine views are assigned in parameter order with no checks. Two EditText and three
     * TextView parameters sit side by side, so a subclass that swaps arguments of the same type
     * still compiles.
     */
    protected SettingsFormBinding(Object bindingComponent, View root,
            int localFieldCount,
            CardView cardView,
            EditText firstInput,
            EditText secondInput,
            EditText thirdInput,
            Button submitButton,
            TextView titleText,
            TextView hintText,
            TextView infoText,
            AppToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.toolbar = toolbar;
    }

}
