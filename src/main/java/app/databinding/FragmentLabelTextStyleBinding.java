/*
 * Binds a LabelText and a LabelTextStyleViewModel to five style buttons, a color radio group, a
 * font-size display and two spacing seek bars. setLabelText and setViewModel store their values
 * into fields inherited from LabelTextStyleBinding and set dirty bits 0x2 and 0x1. executeBindings
 * reads and clears those bits, recomputes only the affected values and writes them to the views.
 * Model changes install seven cached click listeners plus the seek-bar and radio callbacks. Text
 * changes drive the icons, checked state, texts and seek-bar progress. A full rebind also rereads
 * the global multi-color setting.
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

import com.symenex.gprinter.R;
import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.fragment.LabelTextStyleViewModel;

import java.util.Locale;

import app.state.AppSettings;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** Обертка для верстки стиля текста. */
public class FragmentLabelTextStyleBinding extends LabelTextStyleBinding  {

    /**
     * The root layout and the color group are held here because the parent binding has no field
     * for them.
     */
    private final LinearLayout mRootLayout;
    private final RadioGroup colorRadioGroup;

    /**
     * Gives the two views found by id, rather than by tag, the fixed slots 17 and 18 in the
     * 19-slot array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.buttons_layout, 18);
    }
    /**
     * There are seven listener caches. Each is created the first time executeBindings needs it and
     * reused afterwards; only the view model it points to changes.
     */
    private UnderlineClickListener underlineListener;

    private ItalicClickListener italicListener;
    private ThruClickListener thruListener;
    private FontSizeIncClickListener fontSizeIncListener;
    private FontSizeDecClickListener fontSizeDecListener;
    private TextReverseClickListener textReverseListener;
    private BoldClickListener boldListener;

    // 0x1 — модель, 0x2 — текст, 0x4 — полная перепривязка
    private long mDirtyFlags = -1L;


