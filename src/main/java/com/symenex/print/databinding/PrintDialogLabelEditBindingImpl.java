/*
 * Binds a label-editing dialog layout to a LabelText entity and a BindingCommand click handler.
 * The constructor maps the inflated view tree into 38 slots and passes most of them to the
 * superclass. It then builds fourteen click listeners, each with this object as its Listener and
 * its own source id, and _internalCallbackOnClick later receives that id. The setters record what
 * changed as bits in mDirtyFlags and request a rebind: 0x1 is the label, 0x2 the click command and
 * 0x4 a full refresh. executeBindings takes and clears that mask, derives icons, visibility and
 * the checked data-source button from the label, and attaches listeners only on a full refresh.
 */
package com.symenex.print.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.symenex.print.BR;
import com.symenex.print.R;
import com.symenex.print.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the fourteen listener objects built in the constructor
 * can report clicks back here, each tagged with its source id.
 */
public class PrintDialogLabelEditBindingImpl extends PrintDialogLabelEditBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 17 to 37, so mapBindings can place views found by id.
        // Slots 0 to 16 are the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 17 is later cast to EditText in the constructor, so each slot here must match the
        // type cast at the same index below.
        sViewsWithIds.put(R.id.et_content, 17);
        sViewsWithIds.put(R.id.layout_text_format, 18);
        sViewsWithIds.put(R.id.layout_text_format2, 19);
        sViewsWithIds.put(R.id.data_source_text, 20);
        sViewsWithIds.put(R.id.data_source_serial, 21);
        sViewsWithIds.put(R.id.data_source_excel, 22);
        sViewsWithIds.put(R.id.tv_excel_name, 23);
        sViewsWithIds.put(R.id.tv_excel_column, 24);
        sViewsWithIds.put(R.id.layout_sequence, 25);
        sViewsWithIds.put(R.id.tv_sequence, 26);
        sViewsWithIds.put(R.id.edit_sequence, 27);
        sViewsWithIds.put(R.id.layout_letter_space, 28);
        sViewsWithIds.put(R.id.seekBar_letter_space, 29);
        sViewsWithIds.put(R.id.tv_letter_space, 30);
        sViewsWithIds.put(R.id.layout_line_space, 31);
        sViewsWithIds.put(R.id.seekBar_line_space, 32);
        sViewsWithIds.put(R.id.tv_line_space, 33);
        sViewsWithIds.put(R.id.layout_date_format, 34);
        sViewsWithIds.put(R.id.layout_date_time, 35);
        sViewsWithIds.put(R.id.layout_date_offset, 36);
        // Slot 37 is the highest index, which is why both constructors work with an array of 38
        // entries.
        sViewsWithIds.put(R.id.auto_update, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field's number is one above the source id it is built with. For example,
     * mCallback11 gets id 10 and mCallback15 gets id 14, so the ids run from 1 to 14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Resolves the view tree into a 38-entry array, indices 0 to 37, and hands it to the private
     * constructor, which does the casting and wiring.
     */
    public PrintDialogLabelEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a localFieldCount of 0, so no observable fields are registered. That matches
     * onFieldChange having nothing to handle. The casts follow the parameter order the superclass
     * expects, and a slot holding a different view type would throw ClassCastException here.
     */
    private PrintDialogLabelEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[29]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the layout tags mapBindings used to locate each bound view, once the superclass
        // already holds typed references to them.
        this.btnBold.setTag(null);
        this.btnFontType.setTag(null);
        this.btnItalic.setTag(null);
        this.btnReverse.setTag(null);
        this.btnThru.setTag(null);
        this.btnUnderline.setTag(null);
        this.dateFormat.setTag(null);
        this.dateTime.setTag(null);
        this.decrease.setTag(null);
        this.etOffset.setTag(null);
        this.etTextSize.setTag(null);
        this.increase.setTag(null);
        this.layoutExcel.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept as a typed field only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offsetDecrease.setTag(null);
        this.offsetIncrease.setTag(null);
        this.radioGroupDataSource.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 14);
        mCallback11 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 11);
        mCallback9 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 12);
        mCallback8 = new OnClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 13);
        mCallback10 = new OnClickListener(this, 9);
        mCallback7 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 2);
        // Schedules the first full bind. Without it, no icons, radio selection or click listeners
        // would be applied until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which overwrites the all-ones value the field starts
                // with and any pending 0x1 or 0x2 bits. Dropping those bits is harmless because
                // 0x4 alone causes every update executeBindings performs.
                mDirtyFlags = 0x4L;
        }
        // requestRebind only schedules the work; executeBindings runs later and reads whatever
        // mask is current at that time.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.label == variableId) {
            setLabel((com.symenex.data.entity.LabelText) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((xyz.mxlei.mvvmx.binding.BindingCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.symenex.data.entity.LabelText Label) {
        this.mLabel = Label;
        synchronized(this) {
            // The lock only guards the mask, not the field. A concurrent executeBindings may
            // therefore pick up the new label one pass early, but never misses the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable xyz.mxlei.mvvmx.binding.BindingCommand ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symenex.data.entity.LabelText label = mLabel;
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        // These defaults are what a null label produces: every style flag false, fontColor 0,
        // layoutExcel GONE and data_source_text checked.
        boolean labelIsUnderline = false;
        int labelFontColor = 0;
        boolean labelIsBold = false;
        boolean labelIsItalic = false;
        boolean labelIsThru = false;
        boolean labelIsIncrease = false;
        android.graphics.drawable.Drawable labelIsUnderlineBtnUnderlineAndroidDrawableIcUnderline2BtnUnderlineAndroidDrawableIcUnderline = null;
        boolean labelIsBindExcel = false;
        android.graphics.drawable.Drawable labelIsBoldBtnBoldAndroidDrawableIcBold2BtnBoldAndroidDrawableIcBold = null;
        int labelIsBindExcelViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable labelIsItalicBtnItalicAndroidDrawableIcItalic2BtnItalicAndroidDrawableIcItalic = null;
        int labelIsBindExcelIdDataSourceExcelIdDataSourceText = 0;
        boolean labelFontColorIntNeg1 = false;
        android.graphics.drawable.Drawable labelIsThruBtnThruAndroidDrawableIcDeleteline2BtnThruAndroidDrawableIcDeleteline = null;
        android.graphics.drawable.Drawable labelFontColorIntNeg1BtnReverseAndroidDrawableIcReverse2BtnReverseAndroidDrawableIcReverse = null;
        int radioGroupDataSourceCheckedButtonVariableType = 0;

        // 0x5 combines 0x1 (label set) and 0x4 (full refresh), so the label is read again only on
        // those passes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null label every read is skipped and the defaults above stand.
                if (label != null) {
                    // read label.isUnderline
                    labelIsUnderline = label.isUnderline();
                    // read label.isBold
                    labelIsBold = label.isBold();
                    // read label.isItalic
                    labelIsItalic = label.isItalic();
                    // read label.fontColor
                    labelFontColor = label.getFontColor();
                    // read label.isThru
                    labelIsThru = label.isThru();
                    // read label.isIncrease
                    labelIsIncrease = label.isIncrease();
                    // read label.isBindExcel
                    labelIsBindExcel = label.isBindExcel();
                }
            // Each nested test repeats the outer 0x5 check and records which branch a condition
            // took in a higher bit. Of these bits, only 0x200, meaning isIncrease is false, is
            // read again later in this method.
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsUnderline) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsBold) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsItalic) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsThru) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Example: isIncrease false sets 0x200, which enables the block that picks between the
            // Excel and text radio buttons. isIncrease true sets 0x400 instead and leaves that
            // block skipped.
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsIncrease) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsBindExcel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read label.isUnderline ? @drawable/print_ic_underline2 : @drawable/print_ic_underline
                labelIsUnderlineBtnUnderlineAndroidDrawableIcUnderline2BtnUnderlineAndroidDrawableIcUnderline = labelIsUnderline ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUnderline.getContext(), R.drawable.print_ic_underline2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUnderline.getContext(), R.drawable.print_ic_underline);
                // read label.isBold ? @drawable/print_ic_bold2 : @drawable/print_ic_bold
                labelIsBoldBtnBoldAndroidDrawableIcBold2BtnBoldAndroidDrawableIcBold = labelIsBold ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBold.getContext(), R.drawable.print_ic_bold2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnBold.getContext(), R.drawable.print_ic_bold);
                // read label.isItalic ? @drawable/print_ic_italic2 : @drawable/print_ic_italic
                labelIsItalicBtnItalicAndroidDrawableIcItalic2BtnItalicAndroidDrawableIcItalic = labelIsItalic ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnItalic.getContext(), R.drawable.print_ic_italic2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnItalic.getContext(), R.drawable.print_ic_italic);
                // read label.isThru ? @drawable/print_ic_deleteline2 : @drawable/print_ic_deleteline
                labelIsThruBtnThruAndroidDrawableIcDeleteline2BtnThruAndroidDrawableIcDeleteline = labelIsThru ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnThru.getContext(), R.drawable.print_ic_deleteline2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnThru.getContext(), R.drawable.print_ic_deleteline);
                // read label.isBindExcel ? View.VISIBLE : View.GONE
                labelIsBindExcelViewVISIBLEViewGONE = labelIsBindExcel ? View.VISIBLE : View.GONE;
                // read label.fontColor == -1
                labelFontColorIntNeg1 = (labelFontColor) == (-1);
            // Only an exact fontColor of -1 selects print_ic_reverse2. Any other value, including
            // the 0 used for a null label, selects print_ic_reverse.
            if((dirtyFlags & 0x5L) != 0) {
                if(labelFontColorIntNeg1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read label.fontColor == -1 ? @drawable/print_ic_reverse2 : @drawable/print_ic_reverse
                labelFontColorIntNeg1BtnReverseAndroidDrawableIcReverse2BtnReverseAndroidDrawableIcReverse = labelFontColorIntNeg1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnReverse.getContext(), R.drawable.print_ic_reverse2) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnReverse.getContext(), R.drawable.print_ic_reverse);
        }
        // batch finished

        if ((dirtyFlags & 0x200L) != 0) {



                // Reads isBindExcel again from the same label. In this method 0x200 is only set
                // inside the 0x5 block above, so the value matches the one read there.
                if (label != null) {
                    // read label.isBindExcel
                    labelIsBindExcel = label.isBindExcel();
                }
            // Example: isIncrease false and isBindExcel true set 0x40000 and choose
            // data_source_excel. isBindExcel false sets 0x20000 and chooses data_source_text.
            if((dirtyFlags & 0x200L) != 0) {
                if(labelIsBindExcel) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read label.isBindExcel ? @id/data_source_excel : @id/data_source_text
                labelIsBindExcelIdDataSourceExcelIdDataSourceText = labelIsBindExcel ? R.id.data_source_excel : R.id.data_source_text;
        }

        // Serial numbering wins over the Excel flag. For example, isIncrease true gives
        // data_source_serial even when isBindExcel is true, and the still-zero Excel/text id is
        // then unused.
        if ((dirtyFlags & 0x5L) != 0) {

                // read label.isIncrease ? @id/data_source_serial : (label.isBindExcel ? @id/data_source_excel : @id/data_source_text)
                radioGroupDataSourceCheckedButtonVariableType = labelIsIncrease ? R.id.data_source_serial : labelIsBindExcelIdDataSourceExcelIdDataSourceText;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Every view update sits under the 0x5 test. A pass flagged only with 0x2 changes
            // nothing visible.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnBold, labelIsBoldBtnBoldAndroidDrawableIcBold2BtnBoldAndroidDrawableIcBold);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnItalic, labelIsItalicBtnItalicAndroidDrawableIcItalic2BtnItalicAndroidDrawableIcItalic);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnReverse, labelFontColorIntNeg1BtnReverseAndroidDrawableIcReverse2BtnReverseAndroidDrawableIcReverse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnThru, labelIsThruBtnThruAndroidDrawableIcDeleteline2BtnThruAndroidDrawableIcDeleteline);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnUnderline, labelIsUnderlineBtnUnderlineAndroidDrawableIcUnderline2BtnUnderlineAndroidDrawableIcUnderline);
            // The Excel detail row is shown only while the label is bound to Excel and is removed
            // from layout otherwise.
            this.layoutExcel.setVisibility(labelIsBindExcelViewVISIBLEViewGONE);
            // The adapter only calls check when the id differs from the group's current checked
            // id, so repeated binds do not re-fire its change listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroupDataSource, radioGroupDataSourceCheckedButtonVariableType);
        }
        // Listener wiring happens only on a full refresh, since the listener objects are final and
        // never need replacing. A plain setLabel pass skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener-to-view pairs are fixed: btnBold gets mCallback6, which means source id
            // 5. Moving one changes which id a view reports.
            this.btnBold.setOnClickListener(mCallback6);
            this.btnFontType.setOnClickListener(mCallback2);
            this.btnItalic.setOnClickListener(mCallback7);
            this.btnReverse.setOnClickListener(mCallback10);
            this.btnThru.setOnClickListener(mCallback9);
            this.btnUnderline.setOnClickListener(mCallback8);
            this.dateFormat.setOnClickListener(mCallback11);
            this.dateTime.setOnClickListener(mCallback12);
            this.decrease.setOnClickListener(mCallback3);
            this.etOffset.setOnClickListener(mCallback14);
            this.etTextSize.setOnClickListener(mCallback4);
            this.increase.setOnClickListener(mCallback5);
            this.offsetDecrease.setOnClickListener(mCallback13);
            this.offsetIncrease.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        xyz.mxlei.mvvmx.binding.BindingCommand itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Every case does the same thing, so the command cannot tell clicks apart by id. It only
        // receives the clicked view. Ids outside 1 to 14 fall through and do nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback2, which is attached to btnFontType.
            case 1: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                // With no command set, the click is dropped quietly.
                if (itemClickListenerJavaLangObjectNull) {




                    // Forwards the clicked view with null as the second argument. Which control
                    // was pressed is left to the command to work out from the view.
                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 2 comes from mCallback3, which is attached to decrease.
            case 2: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 3 comes from mCallback4, which is attached to etTextSize, so tapping the
            // size field reaches the command like a button press.
            case 3: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 4 comes from mCallback5, which is attached to increase.
            case 4: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 5 comes from mCallback6, which is attached to btnBold.
            case 5: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 6 comes from mCallback7, which is attached to btnItalic.
            case 6: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 7 comes from mCallback8, which is attached to btnUnderline.
            case 7: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 8 comes from mCallback9, which is attached to btnThru.
            case 8: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 9 comes from mCallback10, which is attached to btnReverse.
            case 9: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 10 comes from mCallback11, which is attached to dateFormat.
            case 10: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 11 comes from mCallback12, which is attached to dateTime.
            case 11: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 12 comes from mCallback13, which is attached to offsetDecrease.
            case 12: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 13 comes from mCallback14, which is attached to etOffset.
            case 13: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
            // Source id 14 comes from mCallback15, which is attached to offsetIncrease, the last
            // of the fourteen wired views.
            case 14: {
                // itemClickListener != null
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.call(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
