/*
 * Declares the views and variables of a list-item layout for data binding: the constructor hands
 * the observable-field count to ViewDataBinding and keeps the five views for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.text.SimpleDateFormat;

import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.binding.BindingCommand3;

public abstract class ListItemBinding extends ViewDataBinding{

    protected ListItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , ConstraintLayout rootLayout
            , TextView titleView
            , TextView subtitleView
            , TextView timeView
    ) {
        // localFieldCount sets how many observable slots the subclass may register listeners in.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
    }

    // views
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    // variables
    protected File photoFile;

    protected SimpleDateFormat dateFormat;

    protected BindingCommand clickCommand;

    protected BindingCommand longClickCommand;

    protected BindingCommand3 itemCommand;

}