    /**
     * mapBindings fills 19 slots: 0 to 16 from binding tags, and 17 and 18 from sViewsWithIds.
     */
    public FragmentLabelTextStyleBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19,
                null, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the view model and id 8 the label text; other ids store nothing and return
        // false.
        if (11 == variableId) {
            setViewModel((LabelTextStyleViewModel) variable);
        } else if (8 == variableId) {
            setLabelText((LabelText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x4 and drops any pending bits. This is enough, because every branch of
     * executeBindings also fires on 0x4.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    /**
     * The bit is set under the lock, so it cannot be lost between executeBindings reading the
     * flags and clearing them.
     */
    public void setLabelText(LabelText labelText) {
        this.labelText = labelText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x1 affects only listener wiring, not any displayed value.
     */
    public void setViewModel(LabelTextStyleViewModel viewModel) {
        this.styleViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together means a setter running during binding leaves fresh
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TextReverseClickListener modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener = null;
        FontSizeIncClickListener modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener = null;
        String stringLineSpace = null;
        int doubleMode = 0;
        FontSizeDecClickListener modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener = null;
        int seekBarLetterSpaceAndroidInt0 = 0;
        Drawable boldViewAndroidDrawableDrawable70 = null;
        Drawable boldViewAndroidDrawableDrawable420 = null;
        // These ints have no initial value. That compiles because they are assigned and read only
        // inside the mask-6 block.
        int italicViewAndroidDrawableDrawable51;
        int boldViewAndroidDrawableDrawable6;
        Drawable boldViewAndroidDrawableDrawable71 = null;
        UnderlineClickListener modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener = null;
        String stringFontSize = null;
        String stringLetterSpace = null;
        int seekBarLineSpaceAndroidInt0 = 0;
        int underlineViewAndroidDrawableDrawable72;
        ItalicClickListener modelAndroidxDatabindingViewDataBindingNullItalicClickListener = null;
        RadioGroup.OnCheckedChangeListener onColorChanged = null;
        ThruClickListener modelAndroidxDatabindingViewDataBindingNullThruClickListener = null;
        boolean doubleModeCheckSingle = false;
        boolean doubleModeCheckDouble = false;
        Drawable underlineViewAndroidDrawableDrawable11 = null;
        Drawable reverseViewAndroidDrawableDrawable10 = null;
        BoldClickListener modelAndroidxDatabindingViewDataBindingNullBoldClickListener = null;
        int fontStyle = 0;
        int textLayoutDateGONEVISIBLE = 0;
        int reverseViewAndroidDrawableDrawable110;
        int thruViewAndroidDrawableDrawable92;

        SeekBarBindingAdapter.OnStopTrackingTouch modelOnStopTrackingTouch = null;
        SeekBarBindingAdapter.OnProgressChanged modelOnLetterSpaceChanged = null;
        SeekBarBindingAdapter.OnProgressChanged modelOnLineSpaceChanged = null;

        // Same rule as above: these are assigned and read only inside the mask-6 block.
        int numberBold;
        int numberItalic;
        int numberThru;
        int numberUnderline;
        int numberReverse;

        LabelText text = labelText;
        LabelTextStyleViewModel model = styleViewModel;

        // Mask 5 means model or full rebind. With a null model, every listener and callback stays
        // null, and the write block below clears them from the views.
        if ((dirtyFlags & 5) != 0) {
            if (model != null) {
                // Each cached listener is built once and then pointed at the current model.
                // setViewModel returns the listener itself, or null when the model is null.
                modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener = textReverseListener;
                if (modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener = new TextReverseClickListener();
                    textReverseListener = modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener = modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener.setViewModel(model);

                modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener = fontSizeIncListener;
                if (modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener = new FontSizeIncClickListener();
                    fontSizeIncListener = modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener = modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener.setViewModel(model);

                modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener = fontSizeDecListener;
                if (modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener = new FontSizeDecClickListener();
                    fontSizeDecListener = modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener = modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener.setViewModel(model);

                // Both seek bars share one stop-tracking callback but get separate progress
                // callbacks.
                modelOnStopTrackingTouch = model.getOnStopTrackingTouch();
                modelOnLetterSpaceChanged = model.getOnLetterSpaceChanged();
                modelOnLineSpaceChanged = model.getOnLineSpaceChanged();
                onColorChanged = model.getOnColorChanged();

                modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener = underlineListener;
                if (modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener = new UnderlineClickListener();
                    underlineListener = modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener = modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener.setViewModel(model);

                modelAndroidxDatabindingViewDataBindingNullItalicClickListener = italicListener;
                if (modelAndroidxDatabindingViewDataBindingNullItalicClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullItalicClickListener = new ItalicClickListener();
                    italicListener = modelAndroidxDatabindingViewDataBindingNullItalicClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullItalicClickListener = modelAndroidxDatabindingViewDataBindingNullItalicClickListener.setViewModel(model);

                modelAndroidxDatabindingViewDataBindingNullThruClickListener = thruListener;
                if (modelAndroidxDatabindingViewDataBindingNullThruClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullThruClickListener = new ThruClickListener();
                    thruListener = modelAndroidxDatabindingViewDataBindingNullThruClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullThruClickListener = modelAndroidxDatabindingViewDataBindingNullThruClickListener.setViewModel(model);

                modelAndroidxDatabindingViewDataBindingNullBoldClickListener = boldListener;
                if (modelAndroidxDatabindingViewDataBindingNullBoldClickListener == null) {
                    modelAndroidxDatabindingViewDataBindingNullBoldClickListener = new BoldClickListener();
                    boldListener = modelAndroidxDatabindingViewDataBindingNullBoldClickListener;
                }
                modelAndroidxDatabindingViewDataBindingNullBoldClickListener = modelAndroidxDatabindingViewDataBindingNullBoldClickListener.setViewModel(model);
            }
        }

        // Mask 6 means text or full rebind. With a null text every value stays 0: the first color
        // is checked, the size shows "0", both spacings show "0.0" and all icons show their off
        // state.
        if ((dirtyFlags & 6) != 0) {
            float lineSpace = 0;
            float letterSpace = 0;
            if (text != null) {
                doubleMode = text.getColor();
                lineSpace = text.getLineSpace();
                letterSpace = text.getLetterSpace();
                fontStyle = text.getFontStyle();
                textLayoutDateGONEVISIBLE = text.getFontSize();
            }
            // instanceof is false for null, so a missing text keeps the date layout visible.
            boolean isLabelDate = text instanceof LabelDate;
            if ((dirtyFlags & 6) != 0) {
                if (isLabelDate) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // A color of 1 checks the second radio; any other value, including 0, checks the
            // first.
            doubleModeCheckSingle = doubleMode != 1;
            doubleModeCheckDouble = doubleMode == 1;

            // Locale.US keeps a dot as the decimal separator whatever the device locale; for
            // example, 1.0 gives "1.0".
            stringLineSpace = String.format(Locale.US,
                    "%.1f", lineSpace);
            stringLetterSpace = String.format(Locale.US,
                    "%.1f", letterSpace);

            // fontStyle is a bit set: 0x1 bold, 0x2 underline, 0x4 italic, 0x8 thru, 0x10 reverse.
            // For example, 5 turns on bold and italic.
            numberUnderline = fontStyle & 0x2;
            numberItalic = fontStyle & 0x4;
            numberThru = fontStyle & 0x8;
            numberReverse = fontStyle & 0x10;

            // At this point the variable still holds the font size. It must be turned into text
            // before the next step reuses the same variable for visibility; reversing the two
            // steps would display a visibility constant as the size.
            stringFontSize = String.valueOf(textLayoutDateGONEVISIBLE);

            textLayoutDateGONEVISIBLE = isLabelDate ? View.GONE : View.VISIBLE;

            // Progress is the spacing times 50, truncated: a letter space of 0.4 gives 20. Line
            // space is first shifted down by 0.5, so 1.0 gives 25 and 0.5 gives 0.
            seekBarLetterSpaceAndroidInt0 = (int) (50 * letterSpace);
            seekBarLineSpaceAndroidInt0 = (int) (50 * (lineSpace - 0.5f));

            numberBold = (fontStyle & 0x1);
            boolean numberImageButtonBold = numberBold > 0;

            boolean numberImageButtonUnderline = numberUnderline > 0;

            boolean numberImageButtonItalic = numberItalic > 0;

            boolean numberImageButtonThru = numberThru > 0;

            boolean numberImageButtonReverse = numberReverse > 0;

            // Each of these blocks records which branch one style took by setting a bit in the
            // local flags copy. mDirtyFlags itself is not touched.
            if ((dirtyFlags & 6) != 0) {
                if (numberImageButtonBold) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (numberImageButtonUnderline) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (numberImageButtonItalic) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (numberImageButtonThru) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if (numberImageButtonReverse) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Each icon is one of two drawable resources chosen by its style bit. It is loaded
            // with the button's own context, so theme attributes resolve against that view.
            boldViewAndroidDrawableDrawable6 = numberImageButtonBold ? 2131231039 : 2131231038;
            boldViewAndroidDrawableDrawable420 = AppCompatResources.getDrawable(boldButton.getContext(),
                    boldViewAndroidDrawableDrawable6);
            underlineViewAndroidDrawableDrawable72 = numberImageButtonUnderline ? 2131231043 : 2131231042;
            underlineViewAndroidDrawableDrawable11 = AppCompatResources.getDrawable(underlineButton.getContext(),
                    underlineViewAndroidDrawableDrawable72);
            italicViewAndroidDrawableDrawable51 = numberImageButtonItalic ? 2131231041 : 2131231040;
            boldViewAndroidDrawableDrawable71 = AppCompatResources.getDrawable(italicButton.getContext(),
                    italicViewAndroidDrawableDrawable51);
            thruViewAndroidDrawableDrawable92 = numberImageButtonThru ? 2131230941 : 2131230940;
            boldViewAndroidDrawableDrawable70 = AppCompatResources.getDrawable(thruButton.getContext(),
                    thruViewAndroidDrawableDrawable92);
            reverseViewAndroidDrawableDrawable110 = numberImageButtonReverse ? 2131231008 : 2131231007;
            reverseViewAndroidDrawableDrawable10 = AppCompatResources.getDrawable(reverseButton.getContext(),
                    reverseViewAndroidDrawableDrawable110);

        }
        boolean multiModeVisible = false;
        int mMultiColorGroupVISIBLEGONE = 0;
        // Only a full rebind reads AppSettings.INSTANCE, so changing the setting later needs
        // invalidateAll to show or hide the color group.
        if ((dirtyFlags & 4) != 0) {

            multiModeVisible = AppSettings.INSTANCE.isMultiColorPrint();
            if ((dirtyFlags & 4) != 0) {
                if (multiModeVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            mMultiColorGroupVISIBLEGONE = multiModeVisible ? View.VISIBLE : View.GONE;
        }

        // Listeners are wired only on model or full rebinds, so text-only changes never replace
        // them.
        if ((dirtyFlags & 5) != 0) {
            boldButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullBoldClickListener);
            italicButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullItalicClickListener);
            reverseButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullTextReverseClickListener);
            thruButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullThruClickListener);
            underlineButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullUnderlineClickListener);
            fontSizeDecButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullFontSizeDecClickListener);
            fontSizeIncButton.setOnClickListener(modelAndroidxDatabindingViewDataBindingNullFontSizeIncClickListener);
            // A null second listener leaves onColorChanged as the group's only checked-change
            // callback.
            RadioGroupBindingAdapter.setListeners(colorRadioGroup, onColorChanged, null);
            // The start-tracking and attribute-change slots are null, so only stop-tracking and
            // progress-changed events are forwarded.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(letterSpaceSeekBar,null, modelOnStopTrackingTouch, modelOnLetterSpaceChanged, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(lineSpaceSeekBar,null, modelOnStopTrackingTouch, modelOnLineSpaceChanged, null);
        }

        // These writes are driven by the text. SeekBarBindingAdapter.setProgress skips the call
        // when the progress is unchanged.
        if ((dirtyFlags & 6) != 0) {

            ImageViewBindingAdapter.setImageDrawable(boldButton, boldViewAndroidDrawableDrawable420);
            ImageViewBindingAdapter.setImageDrawable(italicButton, boldViewAndroidDrawableDrawable71);
            ImageViewBindingAdapter.setImageDrawable(reverseButton, reverseViewAndroidDrawableDrawable10);
            ImageViewBindingAdapter.setImageDrawable(thruButton, boldViewAndroidDrawableDrawable70);
            ImageViewBindingAdapter.setImageDrawable(underlineButton, underlineViewAndroidDrawableDrawable11);

            CompoundButtonBindingAdapter.setChecked(firstColorRadio, doubleModeCheckSingle);
            CompoundButtonBindingAdapter.setChecked(secondColorRadio, doubleModeCheckDouble);
            TextViewBindingAdapter.setText(fontSizeText, stringFontSize);
            // By now this holds GONE for a LabelDate and VISIBLE otherwise.
            dateLayout.setVisibility(textLayoutDateGONEVISIBLE);
            SeekBarBindingAdapter.setProgress(letterSpaceSeekBar, seekBarLetterSpaceAndroidInt0);
            SeekBarBindingAdapter.setProgress(lineSpaceSeekBar, seekBarLineSpaceAndroidInt0);
            TextViewBindingAdapter.setText(letterSpaceText, stringLetterSpace);
            TextViewBindingAdapter.setText(lineSpaceText, stringLineSpace);
        }
        if ((dirtyFlags & 4) != 0) {
            // Visibility comes from the flag read in the full-rebind block; on other passes the
            // group keeps whatever visibility it had.
            colorRadioGroup.setVisibility(mMultiColorGroupVISIBLEGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The slot order must match the parent constructor's parameters: for example, slot 5 goes to
     * reverseButton and slot 3 to underlineButton. Slots 0 and 14 are kept here.
     */
    private FragmentLabelTextStyleBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (RadioButton) bindings[15],
                (RadioButton) bindings[16],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (ImageView) bindings[8],
                (LinearLayout) bindings[18],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[17],
                (AppCompatSeekBar) bindings[9],
                (AppCompatSeekBar) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[13]);

        // Removes the lookup tags from the tagged views. styleLayout and spacingLayout were found
        // by id, so they have no tag to clear.
        boldButton.setTag(null);
        italicButton.setTag(null);
        reverseButton.setTag(null);
        thruButton.setTag(null);
        underlineButton.setTag(null);
        firstColorRadio.setTag(null);
        secondColorRadio.setTag(null);
        fontSizeDecButton.setTag(null);
        fontSizeText.setTag(null);
        fontSizeIncButton.setTag(null);
        dateLayout.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.colorRadioGroup = (RadioGroup) bindings[14];
        this.colorRadioGroup.setTag(null);
        letterSpaceSeekBar.setTag(null);
        lineSpaceSeekBar.setTag(null);
        letterSpaceText.setTag(null);
        lineSpaceText.setTag(null);

        // setRootTag links the binding to root, and invalidateAll queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All seven listener classes share one shape. setViewModel stores the model and returns the
     * listener, or null for a null model. onClick forwards the clicked view to one view-model
     * method.
     */
    public static class TextReverseClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public TextReverseClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only through an installed listener, which executeBindings sets only while
            // the model is non-null.
            viewModel.clickTextReverse(arg0);
        }
    }

    /**
     * Wired to fontSizeIncButton; forwards to clickTextFontSizeInc.
     */
    public static class FontSizeIncClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public FontSizeIncClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextFontSizeInc(arg0);
        }
    }

    /**
     * Wired to fontSizeDecButton; forwards to clickTextFontSizeDec.
     */
    public static class FontSizeDecClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public FontSizeDecClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextFontSizeDec(arg0);
        }
    }

    /**
     * Wired to underlineButton; forwards to clickTextUnderline.
     */
    public static class UnderlineClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public UnderlineClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextUnderline(arg0);
        }
    }

    /**
     * Wired to italicButton; forwards to clickTextItalic.
     */
    public static class ItalicClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public ItalicClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextItalic(arg0);
        }
    }

    /**
     * Wired to thruButton; forwards to clickTextThru.
     */
    public static class ThruClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public ThruClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextThru(arg0);
        }
    }

    /**
     * Wired to boldButton; forwards to clickTextBold.
     */
    public static class BoldClickListener implements View.OnClickListener {

        private LabelTextStyleViewModel viewModel;

        public BoldClickListener setViewModel(LabelTextStyleViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.clickTextBold(arg0);
        }
    }
}
