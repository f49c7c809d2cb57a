/*
 * Abstract data binding base that keeps an image view and a DrawableTextView as public final
 * fields, and declares a NamedDevice item for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.DrawableTextView;

import app.viewmodel.NamedDevice;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final DrawableTextView drawableText;
    protected NamedDevice item;
    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , DrawableTextView drawableText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.drawableText = drawableText;
    }

}
