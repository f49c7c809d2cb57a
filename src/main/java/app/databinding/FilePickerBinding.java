package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import xyz.mxlei.mvvmx.binding.BindingCommand;

/** Обертка для верстки выбора файла. */
public abstract class FilePickerBinding extends ViewDataBinding {
    /**
     * Binding variables. Only the subclass assigns them, and it reads them again when it rebinds.
     */
    protected File selectedFile;
    protected BindingCommand primaryCommand;
    protected BindingCommand secondaryCommand;

    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;


    /**
     * The views arrive already cast. Three of them are TextView, so the argument order alone
     * decides which field each one lands in.
     */
    protected FilePickerBinding(Object bindingComponent, View root,
            int localFieldCount,
            ImageView imageView,
            ConstraintLayout contentLayout,
            TextView titleText,
            TextView subtitleText,
            TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

}
