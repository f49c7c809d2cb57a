/*
 * Binds a text style panel to a LabelText and a LabelTextStyleViewModel: style toggle buttons,
 * font size controls, color radios and spacing seek bars. Setters mark a dirty bit and schedule a
 * rebind. executeBindings copies and clears the bits, then refreshes click handlers and seek-bar
 * callbacks when the view model changes, and icons, checks, texts and progress when the text
 * changes. A full rebind, requested by the constructor through invalidateAll, covers both groups
 * and also reads the multi-color setting to show or hide alignGroup. Click handlers are small
 * nested listener objects that are created once and pointed at the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import xyz.mxlei.mvvmx.R;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel;
import app.state.AppSettings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Locale;

public class LabelTextStyleBindingLandImpl extends LabelTextStyleBinding  {

    /**
     * Views referenced without binding expressions, placed in slots 17 to 19 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alignGroup, 17);
        sViewsWithIds.put(R.id.lineSpaceBlock, 18);
        sViewsWithIds.put(R.id.letterSpaceBlock, 19);
    }
    // bit 0: viewModel, bit 1: labelText, bit 2: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout sizeLayout;
    private final RadioGroup alignGroup;
    /**
     * Listener wrappers are created on the first pass that has a view model and reused afterwards;
     * each setValue call points them at the current view model.
     */
    private LabelTextStyleBindingLandImpl.TextReverseClickListener textReverseListener;
    private LabelTextStyleBindingLandImpl.FontSizeIncClickListener fontSizeIncListener;
    private LabelTextStyleBindingLandImpl.FontSizeDecClickListener fontSizeDecListener;
    private LabelTextStyleBindingLandImpl.UnderlineClickListener underlineListener;
    private LabelTextStyleBindingLandImpl.BoldClickListener boldListener;
    private LabelTextStyleBindingLandImpl.ThruClickListener thruListener;
    private LabelTextStyleBindingLandImpl.ItalicClickListener italicListener;
    public LabelTextStyleBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private LabelTextStyleBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[16]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[17]
            , (AppCompatSeekBar) bindings[9]
            , (AppCompatSeekBar) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            );
        this.boldButton.setTag(null);
        this.italicButton.setTag(null);
        this.reverseButton.setTag(null);
        this.thruButton.setTag(null);
        this.underlineButton.setTag(null);
        this.firstColorRadio.setTag(null);
        this.secondColorRadio.setTag(null);
        this.fontSizeDecButton.setTag(null);
        this.fontSizeText.setTag(null);
        this.fontSizeIncButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeLayout = (LinearLayout) bindings[11];
        this.sizeLayout.setTag(null);
        this.alignGroup = (RadioGroup) bindings[14];
        this.alignGroup.setTag(null);
        this.letterSpaceSeekBar.setTag(null);
        this.lineSpaceSeekBar.setTag(null);
        this.letterSpaceText.setTag(null);
        this.lineSpaceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 11 routes to setViewModel and id 8 routes to setLabelText, matching their
        // notifyPropertyChanged ids; any other id returns false.
        if (11 == variableId) {
            setViewModel((LabelTextStyleViewModel) variable);
        }
        else if (8 == variableId) {
            setLabelText((LabelText) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is needed, because it lies inside both the 0x5 and 0x6 masks tested in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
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
    /**
     * If the value is a LabelDate, the next pass hides sizeLayout; null is accepted and shows zero
     * values.
     */
    public  void setLabelText(LabelText LabelText) {
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores the view model in the superclass field styleViewModel and marks bit 0, so the next
     * pass rebuilds every click handler and seek-bar callback.
     */
    public  void setViewModel(LabelTextStyleViewModel ViewModel) {
        this.styleViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together, so a setter called during this pass schedules
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelTextStyleViewModel viewModel = this.styleViewModel;
        LabelText labelText = this.labelText;
        TextReverseClickListener textReverseClick;
        FontSizeIncClickListener fontSizeIncClick;
        FontSizeDecClickListener fontSizeDecClick;
        UnderlineClickListener underlineClick;
        BoldClickListener boldClick;
        ThruClickListener thruClick;
        ItalicClickListener italicClick;
        RadioGroup.OnCheckedChangeListener onColorChanged;
        SeekBarBindingAdapter.OnProgressChanged onLineSpaceChanged;
        SeekBarBindingAdapter.OnProgressChanged onLetterSpaceChanged;
        SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch;
        // 0x5 is the view-model bit or the full-rebind bit. Without a view model every handler
        // stays null, and the buttons lose their click listeners.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            if (textReverseListener == null) {
                textReverseListener = new TextReverseClickListener();
            }
            // setValue returns the wrapper itself for a non-null view model, so the same object is
            // reinstalled on each pass while pointing at the latest view model.
            textReverseClick = textReverseListener.setValue(viewModel);
            if (fontSizeIncListener == null) {
                fontSizeIncListener = new FontSizeIncClickListener();
            }
            fontSizeIncClick = fontSizeIncListener.setValue(viewModel);
            if (fontSizeDecListener == null) {
                fontSizeDecListener = new FontSizeDecClickListener();
            }
            fontSizeDecClick = fontSizeDecListener.setValue(viewModel);
            onStopTrackingTouch = viewModel.getOnStopTrackingTouch();
            onLetterSpaceChanged = viewModel.getOnLetterSpaceChanged();
            onLineSpaceChanged = viewModel.getOnLineSpaceChanged();
            onColorChanged = viewModel.getOnColorChanged();
            if (underlineListener == null) {
                underlineListener = new UnderlineClickListener();
            }
            underlineClick = underlineListener.setValue(viewModel);
            if (boldListener == null) {
                boldListener = new BoldClickListener();
            }
            boldClick = boldListener.setValue(viewModel);
            if (thruListener == null) {
                thruListener = new ThruClickListener();
            }
            thruClick = thruListener.setValue(viewModel);
            if (italicListener == null) {
                italicListener = new ItalicClickListener();
            }
            italicClick = italicListener.setValue(viewModel);
        } else {
            italicClick = null;
            onColorChanged = null;
            boldClick = null;
            thruClick = null;
            textReverseClick = null;
            fontSizeIncClick = null;
            underlineClick = null;
            fontSizeDecClick = null;
            onStopTrackingTouch = null;
            onLetterSpaceChanged = null;
            onLineSpaceChanged = null;
        }
        // 0x6 covers the label-text bit and the full-rebind bit.
        long labelTextDirty = dirtyFlags & 0x6L;
        Drawable reverseDrawable;
        String letterSpaceString;
        int sizeLayoutVisibility;
        int lineSpaceProgress;
        int letterSpaceProgress;
        Drawable boldDrawable;
        Drawable italicDrawable;
        String fontSizeString;
        boolean isFirstColor;
        boolean isSecondColor;
        String lineSpaceString;
        Drawable thruDrawable;
        Drawable underlineDrawable;
        if (labelTextDirty != 0) {
            float lineSpace;
            float letterSpace;
            int fontStyle;
            int fontSize;
            int color;
            // A null LabelText yields zero spacing, style, size and color. Every toggle then shows
            // its off icon, and the first color radio is checked.
            if (labelText != null) {
                color = labelText.getColor();
                lineSpace = labelText.getLineSpace();
                letterSpace = labelText.getLetterSpace();
                fontStyle = labelText.getFontStyle();
                fontSize = labelText.getFontSize();
            } else {
                lineSpace = 0.0F;
                color = 0;
                letterSpace = 0.0F;
                fontStyle = 0;
                fontSize = 0;
            }
            // A LabelDate hides sizeLayout; any other LabelText, or null, leaves it visible.
            boolean isDate = labelText instanceof LabelDate;
            if (labelTextDirty != 0) {
                dirtyFlags |= isDate ? 0x100L : 0x80L;
            }
            isFirstColor = color != 1;
            isSecondColor = color == 1;
            // Locale.US fixes the decimal separator as a dot whatever the device language, so a
            // line spacing of 1.5 is shown as 1.5 and never 1,5.
            Locale locale = Locale.US;
            lineSpaceString = String.format(locale, "%.1f", lineSpace);
            letterSpaceString = String.format(locale, "%.1f", letterSpace);
            fontSizeString = String.valueOf(fontSize);
            sizeLayoutVisibility = isDate ? View.GONE : View.VISIBLE;
            // Line spacing maps to progress at 50 steps per unit from an offset of 0.5, so 1.5
            // gives 50, and the 0 of a null text gives -25. Letter spacing has no offset, so 0.5
            // gives 25. The int cast truncates toward zero.
            lineSpaceProgress = (int) (50.0F * (lineSpace - 0.5F));
            letterSpaceProgress = (int) (letterSpace * 50.0F);
            // font style bits: 1 bold, 2 underline, 4 italic, 8 strike-through, 16 reverse
            boolean bold = (fontStyle & 1) > 0;
            boolean underline = (fontStyle & 2) > 0;
            boolean italic = (fontStyle & 4) > 0;
            boolean thru = (fontStyle & 8) > 0;
            boolean reverse = (fontStyle & 0x10) > 0;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= bold ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= underline ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= italic ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= thru ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= reverse ? 0x1000L : 0x800L;
            }
            // Each toggle shows one of two drawables, chosen by its style bit and loaded through
            // AppCompatResources with that button's own context.
            boldDrawable = AppCompatResources.getDrawable(boldButton.getContext(), bold ? 2131231039 : 2131231038);
            if (underline) {
                underlineDrawable = AppCompatResources.getDrawable(underlineButton.getContext(), 2131231043);
            } else {
                underlineDrawable = AppCompatResources.getDrawable(underlineButton.getContext(), 2131231042);
            }
            if (italic) {
                italicDrawable = AppCompatResources.getDrawable(italicButton.getContext(), 2131231041);
            } else {
                italicDrawable = AppCompatResources.getDrawable(italicButton.getContext(), 2131231040);
            }
            if (thru) {
                thruDrawable = AppCompatResources.getDrawable(thruButton.getContext(), 2131230941);
            } else {
                thruDrawable = AppCompatResources.getDrawable(thruButton.getContext(), 2131230940);
            }
            reverseDrawable = AppCompatResources.getDrawable(reverseButton.getContext(), reverse ? 2131231008 : 2131231007);
        } else {
            thruDrawable = null;
            underlineDrawable = null;
            italicDrawable = null;
            boldDrawable = null;
            reverseDrawable = null;
            letterSpaceString = null;
            isSecondColor = false;
            sizeLayoutVisibility = 0;
            lineSpaceProgress = 0;
            lineSpaceString = null;
            letterSpaceProgress = 0;
            fontSizeString = null;
            isFirstColor = false;
        }
        long settingsDirty = dirtyFlags & 0x4L;
        int alignGroupVisibility;
        if (settingsDirty != 0) {
            // The setting is read only during a full rebind, so a later change to it takes effect
            // only after invalidateAll runs again.
            boolean isMultiColorPrint = AppSettings.INSTANCE.isMultiColorPrint();
            if (settingsDirty != 0) {
                dirtyFlags |= isMultiColorPrint ? 0x4000L : 0x2000L;
            }
            alignGroupVisibility = isMultiColorPrint ? View.VISIBLE : View.GONE;
        } else {
            alignGroupVisibility = 0;
        }
        // Handlers are reinstalled whenever the view model or a full rebind is dirty; installing a
        // null handler clears the earlier one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.boldButton.setOnClickListener(boldClick);
            this.italicButton.setOnClickListener(italicClick);
            this.reverseButton.setOnClickListener(textReverseClick);
            this.thruButton.setOnClickListener(thruClick);
            this.underlineButton.setOnClickListener(underlineClick);
            this.fontSizeDecButton.setOnClickListener(fontSizeDecClick);
            this.fontSizeIncButton.setOnClickListener(fontSizeIncClick);
            // alignGroup receives the color change listener, and both spacing seek bars share one
            // stop-tracking callback.
            RadioGroupBindingAdapter.setListeners(this.alignGroup, onColorChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.letterSpaceSeekBar, null, onStopTrackingTouch, onLetterSpaceChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.lineSpaceSeekBar, null, onStopTrackingTouch, onLineSpaceChanged, null);
        }
        // Display values are applied whenever the text bit or the full-rebind bit is dirty; the
        // locals used here were computed under the same mask.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.boldButton, boldDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.italicButton, italicDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.reverseButton, reverseDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.thruButton, thruDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.underlineButton, underlineDrawable);
            CompoundButtonBindingAdapter.setChecked(this.firstColorRadio, isFirstColor);
            CompoundButtonBindingAdapter.setChecked(this.secondColorRadio, isSecondColor);
            TextViewBindingAdapter.setText(this.fontSizeText, fontSizeString);
            this.sizeLayout.setVisibility(sizeLayoutVisibility);
            SeekBarBindingAdapter.setProgress(this.letterSpaceSeekBar, letterSpaceProgress);
            SeekBarBindingAdapter.setProgress(this.lineSpaceSeekBar, lineSpaceProgress);
            TextViewBindingAdapter.setText(this.letterSpaceText, letterSpaceString);
            TextViewBindingAdapter.setText(this.lineSpaceText, lineSpaceString);
        }
        // The visibility computed from the setting is applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.alignGroup.setVisibility(alignGroupVisibility);
        }
    }
    /**
     * Click adapter that forwards a tap to the view model's clickTextBold, passing the tapped view
     * along.
     */
    public static class BoldClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        /**
         * Returns itself for a non-null view model and null otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public BoldClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses whichever view model setValue stored last.
            this.value.clickTextBold(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps to clickTextItalic.
     */
    public static class ItalicClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public ItalicClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextItalic(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps to clickTextThru.
     */
    public static class ThruClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public ThruClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextThru(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps to clickTextReverse.
     */
    public static class TextReverseClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public TextReverseClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextReverse(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps to clickTextUnderline.
     */
    public static class UnderlineClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public UnderlineClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextUnderline(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps on the increase button to clickTextFontSizeInc.
     */
    public static class FontSizeIncClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public FontSizeIncClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextFontSizeInc(arg0);
        }
    }
    /**
     * Same adapter pattern, forwarding taps on the decrease button to clickTextFontSizeDec.
     */
    public static class FontSizeDecClickListener implements android.view.View.OnClickListener{
        private LabelTextStyleViewModel value;
        public FontSizeDecClickListener setValue(LabelTextStyleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickTextFontSizeDec(arg0);
        }
    }
}
