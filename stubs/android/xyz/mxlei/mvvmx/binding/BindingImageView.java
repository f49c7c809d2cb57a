package xyz.mxlei.mvvmx.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Stand-in for xyz.mxlei.mvvmx.binding.BindingImageView of the MVVM framework xyz.mxlei.mvvmx (no
 * registry serves it): the binding adapter that loads an image URL into an ImageView with Glide,
 * showing the placeholder while it loads and when it fails.
 */
public class BindingImageView {
    @BindingAdapter(value = {"url", "placeholder"}, requireAll = false)
    public static void setAdapter(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
