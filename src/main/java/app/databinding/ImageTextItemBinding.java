package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.binding.BindingCommand;

/**
 * Image and title item. text and command are only declared here and are stored and bound by a
 * subclass.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {


    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    protected String text;
    protected BindingCommand command;

    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
