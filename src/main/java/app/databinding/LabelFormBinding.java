/*
 * Keeps one text form cell in step with a LabelText and a LabelFormCellViewModel. Setting either
 * variable, or changing the viewModel's changeTextShow flag, sets a bit in dirtyFlags and requests
 * a rebind. executeBindings takes and clears the bits. It reformats the texts, seek bar positions
 * and style icons only when labelText changed, and rebinds click and seek bar listeners only when
 * viewModel changed. It shows or hides the change-text container when changeTextShow or viewModel
 * changed. Bit 0x8, set by invalidateAll, covers every group and is the only bit that attaches the
 * two text-size buttons.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symenex.gprinter.generated.callback.OnClickListener;

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel;

import java.util.Locale;

/**
 * Binds a LabelText (content, font size, style bits, letter and line spacing) and a
 * LabelFormCellViewModel (click handlers, seek bar listeners, changeTextShow) to one text form
 * cell. It implements OnClickListener.Listener so the two text-size buttons are routed through _internalCallbackOnClick.
 */
public class LabelFormBinding extends LabelFormCellBinding implements OnClickListener.Listener {

    /**
     * Views that have ids but no binding tag, mapped to slots 18 and 19 of the 20-slot array;
     * slots 0 to 17 are found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llvl, 18);
        sViewsWithIds.put(R.id.llvr, 19);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Container that is shown or hidden from viewModel.changeTextShow.
     */
    private final LinearLayout changeTextContainer;
    private final ImageView increaseTextSizeButton;
    private final androidx.appcompat.widget.AppCompatImageView alignLeftButton;
    private final androidx.appcompat.widget.AppCompatImageView alignCenterButton;
    private final androidx.appcompat.widget.AppCompatImageView alignRightButton;
    private final ImageView scanBarcodeButton;
    private final ImageView decreaseTextSizeButton;

    /**
     * Built once in the constructor and attached on the full rebind; both route into
     * _internalCallbackOnClick, carrying their source id.
     */
    private final View.OnClickListener mCallback1;


    private final View.OnClickListener mCallback2;


    /**
     * Bits are 0x1 changeTextShow, 0x2 labelText, 0x4 viewModel and 0x8 full rebind; -1 marks
     * everything dirty until invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1;

    /**
     * Cached click stubs, created on first use and retargeted with setValue on each viewModel
     * rebind, so each view keeps the same listener object.
     */
    private AlignLeftListener alignLeftListener;
    private ChangeTextListener changeTextListener;
    private UnderlineListener underlineListener;
    private AlignCenterListener alignCenterListener;
    private ScanBarcodeListener scanBarcodeListener;
    private BoldListener boldListener;
    private StrikeThroughListener strikeThroughListener;
    private AlignRightListener alignRightListener;
    private ItalicListener italicListener;

