/*
 * Abstract binding base for a layout whose only exposed view is a RecyclerView, handed in by the
 * generated subclass's constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
