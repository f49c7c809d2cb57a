/*
 * Backs the date page with two observable strings: the display name of the current date format and
 * the formatted date itself. The layout calls the click methods and the auto-update listener. Each
 * of these acts only on a LabelDate, changes it in place, refreshes the affected strings and then
 * calls saveLabelChanged. onCreate fills both strings once from the starting label.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.entity.LabelDate;
import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import com.kongzue.dialogx.dialogs.BottomMenu;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LabelTextDateViewModel extends BaseLabelEditViewModel<LabelText> {
    public LabelTextDateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Starts as a pattern, but onCreate replaces it with a display name from the string array, and
     * that name is what the layout shows from then on.
     */
    private final ObservableField<String> datePattern = new ObservableField<>("yyyy-MM-dd");
    private final ObservableField<String> dateContent = new ObservableField<>();
    /**
     * Turning auto update on also stamps the current time. Turning it off leaves the stored stamp
     * unchanged, so the fixed date shown afterwards is that stamp plus the day offset.
     */
    private final CompoundButton.OnCheckedChangeListener onDateAutoUpdateChanged = (buttonView, isChecked) -> {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            ((LabelDate) text).setAutoUpdate(isChecked);
            if (isChecked) ((LabelDate) text).setTimeStamp(System.currentTimeMillis());
            dateContent.set(getDataContentString());
            saveLabelChanged();
        }
    };

    private String getDataContentString() {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            LabelDate date = (LabelDate) text;
            // With auto update on, the current time is used and the offset is ignored. Otherwise
            // the stamp is moved by whole days; for example, an offset of -2 subtracts 2 ×
            // 86,400,000 = 172,800,000 ms.
            long millis = date.isAutoUpdate() ? System.currentTimeMillis() : date.getTimeStamp() + date.getOffset() * 24 * 3600 * 1000L;
            // Locale.US keeps month names, such as those from MMM, in English whatever the device
            // language is.
            return new SimpleDateFormat(date.getFormat(), Locale.US).format(new Date(millis));
        }
        return "";
    }

    private String getDatePatternString() {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            // This order must match the order of the entries in the string array read below,
            // because the index found here picks the display name. A format that is not in the
            // list falls back to the first entry.
            List<String> keys = Arrays.asList("yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy");
            int index = keys.indexOf(((LabelDate) text).getFormat());
            if (index == -1) index = 0;
            return getApplication().getResources().getStringArray(2130903043)[index];
        }
        return "";
    }

    public final ObservableField<String> getDatePattern() {
        return datePattern;
    }

    public final ObservableField<String> getDateContent() {
        return dateContent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        datePattern.set(getDatePatternString());
        dateContent.set(getDataContentString());
    }

    public final void clickDateFormat(@NonNull View v) {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            List<String> items = Arrays.asList(v.getContext().getResources().getStringArray(2130903043));
            // Same pattern list as in getDatePatternString. The menu shows the array's entries and
            // the clicked position looks up the pattern here, so both lists and the array must
            // keep one order.
            List<String> keys = Arrays.asList("yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy");
            // list of the date formats; the chosen position picks the matching pattern
            BottomMenu.build().setMenuStringList(items).setSingleSelection().setSelection(keys.indexOf(((LabelDate) text).getFormat())).setOnMenuItemClickListener((dialog, which, newValue) -> {
                ((LabelDate) text).setFormat(keys.get(newValue));
                // The display name is refreshed along with the content, because changing the
                // format changes both strings.
                datePattern.set(getDatePatternString());
                dateContent.set(getDataContentString());
                saveLabelChanged();
                return false;
            }).show();
        }
    }

    public final void clickDateOffset(@NonNull View v, int offset) {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            LabelDate date = (LabelDate) text;
            // Offsets add up: pressing +1 twice from 0 gives 2, which moves the shown date two
            // days ahead while auto update is off.
            date.setOffset(date.getOffset() + offset);
            dateContent.set(getDataContentString());
            saveLabelChanged();
        }
    }

    public final void clickDateTime(@NonNull View v) {
        LabelText text = getLabel().getValue();
        if (text instanceof LabelDate) {
            // Starts at the current moment. The date chosen in the first dialog is set here, then
            // the second dialog sets the hour and minute, and the stamp is saved only after both.
            // Seconds and milliseconds keep their values from when the dialog opened, and
            // cancelling either dialog leaves the label unchanged.
            Calendar date = Calendar.getInstance();
            date.setTime(new Date());
            new DatePickerDialog(v.getContext(), (datePicker, year, month, day) -> {
                date.set(year, month, day);
                new TimePickerDialog(v.getContext(), (datePicker1, hour, minute) -> {
                    date.set(Calendar.HOUR_OF_DAY, hour);
                    date.set(Calendar.MINUTE, minute);
                    ((LabelDate) text).setTimeStamp(date.getTimeInMillis());
                    dateContent.set(getDataContentString());
                    saveLabelChanged();
                }, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
            }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DATE)).show();
        }
    }

    public final CompoundButton.OnCheckedChangeListener getOnDateAutoUpdateChanged() {
        return onDateAutoUpdateChanged;
    }
}