    public LabelFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LabelFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, used for changeTextShow. The base
        // class receives the style images, seek bars and text views from their tag slots, plus the
        // two id-only layouts from slots 18 and 19.
        super(bindingComponent, root, 1, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19], (androidx.appcompat.widget.AppCompatSeekBar) bindings[11], (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]);

        imageOne.setTag(null);
        imageTwo.setTag(null);
        imageThree.setTag(null);
        imageFour.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        changeTextContainer = (LinearLayout) bindings[1];
        changeTextContainer.setTag(null);

        increaseTextSizeButton = (ImageView) bindings[10];
        increaseTextSizeButton.setTag(null);

        alignLeftButton = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        alignLeftButton.setTag(null);
        alignCenterButton = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        alignCenterButton.setTag(null);
        alignRightButton = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        alignRightButton.setTag(null);

        scanBarcodeButton = (ImageView) bindings[3];
        scanBarcodeButton.setTag(null);

        decreaseTextSizeButton = (ImageView) bindings[8];
        decreaseTextSizeButton.setTag(null);

        seekBarOne.setTag(null);

        seekBarTwo.setTag(null);

        textOne.setTag(null);
        textTwo.setTag(null);
        textThree.setTag(null);
        textFour.setTag(null);
        setRootTag(root);

        // The source ids must match _internalCallbackOnClick: 1 shrinks the text size, 2 grows it.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);

        invalidateAll();
    }

    /**
     * Only field id 0, the whole-observable change that ObservableBoolean.set reports, marks bit
     * 0x1; other ids return false and request nothing.
     */
    private boolean onChangeTextShowChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, changeTextShow, as set by
        // updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onChangeTextShowChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the labelText variable, 11 the id of the viewModel variable
        if (8 == variableId) {
            setLabelText((com.symenex.gprinter.entity.LabelText) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x8 alone is enough because every mask
            // in executeBindings contains it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass recompute every text, progress value and icon derived from
     * labelText; notifyPropertyChanged(8) tells this binding's observers that property 8 changed.
     */
    public void setLabelText(LabelText labelText) {
        this.labelText = labelText;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next pass rebind all listeners and re-register changeTextShow from the new
     * viewModel.
     */
    public void setViewModel(LabelFormCellViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View source) {
        switch(sourceId) {
            case 1: {
                com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeTextSize(-1);
                }
                break;
            }
            case 2: {
                com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeTextSize(1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so bits set while the pass runs trigger
        // another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.symenex.gprinter.entity.LabelText labelText = this.labelText;
        com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel viewModel = this.viewModel;
        // Nonzero when labelText changed or on a full rebind, since 0xa is 0x2 plus 0x8.
        long labelTextDirtyFlags = dirtyFlags & 0xaL;
        java.lang.String letterSpaceText = null;
        java.lang.String fontSizeText = null;
        int lineSpaceProgress = 0;
        java.lang.String lineSpaceText = null;
        Drawable underlineDrawable = null;
        java.lang.String labelTextContent = null;
        Drawable italicDrawable = null;
        int letterSpaceProgress = 0;
        Drawable strikeThruDrawable = null;
        Drawable boldDrawable = null;

        if (labelTextDirtyFlags != 0) {
            float labelTextLineSpace = 0;
            float labelTextLetterSpace = 0;
            int labelTextFontStyle = 0;
            int labelTextFontSize = 0;
            // A null labelText leaves every number at zero and the content null, so the cell shows
            // 0.0 spacing, size 0 and no content, and all style icons take their off state.
            if (labelText != null) {
                labelTextLineSpace = labelText.getLineSpace();
                labelTextContent = labelText.getContent();
                labelTextLetterSpace = labelText.getLetterSpace();
                labelTextFontStyle = labelText.getFontStyle();
                labelTextFontSize = labelText.getFontSize();
            }
            // The line-space slider starts at 0.5: a line space of 1.5 gives (1.5 - 0.5) * 50 =
            // 50, and 0.5 gives 0.
            float lineSpaceOffset = labelTextLineSpace - 0.5F;
            // Locale.US keeps the decimal point a period whatever the device locale, so 2.0 shows
            // as "2.0" rather than "2,0".
            Locale locale = Locale.US;
            lineSpaceText = java.lang.String.format(locale, "%.1f", labelTextLineSpace);
            letterSpaceText = java.lang.String.format(locale, "%.1f", labelTextLetterSpace);
            fontSizeText = java.lang.String.valueOf(labelTextFontSize);
            // Example: a letter space of 1.5 gives progress 1.5 * 50 = 75; the int cast drops any
            // fraction.
            letterSpaceProgress = (int) (labelTextLetterSpace * 50.0F);

            // each font style bit selects the "on" icon of its style button
            boolean labelTextStrikeThru = (labelTextFontStyle & 8) > 0;
            // Bit values are 1 bold, 2 underline, 4 italic and 8 strike-through; a style of 5
            // turns bold and italic on and leaves the other two off.
            boolean labelTextBold = (labelTextFontStyle & 1) > 0;
            boolean labelTextUnderline = (labelTextFontStyle & 2) > 0;
            boolean labelTextItalic = (labelTextFontStyle & 4) > 0;
            // The bits from 0x10 upward only record which branch was taken in the local copy; no
            // mask checked below includes them, so they do not change which blocks run.
            if (labelTextDirtyFlags != 0) {
                dirtyFlags |= labelTextStrikeThru ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= labelTextBold ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= labelTextUnderline ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= labelTextItalic ? 0x200L : 0x100L;
            }
            lineSpaceProgress = (int) (lineSpaceOffset * 50.0F);

            // Each drawable is loaded with the context of the image it will fill, choosing one of
            // two resources per style bit.
            strikeThruDrawable = AppCompatResources.getDrawable(imageThree.getContext(), labelTextStrikeThru ? 2131230941 : 2131230940);
            boldDrawable = AppCompatResources.getDrawable(imageOne.getContext(), labelTextBold ? 2131231039 : 2131231038);
            underlineDrawable = AppCompatResources.getDrawable(imageFour.getContext(), labelTextUnderline ? 2131231043 : 2131231042);
            italicDrawable = AppCompatResources.getDrawable(imageTwo.getContext(), labelTextItalic ? 2131231041 : 2131231040);
        }

        AlignLeftListener viewModelAlignLeftAndroidViewViewOnClickListener = null;
        ChangeTextListener viewModelChangeTextAndroidViewViewOnClickListener = null;
        AlignCenterListener viewModelAlignCenterAndroidViewViewOnClickListener = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLineSpaceChanged = null;
        BoldListener viewModelToggleBoldAndroidViewViewOnClickListener = null;
        SeekBarBindingAdapter.OnStopTrackingTouch viewModelOnStopTrackingTouch = null;
        SeekBarBindingAdapter.OnProgressChanged viewModelOnLetterSpaceChanged = null;
        ScanBarcodeListener viewModelScanBarcodeAndroidViewViewOnClickListener = null;
        ItalicListener viewModelToggleItalicAndroidViewViewOnClickListener = null;
        StrikeThroughListener viewModelToggleStrikeAndroidViewViewOnClickListener = null;
        AlignRightListener viewModelAlignRightAndroidViewViewOnClickListener = null;
        int viewModelChangeTextShowGetBooleanVISIBLEGONE = 0;
        UnderlineListener viewModelToggleUnderlineAndroidViewViewOnClickListener = null;

        // 0xd is changeTextShow, viewModel and full rebind, so a plain changeTextShow toggle
        // reaches this block without rebuilding the listeners.
        if ((dirtyFlags & 0xdL) != 0) {

                // Listeners are rebuilt only on a viewModel change or full rebind (0xc); with a
                // null viewModel they all stay null, and the views' listeners are cleared below.
                if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                    // read viewModel.onLineSpaceChanged
                    viewModelOnLineSpaceChanged = viewModel.getOnLineSpaceChanged();
                    // read viewModel::clickChangeText
                    viewModelChangeTextAndroidViewViewOnClickListener = (((changeTextListener == null) ? (changeTextListener = new ChangeTextListener()) : changeTextListener)).setValue(viewModel);
                    // read viewModel::clickTextUnderline
                    viewModelToggleUnderlineAndroidViewViewOnClickListener = (((underlineListener == null) ? (underlineListener = new UnderlineListener()) : underlineListener)).setValue(viewModel);
                    // read viewModel::alignCenter
                    viewModelAlignCenterAndroidViewViewOnClickListener = (((alignCenterListener == null) ? (alignCenterListener = new AlignCenterListener()) : alignCenterListener)).setValue(viewModel);
                    // read viewModel.onStopTrackingTouch
                    viewModelOnStopTrackingTouch = viewModel.getOnStopTrackingTouch();
                    // read viewModel::clickScanBarcode
                    viewModelScanBarcodeAndroidViewViewOnClickListener = (((scanBarcodeListener == null) ? (scanBarcodeListener = new ScanBarcodeListener()) : scanBarcodeListener)).setValue(viewModel);
                    // read viewModel::clickTextBold
                    viewModelToggleBoldAndroidViewViewOnClickListener = (((boldListener == null) ? (boldListener = new BoldListener()) : boldListener)).setValue(viewModel);
                    // read viewModel::clickTextThru
                    viewModelToggleStrikeAndroidViewViewOnClickListener = (((strikeThroughListener == null) ? (strikeThroughListener = new StrikeThroughListener()) : strikeThroughListener)).setValue(viewModel);
                    // read viewModel::alignRight
                    viewModelAlignRightAndroidViewViewOnClickListener = (((alignRightListener == null) ? (alignRightListener = new AlignRightListener()) : alignRightListener)).setValue(viewModel);
                    // read viewModel.onLetterSpaceChanged
                    viewModelOnLetterSpaceChanged = viewModel.getOnLetterSpaceChanged();
                    // read viewModel::clickTextItalic
                    viewModelToggleItalicAndroidViewViewOnClickListener = (((italicListener == null) ? (italicListener = new ItalicListener()) : italicListener)).setValue(viewModel);
                    // read viewModel::alignLeft
                    viewModelAlignLeftAndroidViewViewOnClickListener = (((alignLeftListener == null) ? (alignLeftListener = new AlignLeftListener()) : alignLeftListener)).setValue(viewModel);
                }


                // read viewModel.changeTextShow
                ObservableBoolean viewModelChangeTextShow = null;
                if (viewModel != null) {
                    viewModelChangeTextShow = viewModel.isChangeTextShow();
                }
                // Re-registers slot 0 on every pass that reaches here, moving the observer to the
                // current viewModel's changeTextShow, or dropping it when there is none.
                updateRegistration(0, viewModelChangeTextShow);


                // read viewModel.changeTextShow.get()
                boolean viewModelChangeTextShowGet = false;
                if (viewModelChangeTextShow != null) {
                    viewModelChangeTextShowGet = viewModelChangeTextShow.get();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelChangeTextShowGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.changeTextShow.get() ? View.VISIBLE : View.GONE
                viewModelChangeTextShowGetBooleanVISIBLEGONE = (viewModelChangeTextShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

        // Both seek bars share the viewModel's stop-tracking handler but get separate progress
        // handlers: seekBarOne for letter spacing and seekBarTwo for line spacing.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageOne.setOnClickListener(viewModelToggleBoldAndroidViewViewOnClickListener);
            this.imageTwo.setOnClickListener(viewModelToggleItalicAndroidViewViewOnClickListener);
            this.imageThree.setOnClickListener(viewModelToggleStrikeAndroidViewViewOnClickListener);
            this.imageFour.setOnClickListener(viewModelToggleUnderlineAndroidViewViewOnClickListener);
            this.alignLeftButton.setOnClickListener(viewModelAlignLeftAndroidViewViewOnClickListener);
            this.alignCenterButton.setOnClickListener(viewModelAlignCenterAndroidViewViewOnClickListener);
            this.alignRightButton.setOnClickListener(viewModelAlignRightAndroidViewViewOnClickListener);
            this.scanBarcodeButton.setOnClickListener(viewModelScanBarcodeAndroidViewViewOnClickListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarOne, null, viewModelOnStopTrackingTouch, viewModelOnLetterSpaceChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarTwo, null, viewModelOnStopTrackingTouch, viewModelOnLineSpaceChanged, null);
            this.textOne.setOnClickListener(viewModelChangeTextAndroidViewViewOnClickListener);
        }
        // The four text views receive, in order, the content, the letter space, the line space and
        // the font size.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageOne, boldDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageTwo, italicDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageThree, strikeThruDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageFour, underlineDrawable);
            SeekBarBindingAdapter.setProgress(this.seekBarOne, letterSpaceProgress);
            SeekBarBindingAdapter.setProgress(this.seekBarTwo, lineSpaceProgress);
            TextViewBindingAdapter.setText(this.textOne, labelTextContent);
            TextViewBindingAdapter.setText(this.textTwo, letterSpaceText);
            TextViewBindingAdapter.setText(this.textThree, lineSpaceText);
            TextViewBindingAdapter.setText(this.textFour, fontSizeText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing viewModel or changeTextShow reads as false, which hides the container with
            // GONE rather than INVISIBLE, so it takes no space.
            this.changeTextContainer.setVisibility(viewModelChangeTextShowGetBooleanVISIBLEGONE);
        }
        // Only a full rebind sets 0x8, so the size buttons get their listeners once; the callbacks
        // read this.viewModel at click time and need no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.increaseTextSizeButton.setOnClickListener(mCallback2);
            this.decreaseTextSizeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Listener Stub Implementations
    public static class AlignLeftListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        /**
         * Returns null for a null viewModel so the result can be set directly as the click
         * listener, clearing it; the other stubs below follow the same pattern.
         */
        public AlignLeftListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the viewModel stored by the last setValue.
            this.value.alignLeft(arg0);
        }
    }
    /**
     * Stub attached to textOne, so tapping the content calls clickChangeText.
     */
    public static class ChangeTextListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public ChangeTextListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickChangeText(arg0);
        }
    }
    /**
     * Stub attached to imageFour, the underline toggle.
     */
    public static class UnderlineListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public UnderlineListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextUnderline(arg0);
        }
    }
    /**
     * Stub attached to the align-center button.
     */
    public static class AlignCenterListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public AlignCenterListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alignCenter(arg0);
        }
    }
    /**
     * Stub attached to imageThree, the strike-through toggle.
     */
    public static class StrikeThroughListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public StrikeThroughListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextThru(arg0);
        }
    }
    /**
     * Stub attached to imageOne, the bold toggle.
     */
    public static class BoldListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public BoldListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextBold(arg0);
        }
    }
    /**
     * Stub attached to the align-right button.
     */
    public static class AlignRightListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public AlignRightListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alignRight(arg0);
        }
    }
    /**
     * Stub attached to imageTwo, the italic toggle.
     */
    public static class ItalicListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public ItalicListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextItalic(arg0);
        }
    }
    /**
     * Stub attached to the scan barcode button.
     */
    public static class ScanBarcodeListener implements android.view.View.OnClickListener{
        private com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value;
        public ScanBarcodeListener setValue(com.symenex.gprinter.ui.viewmodel.LabelFormCellViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickScanBarcode(arg0);
        }
    }
}
