/*
 * Abstract data-binding base that keeps direct references to the views of a form layout: two title
 * texts, a content container, two text inputs and three labels. A subclass looks up these views
 * and passes them to the protected constructor. The constructor hands the root and field count to
 * ViewDataBinding and stores each view in a final public field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFormBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout contentLayout;
    public final EditText firstInput;
    public final EditText secondInput;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * No argument is checked, so a null view becomes a null field.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView, LinearLayout contentLayout, EditText firstInput
        , EditText secondInput, TextView firstLabel, TextView secondLabel, TextView thirdLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
