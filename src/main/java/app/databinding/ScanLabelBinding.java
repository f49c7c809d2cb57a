/*
 * Abstract binding base for a scan screen layout that stores a scan button, a preview image,
 * camera and overlay containers and a toolbar, and keeps a view-model slot for subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;

public abstract class ScanLabelBinding extends ViewDataBinding {
    public final Button scanButton;
    public final ImageView previewImage;
    public final FrameLayout cameraContainer;
    public final FrameLayout overlayContainer;
    public final AppToolbar toolbar;
    protected ScanLabelViewModel viewModel;
    /**
     * Views are stored exactly as passed, so subclasses must follow this parameter order, which
     * matches the field order above.
     */
    protected ScanLabelBinding(Object bindingComponent, View root,
                               int localFieldCount, Button scanButton, ImageView previewImage,
                               FrameLayout cameraContainer, FrameLayout overlayContainer,
                               AppToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.scanButton = scanButton;
        this.previewImage = previewImage;
        this.cameraContainer = cameraContainer;
        this.overlayContainer = overlayContainer;
        this.toolbar = toolbar;
    }
}
