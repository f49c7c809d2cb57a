/*
 * Keeps the label text-style panel in step with a LabelText and a LabelTextStyleViewModel. The
 * setters record which input changed in a dirty bit mask and request a rebind. executeBindings
 * later reads and clears that mask and pushes only the affected values to the views. Label data
 * drives the five style-button icons, the font size text, both spacing seek bars with their
 * readouts, and whether the line-spacing row is shown. The view model supplies the click and
 * seek-bar listeners. The nested listener classes each forward a click to one view-model method
 * and are cached in fields so that rebinding reuses them.
 */
package com.symenex.gprinter.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel;

import java.util.Locale;

public class FragmentLabelTextStyleBindingImpl extends FragmentLabelTextStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two ids have no bound expressions, but listing them gives those views slots 14 and
        // 15 in the bindings array, so the constructor can pass them to the superclass as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_text_format, 14);
        sViewsWithIds.put(R.id.layout_letter_space, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * There is one cached listener per clickable control. Each is created on the first rebind that
     * has a non-null view model, and after that it is only re-pointed through setValue.
     */
    private OnClickListenerImpl mViewmodelClickTextReverseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelClickTextFontSizeIncAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelClickTextFontSizeDecAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelClickTextUnderlineAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelClickTextBoldAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelClickTextThruAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelClickTextItalicAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a label change, 0x2 a view-model change and 0x4 a full refresh. Starting at
     * -1, with every bit set, means a rebind is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public FragmentLabelTextStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 16-slot array with the views the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLabelTextStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observed local fields. Nothing is observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.btnBold.setTag(null);
        this.btnItalic.setTag(null);
        this.btnReverse.setTag(null);
        this.btnThru.setTag(null);
        this.btnUnderline.setTag(null);
        this.decrease.setTag(null);
        this.etTextSize.setTag(null);
        this.increase.setTag(null);
        this.layoutLineSpace.setTag(null);
        // The root LinearLayout has no field in the superclass, so this class keeps its own
        // reference.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarLetterSpace.setTag(null);
        this.seekBarLineSpace.setTag(null);
        this.tvLetterSpace.setTag(null);
        this.tvLineSpace.setTag(null);
        // This associates the root view with this binding, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // Requesting a full refresh makes the first executeBindings write every view, even before
        // a label or view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than ORed because 0x4 alone already selects both
                // the label section (mask 0x5) and the view-model section (mask 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter call until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 11 are the ones setLabel and setViewmodel report through
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (8 == variableId) {
            setLabel((LabelText) variable);
        }
        else if (11 == variableId) {
            setViewmodel((LabelTextStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable LabelText Label) {
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // reads the new label. requestRebind only schedules executeBindings, so several setter
        // calls are handled in one pass.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable LabelTextStyleViewModel Viewmodel) {
        // This follows the same order as setLabel but sets bit 0x2, so only the listener section
        // is recomputed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use. A change made during
        // the pass therefore sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelText label = mLabel;
        LabelTextStyleViewModel viewmodel = mViewmodel;
        Drawable boldDrawable = null;
        Drawable italicDrawable = null;
        Drawable reverseDrawable = null;
        Drawable thruDrawable = null;
        Drawable underlineDrawable = null;
        java.lang.String fontSizeText = null;
        java.lang.String lineSpaceText = null;
        java.lang.String letterSpaceText = null;
        int lineSpaceVisibility = 0;
        int lineSpaceProgress = 0;
        int letterSpaceProgress = 0;
        android.view.View.OnClickListener viewModelClickTextUnderlineAndroidViewView = null;
        android.view.View.OnClickListener viewModelClickTextReverseAndroidViewView = null;
        android.view.View.OnClickListener viewModelClickTextThru = null;
        android.view.View.OnClickListener viewModelClickTextBold = null;
        android.view.View.OnClickListener viewModelClickTextItalic = null;
        android.view.View.OnClickListener viewModelClickTextFontSizeInc = null;
        android.view.View.OnClickListener viewModelClickTextFontSizeDec = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLetterSpaceChanged = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLineSpaceChanged = null;

        // Label values are computed only for a label change or a full refresh. Otherwise the
        // locals keep their defaults, and the block that writes them uses the same mask, so the
        // views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // read label instanceof LabelDate
                boolean labelIsDate = label instanceof LabelDate;
            if((dirtyFlags & 0x5L) != 0) {
                if(labelIsDate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                float labelLineSpace = 0f;
                float labelLetterSpace = 0f;
                int labelFontStyle = 0;
                int labelFontSize = 0;
                // A null label leaves all four reads at zero. The size text then becomes "0" and
                // both spacing texts "0.0". labelIsDate is false for null, so the line-spacing row
                // stays visible.
                if (label != null) {
                    // read label.lineSpace
                    labelLineSpace = label.getLineSpace();
                    // read label.letterSpace
                    labelLetterSpace = label.getLetterSpace();
                    // read label.fontStyle
                    labelFontStyle = label.getFontStyle();
                    // read label.fontSize
                    labelFontSize = label.getFontSize();
                }

                // date labels hide the line spacing controls
                lineSpaceVisibility = labelIsDate ? View.GONE : View.VISIBLE;
                // Locale.US fixes the decimal separator as a dot whatever the device locale, with
                // one digit after it. For example, 1.5 becomes "1.5".
                lineSpaceText = java.lang.String.format(Locale.US, "%.1f", labelLineSpace);
                letterSpaceText = java.lang.String.format(Locale.US, "%.1f", labelLetterSpace);
                fontSizeText = java.lang.String.valueOf(labelFontSize);
                // Line spacing is offset by 0.5 and then scaled by 50: 1.5 maps to progress 50 and
                // 2.0 to 75. The int cast truncates toward zero.
                lineSpaceProgress = (int) ((labelLineSpace - 0.5f) * 50f);
                // Letter spacing is scaled by 50 with no offset, so 1.0 maps to progress 50.
                letterSpaceProgress = (int) (labelLetterSpace * 50f);
                // fontStyle is read as a bit set: 1 bold, 2 underline, 4 italic, 8 thru and 16
                // reverse. A style of 5, for example, turns on bold and italic and leaves the
                // other three off.
                boolean thru = (labelFontStyle & 8) > 0;
                boolean bold = (labelFontStyle & 1) > 0;
                boolean underline = (labelFontStyle & 2) > 0;
                boolean italic = (labelFontStyle & 4) > 0;
                boolean reverse = (labelFontStyle & 16) > 0;
            if((dirtyFlags & 0x5L) != 0) {
                if(thru) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(bold) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(underline) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(italic) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(reverse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Each button gets the "2" drawable when its bit is set and the plain one
                // otherwise. The drawable is loaded through the button's own context, so theme
                // attributes resolve against that view.
                thruDrawable = thru ? AppCompatResources.getDrawable(btnThru.getContext(), R.drawable.ic_deleteline2) : AppCompatResources.getDrawable(btnThru.getContext(), R.drawable.ic_deleteline);
                boldDrawable = bold ? AppCompatResources.getDrawable(btnBold.getContext(), R.drawable.ic_text_bold2) : AppCompatResources.getDrawable(btnBold.getContext(), R.drawable.ic_text_bold);
                underlineDrawable = underline ? AppCompatResources.getDrawable(btnUnderline.getContext(), R.drawable.ic_text_underline2) : AppCompatResources.getDrawable(btnUnderline.getContext(), R.drawable.ic_text_underline);
                italicDrawable = italic ? AppCompatResources.getDrawable(btnItalic.getContext(), R.drawable.ic_text_italic2) : AppCompatResources.getDrawable(btnItalic.getContext(), R.drawable.ic_text_italic);
                reverseDrawable = reverse ? AppCompatResources.getDrawable(btnReverse.getContext(), R.drawable.ic_reverse2) : AppCompatResources.getDrawable(btnReverse.getContext(), R.drawable.ic_reverse);
        }
        // Listeners are read only for a view-model change or a full refresh. A null view model
        // leaves every listener null, which clears them from the views below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onLineSpaceChanged
                    viewModelOnLineSpaceChanged = viewmodel.getOnLineSpaceChanged();
                    // read viewmodel.onLetterSpaceChanged
                    viewModelOnLetterSpaceChanged = viewmodel.getOnLetterSpaceChanged();
                }

            // Each listener object is created once and reused. setValue points it at the current
            // view model, so the view never holds a listener tied to a replaced view model.
            if((dirtyFlags & 0x6L) != 0) {
                // read (viewmodel) != (null) ? viewmodel.clickTextReverse : null
                viewModelClickTextReverseAndroidViewView = ((viewmodel) != (null)) ? (((mViewmodelClickTextReverseAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextReverseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelClickTextReverseAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextFontSizeInc : null
                viewModelClickTextFontSizeInc = ((viewmodel) != (null)) ? (((mViewmodelClickTextFontSizeIncAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextFontSizeIncAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelClickTextFontSizeIncAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextFontSizeDec : null
                viewModelClickTextFontSizeDec = ((viewmodel) != (null)) ? (((mViewmodelClickTextFontSizeDecAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextFontSizeDecAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelClickTextFontSizeDecAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextUnderline : null
                viewModelClickTextUnderlineAndroidViewView = ((viewmodel) != (null)) ? (((mViewmodelClickTextUnderlineAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextUnderlineAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelClickTextUnderlineAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextBold : null
                viewModelClickTextBold = ((viewmodel) != (null)) ? (((mViewmodelClickTextBoldAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextBoldAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelClickTextBoldAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextThru : null
                viewModelClickTextThru = ((viewmodel) != (null)) ? (((mViewmodelClickTextThruAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextThruAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewmodelClickTextThruAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
                // read (viewmodel) != (null) ? viewmodel.clickTextItalic : null
                viewModelClickTextItalic = ((viewmodel) != (null)) ? (((mViewmodelClickTextItalicAndroidViewViewOnClickListener == null) ? (mViewmodelClickTextItalicAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mViewmodelClickTextItalicAndroidViewViewOnClickListener).setValue(viewmodel)) : null;
            }
        }
        // Only progress-changed callbacks are installed on the seek bars. The start-tracking,
        // stop-tracking and inverse-binding arguments are null, so progress is not bound two-way.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnBold.setOnClickListener(viewModelClickTextBold);
            this.btnItalic.setOnClickListener(viewModelClickTextItalic);
            this.btnReverse.setOnClickListener(viewModelClickTextReverseAndroidViewView);
            this.btnThru.setOnClickListener(viewModelClickTextThru);
            this.btnUnderline.setOnClickListener(viewModelClickTextUnderlineAndroidViewView);
            this.decrease.setOnClickListener(viewModelClickTextFontSizeDec);
            this.increase.setOnClickListener(viewModelClickTextFontSizeInc);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarLetterSpace, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnLetterSpaceChanged, (androidx.databinding.InverseBindingListener)null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarLineSpace, (SeekBarBindingAdapter.OnStartTrackingTouch)null, (SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnLineSpaceChanged, (androidx.databinding.InverseBindingListener)null);
        }
        // On a full refresh, the seek-bar listeners set in the block above are already in place. A
        // progress write below that changes a bar's value can therefore reach the view model's
        // progress callback, with fromUser false.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnBold, boldDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnItalic, italicDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnReverse, reverseDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnThru, thruDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.btnUnderline, underlineDrawable);
            TextViewBindingAdapter.setText(this.etTextSize, fontSizeText);
            // GONE removes the line-spacing row from layout entirely for date labels, rather than
            // leaving blank space.
            this.layoutLineSpace.setVisibility(lineSpaceVisibility);
            SeekBarBindingAdapter.setProgress(this.seekBarLetterSpace, letterSpaceProgress);
            SeekBarBindingAdapter.setProgress(this.seekBarLineSpace, lineSpaceProgress);
            TextViewBindingAdapter.setText(this.tvLetterSpace, letterSpaceText);
            TextViewBindingAdapter.setText(this.tvLineSpace, lineSpaceText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This holds the view model that onClick forwards to. It is replaced on every rebind that
         * runs the view-model section.
         */
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener at all
            // instead of one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks reach here only after setValue was given a non-null view model, because only
            // then is this object installed on a view.
            this.value.clickTextReverse(arg0); 
        }
    }
    /**
     * This follows the same pattern as OnClickListenerImpl, forwarding to clickTextFontSizeInc on
     * the increase button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl1 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextFontSizeInc(arg0); 
        }
    }
    /**
     * This forwards to clickTextFontSizeDec and is installed on the decrease button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl2 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextFontSizeDec(arg0); 
        }
    }
    /**
     * This forwards to clickTextUnderline and is installed on btnUnderline.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl3 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextUnderline(arg0); 
        }
    }
    /**
     * This forwards to clickTextBold and is installed on btnBold.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl4 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextBold(arg0); 
        }
    }
    /**
     * This forwards to clickTextThru and is installed on btnThru.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl5 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextThru(arg0); 
        }
    }
    /**
     * This forwards to clickTextItalic and is installed on btnItalic.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value;
        public OnClickListenerImpl6 setValue(com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextItalic(arg0); 
        }
    }
}
