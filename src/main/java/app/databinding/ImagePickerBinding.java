/*
 * Abstract data-binding base for a layout with a button, two image-and-text rows with a divider
 * between them, and a third text. The constructor stores the nine child views, and the static
 * inflate methods create a concrete binding from one fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePickerBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView firstImage;
    public final LinearLayout firstLayout;
    public final TextView firstText;
    public final View divider;
    public final ImageView secondImage;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final TextView thirdText;

    protected ImagePickerBinding(Object obj, View view, int i, Button button2, ImageView imageView, ImageView imageView2, View view2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.button = button2;
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.divider = view2;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        // The default component is passed on.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned binding's root is detached
     * and the caller must add it to a view tree. The cast relies on that layout producing an
     * ImagePickerBinding.
     */
    public static ImagePickerBinding inflate(LayoutInflater inflater, Object obj) {
        return (ImagePickerBinding) ViewDataBinding.inflateInternal(inflater, 2131492942, null, false, obj);
    }
}
