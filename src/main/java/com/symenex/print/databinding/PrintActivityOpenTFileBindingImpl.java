/*
 * Keeps a scroll-view layout in step with an OpenTFileViewModel: the view model's fileName,
 * fileSize and filePath observable strings fill three text views, and a button's clicks go to the
 * view model's openEdit. Changes are tracked as bits in mDirtyFlags. setViewmodel, invalidateAll
 * and the observable-field callbacks only set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock and refreshes only the views whose masks match. It also
 * re-subscribes to whichever observable fields the current view model returns, so later set()
 * calls on them come back through onFieldChange.
 */
package com.symenex.print.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityOpenTFileBindingImpl extends PrintActivityOpenTFileBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // title goes to slot 5 and image to slot 6, and the private constructor reads them back
        // from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.image, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    private OnClickListenerImpl mViewmodelOpenEditAndroidViewViewOnClickListener;

    public PrintActivityOpenTFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 hold the root and the four views with expressions, and 5 and 6 hold
        // the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PrintActivityOpenTFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observable the bindings watch; executeBindings registers
        // them as ids 0, 1 and 2. Slot 6 supplies the image view, and slot 5 supplies the title
        // view, which is cast to ActionBarView.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (com.symenex.base.ui.ActionBarView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the tag is free afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because flags are also set from observable callbacks and from
        // setViewmodel; any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is handled; any other id returns false so the caller knows this layout
        // has no such variable. A value that is not an OpenTFileViewModel fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.printer.OpenTFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.symenex.print.ui.printer.OpenTFileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 3 (0x8) is inside the masks 0x18, 0x19, 0x1a and 0x1c, so a new view model
            // reloads all three fields and the listener; for example 0x8 & 0x1a = 0x8, which is
            // nonzero.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        // The field and the dirty bit are both set before the rebind is requested, so
        // executeBindings sees the new view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 for fileName, 1
        // for fileSize, 2 for filePath. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFileName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFileSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFilePath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFileName(androidx.databinding.ObservableField<java.lang.String> ViewmodelFileName, int fieldId) {
        // Only whole-object changes count. ObservableField.set reports through notifyChange, which
        // uses BR._all, so a newly set string reaches this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFileSize(androidx.databinding.ObservableField<java.lang.String> ViewmodelFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFilePath(androidx.databinding.ObservableField<java.lang.String> ViewmodelFilePath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. A change that arrives during
        // this pass therefore sets fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All reads below go through this local copy, so a setViewmodel call during the pass
        // cannot mix two view models.
        com.symenex.print.ui.printer.OpenTFileViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelFileNameGet = null;
        android.view.View.OnClickListener viewmodelOpenEditAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelFileSizeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFileName = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFileSize = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFilePath = null;
        java.lang.String viewmodelFilePathGet = null;

        // 0x1f covers all five flags; when nothing is dirty the reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener depends only on the view model object, so only flag 3 or flag 4 (mask
            // 0x18) rebuilds it.
            if ((dirtyFlags & 0x18L) != 0) {
                    // With a null view model the listener stays null, and the button's listener is
                    // set to null below. Otherwise one OnClickListenerImpl is created on first use
                    // and reused, with setValue pointing it at the current view model.
                    if (viewmodel != null) {
                        // read viewmodel::openEdit(android.view.View)
                        viewmodelOpenEditAndroidViewViewOnClickListener = (((mViewmodelOpenEditAndroidViewViewOnClickListener == null) ? (mViewmodelOpenEditAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOpenEditAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            // Mask 0x19 matches a fileName change, a new view model, or full invalidation. For
            // example, fileName.set(...) sets 0x1: 0x1 & 0x19 is nonzero, while 0x1 & 0x1a and 0x1
            // & 0x1c are zero, so only the file-name view is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fileName
                        viewmodelFileName = viewmodel.getFileName();
                    }
                    // Runs even when the field is null. It moves slot 0's subscription to the
                    // current field, so a field from an earlier view model stops triggering
                    // rebinds.
                    updateRegistration(0, viewmodelFileName);


                    // If the view model or its field is null, the text stays null.
                    if (viewmodelFileName != null) {
                        // read viewmodel.fileName.get()
                        viewmodelFileNameGet = viewmodelFileName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fileSize
                        viewmodelFileSize = viewmodel.getFileSize();
                    }
                    // Slot 1 follows fileSize the same way slot 0 follows fileName.
                    updateRegistration(1, viewmodelFileSize);


                    if (viewmodelFileSize != null) {
                        // read viewmodel.fileSize.get()
                        viewmodelFileSizeGet = viewmodelFileSize.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.filePath
                        viewmodelFilePath = viewmodel.getFilePath();
                    }
                    // Slot 2 follows filePath the same way.
                    updateRegistration(2, viewmodelFilePath);


                    if (viewmodelFilePath != null) {
                        // read viewmodel.filePath.get()
                        viewmodelFilePathGet = viewmodelFilePath.get();
                    }
            }
        }
        // Views are written only after every read, with the same masks, so each view is touched
        // only when one of its inputs was marked dirty.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelFileNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelFileSizeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelFilePathGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener here removes any earlier one from the button.
            this.mboundView4.setOnClickListener(viewmodelOpenEditAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced each time executeBindings
         * rebuilds the listener.
         */
        private com.symenex.print.ui.printer.OpenTFileViewModel value;
        public OnClickListenerImpl setValue(com.symenex.print.ui.printer.OpenTFileViewModel value) {
            this.value = value;
            // Returns null for a null view model so no listener gets set; executeBindings calls
            // this only with a non-null one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to openEdit on the last view model given to setValue.
            this.value.openEdit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fileName
        flag 1 (0x2L): viewmodel.fileSize
        flag 2 (0x4L): viewmodel.filePath
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
