/*
 * Backs a print-settings screen by holding observable copies of the stored print settings and
 * writing user changes back to them. The constructor seeds every observable from AppRepository's
 * SettingParam. Each change* or select* method opens a dialog whose result goes through a
 * BindingCommand, which updates the observable and the repository's SettingParam together. The
 * rotation listener sets the print direction on the settingParam LiveData's object, publishes it
 * through rotationEvent, and replays both offset commands. onResume reloads gap, speed and density
 * from the repository. onDestroy persists the settings and broadcasts them on RxBus.
 */
package com.symenex.gprinter.ui.viewmodel;

import android.app.Application;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.symenex.gprinter.R;
import com.symenex.data.entity.SettingParam;
import com.symenex.data.entity.event.SettingParamEvent;
import com.symenex.setting.PrinterSettingActivity;

import com.symenex.base.util.ContextUtilKt;
import androidx.fragment.app.FragmentActivity;

import app.printing.InputDialog;
import app.printing.SelectListDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import app.config.AppRepository;

import app.util.DialogWindowKt;

import xyz.mxlei.mvvmx.base.BaseViewModel;
import xyz.mxlei.mvvmx.binding.BindingCommand;
import xyz.mxlei.mvvmx.bus.RxBus;

/**
 * Values flow one way in the dialogs: they go from dialog to command, then to observable and
 * repository. Data binding reads the getters and can also invoke the commands directly.
 */
public final class PrintViewModel extends BaseViewModel {

    /**
     * Holds the SettingParam read at construction. The rotation listener changes its print
     * direction in place and does not call setValue.
     */
    private final MutableLiveData settingParam;

    /**
     * Carries the last applied print direction in degrees, or 0 when settingParam holds no object.
     */
    private final ObservableInt rotationEvent;

    /**
     * Kept as a string for text binding. changePrintCount keeps it at 1 or more.
     */
    private final ObservableField printCount;

    private final ObservableInt gap;

    private final ObservableInt density;

    private final ObservableInt speed;

    private final ObservableInt offsetX;

    private final ObservableInt offsetY;

    /**
     * Mirrors offsetX as LiveData for observers of the screen. Only bindingCommandOffsetX updates
     * it after construction.
     */
    private final MutableLiveData offsetXScreen;

    /**
     * Mirrors offsetY the same way and is updated only by bindingCommandOffsetY.
     */
    private final MutableLiveData offsetYScreen;

    private final RadioGroup.OnCheckedChangeListener onRotateCheckedChange;

    private final BindingCommand<Integer> bindingCommandGap;

    private final BindingCommand<Integer> bindingCommandDensity;

    private final BindingCommand<Integer> bindingCommandSpeed;

    private final BindingCommand<Integer> bindingCommandOffsetX;

    private final BindingCommand<Integer> bindingCommandOffsetY;

