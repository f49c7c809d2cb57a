/*
 * Base data-binding class for a layout with a device list and a toolbar. It keeps both views as
 * final fields and leaves a protected view-model slot for a concrete subclass to assign and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symenex.gprinter.ui.viewmodel.ConnectPrinterViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

/** Обертка для верстки подключения принтера. */
public abstract class ConnectPrinterBinding extends ViewDataBinding {
    protected ConnectPrinterViewModel connectViewModel;

    public final RecyclerView deviceList;
    public final AppToolbar toolbar;


    /**
     * localFieldCount goes straight to ViewDataBinding, and the two views are stored as given.
     */
    protected ConnectPrinterBinding(Object bindingComponent, View root,
            int localFieldCount,
            RecyclerView deviceList,
            AppToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.deviceList = deviceList;
        this.toolbar = toolbar;
    }

}
