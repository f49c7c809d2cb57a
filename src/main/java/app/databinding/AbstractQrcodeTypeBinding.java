/*
 * Base for a binding over a QR-code/barcode choice. It keeps the two radio buttons as fixed
 * references and holds two bindable inputs, the label QR-code entity and its view model, which the
 * subclass reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.entity.LabelQRCode;
import com.symenex.gprinter.ui.viewmodel.LabelQrcodeTypeViewModel;

public abstract class AbstractQrcodeTypeBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton qrcodeButton;
    @NonNull
    public final RadioButton barcodeButton;

    @Bindable
    protected LabelQRCode labelQRCode;
    @Bindable
    protected LabelQrcodeTypeViewModel viewModel;

    /**
     * Both radio buttons must already be found in the inflated layout. localFieldCount is the
     * number of observable fields the subclass registers, which is 0 in QrcodeTypeBinding.
     */
    protected AbstractQrcodeTypeBinding(Object bindingComponent, View root, int localFieldCount
            , RadioButton qrcodeButton, RadioButton barcodeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.qrcodeButton = qrcodeButton;
        this.barcodeButton = barcodeButton;
    }
}
