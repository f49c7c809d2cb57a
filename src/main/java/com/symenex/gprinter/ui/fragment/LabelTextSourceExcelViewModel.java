/*
 * Holds the state of the spreadsheet-source panel: the name of the label's bound column, as an
 * observable field for the layout, and the launcher for choosing a spreadsheet. refreshExcelData
 * reads the header row and the current row from the app's file storage on an I/O thread and
 * applies them on the main thread. clickBindExcel either opens the file picker when nothing is
 * loaded or offers the header as a column list. Both methods work on the label held in the
 * LiveData from the base view model.
 */
package com.symenex.gprinter.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.symenex.gprinter.entity.LabelText;
import com.symenex.gprinter.ui.viewmodel.BaseLabelEditViewModel;

import app.config.AppRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import com.symenex.base.util.ContextUtilKt;

public final class LabelTextSourceExcelViewModel extends BaseLabelEditViewModel<LabelText> {
    private final String TAG = "ZYW";
    /**
     * Read by the layout. Set to null when the label is not an Excel source or no spreadsheet is
     * loaded.
     */
    private final ObservableField<String> excelColumnName = new ObservableField<>();
    /**
     * Set by LabelTextSourceExcelFragment once it registers the picker. It stays null until then.
     */
    private ActivityResultLauncher<kotlin.Unit> selectExcelActivityLauncher;

    public LabelTextSourceExcelViewModel(Application app) {
        super(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills in the column name and content as soon as the panel is created, so a label already
        // bound to a sheet shows its data.
        refreshExcelData();
    }

    public final void refreshExcelData() {
        LabelText value = getLabel().getValue();
        // Throws NullPointerException when the LiveData is empty, so this must only run while a
        // label is set.
        Objects.requireNonNull(value);
        final LabelText label = value;
        // The column is captured once here, and both asynchronous reads use this value even if the
        // label changes before they finish.
        final int excelCol = label.getExcelCol();
        // Content type 3 is the Excel source, the type LabelTextSourceFragment writes for its
        // third tab.
        if (label.getContentType() == 3) {
            final AppRepository repository = AppRepository.INSTANCE;
            if (repository.getFileStorage().hasExcel()) {
                // row 0 holds the column names
                repository.getFileStorage().readRow(0).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(new Consumer<List<? extends String>>() {
                            @Override
                            public void accept(List<? extends String> it) {
                                // With header ["Name", "Code", "Price"] and excelCol 2, the field
                                // becomes "Price".
                                getExcelColumnName().set(it.get(excelCol));
                            }
                        }).subscribe(it -> { }, throwable -> { });
                // The second read takes the row index the storage reports as current.
                // ContentUpdateConsumer copies that row's cell at excelCol into the label's
                // content.
                repository.getFileStorage().readRow(repository.getFileStorage().getCurrentRow())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(new ContentUpdateConsumer(label, excelCol, this))
                        .subscribe(it -> { }, throwable -> { });
                return;
            }
        }
        // Reached for non-Excel content or when no sheet is loaded. It clears only the shown
        // column name and leaves the label's content untouched.
        this.excelColumnName.set(null);
    }

    public final ObservableField<String> getExcelColumnName() {
        return this.excelColumnName;
    }

    public final ActivityResultLauncher<kotlin.Unit> getSelectExcelActivityLauncher() {
        return this.selectExcelActivityLauncher;
    }

    public final void setSelectExcelActivityLauncher(ActivityResultLauncher<kotlin.Unit> selectExcelActivityLauncher) {
        this.selectExcelActivityLauncher = selectExcelActivityLauncher;
    }

    /**
     * Click handler. The view's context must resolve to an AppCompatActivity, because the column
     * dialog needs its fragment manager.
     */
    public final void clickBindExcel(@NonNull View view) {
        Context context = view.getContext();
        Objects.requireNonNull(context);
        final AppCompatActivity activity = (AppCompatActivity) ContextUtilKt.findActivity(context);
        Objects.requireNonNull(activity);
        final AppRepository repository = AppRepository.INSTANCE;
        // With no sheet loaded, the click opens the file picker instead. The fragment's result
        // handler then loads the file and refreshes, and a null launcher makes the click do
        // nothing.
        if (!repository.getFileStorage().hasExcel()) {
            ActivityResultLauncher<kotlin.Unit> launcher = this.selectExcelActivityLauncher;
            if (launcher != null) {
                launcher.launch(null);
                return;
            }
            return;
        }
        repository.getFileStorage().readRow(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new ColumnPickerConsumer(context, activity, this))
                .subscribe();
    }
}
