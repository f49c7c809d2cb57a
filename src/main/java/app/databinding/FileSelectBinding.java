/*
 * Base binding for a file-selection screen. It holds final references to the back and select
 * buttons, the file list, the title and the toolbar, plus the FileSelectViewModel variable that
 * subclasses bind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class FileSelectBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView backButton;
    public final com.symenex.gprinter.ui.widget.DrawableTextView selectButton;
    public final androidx.recyclerview.widget.RecyclerView fileRecyclerView;
    public final android.widget.TextView titleText;
    public final com.symenex.gprinter.ui.widget.AppToolbar toolbar;
    // variables
    protected com.symenex.gprinter.ui.viewmodel.FileSelectViewModel mViewModel;

    /**
     * Subclasses pass the views they mapped from the layout and the number of fields they observe.
     * The view references cannot change after construction because the fields are final.
     */
    protected FileSelectBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , com.symenex.gprinter.ui.widget.DrawableTextView selectButton
        , androidx.recyclerview.widget.RecyclerView fileRecyclerView
        , android.widget.TextView titleText
        , com.symenex.gprinter.ui.widget.AppToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.selectButton = selectButton;
        this.fileRecyclerView = fileRecyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
