/*
 * Abstract binding base for a layout with one ImageView and two TextViews. It carries two
 * protected variables, a LabelBoardEntity and a BindingCommand, that subclasses set and read when
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.db.LabelBoardEntity;

import xyz.mxlei.mvvmx.binding.BindingCommand;

public abstract class LabelGoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;

    /**
     * Neither variable is assigned in this class, so both stay null until a subclass sets them.
     */
    protected LabelBoardEntity labelBoard;
    protected BindingCommand commandBinding;

    protected LabelGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView,
        TextView nameText,
        TextView sizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

}
