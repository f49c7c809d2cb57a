/*
 * Binds a variant of the label-editing layout to a LabelEditActivity. This variant has a left
 * panel and a scroll view, and its preview button is an unnamed TextView. Views are found by
 * binding tag in slots 0 to 7 and by id in slots 8 to 15, then passed to the base binding class.
 * Setters and invalidateAll record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the object lock and rewires seven cached click
 * listeners that call activity methods. Unlike the other variant it sets no caption text, so its
 * bits affect only the listeners.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityLabelEditBindingLandImpl extends PrintActivityLabelEditBinding {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to slots 8 to 15, after the tagged views in slots 0 to 7; together they
     * fill the 16 slots that mapBindings allocates.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.layout_left, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.draw_board, 12);
        sViewsWithIds.put(R.id.select_print_index, 13);
        sViewsWithIds.put(R.id.menu, 14);
        sViewsWithIds.put(R.id.menu_tools, 15);
    }

    /**
     * Root ConstraintLayout from slot 0; its tag is cleared in the constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * TextView from slot 7 that receives the preview click listener; the base class gets null for
     * its preview button.
     */
    private final android.widget.TextView mboundView7;
    /**
     * The cached listeners are created lazily on the first pass with a non-null activity. Later
     * passes reuse them and retarget them through setValue.
     */
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl mViewClickPrintStatusAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl1 mViewClickLabelSizeAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl2 mViewClickPrintAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl3 mViewClickSaveAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl4 mViewClickBackAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl5 mViewClickPreviewAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl6 mViewClickLabelNameAndroidViewViewOnClickListener;

    public PrintActivityLabelEditBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves all 16 slots in one walk of the view tree before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PrintActivityLabelEditBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The nulls stand for base-class views
        // absent from this layout, including the caption view and the bottom bar, so those fields
        // stay null. A mismatched slot type throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[8]
                , null
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
                , (com.symenex.print.ui.widget.LabelBoardView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , null
                , (android.widget.LinearLayout) bindings[10]
                , (com.symenex.print.ui.widget.LabelEditMenuView) bindings[14]
                , (com.symenex.print.ui.widget.LabelEditToolsMenuView) bindings[15]
                , (com.symenex.print.ui.widget.LabelBoardScrollView) bindings[11]
                , (com.symenex.print.ui.widget.SelectPrintIndexView) bindings[13]
                , null
                , (android.widget.TextView) bindings[9]
        );
        // Clears the binding tags that mapBindings relied on, so the views' tags are free
        // afterwards.
        this.btnPrint.setTag(null);
        this.btnTemplate.setTag(null);
        this.img.setTag(null);
        this.imgConnect.setTag(null);
        this.labelName.setTag(null);
        this.labelSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x4, so listener wiring runs even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which passes the 0x5 mask and forces a full
                // rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending; there are no child bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.symenex.print.ui.printer.LabelEditActivity) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.symenex.print.ui.printer.LabelEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.symenex.print.ui.printer.LabelEditActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.symenex.print.ui.printer.LabelEditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits inside the lock keeps a concurrent setView from being lost;
        // its bit waits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mView, so all seven listeners get the same activity.
        com.symenex.print.ui.printer.LabelEditActivity view = mView;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl viewViewOnClickPrintStatus = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl1 viewViewOnClickLabelSize = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl2 viewViewOnClickPrint = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl3 viewViewOnClickSave = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl4 viewViewOnClickBack = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl5 viewViewOnClickPreview = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl6 viewViewOnClickLabelName = null;

        // 0x5 covers the view bit 0x1 and the initial bit 0x4; the viewmodel bit 0x2 is never set
        // by the code shown.
        if ((dirtyFlags & 0x5L) != 0) {



                // When the activity is null the locals stay null and the next block clears every
                // handler.
                if (view != null) {
                    // Builds the listener on first need, then points it at the current activity.
                    // setValue returns the listener because view is non-null.
                    viewViewOnClickPrintStatus = (((mViewClickPrintStatusAndroidViewViewOnClickListener == null) ? (mViewClickPrintStatusAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl()) : mViewClickPrintStatusAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickLabelSize = (((mViewClickLabelSizeAndroidViewViewOnClickListener == null) ? (mViewClickLabelSizeAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl1()) : mViewClickLabelSizeAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickPrint = (((mViewClickPrintAndroidViewViewOnClickListener == null) ? (mViewClickPrintAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl2()) : mViewClickPrintAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickSave = (((mViewClickSaveAndroidViewViewOnClickListener == null) ? (mViewClickSaveAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl3()) : mViewClickSaveAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickBack = (((mViewClickBackAndroidViewViewOnClickListener == null) ? (mViewClickBackAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl4()) : mViewClickBackAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickPreview = (((mViewClickPreviewAndroidViewViewOnClickListener == null) ? (mViewClickPreviewAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl5()) : mViewClickPreviewAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickLabelName = (((mViewClickLabelNameAndroidViewViewOnClickListener == null) ? (mViewClickLabelNameAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingLandImpl.OnClickListenerImpl6()) : mViewClickLabelNameAndroidViewViewOnClickListener).setValue(view));
                }
        }
        // Same mask as the block above, so listeners are assigned whenever they were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnPrint.setOnClickListener(viewViewOnClickPrint);
            // btnTemplate is wired to clickSave and img to clickBack.
            this.btnTemplate.setOnClickListener(viewViewOnClickSave);
            this.img.setOnClickListener(viewViewOnClickBack);
            this.imgConnect.setOnClickListener(viewViewOnClickPrintStatus);
            this.labelName.setOnClickListener(viewViewOnClickLabelName);
            this.labelSize.setOnClickListener(viewViewOnClickLabelSize);
            // Preview taps come from mboundView7 in this layout rather than from a base-class
            // button.
            this.mboundView7.setOnClickListener(viewViewOnClickPreview);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that taps reach; replaced on every pass.
         */
        private com.symenex.print.ui.printer.LabelEditActivity value;
        /**
         * Stores even a null value but returns null for it, so the caller then installs no
         * handler.
         */
        public OnClickListenerImpl setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight through.
            this.value.clickPrintStatus(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl1 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            // A null return removes labelSize's handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickLabelSize(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl2 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Print taps from btnPrint arrive here.
            this.value.clickPrint(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl3 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called for taps on btnTemplate.
            this.value.clickSave(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl4 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called for taps on img.
            this.value.clickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl5 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            // A null activity means mboundView7 gets no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickPreview(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl6 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            // Returns this when the activity is non-null, so the caller can assign the listener in
            // a single expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called for taps on labelName.
            this.value.clickLabelName(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