    public PrintViewModel(Application application) {
        super(application);
        // Each field below calls getSettingParam() on its own, so every initial value reflects the
        // repository at construction time.
        this.settingParam = new MutableLiveData(AppRepository.INSTANCE.getSettingParam());
        this.rotationEvent = new ObservableInt(0);
        this.printCount = new ObservableField(String.valueOf(AppRepository.INSTANCE.getSettingParam().getPrintCount()));
        this.gap = new ObservableInt(AppRepository.INSTANCE.getSettingParam().getLabelSpace());
        this.density = new ObservableInt(AppRepository.INSTANCE.getSettingParam().getPrintConcentration());
        this.speed = new ObservableInt(AppRepository.INSTANCE.getSettingParam().getPrintSpeed());
        this.offsetX = new ObservableInt(AppRepository.INSTANCE.getSettingParam().getLevelReference());
        this.offsetY = new ObservableInt(AppRepository.INSTANCE.getSettingParam().getVerticalReference());
        this.offsetXScreen = new MutableLiveData(Integer.valueOf(AppRepository.INSTANCE.getSettingParam().getLevelReference()));
        this.offsetYScreen = new MutableLiveData(Integer.valueOf(AppRepository.INSTANCE.getSettingParam().getVerticalReference()));
        // the offset commands used by the listener are assigned further below
        PrintViewModel model = this;
        // If the checked id matches none of the four rotation buttons, the direction is left
        // unchanged. The event and offset steps after the switch still run.
        this.onRotateCheckedChange = (group, i) -> {
            SettingParam param;
            switch (i) {
                case R.id.rotate0:
                    param = (SettingParam) this.settingParam.getValue();
                    if (param == null) {
                        break;
                    }
                    param.setPrintDirection(0);
                    break;
                case R.id.rotate90:
                    param = (SettingParam) this.settingParam.getValue();
                    if (param == null) {
                        break;
                    }
                    param.setPrintDirection(90);
                    break;
                case R.id.rotate180:
                    param = (SettingParam) this.settingParam.getValue();
                    if (param == null) {
                        break;
                    }
                    param.setPrintDirection(180);
                    break;
                case R.id.rotate270:
                    param = (SettingParam) this.settingParam.getValue();
                    if (param == null) {
                        break;
                    }
                    param.setPrintDirection(270);
                    break;
            }
            // For example, checking rotate90 stores 90 in the setting, and rotationEvent becomes
            // 90.
            ObservableInt rotationEvent = this.rotationEvent;
            SettingParam value = (SettingParam) this.settingParam.getValue();
            rotationEvent.set(value != null ? value.getPrintDirection() : 0);
            // Replays the current offsets through the commands with a null view. This writes them
            // to the repository again and calls setValue on both screen LiveData, so offset
            // observers run again after a rotation. The command fields are read when the listener
            // runs, after the constructor has assigned them.
            model.bindingCommandOffsetX.call(null, this.offsetX.get());
            model.bindingCommandOffsetY.call(null, this.offsetY.get());

        };
        // Reads gap back after setting it, so the stored label space equals the value passed in.
        this.bindingCommandGap = (view, i) -> {
            ObservableInt gap = this.gap;
            gap.set(i.intValue());
            AppRepository.INSTANCE.getSettingParam().setLabelSpace(this.gap.get());
        };
        this.bindingCommandDensity = (view, i) -> {
            ObservableInt density = this.density;
            density.set(i.intValue());
            AppRepository.INSTANCE.getSettingParam().setPrintConcentration(i);
        };
        this.bindingCommandSpeed = (view, i) -> {
            ObservableInt speed = this.speed;
            speed.set(i.intValue());
            AppRepository.INSTANCE.getSettingParam().setPrintSpeed(i);
        };
        // One call updates three places in order: the observable, the repository's level
        // reference, and offsetXScreen.
        this.bindingCommandOffsetX = (view, i) -> {
            ObservableInt offsetX = this.offsetX;
            offsetX.set(i.intValue());
            AppRepository.INSTANCE.getSettingParam().setLevelReference(i);
            this.offsetXScreen.setValue(i);
        };
        // Same as the X command but for the vertical reference and offsetYScreen.
        this.bindingCommandOffsetY = (view, i) -> {
            ObservableInt offsetY = this.offsetY;
            offsetY.set(i.intValue());
            AppRepository.INSTANCE.getSettingParam().setVerticalReference(i);
            this.offsetYScreen.setValue(i);
        };
    }

    /**
     * Prefills the dialog with the current gap and gives it the range 0 to 10. The done listener
     * receives the text as a string and parses it before passing it to the gap command.
     */
    public final void changeLabelGap(View view) {
        InputDialog inputDialog = new InputDialog(view.getContext());
        // Unsigned digits only. A length of 2 allows up to "10".
        inputDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        inputDialog.getEditText().setText(String.valueOf(this.gap.get()));
        inputDialog.setMessage(view.getContext().getString(R.string.gapSetting));
        inputDialog.setValueRange(0, 10).setDoneListener((value) -> {
            this.bindingCommandGap.call(view, Integer.parseInt((String) value));
        });
        DialogWindowKt.showFullWidth(inputDialog);
    }

