/*
 * Typed view holder for an image-and-text item: two image views (image and badge) and two text
 * views (title and subtitle). The constructor forwards the binding component, root and field count
 * to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageTextBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView badge;
    public final TextView title;
    public final TextView subtitle;

    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, ImageView badge, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }
}
