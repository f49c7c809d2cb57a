/*
 * Binds the landscape form of a scan-to-label screen. A preview image and a hint follow the view
 * model's observable image URL, and a width button shows the observable width followed by a string
 * resource. A fixed title is built from two string resources, and three views forward clicks to
 * model methods. The URL and width observables are registered as local fields 0 and 1, so their
 * changes arrive in onFieldChange and set bits 0x1 and 0x2. setModel sets 0x4, invalidateAll sets
 * 0x8, and executeBindings redoes only the steps whose mask contains a set bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel;
import com.symenex.gprinter.ui.widget.AppToolbar;
import com.symenex.gprinter.ui.widget.DrawableTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import xyz.mxlei.mvvmx.binding.BindingImageView;

public class ScanLabelBindingLandImpl extends ScanLabelBinding {

    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This key puts the toolbar in slot 8 of the mapped array.
        sViewsWithIds.put(2131296969, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final DrawableTextView widthButton;
    // cached click listeners
    private ChangeWidthListener mModelChangeWidthAndroidViewViewOnClickListener;
    /**
     * The listener stubs are created on first use and reused on later rebinds; setModel swaps the
     * model each one calls.
     */
    private SelectImageListener mModelSelectImageAndroidViewViewOnClickListener;
    private CreateLabelListener mModelCreateLabelAndroidViewViewOnClickListener;

    public ScanLabelBindingLandImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 9-slot array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ScanLabelBindingLandImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // A local field count of 2 reserves the registration slots used for the image URL
        // observable (0) and the width observable (1).
        super(bindingComponent, view, 2
                , (Button) objects[7]
                , (ImageView) objects[3]
                , (FrameLayout) objects[1]
                , (FrameLayout) objects[4]
                , (AppToolbar) objects[8]
        );

        this.scanButton.setTag(null);
        this.previewImage.setTag(null);
        this.cameraContainer.setTag(null);
        this.overlayContainer.setTag(null);

        this.mboundView0 = (ConstraintLayout) objects[0];
        this.mboundView0.setTag(null);

        this.mboundView2 = (TextView) objects[2];
        this.mboundView2.setTag(null);

        this.titleText = (TextView) objects[5];
        this.titleText.setTag(null);

        this.widthButton = (DrawableTextView) objects[6];
        this.widthButton.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the URL field and 1 for the
        // width field.
        switch (localFieldId) {
            case 0:
                return onImageUrlChanged((ObservableField) object, fieldId);
            case 1:
                return onWidthChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField observable, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set signals; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onWidthChanged(ObservableInt observable, int fieldId) {
        // Marks the width bit, so the next pass recomputes the width button text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setModel((com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask that executeBindings tests, so a full invalidation redoes
            // every step, including the title.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations

    public static class ChangeWidthListener implements android.view.View.OnClickListener {
        private ScanLabelViewModel value;

        /**
         * Returning null for a null model lets the caller install no listener instead of one that
         * would dereference a null model on click.
         */
        public ChangeWidthListener setModel(ScanLabelViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The stub is installed on a view only after setModel has returned it for a non-null
            // model.
            this.value.changeLabelWidth(arg0);
        }
    }
    public static class SelectImageListener implements android.view.View.OnClickListener {
        private ScanLabelViewModel value;

        public SelectImageListener setModel(ScanLabelViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectImage(arg0);
        }
    }
    public static class CreateLabelListener implements android.view.View.OnClickListener {
        private ScanLabelViewModel value;

        public CreateLabelListener setModel(ScanLabelViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.createLabel(arg0);
        }
    }

    public void setModel(@androidx.annotation.Nullable com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel Model) {
        // Stored in viewModel, the field that executeBindings reads.
        this.viewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 rebuilds the listeners and reregisters both observables from the new model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps changes made during binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetWidthButtonValue = null;
        ObservableField viewModelImageUrlCurrentImageUrl = null;
        int viewModelImageUrlCurrentImageUrlAndroidTextEmptyStringViewDrawableViewVisibilityGone = 0;
        ObservableInt viewModelWidth = null;
        java.lang.String viewModelImageUrlCurrentImageUrlGetValue = null;
        ChangeWidthListener modelChangeWidthAndroidViewViewOnClickListener = null;
        ChangeWidthListener modelChangeWidthAndroidViewViewOnClickListenerValue = null;
        SelectImageListener modelSelectImageAndroidViewViewOnClickListener = null;
        SelectImageListener modelSelectImageAndroidViewViewOnClickListenerValue = null;
        CreateLabelListener modelCreateLabelAndroidViewViewOnClickListener = null;
        CreateLabelListener modelCreateLabelAndroidViewViewOnClickListenerValue = null;
        com.symenex.gprinter.ui.viewmodel.ScanLabelViewModel model = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd (all, model or URL value) rereads the URL; a change to the width alone
            // skips this step.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    viewModelImageUrlCurrentImageUrl = model.getImageUrl();
                }
                // updateRegistration moves the listener to the current observable, or drops it
                // when that is null, so the previous model's URL stops triggering rebinds.
                updateRegistration(0, viewModelImageUrlCurrentImageUrl);

                if (viewModelImageUrlCurrentImageUrl != null) {
                    // read model.imageUrl.value
                    viewModelImageUrlCurrentImageUrlGetValue = (java.lang.String) viewModelImageUrlCurrentImageUrl.get();
                }

                // Any non-null value, whatever its content, hides the hint.
                boolean imageUrlIsNull = viewModelImageUrlCurrentImageUrlGetValue == null;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (imageUrlIsNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // the hint text is shown only while no image url is set
                viewModelImageUrlCurrentImageUrlAndroidTextEmptyStringViewDrawableViewVisibilityGone = imageUrlIsNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The listeners are rebuilt when the model or everything changed. With a null model
            // the value locals stay null, so the click listeners are removed below.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                modelChangeWidthAndroidViewViewOnClickListener = (mModelChangeWidthAndroidViewViewOnClickListener == null) ? (mModelChangeWidthAndroidViewViewOnClickListener = new ChangeWidthListener()) : mModelChangeWidthAndroidViewViewOnClickListener;
                modelChangeWidthAndroidViewViewOnClickListenerValue = modelChangeWidthAndroidViewViewOnClickListener.setModel(model);
                modelSelectImageAndroidViewViewOnClickListener = (mModelSelectImageAndroidViewViewOnClickListener == null) ? (mModelSelectImageAndroidViewViewOnClickListener = new SelectImageListener()) : mModelSelectImageAndroidViewViewOnClickListener;
                modelSelectImageAndroidViewViewOnClickListenerValue = modelSelectImageAndroidViewViewOnClickListener.setModel(model);
                modelCreateLabelAndroidViewViewOnClickListener = (mModelCreateLabelAndroidViewViewOnClickListener == null) ? (mModelCreateLabelAndroidViewViewOnClickListener = new CreateLabelListener()) : mModelCreateLabelAndroidViewViewOnClickListener;
                modelCreateLabelAndroidViewViewOnClickListenerValue = modelCreateLabelAndroidViewViewOnClickListener.setModel(model);
            }
            // Mask 0xe (all, model or width) recomputes the text. A null width observable reads as
            // 0, so the button then shows 0 followed by the string.
            if ((dirtyFlags & 0xeL) != 0) {

                if (model != null) {
                    // read model.width
                    viewModelWidth = model.getWidth();
                }
                updateRegistration(1, viewModelWidth);

                // model.width value followed by the unit string
                viewModelGetWidthButtonValue = (viewModelWidth != null ? viewModelWidth.get() : 0) + widthButton.getResources().getString(2131821045);
            }
        }
        // The scan button calls createLabel, the camera container calls selectImage, and the
        // overlay container calls changeLabelWidth.
        if ((dirtyFlags & 0xcL) != 0) {
            this.scanButton.setOnClickListener(modelCreateLabelAndroidViewViewOnClickListenerValue);
            this.cameraContainer.setOnClickListener(modelSelectImageAndroidViewViewOnClickListenerValue);
            this.overlayContainer.setOnClickListener(modelChangeWidthAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The preview receives the URL string, which is null when there is no model, no
            // observable or no value.
            BindingImageView.setAdapter(this.previewImage, viewModelImageUrlCurrentImageUrlGetValue, null);
            this.mboundView2.setVisibility(viewModelImageUrlCurrentImageUrlAndroidTextEmptyStringViewDrawableViewVisibilityGone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full invalidation, in the form first(second) from two string
            // resources; it is not recomputed on later partial rebinds.
            TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(2131820924) + "(" + this.titleText.getResources().getString(2131821045) + ")");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.widthButton, viewModelGetWidthButtonValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
