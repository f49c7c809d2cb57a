/*
 * Abstract data-binding base that exposes four DrawableTextView buttons of one layout as public
 * final fields, so code holding the binding reaches each button directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.DrawableTextView;

public abstract class DrawableButtonsBinding extends ViewDataBinding {
    public final DrawableTextView firstButton;

    public final DrawableTextView secondButton;

    public final DrawableTextView thirdButton;

    public final DrawableTextView fourthButton;


    /**
     * Forwards the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps each button reference as given.
     */
    protected DrawableButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawableTextView firstButton
        , DrawableTextView secondButton
        , DrawableTextView thirdButton
        , DrawableTextView fourthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

}
