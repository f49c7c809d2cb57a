package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;

/**
 * Abstract holder for an item layout with an image and a title. labelBoard and clickCommand hold
 * the bound variables for subclasses.
 */
public abstract class RandomLabelItemBinding extends ViewDataBinding {

    protected LabelBoardEntity labelBoard;

    protected BindingCommand clickCommand;

    public final ImageView image;

    public final TextView title;

    protected RandomLabelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }
}
