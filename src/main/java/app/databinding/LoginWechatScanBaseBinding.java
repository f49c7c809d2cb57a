/*
 * Abstract binding base that exposes one ImageView and a nullable model variable for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginWechatScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    // variables
    @androidx.annotation.Nullable
    protected com.symenex.gprinter.ui.viewmodel.LoginWechatScanViewModel model;

    protected LoginWechatScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
