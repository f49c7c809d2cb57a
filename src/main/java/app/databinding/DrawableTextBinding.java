package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.widget.DrawableTextView;

/**
 * Base binding holding one DrawableTextView and the kotlin.Pair a subclass sets.
 */
public abstract class DrawableTextBinding extends ViewDataBinding {

    public final DrawableTextView drawableTextView;
    protected kotlin.Pair xmlImportDataEntity;

    protected DrawableTextBinding(Object obj, View view, int i, DrawableTextView drawableTextView2) {
        super(obj, view, i);
        this.drawableTextView = drawableTextView2;
    }
}
