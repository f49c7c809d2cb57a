/*
 * Drives the text style editor for a label held in the base class's LiveData. Seek bar handlers
 * round spacing to one decimal and call notifyLabelChanged only on a real change, and the end of a
 * drag posts a board event on the RxBus. Click handlers change the style, font size or content on
 * the label and then save or notify, and each leaves a null label alone. Font names come from a
 * font list copied once from AppRepository at construction.
 */
package com.symenex.gprinter.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.widget.RadioGroup;

import app.config.AppRepository;

import app.printing.InputDialog;

import kotlin.collections.CollectionsKt;

import com.symenex.gprinter.entity.Font;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelTextStyleViewModel extends BaseLabelEditViewModel<LabelText> {

    /**
     * This is a snapshot made by toList in the constructor, so fonts added to the repository later
     * are not seen by getFontTypeName.
     */
    private List<Font> fonts;
    @SuppressLint("RestrictedApi")
    private final SeekBarBindingAdapter.OnProgressChanged onLetterSpaceChanged;
    @SuppressLint("RestrictedApi")
    private final SeekBarBindingAdapter.OnProgressChanged onLineSpaceChanged;
    @SuppressLint("RestrictedApi")
    private final SeekBarBindingAdapter.OnStopTrackingTouch onStopTrackingTouch;
    private final RadioGroup.OnCheckedChangeListener onColorChanged;

    public final SeekBarBindingAdapter.OnProgressChanged getOnLetterSpaceChanged() {
        return onLetterSpaceChanged;
    }

    public final SeekBarBindingAdapter.OnProgressChanged getOnLineSpaceChanged() {
        return onLineSpaceChanged;
    }

    public final SeekBarBindingAdapter.OnStopTrackingTouch getOnStopTrackingTouch() {
        return onStopTrackingTouch;
    }

    public LabelTextStyleViewModel(Application app) {
        super(app);
        fonts = CollectionsKt.toList(AppRepository.INSTANCE.getFontSet());
        onLetterSpaceChanged = (seekBar, progress, fromUser) -> {
            // Uses the same mapping as the letter-space control: progress/50 rounded half-up with
            // a US decimal point, so 37 gives 0.7.
            String value = String.format(Locale.US, "%.1f", progress / 50.0F);
            float space = Float.parseFloat(value);
            LabelText label = getLabel().getValue();
            Float current = (label != null) ? label.getLetterSpace() : null;
            // Only a changed value, or a missing label, reaches notifyLabelChanged.
            if (current == null || current != space) {
                if (label != null) {
                    label.setLetterSpace(space);
                }
                notifyLabelChanged();
            }
        };
        onLineSpaceChanged = (seekBar, progress, fromUser) -> {
            // Starts at 0.5, so progress 0 gives 0.5 and progress 50 gives 1.5.
            String value = String.format(Locale.US, "%.1f", progress / 50.0F + 0.5F);
            float space = Float.parseFloat(value);
            LabelText label = getLabel().getValue();
            Float current = (label != null) ? label.getLineSpace() : null;
            if (current == null || current != space) {
                if (label != null) {
                    label.setLineSpace(space);
                }
                notifyLabelChanged();
            }
        };
        // Fires when the user lets go of a bar that uses this listener, posting event 33 with two
        // null arguments on the default RxBus.
        onStopTrackingTouch = (SeekBarBindingAdapter.OnStopTrackingTouch) seekBar -> {
            RxBus.getDefault().post(new LabelBoardEvent(33, null, null));
        };
        // Forwards the checked radio id to labelColorChange from the base class.
        onColorChanged = (group, checkedId) -> labelColorChange(checkedId);
    }

    private final boolean isSystemChinese() {
        // API 24 and later reads the first entry of the locale list, and older releases read the
        // single locale field.
        Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                getApplication().getResources().getConfiguration().getLocales().get(0) :
                getApplication().getResources().getConfiguration().locale;
        // Compares language codes only, so any Chinese region or script counts.
        return Objects.equals(locale.getLanguage(), Locale.CHINESE.getLanguage());
    }

    /**
     * Passes style value 1 to the label and saves, and a null label skips both steps.
     */
    public final void clickTextBold(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setLabelFontStyle(1);
            saveLabelChanged();
        }
    }


    public final void clickTextContent(View v) {
        LabelText label = getLabel().getValue();
        Integer contentType = (label != null) ? label.getContentType() : null;
        // The dialog opens unless the content type is 3 or 1, and a null label or type still opens
        // it.
        if ((contentType == null || contentType != 3) && (contentType == null || contentType != 1)) {
            new InputDialog(v.getContext())
                    .setInputText((label != null) ? label.getContent() : null)
                    .setTextChangeListener((Object t) -> { String text = (String) t;
                        // Empty text is dropped, and a non-empty edit updates the content and then
                        // notifies.
                        if (text.length() > 0) {
                            LabelText lbl = getLabel().getValue();
                            if (lbl != null) {
                                lbl.setContent(text);
                            }
                            notifyLabelChanged();
                        }
                    })
                    .show();
        }
    }

    public final void clickTextFontSizeDec(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            // Reads the current size, writes it back one lower, then saves.
            lbl.setFontSize(lbl.getFontSize() - 1);
            saveLabelChanged();
        }
    }

    public final void clickTextFontSizeInc(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setFontSize(lbl.getFontSize() + 1);
            saveLabelChanged();
        }
    }

    public final void clickTextItalic(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setLabelFontStyle(4);
            saveLabelChanged();
        }
    }

    public final void clickTextReverse(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setLabelFontStyle(16);
            saveLabelChanged();
        }
    }

    public final void clickTextThru(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setLabelFontStyle(8);
            saveLabelChanged();
        }
    }

    public final void clickTextUnderline(View v) {
        LabelText lbl = getLabel().getValue();
        if (lbl != null) {
            lbl.setLabelFontStyle(2);
            saveLabelChanged();
        }
    }

    public final String getFontTypeName(LabelText label) {
        // Font id 1 skips the search and takes the fallback string, while other ids are matched by
        // a linear scan of fonts.
        if (label.getFontId() != 1) {
            for (Font font : fonts) {
                if (font.getId() == label.getFontId()) {
                    // A Chinese system language picks the Chinese name, and any other language
                    // picks the default name.
                    return this.isSystemChinese() ? font.getNameCn() : font.getName();
                }
            }
        }
        // This fallback is also reached when no font in the list has the label's id.
        return getApplication().getResources().getString(2131821015);
    }

    public final RadioGroup.OnCheckedChangeListener getOnColorChanged() {
        return onColorChanged;
    }
}
