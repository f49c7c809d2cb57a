package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.BarcodeScanViewModel;

/**
 * Scan screen with a ZXingView scanner, an image view and a toolbar. viewModel is only declared
 * here, for a subclass to store.
 */
public abstract class BarcodeScanBinding extends ViewDataBinding {


    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView scannerView;
    @NonNull
    public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
    // variables
    protected BarcodeScanViewModel viewModel;

    /**
     * The views must be passed as image, scanner, toolbar.
     */
    protected BarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , cn.bingoogolapple.qrcode.zxing.ZXingView scannerView
        , com.symenex.gprinter.ui.widget.AppToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scannerView = scannerView;
        this.toolbar = toolbar;
    }

}
