/*
 * Connects an inflated label-editing layout to a LabelEditActivity. It locates the views by
 * binding tag and by id and hands them to the base binding class. On each binding pass it routes
 * seven click listeners to activity methods and fills in the tvName caption. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views tied to the bits it
 * found. Listener objects are built once and then reused, with each pass pointing them at the
 * current activity.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symenex.print.BR;
import com.symenex.print.R;

public class PrintActivityLabelEditBindingImpl extends PrintActivityLabelEditBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views found by id rather than by a
     * binding tag. Slots 9 to 15 follow the tagged views in slots 0 to 8, which is why mapBindings
     * is asked for 16 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.draw_board, 11);
        sViewsWithIds.put(R.id.select_print_index, 12);
        sViewsWithIds.put(R.id.menu, 13);
        sViewsWithIds.put(R.id.menu_tools, 14);
        sViewsWithIds.put(R.id.layout_bottom, 15);
    }

    /**
     * Root ConstraintLayout taken from slot 0; the constructor clears its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The seven cached listeners start null. Each is created on the first pass where the activity
     * is non-null and then reused. Every later pass retargets it through setValue, so rebinding
     * allocates no new listener objects.
     */
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl mViewClickPrintStatusAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl1 mViewClickLabelSizeAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl2 mViewClickPrintAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl3 mViewClickSaveAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl4 mViewClickBackAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl5 mViewClickPreviewAndroidViewViewOnClickListener;
    private com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl6 mViewClickLabelNameAndroidViewViewOnClickListener;

    /**
     * Walks the root once to fill all 16 slots, then hands the array to the private constructor.
     */
    public PrintActivityLabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PrintActivityLabelEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields, which matches onFieldChange always returning
        // false. Each null fills a base-class view this layout does not contain, so that field
        // stays null here. A cast throws ClassCastException if a slot holds a different view type.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[9]
                , (com.symenex.base.ui.DrawableTextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (com.symenex.print.ui.widget.LabelBoardView) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[15]
                , null
                , (com.symenex.print.ui.widget.LabelEditMenuView) bindings[13]
                , (com.symenex.print.ui.widget.LabelEditToolsMenuView) bindings[14]
                , null
                , (com.symenex.print.ui.widget.SelectPrintIndexView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the binding tags that mapBindings used to find the views, leaving each view's tag
        // free for other use.
        this.btnPreview.setTag(null);
        this.btnPrint.setTag(null);
        this.btnTemplate.setTag(null);
        this.img.setTag(null);
        this.imgConnect.setTag(null);
        this.labelName.setTag(null);
        this.labelSize.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // invalidateAll queues the first pass with flag 0x4, so the caption and listeners get
        // applied even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x4 alone. That
                // value still passes both the 0x5 and the 0x4 checks in executeBindings, so
                // everything is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because the layout has no included child bindings
        // to ask.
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
        // Copying and clearing under the lock means a setView on another thread during this pass
        // sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mView once so the whole pass uses one activity even if setView runs in the
        // meantime.
        com.symenex.print.ui.printer.LabelEditActivity view = mView;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl viewViewOnClickPrintStatus = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl1 viewViewOnClickLabelSize = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl2 viewViewOnClickPrint = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl3 viewViewOnClickSave = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl4 viewViewOnClickBack = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl5 viewViewOnClickPreview = null;
        com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl6 viewViewOnClickLabelName = null;

        // 0x5 combines the view bit 0x1 and the initial bit 0x4. For example, 0x4 & 0x5 = 0x4 and
        // 0x1 & 0x5 = 0x1, and both are non-zero.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no activity every local stays null, which the next block turns into removed
                // listeners.
                if (view != null) {
                    // Creates the cached listener on first use and then retargets it. setValue
                    // returns the listener itself because view is non-null here.
                    viewViewOnClickPrintStatus = (((mViewClickPrintStatusAndroidViewViewOnClickListener == null) ? (mViewClickPrintStatusAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl()) : mViewClickPrintStatusAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickLabelSize = (((mViewClickLabelSizeAndroidViewViewOnClickListener == null) ? (mViewClickLabelSizeAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl1()) : mViewClickLabelSizeAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickPrint = (((mViewClickPrintAndroidViewViewOnClickListener == null) ? (mViewClickPrintAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl2()) : mViewClickPrintAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickSave = (((mViewClickSaveAndroidViewViewOnClickListener == null) ? (mViewClickSaveAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl3()) : mViewClickSaveAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickBack = (((mViewClickBackAndroidViewViewOnClickListener == null) ? (mViewClickBackAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl4()) : mViewClickBackAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickPreview = (((mViewClickPreviewAndroidViewViewOnClickListener == null) ? (mViewClickPreviewAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl5()) : mViewClickPreviewAndroidViewViewOnClickListener).setValue(view));
                    viewViewOnClickLabelName = (((mViewClickLabelNameAndroidViewViewOnClickListener == null) ? (mViewClickLabelNameAndroidViewViewOnClickListener = new com.symenex.print.databinding.PrintActivityLabelEditBindingImpl.OnClickListenerImpl6()) : mViewClickLabelNameAndroidViewViewOnClickListener).setValue(view));
                }
        }
        // Runs under the same mask as the block above. When the locals are null,
        // setOnClickListener(null) drops any handlers left from an earlier activity.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnPreview.setOnClickListener(viewViewOnClickPreview);
            this.btnPrint.setOnClickListener(viewViewOnClickPrint);
            // btnTemplate triggers clickSave and img triggers clickBack, so the view names do not
            // match the actions they call.
            this.btnTemplate.setOnClickListener(viewViewOnClickSave);
            this.img.setOnClickListener(viewViewOnClickBack);
            this.imgConnect.setOnClickListener(viewViewOnClickPrintStatus);
            this.labelName.setOnClickListener(viewViewOnClickLabelName);
            this.labelSize.setOnClickListener(viewViewOnClickLabelSize);
        }
        // Tests only the initial bit, so the caption is written after invalidateAll but not after
        // setView. For example, flags 0x1 & 0x4 = 0, so the block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Builds the caption from the print_name string through tvName's own resources and
            // appends ": ".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, this.tvName.getResources().getString(R.string.print_name) + ": ");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that taps are forwarded to; each call to setValue replaces it.
         */
        private com.symenex.print.ui.printer.LabelEditActivity value;
        /**
         * Stores the value even when it is null, but returns null in that case so the caller
         * installs no listener.
         */
        public OnClickListenerImpl setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged.
            this.value.clickPrintStatus(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The target activity for label-size taps, replaced on each pass.
         */
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl1 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            // A null result leaves labelSize with no click handler.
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
            // Reached from btnTemplate.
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
            // Reached from img.
            this.value.clickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.print.ui.printer.LabelEditActivity value;
        public OnClickListenerImpl5 setValue(com.symenex.print.ui.printer.LabelEditActivity value) {
            this.value = value;
            // A null activity yields null, which removes btnPreview's handler.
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
            // Returning this lets the caller assign the retargeted listener in a single
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached from labelName taps.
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
