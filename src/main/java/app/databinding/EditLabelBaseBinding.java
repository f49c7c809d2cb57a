/*
 * Abstract binding base that holds six views of a label edit screen as public final fields,
 * assigned once by the constructor after ViewDataBinding records the binding component, root view
 * and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditLabelBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.ImageView clearImage;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.TextView saveText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.Spinner typeSpinner;

    /**
     * Subclasses must pass the views in this order, which differs from the field order; both
     * ImageViews share a type and so do both TextViews, so swapped arguments still compile but put
     * the wrong view in a field.
     */
    protected EditLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage, android.widget.TextView titleText
        , android.widget.TextView saveText, android.widget.EditText inputEdit
        , android.widget.ImageView clearImage, android.widget.Spinner typeSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.inputEdit = inputEdit;
        this.saveText = saveText;
        this.titleText = titleText;
        this.typeSpinner = typeSpinner;
    }
}
