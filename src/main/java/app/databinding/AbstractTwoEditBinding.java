/*
 * Base binding that holds an action button and two text inputs from one layout as final
 * references. It declares no bindable variables, so it only gives callers direct access to these
 * three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoEditBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;

    /**
     * Each view is stored once after the ViewDataBinding constructor, so the fields stay fixed for
     * the life of the binding.
     */
    protected AbstractTwoEditBinding(Object bindingComponent, View root, int localFieldCount
            , Button actionButton, EditText firstInput, EditText secondInput
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