    /**
     * Uses the range -25 to 25 and routes the parsed result through bindingCommandOffsetX, which
     * also refreshes offsetXScreen.
     */
    public final void changeOffsetX(View view) {
        InputDialog inputDialog = new InputDialog(view.getContext());
        // A minus sign can be typed. A length of 3 fits "-25".
        inputDialog.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
        inputDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        inputDialog.getEditText().setText(String.valueOf(this.offsetX.get()));
        inputDialog.setMessage(view.getContext().getString(R.string.offsetLevel));
        inputDialog.setValueRange(-25, 25);
        inputDialog.setDoneListener(value -> {
            this.bindingCommandOffsetX.call(view, Integer.parseInt((String) value));
        });
        DialogWindowKt.showFullWidth(inputDialog);
    }

    /**
     * Works like changeOffsetX, but for the vertical offset and bindingCommandOffsetY.
     */
    public final void changeOffsetY(View view) {
        InputDialog inputDialog = new InputDialog(view.getContext());
        inputDialog.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED);
        inputDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        inputDialog.getEditText().setText(String.valueOf(this.offsetY.get()));
        inputDialog.setMessage(view.getContext().getString(R.string.offsetVertical));
        inputDialog.setValueRange(-25, 25);
        inputDialog.setDoneListener(value -> {
            this.bindingCommandOffsetY.call(view, Integer.parseInt((String) value));
        });
        DialogWindowKt.showFullWidth(inputDialog);
    }

    /**
     * No value range is set here. The length filter of 3 is the only bound on the count, so the
     * largest value that can be typed is 999.
     */
    public final void changePrintCount(View view) {
        InputDialog inputDialog = new InputDialog(view.getContext());
        inputDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        TextView editText = inputDialog.getEditText();
        // A null count is shown as "1" in the dialog.
        String i = (String) this.printCount.get();
        if (i == null) {
            i = "1";
        }
        editText.setText(i);
        inputDialog.setMessage(view.getContext().getString(R.string.printCount));
        inputDialog.setDoneListener(value -> {
            // Empty or null input is ignored, and the previous count stays.
            boolean z = (value == null || ((String) value).length() == 0);
            if (z) {
                return;
            }
            // Raises any parsed value below 1 to 1. For example, "0" becomes "1".
            this.printCount.set(String.valueOf(Math.max(1, Integer.parseInt((String) value))));
            try {
                // Parses the stored string again for the repository. Any exception is swallowed,
                // which leaves the repository's count unchanged.
                String count = (String) this.printCount.get();
                AppRepository.INSTANCE.getSettingParam().setPrintCount(count != null ? Integer.parseInt(count) : 1);
            } catch (Exception e) {
            }
        });
        DialogWindowKt.showFullWidth(inputDialog);
    }

    /**
     * Density accepts 0 to 15. The length filter of 2 fits "15".
     */
    public final void changePrintDensity(View view) {
        InputDialog inputDialog = new InputDialog(view.getContext());
        inputDialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        inputDialog.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        inputDialog.getEditText().setText(String.valueOf(this.density.get()));
        inputDialog.setMessage(view.getContext().getString(R.string.densitySetting));
        inputDialog.setValueRange(0, 15);
        inputDialog.setDoneListener(value -> {
            this.bindingCommandDensity.call(view, Integer.parseInt((String) value));
        });
        DialogWindowKt.showFullWidth(inputDialog);
    }

    /**
     * These getters expose the commands and observables to data binding.
     */
    public final BindingCommand<Integer> getBindingCommandDensity() {
        return this.bindingCommandDensity;
    }

    public final BindingCommand<Integer> getBindingCommandGap() {
        return this.bindingCommandGap;
    }

    public final BindingCommand<Integer> getBindingCommandOffsetX() {
        return this.bindingCommandOffsetX;
    }

    public final BindingCommand<Integer> getBindingCommandOffsetY() {
        return this.bindingCommandOffsetY;
    }

    public final BindingCommand<Integer> getBindingCommandSpeed() {
        return this.bindingCommandSpeed;
    }

    public final ObservableInt getDensity() {
        return this.density;
    }

    public final ObservableInt getGap() {
        return this.gap;
    }

    public final ObservableInt getOffsetX() {
        return this.offsetX;
    }

    public final MutableLiveData getOffsetXScreen() {
        return this.offsetXScreen;
    }

    public final ObservableInt getOffsetY() {
        return this.offsetY;
    }

    public final MutableLiveData getOffsetYScreen() {
        return this.offsetYScreen;
    }

    public final RadioGroup.OnCheckedChangeListener getOnRotateCheckedChange() {
        return this.onRotateCheckedChange;
    }

    public final ObservableField getPrintCount() {
        return this.printCount;
    }

    public final ObservableInt getRotationEvent() {
        return this.rotationEvent;
    }

    public final MutableLiveData getSettingParam() {
        return this.settingParam;
    }

    public final ObservableInt getSpeed() {
        return this.speed;
    }

    /**
     * Persists first, then posts the current SettingParam, so receivers of SettingParamEvent get
     * values that have already been saved.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppRepository.INSTANCE.persistSettings();
        RxBus.getDefault().post(new SettingParamEvent(AppRepository.INSTANCE.getSettingParam()));
    }

    /**
     * Refreshes only gap, speed and density. Print count, offsets and rotation keep their
     * in-memory values when the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.gap.set(AppRepository.INSTANCE.getSettingParam().getLabelSpace());
        this.speed.set(AppRepository.INSTANCE.getSettingParam().getPrintSpeed());
        this.density.set(AppRepository.INSTANCE.getSettingParam().getPrintConcentration());
    }

    /**
     * Starts PrinterSettingActivity through BaseViewModel's startActivity.
     */
    public final void openMoreSetting(View view) {
        startActivity(PrinterSettingActivity.class);
    }

    /**
     * List index i stands for speed level i + 2, so the 11 entries cover levels 2 through 12.
     */
    public final void selectPrintSpeed(View view) {
        String string = view.getContext().getString(R.string.speedUnit);
        // speed levels 2..12, each shown multiplied by 25.4
        IntRange range = new IntRange(2, 12);
        // The capacity comes from the range size, which is 11 here.
        List<Float> speeds = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            speeds.add(25.4f * ((float) (((IntIterator) it).nextInt())));
        }
        List<String> speedLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(speeds, 10));
        for (float f : speeds) {
            StringBuilder sb = new StringBuilder();
            // Each label is formatted with one decimal and the unit. Level 2 gives 25.4 × 2 =
            // 50.8, shown as "50.8 " followed by the unit, and level 12 gives 304.8.
            sb.append("%.1f ");
            sb.append(string);
            String format = String.format(sb.toString(), Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
            speedLabels.add(format);
        }
        SelectListDialog items = new SelectListDialog().setMessage(view.getContext().getString(R.string.printSpeedSetting)).setItems(speedLabels);
        // Converts the stored level to a list index and clamps it at 0. Speed 5 selects index 3,
        // which is 127.0, and speeds 2 or lower select the first entry.
        int max = Math.max(0, this.speed.get() - 2);
        items.setSingleSelection(max).setSelectionFilter((selectDialog, i) -> {
            // Turns the chosen index back into a level. Index 3 is stored as speed 5.
            this.bindingCommandSpeed.call(view, Integer.valueOf((Integer) i + 2));
            return false;
        }).show(((FragmentActivity) ContextUtilKt.findActivity(view.getContext())).getSupportFragmentManager(), null);
    }
}
