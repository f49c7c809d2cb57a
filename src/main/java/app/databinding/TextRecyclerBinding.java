/*
 * Holds final references to a title text, a hint text and a RecyclerView for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextRecyclerBinding extends ViewDataBinding {


    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView hintText;

    /**
     * Parameters come as title, recycler, then hint, unlike the field order, and callers must keep
     * this order.
     */
    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView itemRecyclerView
        , android.widget.TextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemRecyclerView = itemRecyclerView;
        this.hintText = hintText;
    }

}
