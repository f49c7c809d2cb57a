/*
 * Binds a scan-label view model to a screen with a preview image, a width readout, a fixed title
 * and three click targets. The view model's image URL and width observables are registered as
 * local fields 0 and 1. Their changes come back through onFieldChange and set dirty bits, just as
 * setViewModel does. executeBindings snapshots and clears the bits, recomputes only the values
 * whose inputs changed and pushes them into the views. Click handling goes through three small
 * reusable listener objects that forward each click to a view model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;

import com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import xyz.mxlei.mvvmx.binding.BindingImageView;

public class ScanLabelBindingImpl extends ScanLabelBinding {

    /**
     * Only the toolbar is found by view id, into slot 7; slots 0 to 6 hold the other views.
     */
    private static final SparseIntArray viewIndexById = new SparseIntArray();

    static {
        viewIndexById.put(2131296969, 7);
    }

    /**
     * Each listener is created on first need and then retargeted on later rebinds instead of being
     * reallocated.
     */
    private ChangeLabelWidthClickListener changeWidthListener;
    private SelectImageClickListener selectImageListener;
    private CreateLabelClickListener createLabelListener;
    /**
     * Bit 0x1 means the image URL changed, 0x2 the width changed, 0x4 the view model was replaced
     * and 0x8 a full rebind.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final DrawableTextView widthText;

    public ScanLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexById));
    }

    private ScanLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the image URL and width observables that are watched for
        // changes.
        super(bindingComponent, root, 2
                , (Button) bindings[6]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (AppToolbar) bindings[7]
        );
        this.scanButton.setTag(null);
        this.previewImage.setTag(null);
        this.cameraContainer.setTag(null);
        this.overlayContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.widthText = (DrawableTextView) bindings[5];
        this.widthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only field id 0, a change to the whole observable, marks the width dirty. Returning true
     * tells the base class a rebind is needed; any other id is ignored.
     */
    private boolean onWidthChanged(ObservableInt width, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<String> imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateRegistration calls in executeBindings. An unknown
        // slot returns false.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onWidthChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11, the view model, belongs to this layout; any other id returns false.
        if (11 == variableId) {
            setViewModel((ScanLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ScanLabelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is part of every mask tested in executeBindings, so it alone refreshes every view,
        // including the title.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanLabelViewModel viewModel = this.viewModel;
        String viewModelImageUrlGetValue;
        ChangeLabelWidthClickListener changeWidthClick;
        SelectImageClickListener selectImageClick;
        CreateLabelClickListener createLabelClick;
        String widthLabel;
        // 0xf covers every bit. With none set, all values stay null and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers an image URL change, a new view model or a full rebind.
            // updateRegistration moves the watch to the current view model's observable, or drops
            // it when there is none, so an old view model's field stops triggering rebinds.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelImageUrl;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                } else {
                    viewModelImageUrl = null;
                }
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGetValue = (String) viewModelImageUrl.get();
                } else {
                    viewModelImageUrlGetValue = null;
                }
            } else {
                viewModelImageUrlGetValue = null;
            }
            // 0xc covers a new view model or a full rebind. Without a view model, all three
            // handlers stay null, which removes the views' click listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                ChangeLabelWidthClickListener changeWidthListener = this.changeWidthListener;
                if (changeWidthListener == null) {
                    changeWidthListener = new ChangeLabelWidthClickListener();
                    this.changeWidthListener = changeWidthListener;
                }
                changeWidthClick = changeWidthListener.setValue(viewModel);
                SelectImageClickListener selectImageListener = this.selectImageListener;
                if (selectImageListener == null) {
                    selectImageListener = new SelectImageClickListener();
                    this.selectImageListener = selectImageListener;
                }
                selectImageClick = selectImageListener.setValue(viewModel);
                CreateLabelClickListener createLabelListener = this.createLabelListener;
                if (createLabelListener == null) {
                    createLabelListener = new CreateLabelClickListener();
                    this.createLabelListener = createLabelListener;
                }
                createLabelClick = createLabelListener.setValue(viewModel);
            } else {
                changeWidthClick = null;
                createLabelClick = null;
                selectImageClick = null;
            }
            // 0xe covers a width change, a new view model or a full rebind. The label is the width
            // number followed by a string resource, with 0 used when there is no width observable.
            // A width of 40 gives "40" followed by that string.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt viewModelWidth;
                if (viewModel != null) {
                    viewModelWidth = viewModel.getWidth();
                } else {
                    viewModelWidth = null;
                }
                updateRegistration(1, viewModelWidth);
                widthLabel = (viewModelWidth != null ? viewModelWidth.get() : 0) + this.widthText.getResources().getString(2131821045);
            } else {
                widthLabel = null;
            }
        } else {
            widthLabel = null;
            viewModelImageUrlGetValue = null;
            changeWidthClick = null;
            createLabelClick = null;
            selectImageClick = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.scanButton.setOnClickListener(createLabelClick);
            this.cameraContainer.setOnClickListener(selectImageClick);
            this.overlayContainer.setOnClickListener(changeWidthClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingImageView.setAdapter(this.previewImage, viewModelImageUrlGetValue, null);
        }
        // The title depends on no input, so it is set only on a full rebind. It is the first
        // string resource followed by the second in parentheses.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(2131820924) + "(" + this.titleText.getResources().getString(2131821045) + ")");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.widthText, widthLabel);
        }
    }

    /**
     * Forwards clicks to changeLabelWidth on the stored view model. setValue returns this
     * listener, or null when given null, so the listener is attached only while it has a target.
     */
    public static class ChangeLabelWidthClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value;

        public app.databinding.ScanLabelBindingImpl.ChangeLabelWidthClickListener setValue(com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLabelWidth(arg0);
        }
    }

    /**
     * Same pattern as the width listener, forwarding clicks to selectImage.
     */
    public static class SelectImageClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value;

        public app.databinding.ScanLabelBindingImpl.SelectImageClickListener setValue(com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectImage(arg0);
        }
    }

    /**
     * Same pattern again, forwarding clicks to createLabel.
     */
    public static class CreateLabelClickListener implements View.OnClickListener {
        private com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value;

        public app.databinding.ScanLabelBindingImpl.CreateLabelClickListener setValue(com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.createLabel(arg0);
        }
    }
}
